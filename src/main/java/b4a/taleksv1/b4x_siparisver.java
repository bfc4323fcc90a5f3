/*
 * Runs an order page. On creation it lays out three full-screen panels, fetches the company's
 * stock list over HTTP and fills an order list with one row per item, each amount starting at "0".
 * Tapping an amount opens an entry panel that writes a whole number back into that row. The basket
 * button copies rows with a positive amount into a second list beside a note field, and saving
 * posts an order header and then all basket rows as one batch insert. Each handler hides one panel
 * and shows another, and the server address, user fields and parse cursors are statics on main.
 */
package b4a.taleksv1;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4x_siparisver extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Sub lookup table shared by all instances; the first instance to initialize fills it by
	 * reflection and later ones reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public acustomlistview _customlistview3 = null;
	public acustomlistview _customlistview4 = null;
	/**
	 * Full screen height and width in pixels, set on page creation; row and label positions
	 * elsewhere are fractions of these.
	 */
	public int _h = 0;
	public int _w = 0;
	/**
	 * Index in the order list of the row whose amount is being edited; _xmiktari_click sets it and
	 * _button_cellverikaydet_click reads it, so the second relies on the first having run.
	 */
	public int _secindex = 0;
	public ButtonWrapper _btn_sepetegit = null;
	public ButtonWrapper _btn_siparistencik = null;
	public ButtonWrapper _btn_aciklama_iptal = null;
	public ButtonWrapper _btn_aciklama_kaydet = null;
	public ButtonWrapper _button_cellverikaydet = null;
	public EditTextWrapper _e_siparisaciklama = null;
	public EditTextWrapper _e_verigiris_value = null;
	public LabelWrapper _l_secilenlerlistesi = null;
	public PanelWrapper _panel_siparisaciklama = null;
	public PanelWrapper _panel_siparisver = null;
	public PanelWrapper _panel_verigiris = null;
	public B4XViewWrapper _l_verigiris_ad = null;
	public IME _ime1 = null;
	public LabelWrapper _label1 = null;
	public LabelWrapper _label2 = null;
	public LabelWrapper _label3 = null;
	public LabelWrapper _label4 = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

/**
 * Creates the BA context once per instance, then runs the class globals: in shell mode directly by
 * reflection, otherwise as a raised event.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
	ba = new BA(_ba, this, htSubs, "b4a.taleksv1.b4x_siparisver");
	if (htSubs == null) {
		ba.loadHtSubs(this.getClass());
		htSubs = ba.htSubs;
	}
}
if (BA.isShellModeRuntimeCheck(ba)) {
	this.getClass().getMethod("_class_globals", b4x_siparisver.class).invoke(this, new Object[] {null});
	return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}

/**
 * Loads the "siparisver" layout and then sizes the views it supplies, so LoadLayout must come
 * before every sizing call below.
 */
