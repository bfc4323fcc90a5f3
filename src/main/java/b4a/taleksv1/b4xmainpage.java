/*
 * Start page: once created, it lays out three buttons, keeps them hidden and asks the server
 * through an httpjob for the active users. kullanicibul looks for this device's id in the answer
 * and stores that user's name and firm in main. A match shows the buttons, which open the three
 * sub-pages through b4xpages; no match shows _yenicihaz, and a failed request shows an error
 * message. _initialize must run before b4xpages shows this page.
 */
package b4a.taleksv1;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;
public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _btn_siparisver = null;
public B4XViewWrapper _btn_eskisiparisler = null;
public B4XViewWrapper _btn_favoriler = null;
public b4x_siparisver _siparisver = null;
public b4x_eskisiparisler _eskisiparisler = null;
public b4x_favoriler _favoriler = null;
public b4x_yenicihaz _yenicihaz = null;

/**
 * ba is built once per instance and the static htSubs table only by the first instance;
 * class_globals is then raised so every field, including the sub-page objects, exists before
 * _initialize uses them.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "b4a.taleksv1.b4xmainpage");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_btn_siparisver = new B4XViewWrapper();
_btn_eskisiparisler = new B4XViewWrapper();
_btn_favoriler = new B4XViewWrapper();
_siparisver = new b4x_siparisver();
_eskisiparisler = new b4x_eskisiparisler();
_favoriler = new b4x_favoriler();
_yenicihaz = new b4x_yenicihaz();
return "";
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_siparisver._initialize(ba);
_eskisiparisler._initialize(ba);
_favoriler._initialize(ba);
_yenicihaz._initialize(ba);
return this;
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("mainpage",ba);
// Positions are screen percentages: left 10%x with width 80%x centres each button. On a screen
// 1000 px tall, tops of 10, 30 and 50%y give 100, 300 and 500 px with a height of 120 px, leaving
// 80 px between buttons.
_btn_siparisver.setLeft(Common.PerXToCurrent((float) (10),ba));
_btn_siparisver.setTop(Common.PerYToCurrent((float) (10),ba));
_btn_siparisver.setWidth(Common.PerXToCurrent((float) (80),ba));
_btn_siparisver.setHeight(Common.PerYToCurrent((float) (12),ba));
_btn_eskisiparisler.setLeft(Common.PerXToCurrent((float) (10),ba));
_btn_eskisiparisler.setTop(Common.PerYToCurrent((float) (30),ba));
_btn_eskisiparisler.setWidth(Common.PerXToCurrent((float) (80),ba));
_btn_eskisiparisler.setHeight(Common.PerYToCurrent((float) (12),ba));
_btn_favoriler.setLeft(Common.PerXToCurrent((float) (10),ba));
_btn_favoriler.setTop(Common.PerYToCurrent((float) (50),ba));
_btn_favoriler.setWidth(Common.PerXToCurrent((float) (80),ba));
_btn_favoriler.setHeight(Common.PerYToCurrent((float) (12),ba));
// the buttons show once the device's user is known
_btn_siparisver.setVisible(Common.False);
_btn_eskisiparisler.setVisible(Common.False);
_btn_favoriler.setVisible(Common.False);
// The check starts only after the buttons are hidden, so only a matching user reveals them.
_kullanicikontrol();
return "";
}
public String  _btn_siparisver_click() throws Exception{
b4xpages._showpage(ba,_siparisver);
return "";
}
public String  _btn_eskisiparisler_click() throws Exception{
b4xpages._showpage(ba,_eskisiparisler);
return "";
}
public String  _btn_favoriler_click() throws Exception{
b4xpages._showpage(ba,_favoriler);
return "";
}
public boolean  _kullanicibul(String _str) throws Exception{
int _i = 0;
int _n = 0;
String _macid = "";
String _adisoyadi = "";
String _firma = "";
// each row: Macid[00]Adi_Soyadi[01]Firma[02]
while (_str.indexOf("[02]",_i)>=0) {
_n = _str.indexOf("[00]",_i);
_macid = _str.substring(_i,_n);
_i = (int) (_n+4);
_n = _str.indexOf("[01]",_i);
_adisoyadi = _str.substring(_i,_n);
_i = (int) (_n+4);
_n = _str.indexOf("[02]",_i);
_firma = _str.substring(_i,_n);
_i = (int) (_n+4);
if (_macid.equals(main._macid)) { 
main._user_adisoyadi = _adisoyadi;
main._user_firma = _firma;
return true;
};
}
return false;
}
public void  _kullanicikontrol() throws Exception{
ResumableSub_kullanicikontrol rsub = new ResumableSub_kullanicikontrol(this);
rsub.resume(ba, null);
}
public static class ResumableSub_kullanicikontrol extends BA.ResumableSub {
public ResumableSub_kullanicikontrol(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
String _sorgux = "";
httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each resume runs states until one returns. State 0 posts and returns to wait; the resume
    // with the job in result[0] enters 11, then 1 branches to 3 on success or 9 on failure. State
    // 3 goes to 6 (buttons) or 7 (registration page), both reaching 8, which releases the job; 9
    // shows the message, and 10 sets -1 to end.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// the approved users; the device's own row is looked up here
_sorgux = "SELECT Macid,Adi_Soyadi,Firma FROM users WHERE aktif='Evet'";
_job = new httpjob();
_job._initialize(ba,"",parent);
_job._poststring(main._httpadres.trim()+"liste.php",_sorgux);
// The JobDone that httpjob._complete raises on this page for this job resumes the sub with the job
// as its result.
Common.WaitFor("jobdone", ba, this, _job);
this.state = 11;
return;
case 11:
this.state = 1;
_job = (httpjob) result[0];
if (true) break;

case 1:
this.state = 10;
if (_job._success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 8;
if (parent._kullanicibul(_job._getstring().trim())) { 
this.state = 6;
}else {
this.state = 7;
}if (true) break;

case 6:
this.state = 8;
parent._btn_siparisver.setVisible(true);
parent._btn_eskisiparisler.setVisible(true);
parent._btn_favoriler.setVisible(true);
 if (true) break;

case 7:
this.state = 8;
b4xpages._showpage(ba,parent._yenicihaz);
 if (true) break;

case 8:
this.state = 10;
_job._release();
 if (true) break;

case 9:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Bir Hata Oluştu. İnternet Bağlantınızı kontrol ediniz"),BA.ObjectToCharSequence("Hata"),ba);
 if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}
public void  _jobdone(httpjob _job) throws Exception{
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
