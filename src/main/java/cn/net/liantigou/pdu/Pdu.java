package cn.net.liantigou.pdu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.net.melmelor.study.pdu.utils.BaseUnit;
import cn.net.melmelor.study.ui.base.BaseActivity;
import cn.net.melmelor.study.utils.JsonUtil;

/**
 * dp: the app's data pool, one JSON tree read by dotted paths and updated by the server's answers.
 * cmd: runs the commands that data names.
 */
public class Pdu {
    public static final Dp dp = new Dp();
    public static final Cmd cmd = new Cmd();

    public static class Dp {
        private static final Pattern TEMPLATE = Pattern.compile("\\{\\{([\\w.]+)\\}\\}");
        private JSONObject tree = new JSONObject();
        private File file;

        /** Reads the pool kept by the last run. */
        public void load(Context context) {
            file = new File(context.getFilesDir(), "dp.json");
            try {
                tree = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (Exception e) {
                tree = new JSONObject();
            }
        }

        /** The value at a dotted path as text (objects as JSON), "" when absent. */
        public String get(String path) {
            return JsonUtil.getJsonData(tree, path);
        }

        public JSONObject getJsonObject(String path) {
            return JsonUtil.toJSONObject(get(path));
        }

        /** Fills each {{path}} of a template with its dp value. */
        public String str(String template) {
            if (template == null) return null;
            Matcher m = TEMPLATE.matcher(template);
            StringBuffer sb = new StringBuffer();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(get(m.group(1))));
            m.appendTail(sb);
            return sb.toString();
        }

        /** Merges a server answer's dp into the pool; objects merge key by key, other values replace. */
        public void update(JSONObject part) {
            merge(tree, part);
            if (file == null) return;
            try {
                Files.write(file.toPath(), tree.toJSONString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }

        private static void merge(JSONObject into, JSONObject part) {
            for (Map.Entry<String, Object> e : part.entrySet()) {
                Object old = into.get(e.getKey());
                if (old instanceof JSONObject && e.getValue() instanceof JSONObject) {
                    merge((JSONObject) old, (JSONObject) e.getValue());
                } else {
                    into.put(e.getKey(), e.getValue());
                }
            }
        }
    }

    public static class Cmd {
        /** Open pages, bottom first. */
        public final List<BaseActivity> pages = new ArrayList<>();

        /**
         * openUnit: param {"unitKey", "constructParam", "event"} opens that unit. back: closes the
         * page; with the event "reload" the page below reloads. Any other command calls the page's
         * public method of that name with the page, as the upgrade button does.
         */
        public void run(Activity activity, String cmdType, String param) {
            if (TextUtils.isEmpty(cmdType)) return;
            JSONObject json = JsonUtil.toJSONObject(param);
            if (json == null) json = new JSONObject();
            if ("openUnit".equals(cmdType)) {
                openUnit(activity, json);
            } else if ("back".equals(cmdType)) {
                int index = pages.indexOf(activity);
                activity.finish();
                if ("reload".equals(json.getString("event")) && index > 0) {
                    pages.get(index - 1).reload(param);
                }
            } else {
                try {
                    activity.getClass().getMethod(cmdType, Activity.class).invoke(activity, activity);
                } catch (Exception e) {
                    throw new IllegalArgumentException("unknown command " + cmdType, e);
                }
            }
        }

        /** The unit of key "user_reg" is cn.net.melmelor.study.units.user_reg.User_reg. */
        private void openUnit(Activity activity, JSONObject json) {
            String key = json.getString("unitKey");
            try {
                BaseUnit unit = (BaseUnit) Class.forName("cn.net.melmelor.study.units." + key + "."
                        + Character.toUpperCase(key.charAt(0)) + key.substring(1)).newInstance();
                String constructParam = json.getString("constructParam");
                if (constructParam != null) unit.constructParam = constructParam;
                unit.open(json.toJSONString(), activity);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("unknown unit " + key, e);
            }
        }
    }
}
