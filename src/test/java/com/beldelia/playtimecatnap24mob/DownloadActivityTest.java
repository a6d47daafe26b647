/*
 * Checks DownloadActivity's two download buttons against the billing stub. With nothing marked
 * paid, the first button gives the "buy Error!!!" toast and opens nothing. With product 2 marked
 * paid, the second button starts an ACTION_VIEW intent for the activity's own link_down.
 */
package com.beldelia.playtimecatnap24mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    private static DownloadActivity start() {
        return Robolectric.buildActivity(DownloadActivity.class).setup().get();
    }

    @Test
    public void unpaidDownloadAsksBillingAndToastsItsError() {
        DownloadActivity activity = start();
        activity.findViewById(R.id.btn_download_1).performClick();
        assertEquals("buy Error!!!", ShadowToast.getTextOfLatestToast());
        // Null means the click started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void paidDownloadOpensTheLink() {
        // The stub's isPurchased reads this preferences file, so this product now counts as paid;
        // Robolectric gives each test a fresh application, so the mark does not carry into the
        // other test.
        RuntimeEnvironment.getApplication().getSharedPreferences(BillingProcessor.PAID_RECORD, 0).edit()
                .putBoolean("iap.poppypmonsterchapter4mob.2", true).commit();
        DownloadActivity activity = start();
        activity.findViewById(R.id.btn_download_2).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Compares against the activity's own field, so the test holds for whatever link the
        // activity carries.
        assertEquals(activity.link_down, view.getDataString());
    }
}
