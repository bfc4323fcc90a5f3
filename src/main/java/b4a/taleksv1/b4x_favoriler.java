/*
 * Shows a company's stock items, each with a favourite flag, and lets the user switch each flag on
 * the server. When the page is created, _b4xpage_created lays out a header row and a custom list
 * view sized from screen percentages. It then starts a resumable sub that posts a SELECT to
 * liste.php, splits the marker-delimited reply into records held in fields of main, and adds one
 * row panel per record, built by _favorilisteyap. Tapping a row's image runs a second resumable
 * sub that flips the row's state, posts an UPDATE to upd.php and restores the row if the request
 * fails. Both subs pause on WaitFor and are resumed with the finished httpjob.
 */
package b4a.taleksv1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4x_favoriler extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Cache of this class's sub methods. It is static, so the first instance loads it and each later
 * BA is handed the same map.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _btn_favoricikis = null;
public acustomlistview _customlistview1 = null;
/**
 * Full screen height in pixels, set in _b4xpage_created. The row layout in _favorilisteyap reads
 * it and _w, so rows must be built after page creation.
 */
public int _h = 0;
public int _w = 0;
/**
 * Index of the list item whose image was last tapped, set by the click sub.
 */
public int _secindex = 0;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label3 = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

private void innerInitialize(BA _ba) throws Exception {
// A BA is built only on the first call; later calls reuse it.
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "b4a.taleksv1.b4x_favoriler");
if (htSubs == null) {
this.ba.loadHtSubs(this.getClass());
htSubs = this.ba.htSubs;
}
}
// In shell mode class_globals is invoked by reflection; otherwise it runs as a raised event.
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.getClass().getMethod("_class_globals", b4x_favoriler.class).invoke(this, new Object[] {null});
return;
}
this.ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _activity_resume() throws Exception{
Common.LogImpl("82621441","resume--------------------------------------------",0);
return "";
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
_h = Common.PerYToCurrent((float) (100),ba);
_w = Common.PerXToCurrent((float) (100),ba);
// Loading the layout fills _btn_favoricikis and the three labels, so the sizing below must come
// after it.
_root.LoadLayout("favoriler",ba);
_btn_favoricikis.setHeight(Common.PerYToCurrent((float) (8),ba));
_btn_favoricikis.setWidth(Common.PerXToCurrent((float) (35),ba));
_btn_favoricikis.setTop(Common.PerYToCurrent((float) (0),ba));
_btn_favoricikis.setLeft(Common.PerXToCurrent((float) (0),ba));
// Header columns use the same width fractions as the row cells in _favorilisteyap. For example,
// with _w = 1000 the columns start at 10, 120 and 850 px and are 100, 700 and 140 px wide.
_label1.setLeft((int) (_w*0.01));
_label1.setTop((int) (_h*0.1));
_label1.setWidth((int) (_w*0.1));
_label1.setHeight((int) (_h*0.06));
_label2.setLeft((int) (_w*0.12));
_label2.setTop((int) (_h*0.1));
_label2.setWidth((int) (_w*0.7));
_label2.setHeight((int) (_h*0.06));
_label3.setLeft((int) (_w*0.85));
_label3.setTop((int) (_h*0.1));
_label3.setWidth((int) (_w*0.14));
_label3.setHeight((int) (_h*0.06));
_label1.setText(BA.ObjectToCharSequence("id"));
_label2.setText(BA.ObjectToCharSequence("ÜRÜNLER"));
_label3.setText(BA.ObjectToCharSequence("FAVORİ"));
_customlistview1._initialize(ba,_root.getObject(),"CustomListView1");
// The list starts below the header at 16% of the height and fills 83% of it.
_root.AddView((View)(_customlistview1._asview().getObject()),(int) (0),(int) (_h*0.16),_w,(int) (_h*0.83));
_customlistview1._asview().setColor(Common.Colors.Transparent);
// Starts the download; the call returns as soon as the sub first waits.
_liste_stoklaral_flexgridfavoriyap();
return "";
}
public String  _btn_favoricikis_click() throws Exception{
b4xpages._closepage(ba,this);
return "";
}
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_btn_favoricikis = new B4XViewWrapper();
_customlistview1 = new acustomlistview();
_h = 0;
_w = 0;
_secindex = 0;
_label1 = new LabelWrapper();
_label2 = new LabelWrapper();
_label3 = new LabelWrapper();
return "";
}
public PanelWrapper  _favorilisteyap(String _sid,String _sstokadi,String _sfavori) throws Exception{
ColorDrawable _cdpnl = null;
ColorDrawable _cdpnl2 = null;
ColorDrawable _cdpnl3 = null;
PanelWrapper _pnl = null;
LabelWrapper _lblid = null;
LabelWrapper _lblbilgi = null;
ImageViewWrapper _imgurun = null;
LabelWrapper _lblfavori = null;
_cdpnl = new ColorDrawable();
_cdpnl2 = new ColorDrawable();
_cdpnl3 = new ColorDrawable();
// Each drawable has a 10 dip corner radius and a 1 dip white border. Only the fill differs: a
// semi-transparent one for the panel and two greys for the cells.
_cdpnl3.Initialize2((int) (0xffb8b8b8),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (1)),Common.Colors.White);
_cdpnl2.Initialize2((int) (0xffc5c5c5),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (1)),Common.Colors.White);
_cdpnl.Initialize2((int) (0x3fffffff),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (1)),Common.Colors.White);
_pnl = new PanelWrapper();
_pnl.Initialize(ba,"");
_pnl.setBackground(_cdpnl.getObject());
_lblid = new LabelWrapper();
_lblid.Initialize(ba,"");
_lblid.setText(BA.ObjectToCharSequence(_sid));
_lblid.setGravity(Common.Gravity.CENTER);
_lblid.setTextSize((float) (8));
_lblid.setTextColor(Common.Colors.Black);
_lblid.setBackground(_cdpnl2.getObject());
_lblid.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblbilgi = new LabelWrapper();
_lblbilgi.Initialize(ba,"");
_lblbilgi.setGravity(Common.Gravity.CENTER);
_lblbilgi.setText(BA.ObjectToCharSequence(_sstokadi));
_lblbilgi.setTextSize((float) (16));
_lblbilgi.setTextColor(Common.Colors.Black);
_lblbilgi.setBackground(_cdpnl3.getObject());
_lblbilgi.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_imgurun = new ImageViewWrapper();
// The event name urunresim makes a tap on this image run _urunresim_click.
_imgurun.Initialize(ba,"urunresim");
// Only the exact text Evet shows the yes bitmap; any other value shows the no bitmap.
if (_sfavori.equals("Evet")) { 
_imgurun.setBitmap(main._bmp_evet.getObject());
 }else {
_imgurun.setBitmap(main._bmp_hayir.getObject());
 };
