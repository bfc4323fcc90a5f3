package b4a.taleksv1;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * This page lists the orders of one day for the current firm and lets the user step the day back
 * or forward.
 */
public class b4x_eskisiparisler extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public b4a.taleksv1.acustomlistview _customlistview2 = null;
	public int _h = 0;
	public int _w = 0;
	public int _secindex = 0;
	public B4XViewWrapper _btn_eskisipariscikis = null;
	public B4XViewWrapper _button_tarihasagi = null;
	public B4XViewWrapper _button_tarihyukari = null;
	public B4XViewWrapper _l_tarih = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
	public b4a.example.dateutils _dateutils = null;
	public b4a.taleksv1.main _main = null;
	public b4a.taleksv1.starter _starter = null;
	public b4a.taleksv1.b4xpages _b4xpages = null;
	public b4a.taleksv1.b4xcollections _b4xcollections = null;
	public b4a.taleksv1.httputils2service _httputils2service = null;
	public b4a.taleksv1.xuiviewsutils _xuiviewsutils = null;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "b4a.taleksv1.b4x_eskisiparisler");
// the sub table is built once and shared by all instances
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
// In shell mode, the globals sub is called directly through reflection instead of being raised as
// an event.
this.getClass().getMethod("_class_globals", b4a.taleksv1.b4x_eskisiparisler.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * LoadLayout must run before the resizing below, because the views come from that layout. The top
 * bar is 8%y, the headers sit at 10%y with 6%y height, and the list starts at 16%y with 83%y
 * height, so it ends at 99%y.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
 //BA.debugLine="Private Sub B4XPage_Created (Root1 As B4XView)";
 //BA.debugLine="Root = Root1";
_root = _root1;
 //BA.debugLine="h = 100%y";
_h = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba);
 //BA.debugLine="w = 100%x";
_w = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba);
 //BA.debugLine="Root.LoadLayout(\"eskisparisler\")";
_root.LoadLayout("eskisparisler",ba);
 //BA.debugLine="btn_eskisipariscikis.Height=8%y";
_btn_eskisipariscikis.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
 //BA.debugLine="btn_eskisipariscikis.Width=35%x";
_btn_eskisipariscikis.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),ba));
 //BA.debugLine="btn_eskisipariscikis.Top=0%y";
_btn_eskisipariscikis.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),ba));
 //BA.debugLine="btn_eskisipariscikis.Left=0%x";
_btn_eskisipariscikis.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba));
 //BA.debugLine="button_tarihasagi.Height=8%y";
_button_tarihasagi.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
 //BA.debugLine="button_tarihasagi.Width=15%x";
_button_tarihasagi.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),ba));
 //BA.debugLine="button_tarihasagi.Top=0%y";
_button_tarihasagi.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),ba));
 //BA.debugLine="button_tarihasagi.Left=40%x";
_button_tarihasagi.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),ba));
 //BA.debugLine="l_tarih.Height=8%y";
_l_tarih.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
 //BA.debugLine="l_tarih.Width=25%x";
_l_tarih.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),ba));
 //BA.debugLine="l_tarih.Top=0%y";
_l_tarih.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),ba));
 //BA.debugLine="l_tarih.Left=55%x";
_l_tarih.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),ba));
 //BA.debugLine="button_tarihyukari.Height=8%y";
_button_tarihyukari.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
 //BA.debugLine="button_tarihyukari.Width=15%x";
_button_tarihyukari.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),ba));
 //BA.debugLine="button_tarihyukari.Top=0%y";
_button_tarihyukari.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),ba));
 //BA.debugLine="button_tarihyukari.Left=80%x";
_button_tarihyukari.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba));
 //BA.debugLine="label1.Left=w*0.01";
_label1.setLeft((int) (_w*0.01));
 //BA.debugLine="label1.Top=h*0.10";
_label1.setTop((int) (_h*0.10));
 //BA.debugLine="label1.Width=w*0.38";
_label1.setWidth((int) (_w*0.38));
 //BA.debugLine="label1.Height=h*0.06";
_label1.setHeight((int) (_h*0.06));
 //BA.debugLine="label2.Left=w*0.40";
_label2.setLeft((int) (_w*0.40));
 //BA.debugLine="label2.Top=h*0.10";
_label2.setTop((int) (_h*0.10));
 //BA.debugLine="label2.Width=w*0.19";
_label2.setWidth((int) (_w*0.19));
 //BA.debugLine="label2.Height=h*0.06";
