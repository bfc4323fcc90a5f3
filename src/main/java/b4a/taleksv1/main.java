/*
 * Starts the app. onCreate resets the static globals and prepares the page stack; _activity_create
 * then reads the server address and this device's ANDROID_ID, loads the two state bitmaps and
 * shows the start page. The statics include _macid and _httpadres, which the start page reads, and
 * the user's name and firm, which it writes.
 */
package b4a.taleksv1;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class main extends Activity {
public static main mostCurrent;
public BA activityBA;
public PanelWrapper _activity = null;
public static String _macid = "";
public static String _httpadres = "";
public static String _str = "";
public static String _user_firma = "";
public static String _user_adisoyadi = "";
public static String _strstok = "";
public static int _n = 0;
public static int _k = 0;
public static int _i = 0;
public static int _j = 0;
public static int _indx = 0;
public static String _fav_id = "";
public static String _fav_stokadi = "";
public static String _fav_favori = "";
public static String _fav_stokresim = "";
public static String _fav_fiyat = "";
public static String _fav_aciklama = "";
public static CanvasWrapper.BitmapWrapper _bmp_evet = null;
public static CanvasWrapper.BitmapWrapper _bmp_hayir = null;
public static String _gun = "";
public static String _ay = "";
public static String _yil = "";
public static String _tar = "";
public static long _yenigun = 0L;
public b4xmainpage _mainpage = null;

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// Set first, because b4xpages._showpage adds each page's root to mostCurrent._activity.
mostCurrent = this;
activityBA = new BA(this, this, "b4a.taleksv1.main");
_activity = new PanelWrapper();
_activity.Initialize(activityBA, "");
setContentView(_activity.getObject());
try {
_process_globals();
// The stack and roots map must exist before _activity_create shows the start page; rerunning both
// resets on each create also clears user fields left by an earlier launch.
b4xpages._process_globals();
_activity_create(true);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
public static String _process_globals() throws Exception{
_macid = "";
_httpadres = "";
_str = "";
_user_firma = "";
_user_adisoyadi = "";
_strstok = "";
_n = 0;
_k = 0;
_i = 0;
_j = 0;
_indx = 0;
_fav_id = "";
_fav_stokadi = "";
_fav_favori = "";
_fav_stokresim = "";
_fav_fiyat = "";
_fav_aciklama = "";
_bmp_evet = new CanvasWrapper.BitmapWrapper();
_bmp_hayir = new CanvasWrapper.BitmapWrapper();
_gun = "";
_ay = "";
_yil = "";
_tar = "";
_yenigun = 0L;
return "";
}
public String  _activity_create(boolean _firsttime) throws Exception{
// the server's address is a setting (res/values/strings.xml)
_httpadres = getString(R.string.httpadres);
// This id is the one the start page compares with each user's Macid.
_macid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
// Loaded before any page is shown, so list rows can display these same bitmap objects.
_bmp_evet = Common.LoadBitmap(Common.File.getDirAssets(), "evet.png");
_bmp_hayir = Common.LoadBitmap(Common.File.getDirAssets(), "hayir.png");
_mainpage = new b4xmainpage();
_mainpage._initialize(activityBA);
b4xpages._showpage(activityBA, _mainpage);
return "";
}
}
