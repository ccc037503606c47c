/*
 * Robolectric is the app's host here (there is no Android device); this class plays the device:
 * it starts the stub backend (stubserver.StubServer), points the app's api_keys settings at it and
 * launches the app as Android would, from its launcher intent. It prints each screen (activity
 * name and visible texts) and writes a screenshot of it to target/screens/. Not a test: surefire
 * leaves it out unless asked for (see README.md, "Start").
 */
package stubhost;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private int screens = 0;

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(new File(System.getProperty("start.data", "stubs/server/sample.json")), 0);
        try {
            String base = "http://127.0.0.1:" + server.getPort() + "/";
            System.out.println("StubServer listening on port " + server.getPort());
            System.setProperty("api_keys.getBaseURL", base);
            System.setProperty("api_keys.getUrlFirebase", base + "config.json");
            System.setProperty("api_keys.getBaseUrlLiveMatch", base + "live/");
            System.setProperty("api_keys.getEncryptionKey", "");
            System.setProperty("api_keys.getHeaderKey", "");
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);

            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            show(splash);

            // The config answer arrives on OkHttp's thread and is posted to the main looper.
            Intent next = null;
            long end = System.currentTimeMillis() + 30_000;
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                next = shadowOf(splash).getNextStartedActivity();
            }
            assertNotNull("the splash screen started no next screen within 30 s", next);

            Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(nextClass, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            show(activity);
        } finally {
            server.stop();
        }
    }

    /** Prints the activity's name and visible texts, and writes its screenshot. */
    private void show(Activity activity) throws IOException {
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(decor);

        screens++;
        File file = new File("target/screens", screens + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getPath());
    }

    private void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
