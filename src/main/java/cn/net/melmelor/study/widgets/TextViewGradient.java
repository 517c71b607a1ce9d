package cn.net.melmelor.study.widgets;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** Text that fades from its colour to a faint one over the first scope pixels of its width. */
public class TextViewGradient extends AppCompatTextView {
    private int scope = 400;
    private int color = 0xff000000;

    public TextViewGradient(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientScope(int scope) {
        this.scope = scope;
        applyShader();
    }

    public void setColor(int color) {
        this.color = color;
        applyShader();
    }

    private void applyShader() {
        getPaint().setShader(new LinearGradient(0, 0, scope, 0, color, (color & 0x00ffffff) | 0x66000000, Shader.TileMode.CLAMP));
        invalidate();
    }
}