public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
_root = _root1;
// _h and _w are captured once here; rows built later use these values and do not follow later size
// changes.
_h = Common.PerYToCurrent(100f, ba);
_w = Common.PerXToCurrent(100f, ba);
_ime1.Initialize("ime1");
_root.LoadLayout("siparisver", ba);
_panel_siparisver.setHeight(Common.PerYToCurrent(100f, ba));
_panel_siparisver.setWidth(Common.PerXToCurrent(100f, ba));
_panel_siparisver.setTop(0);
_panel_siparisver.setLeft(0);
_panel_siparisaciklama.setHeight(Common.PerYToCurrent(100f, ba));
_panel_siparisaciklama.setWidth(Common.PerXToCurrent(100f, ba));
_panel_siparisaciklama.setTop(0);
_panel_siparisaciklama.setLeft(0);
_btn_siparistencik.setHeight(Common.PerYToCurrent(8f, ba));
_btn_siparistencik.setWidth(Common.PerXToCurrent(35f, ba));
_btn_siparistencik.setTop(Common.PerYToCurrent(0f, ba));
_btn_siparistencik.setLeft(Common.PerXToCurrent(0f, ba));
_btn_sepetegit.setHeight(Common.PerYToCurrent(8f, ba));
_btn_sepetegit.setWidth(Common.PerXToCurrent(35f, ba));
_btn_sepetegit.setTop(Common.PerYToCurrent(0f, ba));
_btn_sepetegit.setLeft(Common.PerXToCurrent(65f, ba));
_panel_verigiris.setHeight(Common.PerYToCurrent(30f, ba));
_panel_verigiris.setWidth(Common.PerXToCurrent(100f, ba));
_panel_verigiris.setTop(Common.PerYToCurrent(30f, ba));
_panel_verigiris.setLeft(Common.PerXToCurrent(0f, ba));
_l_verigiris_ad.setHeight(Common.PerYToCurrent(8f, ba));
_l_verigiris_ad.setWidth(Common.PerXToCurrent(40f, ba));
_l_verigiris_ad.setTop(Common.PerYToCurrent(1f, ba));
_l_verigiris_ad.setLeft(Common.PerXToCurrent(0f, ba));
_e_verigiris_value.setHeight(Common.PerYToCurrent(8f, ba));
_e_verigiris_value.setWidth(Common.PerXToCurrent(40f, ba));
_e_verigiris_value.setTop(Common.PerYToCurrent(1f, ba));
_e_verigiris_value.setLeft(Common.PerXToCurrent(50f, ba));
_button_cellverikaydet.setHeight(Common.PerYToCurrent(10f, ba));
_button_cellverikaydet.setWidth(Common.PerXToCurrent(50f, ba));
_button_cellverikaydet.setTop(Common.PerYToCurrent(15f, ba));
_button_cellverikaydet.setLeft(Common.PerXToCurrent(25f, ba));
_btn_aciklama_iptal.setHeight(Common.PerYToCurrent(8f, ba));
_btn_aciklama_iptal.setWidth(Common.PerXToCurrent(35f, ba));
_btn_aciklama_iptal.setTop(Common.PerYToCurrent(0f, ba));
_btn_aciklama_iptal.setLeft(Common.PerXToCurrent(0f, ba));
_btn_aciklama_kaydet.setHeight(Common.PerYToCurrent(8f, ba));
_btn_aciklama_kaydet.setWidth(Common.PerXToCurrent(50f, ba));
_btn_aciklama_kaydet.setTop(Common.PerYToCurrent(0f, ba));
_btn_aciklama_kaydet.setLeft(Common.PerXToCurrent(50f, ba));
_e_siparisaciklama.setHeight(Common.PerYToCurrent(23f, ba));
_e_siparisaciklama.setWidth(Common.PerXToCurrent(90f, ba));
_e_siparisaciklama.setTop(Common.PerYToCurrent(12f, ba));
_e_siparisaciklama.setLeft(Common.PerXToCurrent(5f, ba));
// Header labels use fractions of the screen: on a 1080-pixel-wide screen label2 starts at 766
// (0.71 × 1080) and is 291 wide, matching the amount column of each order row.
_label1.setLeft((int) (_w*0.01));
_label1.setTop((int) (_h*0.1));
_label1.setWidth((int) (_w*0.68));
_label1.setHeight((int) (_h*0.06));
_label2.setLeft((int) (_w*0.71));
_label2.setTop((int) (_h*0.1));
_label2.setWidth((int) (_w*0.27));
_label2.setHeight((int) (_h*0.06));
_label1.setText(BA.ObjectToCharSequence("ÜRÜNLER"));
_label2.setText(BA.ObjectToCharSequence("KG/AD"));
// These two headers sit at 35% of the height, just above the basket list that starts at 41%.
_label3.setLeft((int) (_w*0.01));
_label3.setTop((int) (_h*0.35));
_label3.setWidth((int) (_w*0.68));
_label3.setHeight((int) (_h*0.06));
_label4.setLeft((int) (_w*0.71));
_label4.setTop((int) (_h*0.35));
_label4.setWidth((int) (_w*0.27));
_label4.setHeight((int) (_h*0.06));
_label3.setText(BA.ObjectToCharSequence("ÜRÜNLER"));
_label4.setText(BA.ObjectToCharSequence("KG/AD"));
ColorDrawable _cdaciklama = new ColorDrawable();
ColorDrawable _cdliste3 = new ColorDrawable();
ColorDrawable _cdliste4 = new ColorDrawable();
// Initialize2 takes fill colour, corner radius, border width and border colour: a yellow fill with
// 10dip corners and a 2dip white border for the note field.
_cdaciklama.Initialize2(Colors.Yellow, Common.DipToCurrent(10), Common.DipToCurrent(2), Colors.White);
_e_siparisaciklama.setBackground(_cdaciklama.getObject());
_cdliste3.Initialize2(Colors.Transparent, Common.DipToCurrent(10), Common.DipToCurrent(2), Colors.White);
_cdliste4.Initialize2(Colors.Transparent, Common.DipToCurrent(10), Common.DipToCurrent(2), Colors.White);
// The list must be initialized before _liste_stoklar adds rows to it; it goes on panel_siparisver
// below the headers, from 16% of the height for 83%.
_customlistview3._initialize(ba, _root.getObject(), "CustomListView3");
_panel_siparisver.AddView(_customlistview3._asview().getObject(), 0, (int) (_h*0.16), _w, (int) (_h*0.83));
_customlistview3._asview().setBackground(_cdliste3.getObject());
_customlistview4._initialize(ba, _root.getObject(), "CustomListView4");
_panel_siparisaciklama.AddView(_customlistview4._asview().getObject(), 0, (int) (_h*0.41), _w, (int) (_h*0.58));
_customlistview4._asview().setBackground(_cdliste4.getObject());
_panel_siparisver.setVisible(true);
_panel_verigiris.setVisible(false);
_panel_siparisaciklama.setVisible(false);
// Starts the asynchronous stock load; it returns at its first wait, so page creation finishes
// before any rows arrive.
_liste_stoklar();
return "";
}