_imgurun.setGravity(Common.Gravity.FILL);
// hidden label that keeps the favourite state for the click handler
_lblfavori = new LabelWrapper();
_lblfavori.Initialize(ba,"");
_lblfavori.setText(BA.ObjectToCharSequence(_sfavori));
Common.LogImpl("82424875",BA.NumberToString(_w)+"-"+BA.NumberToString(_h),0);
// Children are added in the order id label, name label, image, state label, so they sit at indexes
// 0 to 3. _urunresim_click relies on this when it reads views 0, 2 and 3.
_pnl.AddView((View)(_lblid.getObject()),(int) (_w*0.01),(int) (_h*0.01),(int) (_w*0.1),(int) (_h*0.08));
_pnl.AddView((View)(_lblbilgi.getObject()),(int) (_w*0.12),(int) (_h*0.01),(int) (_w*0.7),(int) (_h*0.08));
_pnl.AddView((View)(_imgurun.getObject()),(int) (_w*0.85),(int) (_h*0.01),(int) (_w*0.14),(int) (_h*0.08));
// Zero size keeps the state text out of sight while it stays readable from the panel.
_pnl.AddView((View)(_lblfavori.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
return _pnl;
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public void  _jobdone(httpjob _job1) throws Exception{
}
public void  _liste_stoklaral_flexgridfavoriyap() throws Exception{
ResumableSub_liste_Stoklaral_flexgridfavoriyap rsub = new ResumableSub_liste_Stoklaral_flexgridfavoriyap(this);
rsub.resume(ba, null);
}
/**
 * Runs as a state machine in which each resume call continues from state. WaitFor makes resume
 * return, and the next call comes back at state 21 with the job in result[0].
 */
public static class ResumableSub_liste_Stoklaral_flexgridfavoriyap extends BA.ResumableSub {
public ResumableSub_liste_Stoklaral_flexgridfavoriyap(b4x_favoriler parent) {
this.parent = parent;
}
b4x_favoriler parent;
String _sorgux = "";
httpjob _job = null;
int _si = 0;
String _resres = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The column order here is the order of the [00]..[05] fields the parser reads. The Firma
// placeholder is bound from main._user_firma.
_sorgux = "SELECT fstoklar.id,fstoklar.Stok_Adi,fstoklar.Favori,stoklar.Stok_Resim,stoklar.Fiyat,stoklar.Aciklama FROM fstoklar  LEFT JOIN stoklar ON fstoklar.Stok_Adi = stoklar.Stok_Adi   WHERE Firma=? ORDER BY fstoklar.Favori";
_job = new httpjob();
_job._initialize(ba,"",parent);
_job._poststring(main._httpadres.trim()+"liste.php",_sorgux,main._user_firma.trim());
Common.WaitFor("jobdone", ba, this, _job);
this.state = 21;
return;
case 21:
this.state = 1;
_job = (httpjob) result[0];
if (true) break;

case 1:
this.state = 4;
if (_job._success) { 
this.state = 3;
}else {
this.state = 22;
}if (true) break;

case 3:
this.state = 4;
// The trimmed reply is kept in main._strstok, which the parse below reads.
main._strstok = _job._getstring().trim();
Common.LogImpl("82359304","liste_Stoklar alındı",0);
 if (true) break;

case 4:
this.state = 5;
_job._release();
Common.LogImpl("82359307","gelen:"+main._strstok,0);
// A reply without any [00] marker, including an empty one, skips the loop, so no rows are added.
main._n = main._strstok.indexOf("[00]");
if (true) break;

case 5:
this.state = 20;
if (main._n>=0) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
// _k is the reply length plus one, so the loop ends once _i reaches the reply length. _j is the
// loop flag that case 17 clears.
main._k = main._strstok.trim().length()+1;
main._i = 0;
main._j = 1;
main._indx = 0;
if (true) break;

case 8:
this.state = 19;
if (main._j==1) {
this.state = 10;
}
if (true) break;

case 10:
// each record carries its fields in order, each closed by a [00]..[05] marker
this.state = 11;
// Each field runs from _i to the next marker, and _i then jumps four characters past that marker.
// For example, for 5[00]Elma[01]... the id is 5, _i becomes 5 and the name is Elma.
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
// For an image path such as C:\img\a.jpg the last backslash is at 6, so case 13 keeps a.jpg. With
// no backslash, or one at 0 or 1, _resres stays empty.
_si = main._fav_stokresim.lastIndexOf("\\");
_resres = "";
if (true) break;

case 11:
this.state = 14;
if (_si>1) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
_resres = main._fav_stokresim.substring(_si+1);
Common.LogImpl("82359337",_resres,0);
 if (true) break;

case 14:
this.state = 15;
Common.LogImpl("82359339",main._fav_id+"-"+main._fav_stokadi+"-"+main._fav_favori+"-"+main._fav_stokresim+"-"+main._fav_fiyat+"-"+main._fav_aciklama,0);
// _indx counts rows from 1 and is stored as each item's value; each row is 10% of the screen
// height tall.
main._indx++;
parent._customlistview1._add(parent._favorilisteyap(main._fav_id,main._fav_stokadi,main._fav_favori),(int) (parent._h*0.1),main._indx);
if (true) break;

case 15:
this.state = 18;
// Once _i reaches the end of the reply, clearing _j makes case 8 exit to state 19.
if (main._i>=main._k-1) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
main._j = 0;
 if (true) break;

case 18:
this.state = 8;
 if (true) break;

case 19:
this.state = 20;
Common.LogImpl("82359347","stoklar yuklendi",0);
 if (true) break;

case 20:
this.state = -1;
if (true) break;

case 22:
// the request failed: the error, and no rows from an earlier answer
this.state = 20;
// The job is released here because this path skips case 4.
_job._release();
Common.MsgboxAsync(BA.ObjectToCharSequence("Bir Hata Oluştu. İnternet Bağlantınızı kontrol ediniz"),BA.ObjectToCharSequence("Hata"),ba);
if (true) break;

            }
        }
    }
}
public void  _urunresim_click() throws Exception{
ResumableSub_urunresim_click rsub = new ResumableSub_urunresim_click(this);
rsub.resume(ba, null);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
// Only B4XPAGE_CREATED is dispatched directly; any other sub name returns SubNotFound.
return BA.SubDelegator.SubNotFound;
}
public static class ResumableSub_urunresim_click extends BA.ResumableSub {
public ResumableSub_urunresim_click(b4x_favoriler parent) {
this.parent = parent;
}
b4x_favoriler parent;
PanelWrapper _pnlsip = null;
LabelWrapper _ind = null;
LabelWrapper _evet1 = null;
ImageViewWrapper _resim = null;
String _sorgux = "";
httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("82490369","urunresim click",0);
// The sender is the tapped image; its list item index picks the row panel.
parent._secindex = parent._customlistview1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(ba))));
_pnlsip = new PanelWrapper();
_pnlsip = parent._customlistview1._getpanel(parent._secindex);
_ind = new LabelWrapper();
// Views 0, 3 and 2 are the id label, state label and image, by the add order in _favorilisteyap.
_ind = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnlsip.GetView((int) (0)).getObject()));
_evet1 = new LabelWrapper();
_evet1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_pnlsip.GetView((int) (3)).getObject()));
_resim = new ImageViewWrapper();
_resim = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_pnlsip.GetView((int) (2)).getObject()));
Common.LogImpl("82490377",_evet1.getText(),0);
if (true) break;

