// Stand-in for the B4A runtime's view wrapper base: places a view in its panel in pixels
// (absolute positions) and raises <eventName>_click on a click.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.Locale;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    protected void innerInitialize(BA ba, String eventName, T view) {
        setObject(view);
        // Only a click listener is set here, while the B4A runtime's views also raise LongClick.
        if (eventName.length() > 0) setClickEvent(ba, view, eventName);
    }

    static void setClickEvent(BA ba, View view, String eventName) {
        String event = eventName.toLowerCase(Locale.ROOT) + "_click";
        view.setOnClickListener(v -> ba.raiseEvent(v, event));
    }

    private AbsoluteLayout.LayoutParams params() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof AbsoluteLayout.LayoutParams) return (AbsoluteLayout.LayoutParams) lp;
        AbsoluteLayout.LayoutParams a = lp == null ? new AbsoluteLayout.LayoutParams(-2, -2, 0, 0)
                : new AbsoluteLayout.LayoutParams(lp.width, lp.height, 0, 0);
        getObject().setLayoutParams(a);
        return a;
    }

    public void setLeft(int left) {
        params().x = left;
        getObject().requestLayout();
    }

    public void setTop(int top) {
        params().y = top;
        getObject().requestLayout();
    }

    public void setWidth(int width) {
        params().width = width;
        getObject().requestLayout();
    }

    public void setHeight(int height) {
        params().height = height;
        getObject().requestLayout();
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBackground(Drawable background) {
        getObject().setBackground(background);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }
}