/**
 * Leaves the basket view without sending; the basket list keeps its rows until the next basket
 * button press clears them.
 */
public String _btn_aciklama_iptal_click() throws Exception {
_panel_siparisaciklama.setVisible(false);
_panel_siparisver.setVisible(true);
return "";
}

/**
 * Returns to the order list before checking, so with an empty basket the user lands on the order
 * list and sees the toast.
 */
public String _btn_aciklama_kaydet_click() throws Exception {
_panel_siparisaciklama.setVisible(false);
_panel_siparisver.setVisible(true);
// an empty basket is no order: nothing is sent
if (_customlistview4._getsize() == 0) {
	Common.ToastMessageShow(BA.ObjectToCharSequence("Sepetiniz boş"), false);
	return "";
}
// Sending runs asynchronously; this returns at once and the resumable sub shows its own result
// messages.
_upd_siparisveislemlerigonder();
return "";
}

/**
 * Rebuilds the basket from scratch each time, so amounts changed since the last visit are picked
 * up and no row is listed twice.
 */
public String _btn_sepetegit_click() throws Exception {
_panel_siparisver.setVisible(false);
_panel_siparisaciklama.setVisible(true);
_customlistview4._clear();
// For an empty order list _limit is -1 and the loop does not run.
final int _limit = _customlistview3._getsize() - 1;
// copy every row with a positive amount into the basket list
for (int _i = 0; _i <= _limit; _i++) {
	PanelWrapper _pnl = _customlistview3._getpanel(_i);
	// Child positions 0, 1 and 2 are the name, amount and id labels in the order _siparislisteyap
	// adds them.
	LabelWrapper _lblurunadi = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _pnl.GetView(0).getObject());
	LabelWrapper _lblmiktar = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _pnl.GetView(1).getObject());
	LabelWrapper _lblid = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _pnl.GetView(2).getObject());
	// The amount text is parsed as a double and truncated: "3" gives 3 and is copied, "0" is
	// skipped; text that is not a number throws NumberFormatException.
	if ((int) Double.parseDouble(_lblmiktar.getText()) > 0) {
		// Each basket row is a tenth of the screen high, and its value in the list is the id text.
		_customlistview4._add(_secilenlisteyap(_lblid.getText(), _lblurunadi.getText(), _lblmiktar.getText()), (int) (_h*0.1), _lblid.getText());
	}
}
return "";
}

/**
 * Closes this page through b4xpages without sending anything.
 */
public String _btn_siparistencik_click() throws Exception {
b4xpages._closepage(ba, this);
return "";
}

/**
 * Writes the entered value into the amount label of the row picked in _xmiktari_click. IsNumber
 * gates the parse and the double is cast to int, so "2.9" becomes 2 and "-1" stays -1, while empty
 * or non-numeric text stores "0".
 */
public String _button_cellverikaydet_click() throws Exception {
PanelWrapper _pnl = _customlistview3._getpanel(_secindex);
LabelWrapper _lblmiktar = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _pnl.GetView(1).getObject());
if (Common.IsNumber(_e_verigiris_value.getText())) {
	_lblmiktar.setText(BA.ObjectToCharSequence((int) Double.parseDouble(_e_verigiris_value.getText())));
} else {
	_lblmiktar.setText(BA.ObjectToCharSequence("0"));
}
_panel_verigiris.setVisible(false);
_panel_siparisver.setVisible(true);
_ime1.HideKeyboard(ba);
return "";
}

/**
 * Creates fresh wrappers for every view field and resets the sizes and selected index; the view
 * wrappers stay empty until _b4xpage_created loads the layout.
 */
