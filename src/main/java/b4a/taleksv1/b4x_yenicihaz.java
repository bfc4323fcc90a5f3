/*
 * Shows a page for registering a new device and sends the entered phone number, name and device id
 * to a server. _b4xpage_created loads the "yenicihaz" layout and sizes each view as a percentage
 * of the screen. A click on the save button starts a ResumableSub. It normalizes the name, posts
 * an insert request through httpjob and waits for jobdone. Then it either shows a confirmation
 * dialog and closes the page on a positive answer, or shows an error. _initialize must run first,
 * so that _class_globals creates the view wrappers that LoadLayout binds.
 */
package b4a.taleksv1;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4x_yenicihaz extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static map from sub names to methods, so the reflection lookup runs once and every later
     * instance reuses it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds the BA context; later calls keep it but still rerun the class
        // globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.taleksv1.b4x_yenicihaz");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode the globals sub is invoked by reflection; otherwise the same sub is
        // reached through the event system.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", b4a.taleksv1.b4x_yenicihaz.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btn_yeniyuklemekaydet = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _e_adisoyadi = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _e_gsm = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _ladisoyadi = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lgsm = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lmacid = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _luyari = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_yenicihaz = null;
public b4a.example.dateutils _dateutils = null;
public b4a.taleksv1.main _main = null;
public b4a.taleksv1.starter _starter = null;
public b4a.taleksv1.b4xpages _b4xpages = null;
public b4a.taleksv1.b4xcollections _b4xcollections = null;
public b4a.taleksv1.httputils2service _httputils2service = null;
public b4a.taleksv1.xuiviewsutils _xuiviewsutils = null;

