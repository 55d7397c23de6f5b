/*
 * Stand-in for the app's backend: the server that the Api interfaces (module_data.api.DataApi,
 * module_login.api.LoginApi, module_shop.api.ShelvesApi, module_itemdetail.api.ItemDetailApi) and
 * XServiceManager.setPid talk to. A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver, Gson)
 * that computes every answer from the request and the data file (stubs/server/data.json). Answers
 * are envelopes {"success","code","message","entry"}; bad input gets
 * {"success":false,"code":...,"message":"..."}.
 *
 * Endpoints (JSON bodies where noted, else query or form fields):
 *   GET  data/profit?type=              0: today vs yesterday, else this month vs last month
 *   POST login/validateInviteCode       JSON {inviteCode}
 *   POST login/sendValidateCode4Reg     JSON {mobile, deviceId, inviteCode}
 *   GET  shop/listFloors?shelves=       true: the shelves page, false: the home page
 *   POST shop/itemList                  JSON {q, pageNum (1), pageSize (20, the app's list page), urlExistFlag, categoryId}
 *   POST item/chooseItem                form id, type, count, startTime (yyyy-MM-dd HH:mm:ss)
 *   POST item/submitAppraisal           JSON {content, id, imgUrl}
 *   GET  item/pidUrl?sourceType=
 *   POST pid/set
 *   POST item/shelve                    form id, sourceType
 *   GET  item/convert?id=
 *
 * Orders in the data file carry daysAgo (their date is the server's today minus that many days),
 * amount and income in fen, and paid. Per period: OrderQty counts the orders, PaidOrderQty the paid
 * ones, SalesAmount and Income sum the paid ones; the Estimate strings count every order of the
 * period as if paid (counts as text, amounts as yuan text). The current month is still open, so
 * its Income is -1.
 */