public String _class_globals() throws Exception {
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_customlistview3 = new acustomlistview();
_customlistview4 = new acustomlistview();
_h = 0;
_w = 0;
_secindex = 0;
_btn_sepetegit = new ButtonWrapper();
_btn_siparistencik = new ButtonWrapper();
_btn_aciklama_iptal = new ButtonWrapper();
_btn_aciklama_kaydet = new ButtonWrapper();
_button_cellverikaydet = new ButtonWrapper();
_e_siparisaciklama = new EditTextWrapper();
_e_verigiris_value = new EditTextWrapper();
_l_secilenlerlistesi = new LabelWrapper();
_panel_siparisaciklama = new PanelWrapper();
_panel_siparisver = new PanelWrapper();
_panel_verigiris = new PanelWrapper();
_l_verigiris_ad = new B4XViewWrapper();
_ime1 = new IME();
_label1 = new LabelWrapper();
_label2 = new LabelWrapper();
_label3 = new LabelWrapper();
_label4 = new LabelWrapper();
return "";
}

/**
 * Creates the page's context and returns this instance.
 */
public Object _initialize(BA _ba) throws Exception {
innerInitialize(_ba);
return this;
}

public void _liste_stoklar() throws Exception {
ResumableSub_liste_Stoklar rsub = new ResumableSub_liste_Stoklar(this);
rsub.resume(ba, null);
}

/**
 * Builds a basket row from name, amount and a hidden id label. Unlike _siparislisteyap, the amount
 * label gets no event name, so basket rows do not open the entry panel, and borders are 1dip
 * rather than 2dip.
 */
public PanelWrapper _secilenlisteyap(String _id, String _urunadi, String _miktar) throws Exception {
ColorDrawable _cdpanel = new ColorDrawable();
ColorDrawable _cdurunadi = new ColorDrawable();
ColorDrawable _cdmiktar = new ColorDrawable();
// Colours are ARGB: the panel fill 0x3fffffff is white with alpha 0x3f, so the list background
// shows through.
_cdmiktar.Initialize2(0xffb8b8b8, Common.DipToCurrent(10), Common.DipToCurrent(1), Colors.White);
_cdurunadi.Initialize2(0xffc5c5c5, Common.DipToCurrent(10), Common.DipToCurrent(1), Colors.White);
_cdpanel.Initialize2(0x3fffffff, Common.DipToCurrent(10), Common.DipToCurrent(1), Colors.White);
PanelWrapper _pnl = new PanelWrapper();
_pnl.Initialize(ba, "");
_pnl.setBackground(_cdpanel.getObject());
LabelWrapper _lblurunadi = new LabelWrapper();
_lblurunadi.Initialize(ba, "");
_lblurunadi.setGravity(Gravity.CENTER);
_lblurunadi.setText(BA.ObjectToCharSequence(_urunadi.trim()));
_lblurunadi.setTextSize(16f);
_lblurunadi.setTextColor(Colors.Black);
_lblurunadi.setBackground(_cdurunadi.getObject());
_lblurunadi.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
LabelWrapper _lblmiktar = new LabelWrapper();
_lblmiktar.Initialize(ba, "");
_lblmiktar.setGravity(Gravity.CENTER);
_lblmiktar.setText(BA.ObjectToCharSequence(_miktar.trim()));
_lblmiktar.setTextSize(18f);
_lblmiktar.setTextColor(Colors.Black);
_lblmiktar.setBackground(_cdmiktar.getObject());
_lblmiktar.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
LabelWrapper _lblid = new LabelWrapper();
_lblid.Initialize(ba, "");
_lblid.setText(BA.ObjectToCharSequence(_id.trim()));
// Name spans 1% to 68% of the width and amount 71% to 98%; both are 8% of the height, starting 1%
// down.
_pnl.AddView(_lblurunadi.getObject(), (int) (_w*0.01), (int) (_h*0.01), (int) (_w*0.67), (int) (_h*0.08));
_pnl.AddView(_lblmiktar.getObject(), (int) (_w*0.71), (int) (_h*0.01), (int) (_w*0.27), (int) (_h*0.08));
// hidden label that carries the id
_pnl.AddView(_lblid.getObject(), 0, 0, 0, 0);
return _pnl;
}

/**
 * Builds an order-list row whose three children are, in this order, name, amount and id. Other
 * methods read them back by index 0, 1 and 2, so the AddView order must stay as it is.
 */
