package cn.net.melmelor.study.pdu.utils;

import android.graphics.Color;
import android.text.TextUtils;

import cn.net.liantigou.pdu.Pdu;

/**
 * The app's colours, font sizes and icons. reset() takes the colours that dp "c.style" gives.
 */
public class Style {
    public static int gray1, gray2, gray3, gray4, gray5, gray6;
    public static int themeA1, themeA2, themeA3;
    public static int white1, black1;

    public Style() {
        reset();
    }

    public void reset() {
        gray1 = color("gray1", "#333333");
        gray2 = color("gray2", "#666666");
        gray3 = color("gray3", "#999999");
        gray4 = color("gray4", "#e5e5e5");
        gray5 = color("gray5", "#f2f2f2");
        gray6 = color("gray6", "#fafafa");
        themeA1 = color("themeA1", "#2b8cff");
        themeA2 = color("themeA2", "#a9cfff");
        themeA3 = color("themeA3", "#eaf3ff");
        white1 = color("white1", "#ffffff");
        black1 = color("black1", "#000000");
    }

    private static int color(String name, String defColor) {
        String value = Pdu.dp.get("c.style." + name);
        return Color.parseColor(TextUtils.isEmpty(value) ? defColor : value);
    }

    /** Sizes are given in design pixels of a 750 px wide screen; the result is in sp, or px when px is true. */
    public float fontsize(int size, boolean px) {
        float sp = size / 2f;
        return px ? sp * android.content.res.Resources.getSystem().getDisplayMetrics().scaledDensity : sp;
    }

    public String icon(String name) {
        return "file:///android_asset/icon/" + name + ".png";
    }

    /** An icon given by data: a url or path as it is, else the name of one of the app's icons. */
    public String iconStr(String raw) {
        if (TextUtils.isEmpty(raw) || raw.contains("/")) return raw;
        return icon(raw);
    }
}
