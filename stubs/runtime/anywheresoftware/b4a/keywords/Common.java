// Stand-in for the B4A runtime's Common keywords, written for this project from its callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;

public class Common {
    public static final boolean False = false;
    public static final Object Null = null;
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final File File = new File();

    /** Percent of the screen's width, in pixels. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.context.getResources().getDisplayMetrics().widthPixels * percent / 100);
    }

    /** Percent of the screen's height less the activity's action bar, in pixels. */
    public static int PerYToCurrent(float percent, BA ba) {
        int height = ba.context.getResources().getDisplayMetrics().heightPixels;
        TypedValue bar = new TypedValue();
        if (ba.context instanceof Activity && ((Activity) ba.context).getActionBar() != null
                && ba.context.getTheme().resolveAttribute(android.R.attr.actionBarSize, bar, true))
            height -= TypedValue.complexToDimensionPixelSize(bar.data, ba.context.getResources().getDisplayMetrics());
        return (int) (height * percent / 100);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    /** The ResumableSub resumes when the event is raised on ba (by the sender, where one is given). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
        ba.waitFor(event, sub, sender);
    }

    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /** Shows a dialog; a press raises msgbox_result with the DialogResponse of the button. */
    public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
                                    String negative, CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        DialogInterface.OnClickListener press = (d, which) -> ba.raiseEvent(d, "msgbox_result", which);
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
                .setCancelable(cancelable)
                .setOnCancelListener(d -> ba.raiseEvent(d, "msgbox_result", DialogResponse.CANCEL));
        if (positive.length() > 0) b.setPositiveButton(positive, press);
        if (cancel.length() > 0) b.setNeutralButton(cancel, press);
        if (negative.length() > 0) b.setNegativeButton(negative, press);
        b.show();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Raises the sub on the component's page from the main thread, with ba's owner as the sender. */
    public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) {
        BA target = ((B4AClass.ImplB4AClass) component).ba;
        new Handler(Looper.getMainLooper()).post(() -> target.raiseEvent(ba.eventTarget, sub, argument));
    }

    /** Loads a bitmap from the assets (the only folder that this app reads). */
    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        // This stub ignores dir and always reads from the assets, unlike B4A's LoadBitmap, which
        // reads from the given folder.
        try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
            b.setObject(BitmapFactory.decodeStream(in));
        }
        return b;
    }
}