_label2.setHeight((int) (_h*0.06));
 //BA.debugLine="label3.Left=w*0.60";
_label3.setLeft((int) (_w*0.60));
 //BA.debugLine="label3.Top=h*0.10";
_label3.setTop((int) (_h*0.10));
 //BA.debugLine="label3.Width=w*0.19";
_label3.setWidth((int) (_w*0.19));
 //BA.debugLine="label3.Height=h*0.06";
_label3.setHeight((int) (_h*0.06));
 //BA.debugLine="label4.Left=w*0.80";
_label4.setLeft((int) (_w*0.80));
 //BA.debugLine="label4.Top=h*0.10";
_label4.setTop((int) (_h*0.10));
 //BA.debugLine="label4.Width=w*0.19";
_label4.setWidth((int) (_w*0.19));
 //BA.debugLine="label4.Height=h*0.06";
_label4.setHeight((int) (_h*0.06));
 //BA.debugLine="label1.Text=\"ÜRÜNLER\"";
_label1.setText(BA.ObjectToCharSequence("ÜRÜNLER"));
 //BA.debugLine="label2.Text=\"KG/AD\"";
_label2.setText(BA.ObjectToCharSequence("KG/AD"));
 //BA.debugLine="label3.Text=\"SAAT\"";
_label3.setText(BA.ObjectToCharSequence("SAAT"));
 //BA.debugLine="label4.Text=\"ADI\"";
_label4.setText(BA.ObjectToCharSequence("ADI"));
 //BA.debugLine="Dim d As ColorDrawable";
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 //BA.debugLine="d.Initialize2(Colors.ARGB(63,255,255,255),10dip,";
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (63),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="CustomListView2.Initialize(Root, \"CustomListView2\")";
_customlistview2._initialize(ba,_root.getObject(),"CustomListView2");
 //BA.debugLine="Root.AddView(CustomListView2.AsView, 0,  h*0.16,";
_root.AddView((android.view.View)(_customlistview2._asview().getObject()),(int) (0),(int) (_h*0.16),_w,(int) (_h*0.83));
 //BA.debugLine="CustomListView2.AsView.Background=(d)";
_customlistview2._asview().setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
 //BA.debugLine="gun=DateTime.GetDayOfMonth(DateTime.Now)";
_main._gun /*String*/  = BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()));
 //BA.debugLine="ay=DateTime.GetMonth(DateTime.Now)";
_main._ay /*String*/  = BA.NumberToString(DateTime.GetMonth(DateTime.getNow()));
 //BA.debugLine="yil=DateTime.GetYear(DateTime.Now)";
_main._yil /*String*/  = BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
 //BA.debugLine="If ay.Length=1 Then ay=\"0\"&ay";
if (_main._ay /*String*/ .length()==1) { 
// Month and day are padded to two digits so tar has the fixed yyyy-MM-dd shape. A month of "3"
// becomes "03".
_main._ay /*String*/  = "0"+_main._ay /*String*/ ;};
 //BA.debugLine="If gun.Length=1 Then gun=\"0\"&gun";
if (_main._gun /*String*/ .length()==1) { 
_main._gun /*String*/  = "0"+_main._gun /*String*/ ;};
 //BA.debugLine="tar=yil&\"-\"&ay&\"-\"&gun";
_main._tar /*String*/  = _main._yil /*String*/ +"-"+_main._ay /*String*/ +"-"+_main._gun /*String*/ ;
 //BA.debugLine="yenigun=DateTime.DateParse(tar)";
_main._yenigun /*long*/  = DateTime.DateParse(_main._tar /*String*/ );
 //BA.debugLine="liste_eskiler(yil,ay,gun)";
_liste_eskiler(_main._yil /*String*/ ,_main._ay /*String*/ ,_main._gun /*String*/ );
 //BA.debugLine="End Sub";
return "";
}
/**
 * Closes this page. Any request still running is not stopped.
 */