public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("yenicihaz",ba);
// Percent values are of the current screen, so the panel covers the whole screen from its top-left
// corner.
_panel_yenicihaz.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panel_yenicihaz.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_panel_yenicihaz.setTop((int) (0));
_panel_yenicihaz.setLeft((int) (0));
_luyari.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_luyari.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_luyari.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),ba));
_luyari.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba));
// Rows are 8% tall and start 10% apart, leaving a 2% gap. Labels take the left 40% and edit fields
// the other 60% from 40%, so each pair spans the full width.
_lgsm.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_lgsm.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),ba));
_lgsm.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba));
_lgsm.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba));
_e_gsm.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_e_gsm.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba));
_e_gsm.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba));
_e_gsm.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),ba));
_ladisoyadi.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_ladisoyadi.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),ba));
_ladisoyadi.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba));
_ladisoyadi.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba));
_e_adisoyadi.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_e_adisoyadi.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba));
_e_adisoyadi.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba));
_e_adisoyadi.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),ba));
_lmacid.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_lmacid.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_lmacid.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),ba));
_lmacid.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba));
// The device id is read once, at page creation, so later changes to main._macid are not shown
// here.
_lmacid.setText(BA.ObjectToCharSequence(b4a.taleksv1.main._macid));
// A 40% wide button at left 30% is centered, since 30 + 40 / 2 = 50.
_btn_yeniyuklemekaydet.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba));
_btn_yeniyuklemekaydet.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),ba));
_btn_yeniyuklemekaydet.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),ba));
_btn_yeniyuklemekaydet.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba));
return "";
}
public void  _btn_yeniyuklemekaydet_click() throws Exception{
// Each click builds a new state object, so two quick clicks run two independent requests.
ResumableSub_Btn_yeniyuklemekaydet_Click rsub = new ResumableSub_Btn_yeniyuklemekaydet_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Btn_yeniyuklemekaydet_Click extends BA.ResumableSub {
public ResumableSub_Btn_yeniyuklemekaydet_Click(b4a.taleksv1.b4x_yenicihaz parent) {
this.parent = parent;
}
b4a.taleksv1.b4x_yenicihaz parent;
String _strad = "";
String _sorgux = "";
b4a.taleksv1.httpjob _job = null;
/**
 * Stays 0 unless the dialog step stores the pressed button.
 */
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // state names the next step. Returning after WaitFor suspends the sub, and the framework
        // calls resume again with the event's values in result.
        switch (state) {
            case -1:
                return;
            case 0:
this.state = 1;
// Replace Turkish letters with their ASCII counterparts
_strad = "";
// The name is trimmed before the replacements, e.g. " Şükrü " becomes "Sukru".
_strad = parent._e_adisoyadi.getText().trim();
_strad = _strad.replace("ş","s");
_strad = _strad.replace("Ş","S");
_strad = _strad.replace("ı","i");
_strad = _strad.replace("İ","I");
_strad = _strad.replace("ö","o");
_strad = _strad.replace("Ö","O");
_strad = _strad.replace("ğ","g");
_strad = _strad.replace("Ğ","G");
_strad = _strad.replace("ü","u");
_strad = _strad.replace("Ü","U");
_strad = _strad.replace("ç","c");
_strad = _strad.replace("Ç","C");
// Registration request, sent with its values for the server to run
_sorgux = "insert INTO users (Gsm,Adi_Soyadi,Firma,Macid,aktif) VALUES(?,?,'',?,'Hayir')";
parent.__c.LogImpl("83735568",_sorgux,0);
_job = new b4a.taleksv1.httpjob();
_job._initialize(ba,"",parent);
// "upd.php" is appended directly, so any separator must already be part of _httpadres.
_job._poststring(parent._main._httpadres.trim()+"upd.php",_sorgux,parent._e_gsm.getText(),_strad,parent._main._macid);
// Suspends until this job's jobdone event; state 11 then takes the job back from result[0].
parent.__c.WaitFor("jobdone", ba, this, (Object)(_job));
this.state = 11;
return;
case 11:
this.state = 1;
_job = (b4a.taleksv1.httpjob) result[0];
;
// break continues the loop into state 1 without returning, so no event is awaited here.
if (true) break;

case 1:
this.state = 10;
// A failed job goes to state 9 and skips the dialog.
if (_job._success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
// The server's reply is stored in main._str, where other modules can read it.
parent._main._str = _job._getstring().trim();
parent.__c.Msgbox2Async(BA.ObjectToCharSequence("Talebiniz Gönderildi. Çıkış Yapılacak. Bilgilerinizi onaylandıktan sonra giriş yapınız"),BA.ObjectToCharSequence("Yeni Yükleme Bilgisi"),"Tamam","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null),ba,parent.__c.False);
// State 12 reads the pressed button from result[0] as an Integer.
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 12;
return;
case 12:
this.state = 4;
_result = (Integer) result[0];
;
if (true) break;

case 4:
this.state = 7;
// Close the page once the user confirms the dialog
if (_result==DialogResponse.POSITIVE) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._b4xpages._closepage(ba,parent);
if (true) break;

case 7:
this.state = 10;
;
 if (true) break;

case 9:
this.state = 10;
// The error dialog is not awaited, so the flow goes straight on to cleanup.
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Bir Hata Oluştu. İnternet Bağlantınızı kontrol ediniz"),BA.ObjectToCharSequence("Hata"),ba);
 if (true) break;

case 10:
this.state = -1;
// The success and failure paths both end here, so the job is released once per click.
_job._release();
;
if (true) return ;

            }
        }
    }
}
/**
 * Creates empty wrappers that LoadLayout later binds to the layout's views.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_btn_yeniyuklemekaydet = new anywheresoftware.b4a.objects.B4XViewWrapper();
_e_adisoyadi = new anywheresoftware.b4a.objects.B4XViewWrapper();
_e_gsm = new anywheresoftware.b4a.objects.B4XViewWrapper();
_ladisoyadi = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lgsm = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lmacid = new anywheresoftware.b4a.objects.B4XViewWrapper();
_luyari = new anywheresoftware.b4a.objects.B4XViewWrapper();
_panel_yenicihaz = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
        }

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
 BA.senderHolder.set(sender);
 // Only B4XPAGE_CREATED is dispatched here; any other name returns SubNotFound.
 if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
  return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
 }
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty body: the event's job reaches the waiting ResumableSub through WaitFor.
 */
public void  _jobdone(b4a.taleksv1.httpjob _j) throws Exception{
}
public void  _msgbox_result(int _result) throws Exception{
}
}
