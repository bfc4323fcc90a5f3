// Stand-in for the B4A runtime's BA, written for this project from its callers: it holds the
// Android context and a page's event target with its sub table, raises events by sub name and
// resumes the ResumableSubs that wait for an event.
package anywheresoftware.b4a;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public final Context context;
    public final Object eventTarget;
    public final String className;
    public HashMap<String, Method> htSubs;
    private final ArrayList<Wait> waits = new ArrayList<>();

    private record Wait(String event, ResumableSub sub, Object sender) {}

    public BA(Context context, Object eventTarget, String className) {
        this.context = context;
        this.eventTarget = eventTarget;
        this.className = className;
        this.htSubs = new HashMap<>();
        applicationContext = context.getApplicationContext();
    }

    public BA(BA parent, Object eventTarget, HashMap<String, Method> htSubs, String className) {
        this(parent.context, eventTarget, className);
        if (htSubs != null) this.htSubs = htSubs;
    }

    /** Maps each method whose name starts with _ by its lower-case name without the _. */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods())
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
    }

    public void waitFor(String event, ResumableSub sub, Object sender) {
        waits.add(new Wait(event.toLowerCase(Locale.ROOT), sub, sender));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Resumes the first sub that waits for this event (and sender), else calls the sub of that name. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        // This stub ignores allowDuringPause and raises the event even while the page is paused,
        // unlike B4A, which drops events then unless they are allowed.
        event = event.toLowerCase(Locale.ROOT);
        try {
            for (Iterator<Wait> it = waits.iterator(); it.hasNext();) {
                Wait w = it.next();
                if (w.event.equals(event) && (w.sender == null || w.sender == sender)) {
                    it.remove();
                    w.sub.resume(this, params);
                    return null;
                }
            }
            Method m = htSubs.get(event);
            if (m == null) {
                if (throwErrorIfMissing) throw new RuntimeException("Sub " + event + " was not found in " + className);
                return null;
            }
            senderHolder.set(sender);
            return m.invoke(eventTarget, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    /** The index of the first value that equals test, or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (values[i].equals(test)) return i;
        return -1;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }
}
