package cn.net.melmelor.study.pdu.widget;

import android.text.TextUtils;
import android.widget.Toast;

import cn.net.melmelor.study.SkbApp;

/** A short message over the current page. */
public class Alert {
    public static void open(String text) {
        if (TextUtils.isEmpty(text)) return;
        Toast.makeText(SkbApp.getmContext(), text, Toast.LENGTH_SHORT).show();
    }
}
