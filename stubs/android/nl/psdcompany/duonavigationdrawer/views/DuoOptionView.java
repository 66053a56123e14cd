// Stand-in for the duo-navigation-drawer library's menu row (nl.psdcompany.duonavigationdrawer.
// views.DuoOptionView), which is not served here: a plain horizontal row of an icon, a title and
// an end drawable (e.g. an arrow), with the two members MenuAdapter calls.
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DuoOptionView extends LinearLayout {

    private final ImageView iconView;
    private final TextView titleView;
    private final ImageView endView;

    public DuoOptionView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        endView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(endView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Fills the row: title text, start icon, row background (null leaves it unchanged) and end
     * drawable.
     */
    public void bindCustomView(String title, Drawable icon, Drawable background, Drawable end) {
        titleView.setText(title);
        iconView.setImageDrawable(icon);
        if (background != null) {
            setBackground(background);
        }
        endView.setImageDrawable(end);
    }

    /** Marks the row (and so its children) selected or not. */
    public void setCustomSelected(boolean selected) {
        setSelected(selected);
    }
}