case 1:
this.state = 6;
// Evet goes to case 3 and Hayir to case 5. Any other text changes nothing on screen but still
// sends the update.
switch (BA.switchObjectToInt(_evet1.getText(),"Evet","Hayir")) {
case 0: {
this.state = 3;
 break; }
case 1: {
this.state = 5;
 break; }
}
if (true) break;

case 3:
this.state = 6;
Common.LogImpl("82490381","evet2hayir",0);
_evet1.setText(BA.ObjectToCharSequence("Hayir"));
_resim.setBitmap(main._bmp_hayir.getObject());
 if (true) break;

case 5:
this.state = 6;
Common.LogImpl("82490386","hayır2evet",0);
_evet1.setText(BA.ObjectToCharSequence("Evet"));
_resim.setBitmap(main._bmp_evet.getObject());
 if (true) break;

case 6:
this.state = 7;
// The new state is bound before the id, matching the placeholder order, so the server receives the
// state just shown.
_sorgux = "UPDATE fstoklar SET Favori = ? WHERE id=?";
Common.LogImpl("82490393",_sorgux,0);
_job = new httpjob();
_job._initialize(ba,"",parent);
_job._poststring(main._httpadres.trim()+"upd.php",_sorgux,_evet1.getText().trim(),_ind.getText().trim());
Common.WaitFor("jobdone", ba, this, _job);
this.state = 13;
return;
case 13:
this.state = 7;
_job = (httpjob) result[0];
if (true) break;

case 7:
this.state = 12;
if (_job._success) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
Common.ToastMessageShow(BA.ObjectToCharSequence("Talebiniz Gönderildi"),false);
 if (true) break;

case 11:
this.state = 12;
// the server kept the old state: show it again
_evet1.setText(BA.ObjectToCharSequence(_evet1.getText().equals("Evet") ? "Hayir" : "Evet"));
// The text is read again after the flip, so the image follows the restored state.
_resim.setBitmap((_evet1.getText().equals("Evet") ? main._bmp_evet : main._bmp_hayir).getObject());
Common.MsgboxAsync(BA.ObjectToCharSequence("Bir Hata Oluştu. İnternet Bağlantınızı kontrol ediniz"),BA.ObjectToCharSequence("Hata"),ba);
 if (true) break;

case 12:
this.state = -1;
// Every path reaches this state, so the job is released on both success and failure.
_job._release();
if (true) break;

            }
        }
    }
}
}
