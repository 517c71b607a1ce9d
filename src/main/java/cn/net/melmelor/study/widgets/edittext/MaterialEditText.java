/*
 * Draws an underline along the bottom edge on top of the normal edit text drawing, coloured and
 * thickened by focus.
 */
package cn.net.melmelor.study.widgets.edittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * An edit text with an underline: the primary colour while focused, the underline colour otherwise.
 */
public class MaterialEditText extends AppCompatEditText {
    private final Paint paint = new Paint();
    private int primaryColor = 0xff2b8cff;
    private int underlineColor = 0xff999999;

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
        invalidate();
    }

    public void setUnderlineColor(int color) {
        underlineColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn after super so the line sits over the text and background.
        super.onDraw(canvas);
        paint.setColor(isFocused() ? primaryColor : underlineColor);
        // 1dp unfocused, 2dp focused: 3px or 6px at density 3.
        float height = getResources().getDisplayMetrics().density * (isFocused() ? 2 : 1);
        // The canvas is in scrolled content coordinates, so the scroll offsets are added to keep
        // the line at the visible bottom while the text scrolls.
        int bottom = getHeight() + getScrollY();
        canvas.drawRect(getScrollX(), bottom - height, getScrollX() + getWidth(), bottom, paint);
    }
}
