package cn.net.melmelor.study.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * fastjson helpers. Empty or unreadable text gives null; a missing path gives "".
 */
public class JsonUtil {

    public static JSONObject toJSONObject(String json) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return JSON.parseObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T toJSONObject(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) return null;
        return JSON.parseObject(json, clazz);
    }

    public static JSONArray toJSONArray(String json) {
        if (TextUtils.isEmpty(json)) return new JSONArray();
        return JSON.parseArray(json);
    }

    /**
     * Reads a dotted path such as "data.topbar.title". Objects and arrays come back as JSON text.
     */
    public static String getJsonData(JSONObject json, String path) {
        Object value = json;
        for (String key : path.split("\\.")) {
            if (!(value instanceof JSONObject)) return "";
            value = ((JSONObject) value).get(key);
        }
        if (value == null) return "";
        return value instanceof String ? (String) value : JSON.toJSONString(value);
    }
}
