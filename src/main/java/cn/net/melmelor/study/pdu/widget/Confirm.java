/*
 * Builds a dialog that can't be cancelled from a JSON list of buttons. A click passes that
 * button's cmd_click type and param to Pdu.cmd.run with the opening activity.
 */
package cn.net.melmelor.study.pdu.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.net.melmelor.study.utils.JsonUtil;
import cn.net.liantigou.pdu.Pdu;

/**
 * A dialog whose buttons come from data: [{"text":..., "cmd_click":{"cmdType":..., "param":...}}],
 * at most three. A button runs its command.
 */
public class Confirm {
    public static AlertDialog open(final Activity activity, String title, String text, String btnsJson) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(text).setCancelable(false);
        JSONArray btns = JsonUtil.toJSONArray(btnsJson);
        // AlertDialog has only three button slots, so entries after the third are ignored.
        for (int i = 0; i < btns.size() && i < 3; i++) {
            final JSONObject btn = btns.getJSONObject(i);
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The command is read from the captured button object at click time.
                    Pdu.cmd.run(activity, JsonUtil.getJsonData(btn, "cmd_click.cmdType"), JsonUtil.getJsonData(btn, "cmd_click.param"));
                }
            };
            // The first entry takes the positive slot, the second the negative and the third the
            // neutral.
            if (i == 0) builder.setPositiveButton(btn.getString("text"), listener);
            else if (i == 1) builder.setNegativeButton(btn.getString("text"), listener);
            else builder.setNeutralButton(btn.getString("text"), listener);
        }
        // show() builds and displays the dialog, and returns it so the caller can dismiss it.
        return builder.show();
    }
}