public PanelWrapper _siparislisteyap(String _id, String _urunadi, String _miktar, String _favori) throws Exception {
ColorDrawable _cdpanel = new ColorDrawable();
ColorDrawable _cdurunadi = new ColorDrawable();
ColorDrawable _cdmiktar = new ColorDrawable();
_cdmiktar.Initialize2(0xffb8b8b8, Common.DipToCurrent(10), Common.DipToCurrent(2), Colors.White);
_cdurunadi.Initialize2(0xffc5c5c5, Common.DipToCurrent(10), Common.DipToCurrent(2), Colors.White);
_cdpanel.Initialize2(0x3fffffff, Common.DipToCurrent(10), Common.DipToCurrent(2), Colors.White);
PanelWrapper _pnl = new PanelWrapper();
_pnl.Initialize(ba, "");
_pnl.setBackground(_cdpanel.getObject());
LabelWrapper _lblurunadi = new LabelWrapper();
_lblurunadi.Initialize(ba, "");
_lblurunadi.setGravity(Gravity.CENTER);
_lblurunadi.setText(BA.ObjectToCharSequence(_urunadi.trim()));
_lblurunadi.setTextSize(16f);
_lblurunadi.setTextColor(Colors.Black);
_lblurunadi.setBackground(_cdurunadi.getObject());
_lblurunadi.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
LabelWrapper _lblmiktar = new LabelWrapper();
// The event name "xmiktari" makes a tap on this label raise _xmiktari_click.
_lblmiktar.Initialize(ba, "xmiktari");
_lblmiktar.setGravity(Gravity.CENTER);
_lblmiktar.setText(BA.ObjectToCharSequence(_miktar.trim()));
_lblmiktar.setTextSize(18f);
_lblmiktar.setTextColor(Colors.Black);
_lblmiktar.setBackground(_cdmiktar.getObject());
_lblmiktar.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
LabelWrapper _lblid = new LabelWrapper();
_lblid.Initialize(ba, "");
_lblid.setText(BA.ObjectToCharSequence(_id.trim()));
// non-favourite items are shown in red
if (!_favori.equals("Evet")) {
	_lblurunadi.setTextColor(Colors.Red);
	_lblmiktar.setTextColor(Colors.Red);
}
_pnl.AddView(_lblurunadi.getObject(), (int) (_w*0.01), (int) (_h*0.01), (int) (_w*0.68), (int) (_h*0.08));
_pnl.AddView(_lblmiktar.getObject(), (int) (_w*0.71), (int) (_h*0.01), (int) (_w*0.27), (int) (_h*0.08));
// hidden label that carries the id
_pnl.AddView(_lblid.getObject(), 0, 0, 0, 0);
return _pnl;
}

/**
 * Starts sending the order; the resumable sub posts the header first, then the lines.
 */
public void _upd_siparisveislemlerigonder() throws Exception {
ResumableSub_upd_siparisveislemlerigonder rsub = new ResumableSub_upd_siparisveislemlerigonder(this);
rsub.resume(ba, null);
}

/**
 * Finds which order row was tapped from the sending label and keeps its index in _secindex. It
 * then opens the entry panel filled with that row's amount, with the text selected so typing
 * replaces it.
 */
public String _xmiktari_click() throws Exception {
Common.LogImpl("83080193", "miktar click", 0);
_secindex = _customlistview3._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) Common.Sender(ba)));
PanelWrapper _pnl = _customlistview3._getpanel(_secindex);
LabelWrapper _lblmiktar = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _pnl.GetView(1).getObject());
_e_verigiris_value.setText(BA.ObjectToCharSequence(_lblmiktar.getText()));
_panel_siparisver.setVisible(false);
_panel_verigiris.setVisible(true);
// Focus and keyboard come after the panel is shown, so the edit text is visible when it takes
// focus.
_e_verigiris_value.RequestFocus();
_e_verigiris_value.SelectAll();
_ime1.ShowKeyboard(_e_verigiris_value.getObject());
return "";
}

/**
 * Job completion reaches the waiting resumable subs through WaitFor, with the job in result[0];
 * this handler body does nothing.
 */
public void _jobdone(httpjob _job) throws Exception {
}

/**
 * Stock load as a state machine: each case sets the next state and breaks back into the loop. The
 * return after WaitFor suspends it until the job completes; it resumes at state 21, which takes
 * the job and moves to state 1.
 */