public String  _btn_eskisipariscikis_click() throws Exception{
 //BA.debugLine="Private Sub btn_eskisipariscikis_Click";
 //BA.debugLine="B4XPages.ClosePage(Me)";
_b4xpages._closepage /*String*/ (ba,this);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Steps the shown day one day back and reloads the list.
 */
public String  _button_tarihasagi_click() throws Exception{
 //BA.debugLine="Private Sub button_tarihasagi_Click";
 //BA.debugLine="yenitarih(-1)";
_yenitarih((int) (-1));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Steps the shown day one day forward and reloads the list.
 */
public String  _button_tarihyukari_click() throws Exception{
 //BA.debugLine="Private Sub button_tarihyukari_Click";
 //BA.debugLine="yenitarih(1)";
_yenitarih((int) (1));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs before Initialize returns and gives every field a fresh wrapper. The layout views receive
 * their real views only from LoadLayout.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Public Root As B4XView";
_root = new B4XViewWrapper();
 //BA.debugLine="Private xui As XUI";
_xui = new B4XViewWrapper.XUI();
 //BA.debugLine="Public CustomListView2 As acustomlistview";
_customlistview2 = new b4a.taleksv1.acustomlistview();
 //BA.debugLine="Public h As Int, w As Int, secindex As Int";
_h = 0;
_w = 0;
_secindex = 0;
 //BA.debugLine="Private btn_eskisipariscikis As B4XView";
_btn_eskisipariscikis = new B4XViewWrapper();
 //BA.debugLine="Private button_tarihasagi As B4XView";
_button_tarihasagi = new B4XViewWrapper();
 //BA.debugLine="Private button_tarihyukari As B4XView";
_button_tarihyukari = new B4XViewWrapper();
 //BA.debugLine="Private l_tarih As B4XView";
_l_tarih = new B4XViewWrapper();
 //BA.debugLine="Private label1 As Label";
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private label2 As Label";
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private label3 As Label";
_label3 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private label4 As Label";
_label4 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Builds one list row whose four columns use the same x fractions as the header labels (0.01,
 * 0.40, 0.60, 0.80), so the columns line up under the headings. All four inputs are trimmed, so
 * none may be null.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _eskilerlisteyap(String _stokadi,String _mik,String _saa,String _adii) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d2 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _r = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
anywheresoftware.b4a.objects.LabelWrapper _l2 = null;
anywheresoftware.b4a.objects.LabelWrapper _l3 = null;
anywheresoftware.b4a.objects.LabelWrapper _l4 = null;
 //BA.debugLine="Sub eskilerlisteyap(stokadi As String, mik As Stri";
 //BA.debugLine="Dim d1, d2, r As ColorDrawable";
_d1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_r = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 //BA.debugLine="d1.Initialize2(Colors.ARGB(255,184,184,184),10dip,1";
_d1.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (184),(int) (184),(int) (184)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="d2.Initialize2(Colors.ARGB(255,197,197,197),10dip";
_d2.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (197),(int) (197),(int) (197)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="r.Initialize2(Colors.ARGB(63,255,255,255),10dip,1di";
_r.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (63),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="Dim p As Panel";
_p = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="p.Initialize(\"\")";
_p.Initialize(ba,"");
 //BA.debugLine="p.Background=r";
_p.setBackground((android.graphics.drawable.Drawable)(_r.getObject()));
 //BA.debugLine="Dim l1 As Label";
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="l1.Initialize(\"\")";
_l1.Initialize(ba,"");
 //BA.debugLine="l1.Gravity=Gravity.CENTER";
_l1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="l1.Text=stokadi.Trim";
_l1.setText(BA.ObjectToCharSequence(_stokadi.trim()));
 //BA.debugLine="l1.TextSize=16";
_l1.setTextSize((float) (16));
 //BA.debugLine="l1.TextColor=Colors.Black";
_l1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 //BA.debugLine="l1.Background=d2";
_l1.setBackground((android.graphics.drawable.Drawable)(_d2.getObject()));
 //BA.debugLine="l1.Typeface=Typeface.DEFAULT_BOLD";
_l1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 //BA.debugLine="Dim l2 As Label";
_l2 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="l2.Initialize(\"\")";
_l2.Initialize(ba,"");
 //BA.debugLine="l2.Gravity=Gravity.CENTER";
_l2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="l2.Text=mik.Trim";
_l2.setText(BA.ObjectToCharSequence(_mik.trim()));
 //BA.debugLine="l2.TextSize=16";
_l2.setTextSize((float) (16));
 //BA.debugLine="l2.TextColor=Colors.Black";
_l2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 //BA.debugLine="l2.Background=d1";
_l2.setBackground((android.graphics.drawable.Drawable)(_d1.getObject()));
 //BA.debugLine="l2.Typeface=Typeface.DEFAULT_BOLD";
_l2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 //BA.debugLine="Dim l3 As Label";
_l3 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="l3.Initialize(\"\")";
_l3.Initialize(ba,"");
 //BA.debugLine="l3.Gravity=Gravity.CENTER";
_l3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="l3.Text=saa.Trim";
_l3.setText(BA.ObjectToCharSequence(_saa.trim()));
 //BA.debugLine="l3.TextSize=14";
_l3.setTextSize((float) (14));
 //BA.debugLine="l3.TextColor=Colors.Black";
_l3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 //BA.debugLine="l3.Background=d1";
_l3.setBackground((android.graphics.drawable.Drawable)(_d1.getObject()));
 //BA.debugLine="l3.Typeface=Typeface.DEFAULT_BOLD";
_l3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 //BA.debugLine="Dim l4 As Label";
_l4 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="l4.Initialize(\"\")";
_l4.Initialize(ba,"");
 //BA.debugLine="l4.Gravity=Gravity.CENTER";
_l4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="l4.Text=adii.Trim";
_l4.setText(BA.ObjectToCharSequence(_adii.trim()));
 //BA.debugLine="l4.TextSize=12";
_l4.setTextSize((float) (12));
 //BA.debugLine="l4.TextColor=Colors.Black";
_l4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 //BA.debugLine="l4.Background=d1";
_l4.setBackground((android.graphics.drawable.Drawable)(_d1.getObject()));
 //BA.debugLine="l4.Typeface=Typeface.DEFAULT_BOLD";
_l4.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 //BA.debugLine="p.AddView(l1, w*0.01,h*0.01,w*0.38,h*0.08)";
_p.AddView((android.view.View)(_l1.getObject()),(int) (_w*0.01),(int) (_h*0.01),(int) (_w*0.38),(int) (_h*0.08));
 //BA.debugLine="p.AddView(l2, w*0.4,h*0.01,w*0.19,h*0.08)";
_p.AddView((android.view.View)(_l2.getObject()),(int) (_w*0.4),(int) (_h*0.01),(int) (_w*0.19),(int) (_h*0.08));
 //BA.debugLine="p.AddView(l3, w*0.6,h*0.01,w*0.19,h*0.08)";
_p.AddView((android.view.View)(_l3.getObject()),(int) (_w*0.6),(int) (_h*0.01),(int) (_w*0.19),(int) (_h*0.08));
 //BA.debugLine="p.AddView(l4, w*0.8,h*0.01,w*0.19,h*0.08)";
_p.AddView((android.view.View)(_l4.getObject()),(int) (_w*0.8),(int) (_h*0.01),(int) (_w*0.19),(int) (_h*0.08));
 //BA.debugLine="Return p";
return _p;
}
/**
 * innerInitialize must run first so that ba exists and the class globals are set.
 */
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize";
 //BA.debugLine="End Sub";
return this;
}
/**
 * This is empty. Results are handled by the Wait For in liste_eskiler.
 */
public void  _jobdone(b4a.taleksv1.httpjob _job) throws Exception{
}
public void  _liste_eskiler(String _yil,String _ay,String _gun) throws Exception{
// Each call starts its own request and parse. Nothing waits for or cancels a request already in
// flight, so fast date clicks can overlap.
ResumableSub_liste_eskiler rsub = new ResumableSub_liste_eskiler(this,_yil,_ay,_gun);
rsub.resume(ba, null);
}
public static class ResumableSub_liste_eskiler extends BA.ResumableSub {
public ResumableSub_liste_eskiler(b4a.taleksv1.b4x_eskisiparisler parent,String _yil,String _ay,String _gun) {
this.parent = parent;
this._yil = _yil;
this._ay = _ay;
this._gun = _gun;
}
b4a.taleksv1.b4x_eskisiparisler parent;
String _yil;
String _ay;
String _gun;
String _strtar = "";
String _sorgux = "";
b4a.taleksv1.httpjob _job = null;
String _str = "";
String _stokadi = "";
String _miktari = "";
String _tarihi = "";
String _saati = "";
String _adi = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="strtar=yil&\"-\"&ay&\"-\"&gun";
_strtar = _yil+"-"+_ay+"-"+_gun;
 //BA.debugLine="l_tarih.Text=gun&\"-\"&ay&\"-\"&yil";
parent._l_tarih.setText(BA.ObjectToCharSequence(_gun+"-"+_ay+"-"+_yil));
 //BA.debugLine="sorgux=\"SELECT  Stok_Adi,Siparis_Miktar,Siparis_T";
_sorgux = "SELECT  Stok_Adi,Siparis_Miktar,Siparis_Tarihi,Siparis_Saati,Adi_Soyadi FROM islemler WHERE Firma=? AND Siparis_Tarihi=? ORDER BY Islem_id DESC ";
 //BA.debugLine="Log(sorgux)";
anywheresoftware.b4a.keywords.Common.LogImpl("82031620",_sorgux,0);
 //BA.debugLine="Dim job As httpjob : job.Initialize(\"\",Me)";
_job = new b4a.taleksv1.httpjob();
// parent is the event target, so the JobDone raised for this job is caught by the Wait For below.
_job._initialize(ba,"",parent);
 //BA.debugLine="job.PostString( main.httpadres.Trim&\"liste.php\",";
_job._poststring(parent._main._httpadres /*String*/ .trim()+"liste.php",_sorgux,parent._main._user_firma /*String*/ .trim(),_strtar.trim());
 //BA.debugLine="Wait For (job) JobDone(job As httpjob)";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_job));
// The state is saved before returning. When JobDone arrives, resume runs again at case 17 with the
// job in result[0].
this.state = 17;
return;
case 17:
//C
this.state = 1;
_job = (b4a.taleksv1.httpjob) result[0];
;
 //BA.debugLine="If job.Success Then";
if (true) break;

case 1:
//if
this.state = 16;
// Success goes on to parse the response. Failure goes to case 18. Both paths end in case 16, where
// the job is released.
if (_job._success /*boolean*/ ) { 
this.state = 3;
}else {
this.state = 18;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLine="CustomListView2.Clear";
parent._customlistview2._clear();
 //BA.debugLine="Dim str As String=job.GetString.Trim";
_str = _job._getstring /*String*/ ().trim();
 //BA.debugLine="Log(\"gelen:\"&str)";
anywheresoftware.b4a.keywords.Common.LogImpl("82031628","gelen:"+_str,0);
 //BA.debugLine="n=str.IndexOf(\"[00]\")";
parent._main._n /*int*/  = _str.indexOf("[00]");
 //BA.debugLine="If(n>=0) Then";
if (true) break;

case 4:
//if
this.state = 15;
// The list has already been cleared. When the response has no [00] at all, such as a day with no
// orders, nothing is added and the list stays empty.
if ((parent._main._n /*int*/ >=0)) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="k=str.Trim.Length+1 : i=0 : j=1: indx=0";
parent._main._k /*int*/  = _str.trim().length()+1;
parent._main._i /*int*/ =(int) (0);
parent._main._j /*int*/ =(int) (1);
parent._main._indx /*int*/ =(int) (0);
 //BA.debugLine="Do While j=1";
if (true) break;

case 7:
//do while
this.state = 14;
while (parent._main._j /*int*/ ==1) {
this.state = 9;
if (true) break;
}
if (true) break;

case 9:
//C
this.state = 10;
 //BA.debugLine="n=str.IndexOf2(\"[00]\", i):stokadi=str.SubString2(";
parent._main._n /*int*/ =_str.indexOf("[00]",parent._main._i /*int*/ );
// Any text left after the last [04] must be a complete record. If a marker is missing, IndexOf2
// returns -1 and SubString2 throws, which ends the sub before the job is released.
_stokadi = _str.substring(parent._main._i /*int*/ ,parent._main._n /*int*/ );
 //BA.debugLine="i=n+4 : n=str.IndexOf2(\"[01]\", i)";
parent._main._i /*int*/ = (int) (parent._main._n /*int*/ +4);
parent._main._n /*int*/ =_str.indexOf("[01]",parent._main._i /*int*/ );
 //BA.debugLine="miktari=str.SubString2(i,n)  :i=n+4 : n=str.Index";
_miktari = _str.substring(parent._main._i /*int*/ ,parent._main._n /*int*/ );
parent._main._i /*int*/ = (int) (parent._main._n /*int*/ +4);
parent._main._n /*int*/ =_str.indexOf("[02]",parent._main._i /*int*/ );
 //BA.debugLine="tarihi=str.SubString2(i,n)  : i=n+4 : n=str.Index";
_tarihi = _str.substring(parent._main._i /*int*/ ,parent._main._n /*int*/ );
parent._main._i /*int*/ = (int) (parent._main._n /*int*/ +4);
parent._main._n /*int*/ =_str.indexOf("[03]",parent._main._i /*int*/ );
 //BA.debugLine="saati=str.SubString2(i,n)  : i=n+4 : n=str.Index";
_saati = _str.substring(parent._main._i /*int*/ ,parent._main._n /*int*/ );
parent._main._i /*int*/ = (int) (parent._main._n /*int*/ +4);
parent._main._n /*int*/ =_str.indexOf("[04]",parent._main._i /*int*/ );
 //BA.debugLine="adi=str.SubString2(i,n)  : i=n+4 ";
_adi = _str.substring(parent._main._i /*int*/ ,parent._main._n /*int*/ );
parent._main._i /*int*/ = (int) (parent._main._n /*int*/ +4);
 //BA.debugLine="indx=indx+1";
parent._main._indx /*int*/ = (int) (parent._main._indx /*int*/ +1);
 //BA.debugLine="CustomListView2.Add(eskilerlisteyap(stokadi,miktar";
parent._customlistview2._add(parent._eskilerlisteyap(_stokadi,_miktari,_saati,_adi),(int) (parent._h*0.1),parent._main._indx /*int*/ );
 //BA.debugLine="If(i>=k-1) Then j=0";
if (true) break;

case 10:
//if
this.state = 13;
// The loop ends only when i reaches the end of the trimmed string. A record that ends exactly at
// the last [04] satisfies this. Otherwise parsing continues from i and needs a further [00].
if ((parent._main._i /*int*/ >=parent._main._k /*int*/ -1)) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
parent._main._j /*int*/ =(int) (0);
if (true) break;
;
 //BA.debugLine="Log(stokadi)";

case 13:
//C
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("82031656",_stokadi,0);
 if (true) break;
;
 //BA.debugLine="Log(\"eskiler yuklendi\")";

case 14:
//C
this.state = 15;
anywheresoftware.b4a.keywords.Common.LogImpl("82031658","eskiler yuklendi",0);
 if (true) break;

case 15:
//C
this.state = 16;
;
 if (true) break;

case 16:
//C
this.state = -1;
// This runs after every outcome, whether rows were parsed, the response was empty, or the request
// failed, so the job is released exactly once per request.
_job._release /*String*/ ();
;
 //BA.debugLine="End Sub";
if (true) break;

case 18:
//C
// the request failed: the error, and no rows of another day
this.state = 16;
parent._customlistview2._clear();
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Bir Hata Oluştu. İnternet Bağlantınızı kontrol ediniz"),BA.ObjectToCharSequence("Hata"),ba);
if (true) break;
}
}
}
}
/**
 * Moves yenigun by whole days and rebuilds yil, ay and gun from it, so month and year changes come
 * from DateTime.
 */
