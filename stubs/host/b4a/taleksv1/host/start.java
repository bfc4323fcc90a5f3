// The start. Robolectric is this app's host here, and this class does the host's part and no more:
// it starts the server stand-in at the app's server setting, gives the device an ANDROID_ID,
// launches b4a.taleksv1.main, lets the first server round trip finish, then prints the texts that
// the window shows and writes its picture to target/start.png. Run it with the README's start command.
package b4a.taleksv1.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b4a.taleksv1.R;
import b4a.taleksv1.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class start {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        sqlserver server = new sqlserver(app.getString(R.string.httpadres));
        try {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c7e1a3d4086");
            main activity = Robolectric.buildActivity(main.class).setup().get();
            roundtrips();
            View window = activity.getWindow().getDecorView();
            texts(window).forEach(System.out::println);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) System.out.println(shadowOf(dialog).getMessage());
            Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: target/start.png");
        } finally {
            server.stop();
        }
    }

    /** Lets every request that the app has sent come back and be handled on the main thread. */
    public static void roundtrips() throws InterruptedException {
        List<Thread> running;
        do {
            running = Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("httputils2service")).toList();
            for (Thread t : running) t.join(10000);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!running.isEmpty());
    }

    /** The texts of the text views that are shown, in the order of the view tree. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
