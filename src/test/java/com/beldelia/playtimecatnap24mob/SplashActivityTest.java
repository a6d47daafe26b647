/*
 * Checks SplashActivity's five-second wait. An unpaid user goes to PurchaseActivity and a user
 * with product 3 marked paid goes to MainActivity, and the splash finishes either way. Back during
 * the wait changes nothing, pausing drops the pending move, and resuming schedules a new full
 * wait.
 */
package com.beldelia.playtimecatnap24mob;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void unpaidOpensPurchaseAfterFiveSecondsAndIgnoresBack() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        activity.onBackPressed();
        // Advancing 4900 ms must not be enough and 100 ms more must be, pinning the delay to just
        // over 4.9 s and at most 5.0 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(PurchaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseCancelsTheWaitAndResumeStartsItAgain() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.pause();
        // A full five seconds while paused shows that the pending start was removed, not just held
        // back.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller.resume();
        // The wait counts again from resume, not from the first setup.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(PurchaseActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity takes each started intent off the list, so a second null shows
        // only one start happened and the cancelled one never fired.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void paidOpensMain() {
        // Writes the mark before the splash is built; with product 3 paid, its choice switches to
        // MainActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences(BillingProcessor.PAID_RECORD, 0).edit()
                .putBoolean("iap.poppypmonsterchapter4mob.3", true).commit();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
