package com.lanbetec.photogallery.privategallery.aigallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start the app": launches the manifest's LAUNCHER activity under Robolectric and writes a PNG of
 * its window. Not picked up by a plain `mvn test` (name does not end in Test); run it with
 *   mvn -B test -Dtest=LaunchApp -Dshot.path=target/screens/start.png
 * or, outside surefire, through JUnitCore via this class's main().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LaunchApp {

    /**
     * Prints each failure's stack trace to stderr; the exit code is 0 only when every test passed,
     * so a script can check it.
     */
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestMedia.registerMediaProvider(); // the device's media provider; the start adds no files
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) throw new IllegalStateException("no LAUNCHER activity in the manifest");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() runs create, start and resume and makes the window visible, so the decor view is
        // laid out and has a size to draw.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Twenty rounds of looper idle plus a 10 ms sleep give background threads about 200 ms in
        // total to post their results back.
        for (int i = 0; i < 20; i++) { // let posted work (Glide, coroutines, animations) settle
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has a zero width or height, which happens when no
        // layout has run.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File(System.getProperty("shot.path", "target/screens/start.png")).getAbsoluteFile();
        // FileOutputStream fails if the parent folder is missing; mkdirs is a no-op when it
        // already exists.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Launched " + cls.getName() + ", screenshot: " + out);
    }

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(LaunchApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