public String  _yenitarih(int _ger) throws Exception{
int _gg = 0;
int _aa = 0;
int _yi = 0;
 //BA.debugLine="Private Sub yenitarih(ger As Int)";
 //BA.debugLine="yenigun=yenigun+ger*24*60*60*1000";
_main._yenigun /*long*/  = _main._yenigun /*long*/ +_ger*86400000L;
 //BA.debugLine="Dim gg As Int=DateTime.GetDayOfMonth(yenigun)";
_gg = DateTime.GetDayOfMonth(_main._yenigun /*long*/ );
 //BA.debugLine="Dim aa As Int=DateTime.GetMonth(yenigun)";
_aa = DateTime.GetMonth(_main._yenigun /*long*/ );
 //BA.debugLine="Dim yi As Int=DateTime.GetYear(yenigun)";
_yi = DateTime.GetYear(_main._yenigun /*long*/ );
 //BA.debugLine="gun=gg : ay=aa : yil=yi";
_main._gun /*String*/  = BA.NumberToString(_gg);
_main._ay /*String*/  = BA.NumberToString(_aa);
_main._yil /*String*/  = BA.NumberToString(_yi);
 //BA.debugLine="If aa<10 Then ay=\"0\"&aa";
if (_aa<10) { 
// The padding is decided from the int values, so the strings sent to liste_eskiler match the
// two-digit form built in B4XPage_Created.
_main._ay /*String*/  = "0"+BA.NumberToString(_aa);};
 //BA.debugLine="If gg<10 Then gun=\"0\"&gg";
if (_gg<10) { 
_main._gun /*String*/  = "0"+BA.NumberToString(_gg);};
 //BA.debugLine="liste_eskiler(yil,ay,gun)";
_liste_eskiler(_main._yil /*String*/ ,_main._ay /*String*/ ,_main._gun /*String*/ );
 //BA.debugLine="End Sub";
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only B4XPage_Created is dispatched here. Any other name returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
