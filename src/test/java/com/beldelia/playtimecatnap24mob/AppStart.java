/*
 * Takes the app through its launch under Robolectric, drawing real pixels. start looks up the
 * launcher intent, shows that activity, lets five seconds of main-looper time pass, then shows the
 * activity that the launcher started.
 */
package com.beldelia.playtimecatnap24mob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

// The app's start here (README): runs the manifest's launcher, then the screen that it opens,
// printing each activity's name and writing its screen to target/screens/<Name>.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = show(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // The main looper is paused, so work the launcher scheduled for later runs only when time
        // is advanced here; with nothing started, getNextStartedActivity gives null and the second
        // show fails on getComponent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        show(shadowOf(splash).getNextStartedActivity());
    }

    private static Activity show(Intent intent) throws Exception {
        // An intent with no component gives a NullPointerException, and a class that is not an
        // Activity fails in asSubclass.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, which lays out the decor view
        // so it has a size to draw.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws if the view's width or height is zero, so this needs a laid-out
        // view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        // Named by the class's simple name, so each run overwrites the last run's picture.
        try (FileOutputStream out = new FileOutputStream("target/screens/" + type.getSimpleName() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(type.getSimpleName());
        return activity;
    }
}
