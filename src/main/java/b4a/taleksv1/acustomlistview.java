/*
 * Builds a vertically scrolling list of panels. _initialize puts an inner panel inside a
 * ScrollView. _add places each panel below the previous one at the running offset _itemstop and
 * records it in _panels. _clear resets the children, _panels and the offset together.
 */
package b4a.taleksv1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.util.ArrayList;

public class acustomlistview extends B4AClass.ImplB4AClass {
// a vertical scrolling list: each item is a panel placed below the ones before it
public B4XViewWrapper _sv = null;
public PanelWrapper _items = null;
public ArrayList<PanelWrapper> _panels = null;
public int _itemstop = 0;

public Object  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
ba = _ba;
_items = new PanelWrapper();
_items.Initialize(ba,"");
ScrollView _scroll = new ScrollView(ba.context);
_scroll.addView(_items.getObject(),new ViewGroup.LayoutParams(-1,-2));
_sv = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _scroll);
_panels = new ArrayList<PanelWrapper>();
_itemstop = 0;
return this;
}
public B4XViewWrapper  _asview() throws Exception{
return _sv;
}
public String  _add(PanelWrapper _pnl,int _height,Object _value) throws Exception{
// Heights 50 then 80 put the rows at tops 0 and 50, and leave _itemstop at 130 for the next row.
_items.AddView((View)(_pnl.getObject()),(int) (0),_itemstop,(int) (-1),_height);
_itemstop = (int) (_itemstop+_height);
_panels.add(_pnl);
return "";
}
public int  _getsize() throws Exception{
return _panels.size();
}
public PanelWrapper  _getpanel(int _index) throws Exception{
return _panels.get(_index);
}
// the index of the item that holds the view
public int  _getitemfromview(ConcreteViewWrapper _v) throws Exception{
View _view = _v.getObject();
// Climbs from a view inside a row up to the row itself; that row's child index matches its _panels
// index because _add and _clear change both together.
while (_view.getParent()!=_items.getObject()) {
_view = (View) _view.getParent();
}
return _items.getObject().indexOfChild(_view);
}
public String  _clear() throws Exception{
_items.getObject().removeAllViews();
_panels.clear();
_itemstop = 0;
return "";
}
}
