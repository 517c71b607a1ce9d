/*
 * Draws a progress ring with a centred number-and-percent label. Each setter stores its value and
 * invalidates, and onDraw derives everything from the current size: the ring is inset by half its
 * stroke and split into a finished arc from the top and an unfinished remainder, and the label is
 * measured in two sizes so it is centred as one run.
 */
package cn.net.melmelor.study.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/** A ring showing progress out of 100, with the percentage in its middle. */
public class DonutProgress extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int progress;
    private int finishedColor = 0xff2b8cff;
    private int unfinishedColor = 0xffcccccc;
    /**
     * Sizes are held in pixels converted from sp; these initializers can call getResources because
     * they run after the View constructor.
     */
    private float textSize = sp(10);
    private float suffixTextSize = sp(7);

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(sp(2));
    }

    private float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
    }

    public void setProgress(int progress) {
        // Clamps to 0..100: 150 becomes 100 and -5 becomes 0, so the sweep never passes a full
        // circle.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setTextColor(int color) {
        text.setColor(color);
        invalidate();
    }

    public void setFinishedStrokeColor(int color) {
        finishedColor = color;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int color) {
        unfinishedColor = color;
        invalidate();
    }

    public void setTextSize(float sizeSp) {
        textSize = sp(sizeSp);
        invalidate();
    }

    public void setSuffixTextSize(float sizeSp) {
        suffixTextSize = sp(sizeSp);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke lies outside the path, so the box is inset by that much to keep the ring
        // inside the view.
        float inset = ring.getStrokeWidth() / 2;
        box.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // 3.6 degrees per percent: 25 gives a 90-degree arc.
        float sweep = progress * 3.6f;
        ring.setColor(finishedColor);
        // Angle -90 is the top; the unfinished arc starts where the finished one ends and covers
        // the rest, at 25 from 0 for 270 degrees.
        canvas.drawArc(box, -90, sweep, false, ring);
        ring.setColor(unfinishedColor);
        canvas.drawArc(box, -90 + sweep, 360 - sweep, false, ring);
        String number = String.valueOf(progress);
        text.setTextSize(textSize);
        // The number is measured at the main size and the % at the suffix size, so x centres their
        // combined width.
        float numberWidth = text.measureText(number);
        text.setTextSize(suffixTextSize);
        float x = (getWidth() - numberWidth - text.measureText("%")) / 2;
        // Dropping the baseline a third of the text size below the centre roughly centres the
        // digits vertically.
        float y = getHeight() / 2f + textSize / 3;
        canvas.drawText("%", x + numberWidth, y, text);
        // The paint was left at the suffix size, so the main size is set back before drawing the
        // number.
        text.setTextSize(textSize);
        canvas.drawText(number, x, y, text);
    }
}
