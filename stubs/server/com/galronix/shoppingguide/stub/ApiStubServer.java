/*
 * Stand-in for the app's API server (not part of this project): a small HTTP server on 127.0.0.1
 * that answers the requests the app sends, from the data file stubs/server/api-data.json. Each
 * answer is computed from the request. start() points the app's ApiClient at it through the
 * setting ApiClient.BASE_URL_SETTING.
 */
package com.galronix.shoppingguide.stub;

import com.galronix.shoppingguide.network.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class ApiStubServer {
    public static final String DATA_FILE = "stubs/server/api-data.json";
    private static ApiStubServer running;

    private final HttpServer server;
    private final JsonObject data;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private ApiStubServer() throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(DATA_FILE)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts the server once per JVM and points ApiClient at it. */
    public static synchronized ApiStubServer start() throws IOException {
        if (running == null) {
            running = new ApiStubServer();
            System.setProperty(ApiClient.BASE_URL_SETTING, running.url());
        }
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public JsonObject data() {
        return data;
    }

    /** Each API request answered so far, as "path?query". */
    public List<String> requests() {
        return requests;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = parse(query);
        if (path.startsWith("home/column/")) {
            requests.add(path);
            send(exchange, "text/html", column(path.substring("home/column/".length())));
            return;
        }
        JsonObject answer;
        switch (path) {
            case "goods/share/qrcode":
                answer = posterQrCode(params);
                break;
            case "goods/share/question":
                answer = ok(URLEncoder.encode(data.get("share_question").getAsString(), "utf-8"));
                break;
            case "user/collect/list":
                answer = user(params) == null ? error("not logged in") : ok(collect(user(params)));
                break;
            case "user/collect/delete":
                answer = user(params) == null ? error("not logged in")
                        : ok(deleteCollect(user(params), params.get("ids")));
                break;
            case "user/info":
                answer = user(params) == null ? error("not logged in") : ok(userInfo(user(params)));
                break;
            case "user/sign/state":
                answer = user(params) == null ? error("not logged in") : ok(signState(user(params)));
                break;
            case "personal/tools":
                answer = ok(withUrls(data.getAsJsonObject("personal_tools")));
                break;
            case "index.php":
                answer = "list/cates".equals(params.get("r"))
                        ? ok(withUrls(data).get("categories")) : error("unknown request");
                break;
            case "ddq/rounds":
                answer = ok(rounds());
                break;
            case "ddq/goods":
                answer = roundGoods(params.get("round"));
                break;
            case "nine/home":
                answer = ok(withUrls(data.getAsJsonObject("nine")));
                break;
            case "nine/goods":
                answer = goodsOf(data.getAsJsonObject("nine").getAsJsonArray("tabs"), "id", params.get("tab"));
                break;
            case "nine/gather":
                answer = goodsOf(data.getAsJsonObject("nine").getAsJsonArray("navigation"), "tag", params.get("tag"));
                break;
            case "home/tabs":
                answer = ok(homeTabs());
                break;
            case "search/hot":
                answer = ok(data.get("hot_words"));
                break;
            case "home/pick/goods":
                answer = ok(page(validGoods(), params));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        requests.add(path + (query == null ? "" : "?" + query));
        send(exchange, "application/json", new Gson().toJson(answer));
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A web column's page: the valid goods of its category. */
    private String column(String cid) {
        StringBuilder html = new StringBuilder("<html><body><ul>");
        for (JsonElement goods : validGoods()) {
            if (goods.getAsJsonObject().get("cid").getAsString().equals(cid)) {
                html.append("<li>").append(goods.getAsJsonObject().get("title").getAsString())
                        .append(" ¥").append(goods.getAsJsonObject().get("price").getAsString())
                        .append("</li>");
            }
        }
        return html.append("</ul></body></html>").toString();
    }

    /** A share link for a known goods, naming its pictures; unknown goods are refused. */
    private JsonObject posterQrCode(Map<String, String> params) {
        JsonObject goods = find(data.getAsJsonArray("goods"), "id", params.get("id"));
        String pics = params.getOrDefault("pics", "");
        if (goods == null || !goods.get("goods_id").getAsString().equals(params.get("goods_id"))
                || pics.isEmpty()) {
            return error("goods not found");
        }
        return ok(url() + "share/" + params.get("id") + "?goods_id=" + params.get("goods_id")
                + "&pics=" + pics.split(",").length + "-" + Integer.toHexString(pics.hashCode())
                + "&coupon=" + params.get("has_coupon") + "&origin=" + params.get("origin"));
    }

    /** The home pages; a web column's URL is its page on this server. */
    private JsonArray homeTabs() {
        JsonArray tabs = data.getAsJsonArray("home_tabs").deepCopy();
        for (JsonElement tab : tabs) {
            if ("web".equals(tab.getAsJsonObject().get("type").getAsString())) {
                tab.getAsJsonObject().addProperty("url", url() + "home/column/"
                        + tab.getAsJsonObject().get("id").getAsString());
            }
        }
        return tabs;
    }

    /** The day's flash-sale rounds, without their goods. */
    private JsonArray rounds() {
        JsonArray rounds = data.getAsJsonArray("ddq_rounds").deepCopy();
        for (JsonElement round : rounds) {
            round.getAsJsonObject().remove("goods");
        }
        return rounds;
    }

    /** A round's goods, and whether it has started: rounds up to the current one have. */
    private JsonObject roundGoods(String roundShow) {
        JsonArray rounds = data.getAsJsonArray("ddq_rounds");
        JsonObject round = find(rounds, "round_show", roundShow);
        if (round == null) {
            return error("no such round");
        }
        JsonObject answer = new JsonObject();
        boolean started = true;
        for (JsonElement each : rounds) {
            JsonObject entry = each.getAsJsonObject();
            if (entry.has("current")) {
                answer.add("current_round", entry.get("round_show"));
            }
            if (entry == round) {
                answer.addProperty("is_started", started ? 1 : 0);
            }
            started &= !entry.has("current");
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : round.getAsJsonArray("goods")) {
            list.add(goods(find(data.getAsJsonArray("goods_list"), "id", id.getAsString())));
        }
        answer.add("list", list);
        answer.add("banner", new JsonArray());
        return ok(answer);
    }

    /** The valid goods of the category ("cid", empty for all) of the entry whose key is value. */
    private JsonObject goodsOf(JsonArray entries, String key, String value) {
        JsonObject entry = find(entries, key, value);
        if (entry == null) {
            return error("unknown " + key);
        }
        String cid = entry.get("cid").getAsString();
        JsonArray goods = new JsonArray();
        for (JsonElement each : validGoods()) {
            if (cid.isEmpty() || each.getAsJsonObject().get("cid").getAsString().equals(cid)) {
                goods.add(each);
            }
        }
        return ok(goods);
    }

    private JsonArray validGoods() {
        JsonArray goods = new JsonArray();
        for (JsonElement entry : data.getAsJsonArray("goods_list")) {
            if (entry.getAsJsonObject().get("valid").getAsBoolean()) {
                goods.add(goods(entry.getAsJsonObject()));
            }
        }
        return goods;
    }

    /** The page ("page", from 1) of "page_size" items, 20 by default. */
    static JsonArray page(JsonArray items, Map<String, String> params) {
        int size = Integer.parseInt(params.getOrDefault("page_size", "20"));
        int from = (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private JsonObject user(Map<String, String> params) {
        return find(data.getAsJsonArray("users"), "token", params.get("token"));
    }

    /** The user's favourites from the goods catalogue, with how many are no longer valid. */
    private JsonObject collect(JsonObject user) {
        JsonArray list = new JsonArray();
        int invalid = 0;
        for (JsonElement id : user.getAsJsonArray("collect")) {
            JsonObject goods = goods(find(data.getAsJsonArray("goods_list"), "id", id.getAsString()));
            invalid += goods.get("invalid").getAsBoolean() ? 1 : 0;
            list.add(goods);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("all_count", list.size());
        answer.addProperty("invalid_count", invalid);
        answer.add("list", list);
        return answer;
    }

    /** Removes the given favourites (ids joined by commas) from the user's; answers how many went. */
    private static synchronized int deleteCollect(JsonObject user, String ids) {
        JsonArray collect = user.getAsJsonArray("collect");
        int before = collect.size();
        for (String id : ids.split(",")) {
            collect.remove(new JsonPrimitive(id));
        }
        return before - collect.size();
    }

    private JsonObject userInfo(JsonObject user) {
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"name", "points", "estimate_this_month", "estimate_last_month"}) {
            answer.add(key, user.get(key));
        }
        answer.addProperty("avatar", url() + user.get("avatar").getAsString());
        return answer;
    }

    private static JsonObject signState(JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.add("signed", user.get("signed_today"));
        answer.add("days", user.get("sign_days"));
        return answer;
    }

    /** A catalogue goods as the lists send it: picture URL on this server, invalid when not valid. */
    private JsonObject goods(JsonObject entry) {
        JsonObject goods = withUrls(entry);
        goods.addProperty("invalid", !entry.get("valid").getAsBoolean());
        goods.remove("valid");
        return goods;
    }

    /** A copy in which every "img/..." value is a URL on this server. */
    private JsonObject withUrls(JsonObject source) {
        String json = new Gson().toJson(source).replace("\"img/", "\"" + url() + "img/");
        return new JsonParser().parse(json).getAsJsonObject();
    }

    static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject ok(Object value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("msg", "ok");
        answer.add("data", new Gson().toJsonTree(value));
        return answer;
    }

    static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("msg", message);
        return answer;
    }

    static Map<String, String> parse(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "utf-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "utf-8"));
            }
        }
        return params;
    }
}