public static class ResumableSub_liste_Stoklar extends BA.ResumableSub {

public ResumableSub_liste_Stoklar(b4a.taleksv1.b4x_siparisver parent) {
this.parent = parent;
}
b4a.taleksv1.b4x_siparisver parent;
String _sorgux = "";
httpjob _job = null;
int _si = 0;
String _resres = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
for (;;) {
switch (state) {
case -1:
	return;
case 0:
//C
this.state = 1;
// The query is posted to liste.php, and its single ? is filled with the trimmed company value.
_sorgux = "SELECT fstoklar.id,fstoklar.Stok_Adi,fstoklar.Favori,stoklar.Stok_Resim,stoklar.Fiyat,stoklar.Aciklama FROM fstoklar  LEFT JOIN stoklar ON fstoklar.Stok_Adi = stoklar.Stok_Adi   WHERE Firma=? ORDER BY fstoklar.Favori";
_job = new httpjob();
_job._initialize(ba,"",parent);
_job._poststring(main._httpadres.trim()+"liste.php",_sorgux,main._user_firma.trim());
Common.WaitFor("jobdone", ba, this, _job);
this.state = 21;
return;
case 1:
//if
this.state = 4;
if (_job._success) { 
this.state = 3;
}else {
this.state = 22;
}if (true) break;

case 3:
//C
this.state = 4;
// The reply is stored on main so the parse cursors on main can walk it.
main._strstok = _job._getstring().trim();
Common.LogImpl("82883593","liste_Stoklar alındı",0);
 if (true) break;

case 4:
//C
this.state = 5;
_job._release();
Common.LogImpl("82883596","gelen:"+main._strstok,0);
// A reply without "[00]" holds no records, so parsing is skipped and the list stays empty.
main._n = main._strstok.indexOf("[00]");
if (true) break;

case 5:
//if
this.state = 20;
if (main._n>=0) { 
this.state = 7;
}if (true) break;

case 7:
//C
this.state = 8;
// _k is the length plus one, so the stop test _i >= _k-1 means the cursor has reached the end of
// the text; _j is the loop flag, cleared after the last record.
main._k = main._strstok.trim().length()+1;
main._i = 0;
main._j = 1;
main._indx = 0;
if (true) break;

case 8:
//do while
this.state = 19;
while (main._j==1) {
this.state = 10;
if (true) break;
}
if (true) break;

case 10:
//C
this.state = 11;
// record fields: id[00]name[01]favori[02]resim[03]fiyat[04]aciklama[05]
main._n = main._strstok.indexOf("[00]",main._i);
main._fav_id = main._strstok.substring(main._i,main._n);
main._i = main._n+4;
main._n = main._strstok.indexOf("[01]",main._i);
main._fav_stokadi = main._strstok.substring(main._i,main._n);
main._i = main._n+4;
main._n = main._strstok.indexOf("[02]",main._i);
main._fav_favori = main._strstok.substring(main._i,main._n);
main._i = main._n+4;
main._n = main._strstok.indexOf("[03]",main._i);
main._fav_stokresim = main._strstok.substring(main._i,main._n);
main._i = main._n+4;
main._n = main._strstok.indexOf("[04]",main._i);
main._fav_fiyat = main._strstok.substring(main._i,main._n);
main._i = main._n+4;
main._n = main._strstok.indexOf("[05]",main._i);
main._fav_aciklama = main._strstok.substring(main._i,main._n);
main._i = main._n+4;
// _si is the position of the last backslash in the image path, or -1 when there is none.
_si = main._fav_stokresim.lastIndexOf("\\");
_resres = "";
if (true) break;

case 11:
//if
this.state = 14;
// Only a backslash past index 1 leads to taking the file name after it, which is only logged.
if (_si>1) { 
this.state = 13;
}if (true) break;

case 13:
//C
this.state = 14;
_resres = main._fav_stokresim.substring(_si+1);
Common.LogImpl("82883626",_resres,0);
 if (true) break;

case 14:
//C
this.state = 15;
Common.LogImpl("82883628",main._fav_id+"-"+main._fav_stokadi+"-"+main._fav_favori+"-"+main._fav_stokresim+"-"+main._fav_fiyat+"-"+main._fav_aciklama,0);
// _indx counts rows from 1 and is stored as each row's value; every row starts with amount "0".
main._indx = main._indx+1;
parent._customlistview3._add(parent._siparislisteyap(main._fav_id,main._fav_stokadi,"0",main._fav_favori),(int) (parent._h*0.1),main._indx);
if (true) break;

case 15:
//if
this.state = 18;
// A reply ending in "[05]" leaves the cursor equal to the length, which is _k-1, so the loop stops
// after its last record.
if (main._i>=main._k-1) { 
this.state = 17;
}if (true) break;

case 17:
//C
this.state = 18;
main._j = 0;
 if (true) break;

case 18:
//C
this.state = 8;
;
 if (true) break;

case 19:
//C
this.state = 20;
;
Common.LogImpl("82883637","stoklar yuklendi",0);
 if (true) break;

case 20:
//C
this.state = -1;
;
 if (true) break;

case 21:
//C
this.state = 1;
// The completed job comes back as the first result element and replaces _job before its success
// flag is read.
_job = (httpjob) result[0];
;
 if (true) break;

case 22:
//C
// the request failed: the error, and no rows from an earlier answer
this.state = 20;
_job._release();
Common.MsgboxAsync(BA.ObjectToCharSequence("Bir Hata Oluştu. İnternet Bağlantınızı kontrol ediniz"),BA.ObjectToCharSequence("Hata"),ba);
 if (true) break;

            }
        }
    }
}
/**
 * Order send as a state machine. States 0 to 4 post the order header and check the reply for "-3".
 * States 7, 34, 9 to 15 and 35 walk the basket to build one multi-row insert, 16, 36 and 17 send
 * it and check the reply, and 23, 37, 25 and 38 reset the order-list amounts before the page
 * closes.
 */
