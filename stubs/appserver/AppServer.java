// Stand-in for the app's server (not to be had here): a small HTTP server on loopback that keeps
// its own data (stubs/appserver/data.json, then in memory) and answers POST /api from it.
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.UUID;

public class AppServer {
    /** The server's data: users, codes, areas, subjects, unit data and settings. */
    public final JSONObject data;
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();

    public AppServer(int port, String dataFile) throws Exception {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8360, "stubs/appserver/data.json");
        System.out.println("app server on port " + server.port());
    }

    private void handle(HttpExchange ex) {
        try {
            JSONObject req = JSON.parseObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONObject answer;
            synchronized (this) {
                answer = answer(req);
            }
            byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** {"unitdata", "rt", "dp"} for one request. */
    JSONObject answer(JSONObject req) {
        String unit = req.getString("unit");
        String action = req.getString("action");
        JSONObject params = req.getJSONObject("params");
        if (params == null) params = new JSONObject();
        JSONObject user = userByToken(req.getString("token"));
        JSONObject rt = new JSONObject();
        JSONObject answer = new JSONObject();
        answer.put("rt", rt);
        switch (unit + "/" + action) {
            case "startup_first/construct":
                if (data.getBooleanValue("busy")) {
                    answer.put("unitdata", data.getJSONObject("units").get(unit));
                    answer.put("dp", JSON.parseObject("{\"c\":{\"dpstatus\":{\"updated\":\"\"}}}"));
                    return answer;
                }
                JSONObject upgrade = data.getJSONObject("upgrade");
                JSONObject next = openUnit(user == null ? "user_reg" : nextUnit(user));
                if (upgrade != null && upgrade.getIntValue("version") > req.getIntValue("version")) {
                    // "later" (a button whose command is "next") goes on as cmd_next would
                    upgrade = (JSONObject) JSON.parse(upgrade.toJSONString());
                    for (Object btn : upgrade.getJSONArray("btns")) {
                        if ("next".equals(((JSONObject) btn).getJSONObject("cmd_click").getString("cmdType"))) ((JSONObject) btn).put("cmd_click", next);
                    }
                    rt.put("upgrade", upgrade);
                } else {
                    rt.put("cmd_next", next);
                }
                break;
            case "user_reg/submit_1":
                String mobile = params.getString("mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) {
                    return fail(answer, "手机号格式不正确");
                }
                data.getJSONObject("codes").put(mobile, String.format("%06d", random.nextInt(1000000)));
                rt.put("s", true);
                rt.put("d", msg("验证码已发送"));
                break;
            case "user_reg/submit_2":
                String code = data.getJSONObject("codes").getString(params.getString("mobile"));
                if (code == null || !code.equals(params.getString("authcode"))) {
                    return fail(answer, "验证码错误");
                }
                if (userBy("mobile", params.getString("mobile")) != null) {
                    return fail(answer, "手机号已注册");
                }
                data.getJSONObject("codes").remove(params.getString("mobile"));
                user = new JSONObject();
                user.put("token", UUID.randomUUID().toString());
                for (String key : new String[]{"mobile", "password", "nickname"}) user.put(key, params.getString(key));
                user.put("portrait", "");
                JSONObject setting = new JSONObject();
                setting.put("subjectgroup", "");
                setting.put("subject", "");
                setting.put("subject_extend", JSONArray.parseArray("[\"\",\"\",\"\",\"\",\"\"]"));
                setting.put("area", params.getString("area"));
                user.put("setting", setting);
                user.put("team", new JSONArray());
                user.put("addresses", new JSONArray());
                user.put("revenue", new JSONArray());
                user.put("process", JSON.parseObject("{\"exercise\":{\"chapter\":{\"subject\":{}}}}"));
                data.getJSONArray("users").add(user);
                rt.put("s", true);
                rt.put("d", new JSONObject());
                rt.getJSONObject("d").put("cmd_next", openUnit(nextUnit(user)));
                break;
            case "user_subject/submit":
                if (user == null) return fail(answer, "请先注册");
                JSONObject chosen = user.getJSONObject("setting");
                chosen.put("subjectgroup", params.getString("subjectgroup"));
                chosen.put("subject", params.getString("subejct"));
                chosen.put("subject_extend", params.getJSONArray("subejct_extend"));
                rt.put("s", true);
                rt.put("d", new JSONObject());
                rt.getJSONObject("d").put("cmd_next", openUnit(params.getString("nextaction")));
                break;
            case "distribution/team":
            case "distribution/revenue":
                if (user == null) return fail(answer, "请先注册");
                rt.put("s", true);
                rt.put("d", new JSONObject());
                rt.getJSONObject("d").put("list", user.getJSONArray(action));
                break;
            case "user_address/list":
                if (user == null) return fail(answer, "请先注册");
                rt.put("s", true);
                rt.put("d", new JSONObject());
                rt.getJSONObject("d").put("list", user.getJSONArray("addresses"));
                break;
            case "user_address/submit":
                if (user == null) return fail(answer, "请先注册");
                String[][] required = {{"name", "请填写收货人"}, {"mobile", "请填写手机号"}, {"area", "请填写所在地区"}, {"detail", "请填写详细地址"}};
                for (String[] field : required) {
                    if (params.getString(field[0]) == null || params.getString(field[0]).isEmpty()) return fail(answer, field[1]);
                }
                if (!params.getString("mobile").matches("1\\d{10}")) return fail(answer, "手机号格式不正确");
                JSONArray addresses = user.getJSONArray("addresses");
                String id = params.getString("id");
                JSONObject address = null;
                for (int i = 0; i < addresses.size(); i++) {
                    if (addresses.getJSONObject(i).getString("id").equals(id)) address = addresses.getJSONObject(i);
                }
                if (address == null) {
                    address = new JSONObject();
                    address.put("id", String.valueOf(addresses.size() + 1));
                    addresses.add(address);
                }
                for (String[] field : required) address.put(field[0], params.getString(field[0]));
                rt.put("s", true);
                rt.put("d", JSON.parseObject("{\"cmd_next\":{\"cmdType\":\"back\",\"param\":{\"event\":\"reload\"}}}"));
                break;
            default:
                if (!"construct".equals(action)) return fail(answer, "unknown action " + unit + "/" + action);
        }
        if ("construct".equals(action)) answer.put("unitdata", data.getJSONObject("units").get(unit));
        answer.put("dp", dp(user));
        return answer;
    }

    /** The unit a user goes on to: subject choice until a subject is chosen. */
    private String nextUnit(JSONObject user) {
        return user.getJSONObject("setting").getString("subject").isEmpty() ? "user_subject" : "distribution";
    }

    private JSONObject dp(JSONObject user) {
        JSONObject dp = new JSONObject();
        JSONObject c = new JSONObject();
        c.put("dpstatus", new JSONObject());
        c.getJSONObject("dpstatus").put("updated", String.valueOf(System.currentTimeMillis() / 1000));
        c.put("token", user == null ? "" : user.getString("token"));
        dp.put("c", c);
        JSONObject u = new JSONObject();
        u.put("user_area", new JSONObject());
        u.getJSONObject("user_area").put("data", data.get("area"));
        dp.put("u", u);
        JSONObject p = (JSONObject) data.getJSONObject("p").clone();
        if (user != null) {
            JSONObject pu = new JSONObject();
            for (String key : new String[]{"mobile", "nickname", "portrait", "setting", "process"}) pu.put(key, user.get(key));
            pu.put("distribution", distribution(user));
            p.put("user", pu);
        }
        dp.put("p", p);
        return dp;
    }

    /** The user's team size and revenue, in all and in the current month ("created" is yyyy-MM-dd...). */
    private static JSONObject distribution(JSONObject user) {
        String month = LocalDate.now().toString().substring(0, 7);
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal monthTotal = BigDecimal.ZERO;
        for (Object o : user.getJSONArray("revenue")) {
            JSONObject row = (JSONObject) o;
            total = total.add(row.getBigDecimal("money"));
            if (row.getString("created").startsWith(month)) monthTotal = monthTotal.add(row.getBigDecimal("money"));
        }
        JSONObject d = new JSONObject();
        d.put("team", String.valueOf(user.getJSONArray("team").size()));
        d.put("revenue", total.toPlainString());
        d.put("month_revenue", monthTotal.toPlainString());
        return d;
    }

    private static JSONObject openUnit(String unitKey) {
        JSONObject cmd = new JSONObject();
        cmd.put("cmdType", "openUnit");
        JSONObject param = new JSONObject();
        param.put("unitKey", unitKey);
        cmd.put("param", param);
        return cmd;
    }

    private static JSONObject msg(String text) {
        JSONObject d = new JSONObject();
        d.put("msg", text);
        return d;
    }

    private static JSONObject fail(JSONObject answer, String text) {
        answer.getJSONObject("rt").put("s", false);
        answer.getJSONObject("rt").put("d", msg(text));
        return answer;
    }

    private JSONObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : userBy("token", token);
    }

    private JSONObject userBy(String key, String value) {
        for (Object o : data.getJSONArray("users")) {
            if (value != null && value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        }
        return null;
    }
}
