/*
 * Gives a button one rounded GradientDrawable per state inside a StateListDrawable and lets
 * callers recolour fill, stroke and text for the normal, pressed and disabled states. The
 * drawables start transparent; the setters change them in place, so the background follows without
 * being set again.
 */
package cn.net.melmelor.study.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button whose background, stroke and text colours follow its state: normal, pressed, disabled.
 */
public class StateButton extends AppCompatButton {
    private static final int[] PRESSED = {android.R.attr.state_pressed};
    /**
     * A negative attribute means the state is absent, so this matches when the button is not
     * enabled.
     */
    private static final int[] UNABLE = {-android.R.attr.state_enabled};
    /**
     * Index 0 is normal, 1 pressed, 2 disabled; every setter relies on this order.
     */
    private final GradientDrawable[] backgrounds = new GradientDrawable[3];

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StateListDrawable states = new StateListDrawable();
        for (int i = 0; i < 3; i++) {
            backgrounds[i] = new GradientDrawable();
            // 8dp corners: at density 3 the radius is 24px.
            backgrounds[i].setCornerRadius(8 * getResources().getDisplayMetrics().density);
            backgrounds[i].setColor(0);
        }
        states.addState(PRESSED, backgrounds[1]);
        states.addState(UNABLE, backgrounds[2]);
        // A StateListDrawable uses the first matching entry, so the empty set must come last as
        // the fallback, and pressed wins over disabled.
        states.addState(new int[0], backgrounds[0]);
        setBackground(states);
    }

    public void setStateBackgroundColor(int normal, int pressed, int unable) {
        backgrounds[0].setColor(normal);
        backgrounds[1].setColor(pressed);
        backgrounds[2].setColor(unable);
    }

    public void setStateStrokeColor(int normal, int pressed, int unable) {
        // A 1dp stroke rounded to whole pixels: 2 at density 2.0, 3 at density 2.75.
        int width = Math.round(getResources().getDisplayMetrics().density);
        backgrounds[0].setStroke(width, normal);
        backgrounds[1].setStroke(width, pressed);
        backgrounds[2].setStroke(width, unable);
    }

    public void setStateTextColor(int normal, int pressed, int unable) {
        // ColorStateList also takes the first match, so the colours must line up with the state
        // sets: pressed, unable, then normal.
        setTextColor(new ColorStateList(new int[][]{PRESSED, UNABLE, new int[0]}, new int[]{pressed, unable, normal}));
    }
}
