/*
 * Builds the request body on the calling thread, posts it on a new worker thread, and hands the
 * result back through a main-looper Handler. The answer's dp merge and both callbacks therefore
 * run on the main thread. Everything that needs the Activity, such as the version, the preferences
 * and the string resource, is read before the worker starts. A failed connection or a status other
 * than 200 reaches onError instead of onResponse.
 */
package cn.net.liantigou.pdu.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.utils.JsonUtil;
import cn.net.melmelor.study.utils.SharedPreferencesHelper;
import cn.net.liantigou.pdu.Pdu;

/**
 * One call of an action of a unit on the app's server: POST {server}/api with
 * {"unit", "action", "params", "token", "version"}. The answer's "dp" goes into Pdu.dp before the callback.
 * The server's address is the setting "server" of the "common" preferences, else R.string.server_url.
 */
public class Api {
    /**
     * Bound to the main looper, so runnables posted from the worker thread run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String unitKey;
    private final String action;
    private final String params;
    private final ApiCallBack callBack;
    private final Activity activity;

    public Api(String unitKey, String action, String params, ApiCallBack callBack, Activity activity) {
        this.unitKey = unitKey;
        this.action = action;
        this.params = params;
        this.callBack = callBack;
        this.activity = activity;
    }

    public void request() {
        JSONObject body = new JSONObject();
        body.put("unit", unitKey);
        body.put("action", action);
        body.put("params", JsonUtil.toJSONObject(params));
        // Read from dp when the request is built, so a token merged in by an earlier answer's dp
        // is the one sent.
        body.put("token", Pdu.dp.get("c.token"));
        try {
            // Any lookup failure is swallowed, and the body then simply has no "version" key.
            body.put("version", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode);
        } catch (Exception ignored) {
        }
        // The address and the body bytes are fixed before the worker starts, and the worker only
        // reads these final copies.
        final String server = new SharedPreferencesHelper(activity, "common").getString("server", activity.getString(R.string.server_url));
        final byte[] data = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String response = post(server + "/api", data);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            // The merge runs before onResponse, so the callback already sees the
                            // new pool; dpUpdated is true only when the answer held a "dp" object.
                            JSONObject dp = JSON.parseObject(response).getJSONObject("dp");
                            if (dp != null) Pdu.dp.update(dp);
                            callBack.onResponse(response, dp != null);
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            // The text is the exception's toString, e.g. a status 500 gives
                            // "java.lang.Exception: HTTP 500".
                            callBack.onError(String.valueOf(e));
                        }
                    });
                }
            }
        }).start();
    }

    private static String post(String url, byte[] data) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts are in milliseconds: 5 s to connect and 10 s to wait for data.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(10000);
        // Enabling output makes HttpURLConnection send the request as a POST.
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(data);
        }
        // Only 200 passes, so a 204 also throws, as "HTTP 204".
        if (conn.getResponseCode() != 200) throw new Exception("HTTP " + conn.getResponseCode());
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            // Reads up to 8192 bytes per pass until read returns -1, then decodes all bytes at
            // once, so a UTF-8 character split across two chunks stays whole.
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            return buf.toString("UTF-8");
        } finally {
            // Runs after the body is read or when reading fails.
            conn.disconnect();
        }
    }
}
