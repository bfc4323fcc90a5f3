// Stand-in for the B4A runtime's B4XView: any view, a panel that loads layouts among them.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class B4XViewWrapper extends ViewWrapper<View> {
    public String getText() {
        return ((TextView) getObject()).getText().toString();
    }

    public void setText(CharSequence text) {
        ((TextView) getObject()).setText(text);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        ((ViewGroup) getObject()).addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    /** Inflates res/layout/name.xml into this panel and binds each view with an id to the page's field _id. */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        Context c = ba.context;
        // The B4A runtime loads a designer .bal file here, but this stub inflates the Android
        // layout resource of that name instead.
        LayoutInflater.from(c).inflate(c.getResources().getIdentifier(layoutFile, "layout", c.getPackageName()),
                (ViewGroup) getObject(), true);
        bind((ViewGroup) getObject(), ba);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(ViewGroup group, BA ba) throws Exception {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v.getId() != View.NO_ID) {
                String name = v.getResources().getResourceEntryName(v.getId());
                ((AbsObjectWrapper) ba.eventTarget.getClass().getField("_" + name).get(ba.eventTarget)).setObject(v);
                if (ba.htSubs.containsKey(name + "_click")) setClickEvent(ba, v, name);
            }
            if (v instanceof ViewGroup) bind((ViewGroup) v, ba);
        }
    }

    public static class XUI {
    }
}
