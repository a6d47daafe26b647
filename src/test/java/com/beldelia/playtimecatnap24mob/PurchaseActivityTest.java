/*
 * Runs PurchaseActivity against the billing and ads stubs: the four-banner slider and its timer, a
 * button height that depends on screen height, buy buttons before and after billing connects, and
 * the exit-offer dialog. The billing stub posts onBillingInitialized to the main looper instead of
 * calling it, so only a looper run connects billing. Purchases succeed only for product IDs a test
 * writes into the stub's PAID_RECORD preferences; any other product gives a cancel and the
 * activity's "buy Error!!!" toast.
 */
package com.beldelia.playtimecatnap24mob;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {
    private static PurchaseActivity start() {
        return Robolectric.buildActivity(PurchaseActivity.class).setup().get();
    }

    // Waits, two seconds at most, for the activity's own slide timer to move the pager on.
    private static int nextPage(ViewPager pager) throws InterruptedException {
        int from = pager.getCurrentItem();
        // Each round sleeps 50 ms of real time and then runs what is due on the main looper;
        // idle() alone does not advance the looper's clock, so the wait depends on real time
        // passing. 40 rounds of 50 ms give the two seconds; the page it stopped on is returned,
        // the unchanged one if nothing moved.
        for (int i = 0; i < 40 && pager.getCurrentItem() == from; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        return pager.getCurrentItem();
    }

    @Test
    public void slidesTheFourBannersOnAndWraps() throws InterruptedException {
        ViewPager pager = start().findViewById(R.id.my_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // The pager's first child is page 0's ImageView, and its drawable must come from banner_1.
        assertEquals(R.drawable.banner_1, shadowOf(((ImageView) pager.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(1, nextPage(pager));
        // From the last of the four pages the timer must wrap to page 0 rather than stop.
        pager.setCurrentItem(3);
        assertEquals(0, nextPage(pager));
    }

    @Test
    public void screensOver2000PixelsHighGetTheTallLayout() {
        View button = start().findViewById(R.id.btn_continue);
        // 48 dp in pixels at the default qualifiers; a delta of 0 demands an exact match.
        assertEquals(48 * button.getResources().getDisplayMetrics().density, button.getLayoutParams().height, 0);
        // 900 dp at xxhdpi (density 3) is 2700 px high, over the 2000 px the test name gives, so
        // activities built after this should get the 64 dp button.
        RuntimeEnvironment.setQualifiers("w400dp-h900dp-xxhdpi");
        button = start().findViewById(R.id.btn_continue);
        assertEquals(64 * button.getResources().getDisplayMetrics().density, button.getLayoutParams().height, 0);
    }

    @Test
    public void buyButtonsWaitForBillingThenBuy() {
        // Only create, with no later idle, so the posted onBillingInitialized has not run when
        // btn_1 is clicked.
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).create().get();
        activity.findViewById(R.id.btn_1).performClick();
        assertEquals("Billing not initialized.", ShadowToast.getTextOfLatestToast());

        // Runs the posted onBillingInitialized; after that a click on an unpaid product gets the
        // cancel and the error toast.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.btn_2).performClick();
        assertEquals("buy Error!!!", ShadowToast.getTextOfLatestToast());

        // With product 3 marked paid, btn_continue ends in the success toast, starts MainActivity
        // and finishes the purchase screen.
        RuntimeEnvironment.getApplication().getSharedPreferences(BillingProcessor.PAID_RECORD, 0).edit()
                .putBoolean("iap.poppypmonsterchapter4mob.3", true).commit();
        activity.findViewById(R.id.btn_continue).performClick();
        assertEquals("buy success", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitOfferBuysAndShowsCloseAfterDelay() {
        PurchaseActivity activity = start();
        activity.findViewById(R.id.btn_close).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's window must fill the screen's height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().height);
        dialog.findViewById(R.id.btn_dialog_1).performClick();
        assertEquals("buy Error!!!", ShadowToast.getTextOfLatestToast());

        View close = dialog.findViewById(R.id.btn_dialog_close);
        // Hidden at 4400 ms and visible 100 ms later pins the close button's delay to just over
        // 4.4 s and no more than 4.5 s; any state but VISIBLE, INVISIBLE or GONE, passes the first
        // check.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4400));
        assertNotEquals(View.VISIBLE, close.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
