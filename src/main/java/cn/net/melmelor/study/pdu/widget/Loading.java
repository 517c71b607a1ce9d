package cn.net.melmelor.study.pdu.widget;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The busy view of a page. A tagged start is closed only by finish with the same tag or by finish().
 */
public class Loading {
    private final Activity activity;
    private ProgressDialog dialog;
    private String tag;

    public Loading(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        start(null, null);
    }

    public void start(String tag, String text) {
        this.tag = tag;
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setCancelable(false);
        }
        dialog.setMessage(text);
        if (!activity.isFinishing()) dialog.show();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void finish() {
        if (dialog != null) dialog.dismiss();
        tag = null;
    }

    public void finish(String tag) {
        if (tag != null && tag.equals(this.tag)) finish();
    }
}
