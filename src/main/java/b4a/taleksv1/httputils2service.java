package b4a.taleksv1;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class httputils2service {
// posts the job's text and values as a form on a background thread, keeps the answer, then completes the job
public static String  _submitjob(final httpjob _job) throws Exception{
// Returns at once. The job is completed later from this thread.
new Thread(() -> _execute(_job), "httputils2service").start();
return "";
}
// the form: sql, the statement, then a p for each of its ? marks, in order
static String  _form(String _text, String... _values) {
// Example: text "a b" with the value "x&y" gives "sql=a+b&p=x%26y".
StringBuilder _form = new StringBuilder("sql=").append(URLEncoder.encode(_text, StandardCharsets.UTF_8));
for (String _value : _values) {
_form.append("&p=").append(URLEncoder.encode(_value, StandardCharsets.UTF_8));
}
return _form.toString();
}
private static void  _execute(httpjob _job) {
try {
HttpURLConnection _con = (HttpURLConnection) new URL(_job._link).openConnection();
_con.setRequestMethod("POST");
_con.setDoOutput(true);
_con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
try (OutputStream _out = _con.getOutputStream()) {
_out.write(_form(_job._text, _job._values).getBytes(StandardCharsets.UTF_8));
}
int _code = _con.getResponseCode();
// Only a 2xx code counts as success: 204 gives 2, 404 gives 4.
_job._success = _code / 100 == 2;
try (InputStream _in = _job._success ? _con.getInputStream() : _con.getErrorStream()) {
// The error stream can be null, and then the status message stands as the answer.
String _answer = _in == null ? _con.getResponseMessage() : new String(_in.readAllBytes(), StandardCharsets.UTF_8);
if (_job._success) { _job._response = _answer; } else { _job._errormessage = _answer; }
}
} catch (Exception e) {
// A connection or URL failure also ends here, with the exception's text as the message.
_job._success = false;
_job._errormessage = e.toString();
}
try {
// Runs on success and on failure alike, so whoever waits on the job is always resumed.
_job._complete(0);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}