public static class ResumableSub_upd_siparisveislemlerigonder extends BA.ResumableSub {

public ResumableSub_upd_siparisveislemlerigonder(b4a.taleksv1.b4x_siparisver parent) {
this.parent = parent;
}
b4a.taleksv1.b4x_siparisver parent;
String _tarih = "";
String _saat = "";
String _sipno = "";
String _sorgux = "";
httpjob _job = null;
String _strupd = "";
/**
 * Collects the bound values of all basket rows in insertion order, eight per row.
 */
java.util.ArrayList<String> _values = new java.util.ArrayList<String>();
String _stokfiyati = "";
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnlsip3 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlsip4 = null;
anywheresoftware.b4a.objects.LabelWrapper _yurunadi = null;
anywheresoftware.b4a.objects.LabelWrapper _ymiktar = null;
anywheresoftware.b4a.objects.LabelWrapper _yid = null;
/**
 * Step and limit of the basket walk and of the reset walk, kept as fields so they survive
 * suspension.
 */
int step22;
int limit22;
int step48;
int limit48;

@Override
public void resume(BA ba, Object[] result) throws Exception{
for (;;) {
switch (state) {
case -1:
	return;
case 0:
//C
this.state = 1;
_tarih = "";
_saat = DateTime.Time(DateTime.getNow());
_sipno = "";
Common.LogImpl("83473413","updsiparisgonderildi",0);
_tarih = DateTime.Date(DateTime.getNow());
_saat = DateTime.Time(DateTime.getNow());
// order number built from the date and time digits
_sipno = _tarih.substring(2,4)+_tarih.substring(5,7)+_tarih.substring(8)+_saat.substring(0,2)+_saat.substring(3,5)+_saat.substring(6);
Common.LogImpl("83473417",_sipno,0);
// Kalem and Tutar are written as '0'; the six ? marks take, in order, the order number, user name,
// company, date, time and trimmed note.
_sorgux = "INSERT  INTO  siparis (Siparis_id,Adi_Soyadi,Firma,Siparis_Tarihi,Siparis_Saati,Aciklama,Kalem,Tutar)   VALUES (?,?,?,?,?,?,'0','0')";
_job = new httpjob();
_job._initialize(ba,"",parent);
Common.LogImpl("83473421",main._httpadres.trim()+"upd.php",0);
_job._poststring(main._httpadres.trim()+"upd.php",_sorgux,_sipno,main._user_adisoyadi,main._user_firma,_tarih,_saat,parent._e_siparisaciklama.getText().trim());
Common.WaitFor("jobdone", ba, this, _job);
this.state = 33;
return;
case 1:
//if
this.state = 32;
if (_job._success) { 
this.state = 3;
}else {
this.state = 31;
}if (true) break;

case 3:
//C
this.state = 4;
// The header reply is kept in main._str; state 36 overwrites it with the line-item reply.
main._str = _job._getstring().trim();
 if (true) break;

case 4:
//if
this.state = 29;
// the server answers "-3" on success
if (main._str.equals("-3")) { 
this.state = 6;
}else {
this.state = 28;
}if (true) break;

case 6:
//C
this.state = 7;
_job._release();
Common.LogImpl("83473428","siparisgonderildi",0);
_strupd = "";
_stokfiyati = "";
if (true) break;

case 7:
//for
this.state = 16;
this.step22 = 1;
// The last index is size minus one; Kaydet calls the starting method only after checking the
// basket is not empty, so at least one tuple is built.
this.limit22 = parent._customlistview4._getsize()-1;
_i = 0 ;
this.state = 34;
if (true) break;

case 9:
//C
this.state = 10;
_pnlsip4 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlsip4 = parent._customlistview4._getpanel(_i);
_yurunadi = new anywheresoftware.b4a.objects.LabelWrapper();
_yurunadi = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnlsip4.GetView(0).getObject()));
_ymiktar = new anywheresoftware.b4a.objects.LabelWrapper();
_ymiktar = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnlsip4.GetView(1).getObject()));
_yid = new anywheresoftware.b4a.objects.LabelWrapper();
_yid = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnlsip4.GetView(2).getObject()));
// the row's values, for its ? marks
_values.addAll(java.util.Arrays.asList(_yurunadi.getText().trim(),_ymiktar.getText().trim(),_tarih,_saat,main._user_adisoyadi,main._user_firma,_stokfiyati,_sipno));
if (true) break;

