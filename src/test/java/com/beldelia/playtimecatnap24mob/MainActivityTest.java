/*
 * Checks MainActivity in one pass: title_mod's text carries a red ForegroundColorSpan starting at
 * its first character, back leaves the activity running, and clicking btn_Add starts
 * DownloadActivity.
 */
package com.beldelia.playtimecatnap24mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsTitleWithRedPartAndOpensDownloadThroughAd() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Spanned title = (Spanned) ((TextView) activity.findViewById(R.id.title_mod)).getText();
        // Only the first span is checked; with no span at all, red[0] throws instead of failing an
        // assertion.
        ForegroundColorSpan[] red = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(Color.RED, red[0].getForegroundColor());
        assertEquals(0, title.getSpanStart(red[0]));

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // The looper is not idled after the click, so the start must happen within it; the ads
        // stub allows that because it loads and finishes an ad inside the calls.
        activity.findViewById(R.id.btn_Add).performClick();
        assertEquals(DownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
