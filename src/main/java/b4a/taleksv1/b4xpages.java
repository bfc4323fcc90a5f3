package b4a.taleksv1;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the pages as a stack whose last entry is on top, with one full-screen root panel per page.
 * _showpage hides the current top, moves the page to the top and creates its root the first time.
 * _closepage removes a page, hides it and reveals the page below it.
 */
public class b4xpages {
// the pages shown, the top one last, and the root panel of each created page
public static ArrayList<Object> _stack = null;
public static HashMap<Object, B4XViewWrapper> _roots = null;

public static String _process_globals() throws Exception{
_stack = new ArrayList<Object>();
_roots = new HashMap<Object, B4XViewWrapper>();
return "";
}
public static String  _showpage(BA _ba,Object _page) throws Exception{
B4XViewWrapper _root = null;
PanelWrapper _pnl = null;
if (_stack.size()>0) { 
_roots.get(_stack.get(_stack.size()-1)).setVisible(false);};
// Removing then adding keeps one entry per page: with [A, B] on the stack, showing A gives [B, A].
_stack.remove(_page);
_stack.add(_page);
_root = _roots.get(_page);
if (_root==null) { 
// first time: a full-screen root panel, then B4XPage_Created
_pnl = new PanelWrapper();
_pnl.Initialize(_ba,"");
_pnl.setColor(Common.Colors.White);
main.mostCurrent._activity.AddView(_pnl.getObject(),(int) (0),(int) (0),(int) (-1),(int) (-1));
_root = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnl.getObject());
_roots.put(_page,_root);
((BA.SubDelegator) _page).callSub("B4XPAGE_CREATED",null,new Object[] {_root});
};
_root.setVisible(true);
return "";
}
public static String  _closepage(BA _ba,Object _page) throws Exception{
_stack.remove(_page);
_roots.get(_page).setVisible(false);
if (_stack.size()>0) { 
_roots.get(_stack.get(_stack.size()-1)).setVisible(true);};
return "";
}
}
