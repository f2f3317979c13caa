// Stand-in for the app's HTTP API server (the 17 endpoints of com.bratanor.dudu.base.api.ApiService)
// and for its SMS gateway: a small server on 127.0.0.1 that computes every answer from its
// catalogue (catalogue.json) and its in-memory state (SMS codes, users, favourites, phones).
// It also serves the placeholder images (img/), the items' web pages and the update download.
// Alone: java -cp <classes>:<gson jar> stubserver.ApiServer <port>
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Catalogue.map;

public class ApiServer {

    /** Page size of every paged list (ResultList). */
    static final int PAGE_SIZE = 8;

    private static final Pattern PHONE = Pattern.compile("\\d{11}");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final HttpServer server;
    private final ExecutorService executor;
    private final Catalogue catalogue;

    /**
     * Phone to the last code sent to it; a new pf/sms/code request for the same phone replaces the
     * code, and logging in does not remove it, so the code keeps working until it is replaced.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    /**
     * Each login issues a fresh token for the same User, so several tokens can map to one User and
     * earlier tokens keep working.
     */
    private final Map<String, User> usersByToken = new HashMap<>();
    /**
     * Duplicates are kept; the same phone posted twice appears twice.
     */
    private final List<String> babyPhones = new ArrayList<>();
    /**
     * Substrings matched against request paths by handle; see setFailing.
     */
    private final Set<String> failing = new HashSet<>();

    private static class User {
        long id;
        /** Newest first. */
        final List<Long> favorites = new ArrayList<>();
    }

