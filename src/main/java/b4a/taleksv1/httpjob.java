/*
 * Carries one HTTP POST and its outcome. _poststring stores the link, statement and values and
 * hands the job to httputils2service, which sets _success and either _response or _errormessage
 * and then calls _complete. _complete raises JobDone on the target given to _initialize. Callers
 * read _getstring, then call _release, which empties the response.
 */
package b4a.taleksv1;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class httpjob extends B4AClass.ImplB4AClass {
private static HashMap<String, Method> htSubs;
public Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _link = "";
public String _text = "";
public String[] _values = null;
public String _response = "";

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "b4a.taleksv1.httpjob");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", httpjob.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = null;
_link = "";
_text = "";
_values = new String[0];
_response = "";
return "";
}
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
// _values1: the values of the statement's ? marks, in order, for the server to bind
public String  _poststring(String _link1,String _text1,String... _values1) throws Exception{
_link = _link1;
_text = _text1;
_values = _values1;
httputils2service._submitjob(this);
return "";
}
// called by httputils2service when the answer (or the error) is in
public String  _complete(int _id) throws Exception{
// The target receives JobDone with this job as its one argument, so a WaitFor on jobdone resumes
// with result[0] set to it.
Common.CallSubDelayed2(ba,_target,"JobDone",this);
return "";
}
public String  _getstring() throws Exception{
return _response;
}
public String  _release() throws Exception{
_response = "";
return "";
}
}
