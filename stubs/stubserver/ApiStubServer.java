/*
 * Stand-in for the app's remote APIs (fortune API, result API, concourse sub-menus, app manager,
 * new-app info, push registration, purchase report), which cannot be reached here: a small HTTP
 * server on 127.0.0.1 that answers the paths the app calls, in the JSON shapes its parsing code
 * reads. Menus come from api-data.json beside this file; readings are computed from the posted
 * profile; reading requests, registrations and purchase reports are recorded. A run routes the
 * app's https requests here (see the README).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiStubServer {
    /** The body the app takes as a failed reading (CommonMethods.saveResult). */
    static final String RESULT_ERROR = "??????????????";
    private static final Pattern PRE_RESULT = Pattern.compile("/external_app/(\\w+)/(\\w+)/preresult");

    private final JSONObject data;
    private final HttpServer server;
    public final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> purchases = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> readings = Collections.synchronizedList(new ArrayList<>());

    public ApiStubServer(Path dataFile) throws IOException {
        try {
            data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("Bad data file " + dataFile, e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            URI uri = exchange.getRequestURI();
            Map<String, String> params = form(uri.getRawQuery());
            params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            body = answer(uri.getPath(), params);
            if (body == null) {
                status = 404;
                body = "{\"error\":\"not found\"}";
            }
        } catch (JSONException | RuntimeException e) {
            status = 500;
            body = "{\"error\":\"" + e + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String path, Map<String, String> params) throws JSONException {
        Matcher preResult = PRE_RESULT.matcher(path);
        if (path.endsWith("/last_update")) {
            return new JSONObject().put("now", now(0)).put("last_update", data.getString("last_update")).toString();
        } else if (path.endsWith("/contents_info")) {
            return new JSONObject().put("info", contentsInfo()).toString();
        } else if (preResult.matches()) {
            JSONObject item = item(preResult.group(2));
            return item == null ? null : new JSONObject().put("info", new JSONObject().put("items", captions(item))).toString();
        } else if (path.endsWith("/SenpoResult")) {
            readings.add(params);
            return reading(params);
        } else if (path.endsWith("/Fortune.SubMenu.php")) {
            return concourseSubMenu(params);
        } else if (path.equals("/AppManager/apps/show")) {
            JSONObject app = app(params.get("packagename"));
            return app == null ? null : new JSONObject().put("Bundle", new JSONObject().put("status_android", app.getString("status_android"))).toString();
        } else if (path.equals("/AppManager/apps/sort/recent")) {
            return recentApps(Integer.parseInt(params.getOrDefault("num", "100")));
        } else if (path.equals("/NewAppInfoGenerator/json/show")) {
            return data.getJSONObject("new_app_info").toString();
        } else if (path.equals("/GCMServer/register")) {
            registrations.add(params);
            return "{\"result\":\"ok\"}";
        } else if (path.equals("/gazer/purchase")) {
            purchases.add(params);
            return "{\"result\":\"ok\"}";
        }
        return null;
    }

    /** The menus as the app reads them; a date "+Nd" is N days from now. */
    private JSONArray contentsInfo() throws JSONException {
        JSONArray info = new JSONArray();
        JSONArray contents = data.getJSONArray("contents");
        for (int i = 0; i < contents.length(); i++) {
            JSONObject item = contents.getJSONObject(i);
            JSONArray recommends = new JSONArray();
            JSONArray codes = item.getJSONArray("recommends");
            for (int r = 0; r < codes.length(); r++) {
                recommends.put(new JSONObject().put("itemcd", codes.getString(r)));
            }
            info.put(new JSONObject()
                    .put("itemcd", item.getString("itemcd"))
                    .put("name", item.getString("name"))
                    .put("caption", item.getString("caption"))
                    .put("category", item.getString("category"))
                    .put("person", item.getString("person"))
                    .put("android", new JSONObject().put("price", item.getString("price")).put("old_price", item.getString("old_price")))
                    .put("order_num", String.valueOf(i + 1))
                    .put("opened_at", date(item.getString("opened_at")))
                    .put("closed_at", date(item.getString("closed_at")))
                    .put("recommends", recommends)
                    .put("flags", item.getJSONArray("flags")));
        }
        return info;
    }

    private JSONArray captions(JSONObject item) throws JSONException {
        JSONArray items = new JSONArray();
        JSONArray subMenus = item.getJSONArray("sub_menus");
        for (int i = 0; i < subMenus.length(); i++) {
            items.put(new JSONObject().put("caption", subMenus.getJSONObject(i).getString("caption")));
        }
        return items;
    }

    /**
     * The reading: motif and tarot numbers from the birth data, then one entry per sub-menu that
     * names the person (and the partner, when given, for two-person menus). The name and the
     * birthday are required.
     */
    private String reading(Map<String, String> params) throws JSONException {
        JSONObject item = item(params.getOrDefault("itemcd", ""));
        if (item == null) {
            return null;
        }
        boolean pair = item.getString("person").equals("2");
        String name = params.getOrDefault("nickname", "");
        String birthday = params.getOrDefault("birthday", "");
        String partner = params.getOrDefault("nickname2", "");
        JSONArray result = new JSONArray();
        if (name.isEmpty() || birthday.length() < 8) {
            result.put(new JSONObject().put("motifData", new JSONArray())).put(new JSONObject().put("motifData", new JSONArray()));
            return new JSONObject().put("result", result).put("message", RESULT_ERROR).toString();
        }
        int motif = motif(birthday);
        result.put(new JSONObject().put("motifData", new JSONArray().put(String.valueOf(motif)).put("0" + tarot(birthday))));
        if (pair) {
            String birthday2 = params.getOrDefault("birthday2", "");
            result.put(new JSONObject().put("motifData", new JSONArray().put(String.valueOf(motif(birthday2))).put("0" + tarot(birthday2))));
        }
        String who = pair && !partner.isEmpty() ? name + "さんと" + partner + "さん" : name + "さん";
        JSONArray subMenus = item.getJSONArray("sub_menus");
        for (int i = 0; i < subMenus.length(); i++) {
            JSONObject subMenu = subMenus.getJSONObject(i);
            result.put(new JSONObject()
                    .put("caption", subMenu.getString("caption"))
                    .put("body", who + "、" + subMenu.getString("text") + "__SEPARATE_S__" + "<br>" + who + "の運命数は" + motif + "です。")
                    .put("cardId", String.valueOf((motif + i) % 9 + 1)));
        }
        return new JSONObject().put("result", result).toString();
    }

    private String concourseSubMenu(Map<String, String> params) throws JSONException {
        JSONObject item = item(params.getOrDefault("subMenuId", ""));
        String name = params.getOrDefault("name", "");
        if (item == null || name.isEmpty()) {
            return null;
        }
        String text = item.getJSONArray("sub_menus").getJSONObject(0).getString("text");
        return "<Name>" + item.getString("name") + "</Name>\n<Html>" + name + "さん、" + text + "</Html>\n";
    }

    private String recentApps(int num) throws JSONException {
        List<JSONObject> apps = new ArrayList<>();
        JSONArray all = data.getJSONArray("apps");
        for (int i = 0; i < all.length(); i++) {
            apps.add(all.getJSONObject(i));
        }
        apps.sort((a, b) -> b.optString("released").compareTo(a.optString("released")));
        JSONArray recent = new JSONArray();
        for (JSONObject app : apps.subList(0, Math.min(num, apps.size()))) {
            recent.put(new JSONObject().put("packageName", app.getString("packageName"))
                    .put("display_name", app.getString("display_name")).put("projectName", app.getString("projectName")));
        }
        return recent.toString();
    }

    /** Numerology: the digits of yyyyMMdd added up until one digit 1-9 is left. */
    static int motif(String birthday) {
        int sum = 0;
        for (char c : birthday.substring(0, 8).toCharArray()) {
            sum += c - '0';
        }
        while (sum > 9) {
            sum = sum / 10 + sum % 10;
        }
        return sum == 0 ? 9 : sum;
    }

    static int tarot(String birthday) {
        return (Integer.parseInt(birthday.substring(4, 6)) + Integer.parseInt(birthday.substring(6, 8))) % 10;
    }

    private JSONObject item(String itemcd) throws JSONException {
        return find("contents", "itemcd", itemcd);
    }

    private JSONObject app(String packageName) throws JSONException {
        return find("apps", "packageName", packageName);
    }

    /** The entry of the data file's list whose key has the value, or null. */
    private JSONObject find(String list, String key, String value) throws JSONException {
        JSONArray entries = data.getJSONArray(list);
        for (int i = 0; i < entries.length(); i++) {
            if (entries.getJSONObject(i).getString(key).equals(value)) {
                return entries.getJSONObject(i);
            }
        }
        return null;
    }

    private static String date(String value) {
        return value.startsWith("+") ? now(Integer.parseInt(value.substring(1, value.length() - 1))) : value;
    }

    private static String now(int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.JAPAN);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        return format.format(new Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> params = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