package com.dalnetra.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class StubServer {

    public static final String DATA_FILE = "stubs/server/data.json";

    private static final DateTimeFormatter START_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer http;
    private final JsonObject data;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();

    /** Thrown by a handler for a failed envelope. */
    private static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StubServer(JsonObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start() {
        return start(DATA_FILE);
    }

    /** Runs on another data file (e.g. one without goods or without a PID link). */
    public static StubServer start(String dataFile) {
        try {
            String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
            return new StubServer(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? args[0] : DATA_FILE);
        System.out.println("StubServer running at " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parseForm(body));
        }
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            JsonElement entry;
            switch (route) {
                case "GET /data/profit":
                    entry = profit(intParam(params, "type"));
                    break;
                case "POST /login/validateInviteCode":
                    entry = validateInviteCode(jsonBody(body));
                    break;
                case "POST /login/sendValidateCode4Reg":
                    entry = sendValidateCode4Reg(jsonBody(body));
                    break;
                case "GET /shop/listFloors":
                    entry = listFloors(booleanParam(params, "shelves"));
                    break;
                case "POST /shop/itemList":
                    entry = itemList(jsonBody(body));
                    break;
                case "POST /item/chooseItem":
                    entry = chooseItem(params);
                    break;
                case "POST /item/submitAppraisal":
                    entry = submitAppraisal(jsonBody(body));
                    break;
                case "GET /item/pidUrl":
                    entry = pidUrl(params.get("sourceType"));
                    break;
                case "POST /pid/set":
                    log("PID marked as set");
                    entry = gson.toJsonTree(true);
                    break;
                case "POST /item/shelve":
                    entry = shelve(params.get("id"), params.get("sourceType"));
                    break;
                case "GET /item/convert":
                    entry = convert(params.get("id"));
                    break;
                default:
                    status = 404;
                    throw new Failure(404, "接口不存在: " + route);
            }
            envelope.addProperty("success", true);
            envelope.addProperty("code", 0);
            envelope.addProperty("message", "ok");
            envelope.add("entry", entry);
        } catch (Failure f) {
            fail(envelope, f.code, f.getMessage());
        } catch (RuntimeException e) {
            // A value of the wrong kind, e.g. a text where a number belongs.
            fail(envelope, 400, "参数无效: " + e.getMessage());
        }
        log(route + " " + params + (body.isEmpty() || !params.isEmpty() ? "" : " " + body)
                + " -> " + envelope);
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void fail(JsonObject envelope, int code, String message) {
        envelope.addProperty("success", false);
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
    }

    // ---- endpoints ----

    private JsonObject profit(int type) {
        boolean day = type == 0;
        LocalDate today = LocalDate.now();
        JsonObject bean = new JsonObject();
        for (int back = 0; back < 2; back++) {
            long orders = 0, paidOrders = 0, paidAmount = 0, amount = 0, paidIncome = 0, income = 0;
            for (JsonElement e : data.getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                LocalDate date = today.minusDays(order.get("daysAgo").getAsLong());
                boolean inPeriod = day ? date.equals(today.minusDays(back))
                        : YearMonth.from(date).equals(YearMonth.from(today).minusMonths(back));
                if (!inPeriod) continue;
                orders++;
                amount += order.get("amount").getAsLong();
                income += order.get("income").getAsLong();
                if (order.get("paid").getAsBoolean()) {
                    paidOrders++;
                    paidAmount += order.get("amount").getAsLong();
                    paidIncome += order.get("income").getAsLong();
                }
            }
            String period = back == 0 ? "current" : "last";
            bean.addProperty(period + "OrderQty", orders);
            bean.addProperty(period + "PaidOrderQty", paidOrders);
            bean.addProperty(period + "SalesAmount", paidAmount);
            bean.addProperty(period + "Income", !day && back == 0 ? -1 : paidIncome);
            bean.addProperty(period + "EstimateOrderQty", String.valueOf(orders));
            bean.addProperty(period + "PaidOrderEstimateQty", String.valueOf(orders));
            bean.addProperty(period + "SalesEstimateAmount", yuan(amount));
            bean.addProperty(period + "EstimateIncome", yuan(income));
        }
        return bean;
    }

    private JsonElement validateInviteCode(JsonObject param) {
        requireInviteCode(string(param, "inviteCode"));
        return gson.toJsonTree(true);
    }

    private JsonElement sendValidateCode4Reg(JsonObject param) {
        String mobile = string(param, "mobile");
        if (mobile == null || !mobile.matches("\\d{11}")) {
            throw new Failure(400, "手机号码无效");
        }
        requireInviteCode(string(param, "inviteCode"));
        String code = String.format("%04d", random.nextInt(10000));
        log("SMS to " + mobile + " (device " + string(param, "deviceId") + "): 验证码 " + code);
        return gson.toJsonTree(true);
    }

    private JsonArray listFloors(boolean shelves) {
        JsonArray floors = new JsonArray();
        JsonArray goods = data.getAsJsonArray("goods");
        // The shelves page shows the collected goods: with none there is nothing to show.
        if (shelves && goods.isEmpty()) return floors;
        for (JsonElement name : data.getAsJsonObject("floors").getAsJsonArray(shelves ? "shelves" : "home")) {
            JsonArray rows = new JsonArray();
            if (name.getAsString().equals("banner")) {
                rows = data.getAsJsonArray("banners");
            } else if (name.getAsString().equals("category")) {
                // Only the categories that hold goods.
                for (JsonElement c : data.getAsJsonArray("categories")) {
                    for (JsonElement g : goods) {
                        JsonElement cid = g.getAsJsonObject().get("categoryId");
                        if (cid != null && cid.getAsLong() == c.getAsJsonObject().get("id").getAsLong()) {
                            rows.add(c);
                            break;
                        }
                    }
                }
            }
            if (rows.isEmpty()) continue;
            JsonObject aggregate = new JsonObject();
            aggregate.addProperty("obj", gson.toJson(rows));
            JsonObject floor = new JsonObject();
            floor.addProperty("name", name.getAsString());
            floor.add("aggregateVO", aggregate);
            floors.add(floor);
        }
        return floors;
    }

    private JsonArray itemList(JsonObject param) {
        String q = string(param, "q");
        String categoryId = string(param, "categoryId");
        int flag = param.has("urlExistFlag") ? param.get("urlExistFlag").getAsInt() : 0;
        int pageNum = param.has("pageNum") ? param.get("pageNum").getAsInt() : 1;
        int pageSize = param.has("pageSize") ? param.get("pageSize").getAsInt() : 20;
        if (flag < 0 || flag > 2) throw new Failure(400, "urlExistFlag 无效");
        if (pageNum < 1 || pageSize < 1) throw new Failure(400, "分页参数无效");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            boolean hasLink = string(g, "itemUrl") != null && !string(g, "itemUrl").isEmpty();
            if (q != null && !string(g, "itemTitle").contains(q)) continue;
            if (categoryId != null && !categoryId.equals(string(g, "categoryId"))) continue;
            if ((flag == 1 && hasLink) || (flag == 2 && !hasLink)) continue;
            found.add(g);
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < found.size() && i < pageNum * pageSize; i++) {
            page.add(shortItem(found.get(i)));
        }
        return page;
    }

    private JsonObject chooseItem(Map<String, String> params) {
        JsonObject item = item(params.get("id"));
        int count;
        try {
            count = Integer.parseInt(params.get("count"));
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count <= 0) throw new Failure(400, "备货数量需要大于0");
        try {
            LocalDateTime.parse(String.valueOf(params.get("startTime")), START_TIME);
        } catch (DateTimeParseException e) {
            throw new Failure(400, "备货时间无效");
        }
        log("stocked " + params.get("id") + ": type " + params.get("type") + ", count " + count + ", from " + params.get("startTime"));
        return shortItem(item);
    }

    private JsonElement submitAppraisal(JsonObject param) {
        String content = string(param, "content");
        if (content == null || content.trim().isEmpty()) throw new Failure(400, "点评内容为空");
        item(string(param, "id"));
        log("appraisal: " + param);
        return gson.toJsonTree(true);
    }

    private JsonObject pidUrl(String sourceType) {
        JsonObject pid = sourceType == null ? null : data.getAsJsonObject("pids").getAsJsonObject(sourceType);
        if (pid == null) throw new Failure(400, "不支持的来源: " + sourceType);
        return pid;
    }

    private JsonObject shelve(String id, String sourceType) {
        JsonObject item = item(id);
        String pid = string(pidUrl(sourceType), "pid");
        // The password is made from the item and the PID, so it is the same for each shelving.
        String code = Long.toString((id + ":" + pid).hashCode() & 0xffffffffL, 36).toUpperCase();
        JsonObject entry = new JsonObject();
        entry.addProperty("password", "￥" + code + "￥");
        entry.addProperty("url", string(item, "itemUrl"));
        return entry;
    }

    private JsonObject convert(String id) {
        JsonObject item = item(id);
        JsonObject entry = new JsonObject();
        entry.addProperty("couponUrl", string(item, "couponUrl"));
        entry.addProperty("itemUrl", string(item, "itemUrl"));
        return entry;
    }

    // ---- helpers ----

    private void requireInviteCode(String code) {
        for (JsonElement valid : data.getAsJsonArray("inviteCodes")) {
            if (valid.getAsString().equals(code)) return;
        }
        throw new Failure(1001, "邀请码无效");
    }

    private JsonObject item(String id) {
        for (JsonElement e : data.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Failure(404, "商品不存在: " + id);
    }

    private static JsonObject shortItem(JsonObject g) {
        JsonObject item = new JsonObject();
        item.add("id", g.get("id"));
        item.add("itemTitle", g.get("itemTitle"));
        item.add("imgUrl", g.get("imgUrl"));
        return item;
    }

    private static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject jsonBody(String body) {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Failure(400, "请求体不是JSON对象");
        }
    }

    private static int intParam(Map<String, String> params, String key) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            throw new Failure(400, "参数无效: " + key);
        }
    }

    private static boolean booleanParam(Map<String, String> params, String key) {
        String value = params.get(key);
        if (!"true".equals(value) && !"false".equals(value)) throw new Failure(400, "参数无效: " + key);
        return Boolean.parseBoolean(value);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void log(String line) {
        System.out.println("[StubServer] " + line);
    }
}