case 10:
//if
this.state = 15;
// The first tuple has no leading comma and each later one is appended after a comma, so three
// basket rows give three tuples and 24 values.
if (_strupd.equals("")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
//C
this.state = 15;
_strupd = "(?,?,?,?,?,?,'Hayir',?,?)";
 if (true) break;

case 14:
//C
this.state = 15;
_strupd = (_strupd.trim()+",(?,?,?,?,?,?,'Hayir',?,?)");
 if (true) break;

case 15:
//C
this.state = 35;
;
if (true) break;

case 16:
//C
this.state = 17;
;
// One INSERT covers every basket row, so all lines go out in a single request.
_sorgux = ("INSERT  INTO  islemler (Stok_Adi,Siparis_Miktar,Siparis_Tarihi,Siparis_Saati,Adi_Soyadi,Firma,Onay,Fiyat,Siparis_id)   VALUES "+_strupd.trim());
_job = new httpjob();
_job._initialize(ba,"",parent);
_job._poststring(main._httpadres.trim()+"upd.php",_sorgux,_values.toArray(new String[0]));
Common.WaitFor("jobdone", ba, this, _job);
this.state = 36;
return;
case 17:
//if
this.state = 22;
// The reply read in state 36 decides this branch.
if (main._str.equals("-3")) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
//C
this.state = 22;
Common.LogImpl("83473452","islemlergonderildi",0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Siparişleriniz Gönderildi"),true);
 if (true) break;

case 21:
//C
// the amounts and the page stay, so that Kaydet can send the order again
this.state = 29;
Common.MsgboxAsync(BA.ObjectToCharSequence("Bir Hata Oluştu. Yeniden denenecek"),BA.ObjectToCharSequence("Hata"),ba);
_job._release();
 if (true) break;

case 22:
//C
this.state = 23;
;
Common.LogImpl("83473457","eklendi:"+main._str,0);
_job._release();
 if (true) break;

case 23:
//for
this.state = 26;
this.step48 = 1;
// Walks the whole order list so that no row still shows a sent amount.
this.limit48 = parent._customlistview3._getsize()-1;
_i = 0 ;
this.state = 37;
if (true) break;

case 25:
//C
this.state = 38;
// reset the amounts in the order list
_pnlsip3 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlsip3 = parent._customlistview3._getpanel(_i);
_ymiktar = new anywheresoftware.b4a.objects.LabelWrapper();
_ymiktar = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnlsip3.GetView(1).getObject()));
_ymiktar.setText(BA.ObjectToCharSequence("0"));
if (true) break;

case 26:
//C
this.state = 29;
;
// The page closes only after both inserts returned "-3".
b4xpages._closepage(ba,parent);
 if (true) break;

case 28:
//C
this.state = 29;
// The header was not accepted, so no lines are sent.
Common.MsgboxAsync(BA.ObjectToCharSequence("Bir Hata Oluştu. Yeniden denenecek"),BA.ObjectToCharSequence("Hata"),ba);
_job._release();
 if (true) break;

case 29:
//C
this.state = 32;
;
Common.LogImpl("83473470","Sipariş ve işlemler eklendi:"+main._str,0);
 if (true) break;

case 31:
//C
this.state = 32;
// A failed request logs the job's error message before asking the user to check the connection.
Common.LogImpl("83473472",_job._errormessage,0);
Common.MsgboxAsync(BA.ObjectToCharSequence("Bir Hata Oluştu. İnternet Bağlantınızı kontrol ediniz"),BA.ObjectToCharSequence("Hata"),ba);
_job._release();
 if (true) break;

case 32:
//C
this.state = -1;
;
 if (true) break;

case 33:
//C
this.state = 1;
_job = (httpjob) result[0];
;
 if (true) break;

case 34:
//for
this.state = 16;
// With step 1 the walk runs while _i is at most the limit, so a limit of -1 goes straight to state
// 16.
if ((step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22)) this.state = 9;
if (true) break;

case 35:
//C
this.state = 34;
_i = ((int)(0 + _i + step22)) ;
if (true) break;

case 36:
//C
this.state = 17;
// The line-item reply is read right after resuming, before state 17 tests it.
_job = (httpjob) result[0];
;
main._str = _job._getstring().trim();
if (true) break;

case 37:
//for
this.state = 26;
if ((step48 > 0 && _i <= limit48) || (step48 < 0 && _i >= limit48)) this.state = 25;
if (true) break;

case 38:
//C
this.state = 37;
_i = ((int)(0 + _i + step48)) ;
if (true) break;
}
}
}
}
/**
 * Only B4XPAGE_CREATED is dispatched here, with the root view as its single argument; any other
 * name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