    /**
     * The server is bound before the catalogue loads because baseUrl reads the bound port, which
     * for port 0 is known only after binding, and Catalogue builds every image and page URL from
     * it.
     */
    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // Handler threads are daemon threads, so they alone do not keep the JVM running.
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "api-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        // One context at the root sends every path to handle, which does its own routing.
        server.createContext("/", this::handle);
        catalogue = Catalogue.load(baseUrl());
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port) {
        try {
            ApiServer apiServer = new ApiServer(port);
            apiServer.server.start();
            System.out.println("api server at " + apiServer.baseUrl());
            return apiServer;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the api server on port " + port, e);
        }
    }

    public static void main(String[] args) {
        // A port argument that is not a number throws NumberFormatException before anything
        // starts.
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    /** The value the app's switch_domain setting takes. */
    public String baseUrl() {
        // Ends with a slash because Catalogue appends paths such as img/list.png straight onto it.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        // Zero delay: open exchanges are not waited for, and shutdownNow interrupts handler
        // threads still running.
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last code sent to the phone, or null. */
    public synchronized String smsCode(String phone) {
        // The accessors lock the same monitor that handle holds while running an endpoint, so they
        // never see the maps half-updated.
        return smsCodes.get(phone);
    }

    public synchronized void setDuduHide(boolean duduHide) {
        // Changes the same Config object that GET /pf/conf/app returns, so the next request sees
        // the new value.
        catalogue.config.duduHide = duduHide;
    }

    public synchronized void setContactWechat(String contactWechat) {
        catalogue.config.contactWechat = contactWechat;
    }

    /** The commodity ids the token's user has favourited, newest first (empty for an unknown token). */
    public synchronized List<Long> favoriteIds(String token) {
        User user = usersByToken.get(token);
        // A copy, so later favourites added by requests do not show up in a list the caller is
        // holding.
        return user == null ? List.of() : new ArrayList<>(user.favorites);
    }

    /** The phones recorded by pf/baby/phone, in order. */
    public synchronized List<String> babyPhones() {
        return new ArrayList<>(babyPhones);
    }

    /** While on, requests whose path contains pathPart answer HTTP 500. */
    public synchronized void setFailing(String pathPart, boolean on) {
        if (on) {
            failing.add(pathPart);
        } else {
            failing.remove(pathPart);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        System.out.println(method + " " + path + (query == null ? "" : "?" + query));
        try {
            Map<String, String> params = parse(query);
            // Body parameters are put after query parameters, so on a shared name the body wins:
            // ?phone=1 with a body of phone=2 gives phone 2.
            params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            Object answer;
            synchronized (this) {
                // Checked before the file routes, so images and pages can fail too;
                // setFailing("favorites", true) makes GET, POST and DELETE /favorites all answer
                // 500.
                if (failing.stream().anyMatch(path::contains)) {
                    send(exchange, 500, "application/json", gson.toJson(error(500, "服务器开小差了")));
                    return;
                }
                if (path.matches("/(img|item|coupon|download)/.*")) {
                    file(exchange, path);
                    return;
                }
                // Endpoints are keyed as "METHOD path"; a missing token header gives null, which
                // matches no user.
                answer = api(method + " " + path, params, exchange.getRequestHeaders().getFirst("token"));
            }
            // Every endpoint answer, including the error envelopes, goes out with HTTP 200; only
            // the failing switch and exceptions produce HTTP 500.
            send(exchange, 200, "application/json", gson.toJson(answer));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json", gson.toJson(error(500, String.valueOf(e))));
        }
    }

    /** The HttpResult envelope {code, msg, data} of each endpoint. */
    private Object api(String request, Map<String, String> params, String token) {
        Matcher m;
        // Parsed for every endpoint, even those that ignore it, so a bad start breaks any request.
        int start = params.containsKey("start") ? Integer.parseInt(params.get("start")) : 0;
        if (request.equals("GET /pf/conf/app")) {
            return ok(catalogue.config);
        } else if (request.equals("GET /pf/channels")) {
            List<Map<String, Object>> tabs = new ArrayList<>();
            catalogue.channels.forEach(c -> tabs.add(map("id", c.id, "name", c.name)));
            // Always from index 0, so only the first PAGE_SIZE (8) channels are returned.
            return ok(page(tabs, 0));
        } else if ((m = match("GET /pf/channels/(\\d{1,9})", request)) != null) {
            Catalogue.Channel channel = catalogue.channel(Integer.parseInt(m.group(1)));
            if (channel == null) {
                return error(404, "频道不存在");
            }
            return ok(map("category", map("cname", channel.name), "categories", catalogue.tiles(channel),
                    "items", page(catalogue.feed(channel), start)));
        } else if ((m = match("GET /pf/commodity/(\\d{1,18})/detail", request)) != null) {
            Catalogue.Item item = catalogue.item(Long.parseLong(m.group(1)));
            if (item == null) {
                return error(404, "商品不存在");
            }
            User user = usersByToken.get(token);
            // The id is cast to long so that contains compares a boxed Long; a boxed Integer would
            // never equal the Long values stored in favorites.
            return ok(map("detail", catalogue.commodity(item, user != null && user.favorites.contains((long) item.id))));
        } else if (request.equals("GET /pf/sms/code")) {
            String phone = params.getOrDefault("phone", "");
            if (!PHONE.matcher(phone).matches()) {
                return error(400, "手机号格式不正确");
            }
            // Zero-padded to four digits: a draw of 42 gives "0042".
            String code = String.format("%04d", random.nextInt(10000));
            smsCodes.put(phone, code);
            System.out.println("sms to " + phone + ": 验证码 " + code);
            return ok("ok");
        } else if (request.equals("POST /pf/login")) {
            String phone = params.getOrDefault("phone", "");
            if (!PHONE.matcher(phone).matches()) {
                return error(400, "手机号格式不正确");
            }
            // A missing code parameter compares against null and fails.
            if (smsCodes.get(phone) == null || !smsCodes.get(phone).equals(params.get("code"))) {
                return error(400, "验证码错误");
            }
            // The size is read before the new entry is inserted, so the first phone gets id 10001
            // and the second 10002; users are never removed, so ids are not reused.
            User user = usersByPhone.computeIfAbsent(phone, p -> {
                User u = new User();
                u.id = 10000 + usersByPhone.size() + 1;
                return u;
            });
            // The 32 hex characters of a random UUID.
            String newToken = UUID.randomUUID().toString().replace("-", "");
            usersByToken.put(newToken, user);
            return ok(map("id", user.id, "token", newToken, "phone", phone, "avatar", catalogue.image("avatar")));
        } else if (request.equals("POST /favorites") || request.equals("DELETE /favorites")) {
            User user = usersByToken.get(token);
            if (user == null) {
                return error(401, "请先登录");
            }
            // A missing tid reads as 0 and is then looked up like any other id.
            long tid = Long.parseLong(params.getOrDefault("tid", "0"));
            if (catalogue.item(tid) == null) {
                return error(404, "商品不存在");
            }
            // A POST for an id already favourited leaves it where it is; new ones go to index 0 to
            // keep newest first.
            if (request.startsWith("POST") && !user.favorites.contains(tid)) {
                user.favorites.add(0, tid);
            } else if (request.startsWith("DELETE")) {
                // tid is a primitive long, which cannot narrow to the int index overload, so it
                // boxes and remove(Object) deletes by value; an absent id is ignored.
                user.favorites.remove(tid);
            }
            return ok(map());
        } else if (request.equals("GET /favorites")) {
            User user = usersByToken.get(token);
            if (user == null) {
                return error(401, "请先登录");
            }
            List<Catalogue.Item> items = new ArrayList<>();
            // Every stored id was checked against the catalogue when added, so the lookup finds an
            // item.
            user.favorites.forEach(id -> items.add(catalogue.item(id)));
            Map<String, Object> page = page(catalogue.rows(items), start);
            page.put("emptyMsg", "还没有收藏的商品");
            return ok(page);
        } else if (request.equals("GET /pf/search/discovery")) {
            return ok(map("hotWords", catalogue.hotWords));
        } else if (request.equals("GET /pf/search")) {
            String word = params.getOrDefault("word", "");
            // An empty word is contained in every string, so it matches every commodity.
            return ok(page(catalogue.rows(catalogue.search(word)), start));
        } else if (request.equals("GET /pf/search/more")) {
            String word = params.getOrDefault("word", "");
            return ok(page(catalogue.rows(catalogue.searchMore(word)), start));
        } else if ((m = match("GET /pf/categories/(\\d{1,9})", request)) != null) {
            Catalogue.Category category = catalogue.category(Integer.parseInt(m.group(1)));
            if (category == null) {
                return error(404, "分类不存在");
            }
            return ok(map("categoryName", category.name, "items",
                    page(catalogue.rows(catalogue.select(i -> i.cid == category.id)), start)));
        } else if ((m = match("GET /column/(\\d{1,9})(/items)?", request)) != null) {
            Catalogue.Column column = catalogue.column(Integer.parseInt(m.group(1)));
            if (column == null) {
                return error(404, "专栏不存在");
            }
            return ok(m.group(2) == null ? catalogue.column(column)
                    : page(catalogue.rows(catalogue.columnItems(column)), start));
        } else if (request.equals("GET /pf/rookie/guide")) {
            return ok(catalogue.imageLink(catalogue.guide, "banner"));
        } else if (request.equals("POST /pf/baby/phone")) {
            String phone = params.getOrDefault("phone", "");
            if (!PHONE.matcher(phone).matches()) {
                return error(400, "手机号格式不正确");
            }
            // Recorded in arrival order; babyPhones() returns a copy.
            babyPhones.add(phone);
            return ok(map());
        }
        // Unknown routes still answer HTTP 200, with the 404 inside the envelope.
        return error(404, "接口不存在: " + request);
    }

    /** One page of a list from start: nextIndex is where the next page starts, isEnd on the last one. */
    private static Map<String, Object> page(List<Map<String, Object>> all, int start) {
        // Clamps start into 0..size: with 20 rows, start 8 gives rows 8..16 with isEnd false,
        // start 16 gives 16..20 with nextIndex 20 and isEnd true, and start 50 gives an empty list
        // with isEnd true.
        int from = Math.max(0, Math.min(start, all.size()));
        int to = Math.min(from + PAGE_SIZE, all.size());
        return map("list", all.subList(from, to), "nextIndex", to, "isEnd", to >= all.size(), "total", all.size());
    }

    private static Map<String, Object> ok(Object data) {
        return map("code", 200, "msg", "ok", "data", data);
    }

    private static Map<String, Object> error(int code, String msg) {
        // Error envelopes carry no data key.
        return map("code", code, "msg", msg);
    }

    private static Matcher match(String regex, String request) {
        Matcher m = Pattern.compile(regex).matcher(request);
        return m.matches() ? m : null;
    }

    /**
     * Pairs with no '=' or an empty name are dropped, a repeated name keeps its last value
     * ("a=1&a=2" gives a=2), and URLDecoder turns '+' into a space.
     */
    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    /** Images, the items' web pages (item/N, coupon/N) and the update download. */
    private void file(HttpExchange exchange, String path) throws IOException {
        Matcher m = Pattern.compile("/(item|coupon)/(\\d{1,9})").matcher(path);
        if (m.matches()) {
            Catalogue.Item item = catalogue.item(Long.parseLong(m.group(2)));
            if (item == null) {
                send(exchange, 404, "text/html", "<html><body>商品不存在</body></html>");
            } else {
                // The coupon page puts the item's coupon value in its heading; the item page uses
                // a fixed heading.
                String heading = m.group(1).equals("coupon") ? "领取" + item.coupon + "元优惠券" : "商品详情";
                send(exchange, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                        + "<title>" + item.title + "</title></head><body><h3>" + heading + "</h3><p>" + item.title
                        + "</p><p>券后价 " + item.price + " 元</p><p>" + (item.platform == 2 ? "天猫" : "淘宝")
                        + "</p></body></html>");
            }
            return;
        }
        // Any path under /download/ serves update.apk; otherwise the leading slash is dropped, so
        // /img/list.png looks up img/list.png.
        String name = path.startsWith("/download/") ? "update.apk" : path.substring(1);
        // Only update.apk or img/<word>.png are looked up; the relative name resolves against the
        // stubserver package on the classpath, and any other name gets 404.
        InputStream in = name.matches("update\\.apk|img/\\w+\\.png") ? ApiServer.class.getResourceAsStream(name) : null;
        if (in == null) {
            send(exchange, 404, "text/plain", "not found");
            return;
        }
        byte[] bytes;
        // The stream is closed whether or not reading fails.
        try (InputStream stream = in) {
            bytes = stream.readAllBytes();
        }
        exchange.getResponseHeaders().set("Content-Type",
                name.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The charset is appended here, so callers pass only the bare media type.
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
