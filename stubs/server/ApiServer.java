// Stand-in for the app's server (http://api.service.example/api/OpenApi.ashx/...: userinfonew.do,
// shoplist.json, rewards.do) and the stats host (/count.do?sc=). JDK HttpServer, state in memory.
// The app reaches it as an HTTP proxy on the loopback: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
// Run: java -cp <classes>:gson.jar server.ApiServer [port] [shoplist.json]   (port 0 = free port)
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {
    public final HttpServer server;
    public final JsonArray goods;
    public final Map<String, JsonObject> users = new HashMap<>();
    public final List<JsonObject> orders = new ArrayList<>();
    public final Map<String, Integer> stats = new HashMap<>();
    public final Map<String, LocalDate> signDays = new HashMap<>();

    public ApiServer(int port, String dataFile) throws IOException {
        goods = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the given port (0 = a free one) with stubs/server/shoplist.json. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port, "stubs/server/shoplist.json");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized JsonObject user(String dk) {
        return users.get(dk);
    }

    public synchronized int count(String type) {
        return stats.getOrDefault(type, 0);
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
        int code = 200;
        String body;
        if (path.endsWith("/userinfonew.do")) {
            if (!sign(q).equals(q.get("sign"))) {
                code = 403;
                body = "sign error";
            } else {
                body = userInfo(q);
            }
        } else if (path.endsWith("/shoplist.json")) {
            body = goods.toString();
        } else if (path.endsWith("/rewards.do")) {
            body = reward(q);
        } else if (path.endsWith("/count.do")) {
            Map<String, String> sc = parse(new String(Base64.getUrlDecoder().decode(q.get("sc")), StandardCharsets.UTF_8));
            stats.merge(sc.get("type"), 1, Integer::sum);
            body = "ok";
        } else {
            code = 404;
            body = "not found";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    String userInfo(Map<String, String> q) {
        String dk = q.get("dk");
        String type = q.get("type");
        if ("register".equals(type) && !users.containsKey(dk)) {
            JsonObject u = new JsonObject();
            u.addProperty("dk", dk);
            u.addProperty("amount", 0f);
            for (String f : new String[]{"videocou", "shopcou", "screencou", "totalcou", "todaystate", "lxqdstate", "qdtixing", "screenstate"}) {
                u.addProperty(f, 0);
            }
            users.put(dk, u);
        }
        JsonObject u = users.get(dk);
        if (u == null) {
            return "";
        }
        for (Map.Entry<String, String> e : q.entrySet()) {
            String k = e.getKey(), v = e.getValue();
            if (k.equals("dk") || k.equals("sign") || k.equals("type")) {
                continue;
            }
            if (k.equals("amount")) {
                u.addProperty(k, Float.parseFloat(v));
            } else if (v.matches("-?\\d+")) {
                u.addProperty(k, Integer.parseInt(v));
            } else {
                u.addProperty(k, v);
            }
        }
        LocalDate today = LocalDate.now();
        if ("qiandao".equals(type) && !today.equals(signDays.put(dk, today))) {
            u.addProperty("totalcou", u.get("totalcou").getAsInt() + 1);
        }
        if ("lxqiandao".equals(type)) {
            u.addProperty("lxqdstate", 1);
        }
        u.addProperty("todaystate", today.equals(signDays.get(dk)) ? 1 : 0);
        if ("kuaidi".equals(type)) {
            JsonArray list = new JsonArray();
            for (JsonObject o : orders) {
                if (dk.equals(o.get("dk").getAsString())) {
                    list.add(o);
                }
            }
            return list.toString();
        }
        return u.toString();
    }

    String reward(Map<String, String> q) {
        JsonObject order = new JsonObject();
        for (String k : new String[]{"dk", "shopid", "name", "phone", "address"}) {
            order.addProperty(k, q.get(k));
        }
        orders.add(order);
        for (int i = 0; i < goods.size(); i++) {
            JsonObject g = goods.get(i).getAsJsonObject();
            if (g.get("id").getAsString().equals(q.get("shopid"))) {
                g.addProperty("qty", g.get("qty").getAsInt() - 1);
            }
        }
        JsonObject u = users.get(q.get("dk"));
        return u == null ? "" : u.toString();
    }

    /** The sign as app.util.SignBuilder makes it: keys sorted without "_" and upper-cased. */
    static String sign(Map<String, String> q) {
        List<String> keys = new ArrayList<>(q.keySet());
        keys.remove("sign");
        keys.sort((a, b) -> a.replace("_", "").toUpperCase().compareTo(b.replace("_", "").toUpperCase()));
        StringBuilder s = new StringBuilder();
        for (String k : keys) {
            s.append(k).append('=').append(q.get(k)).append('&');
        }
        s.append("key=").append(System.getProperty("sign.key", "YOUR_SIGN_KEY"));
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static Map<String, String> parse(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? args[1] : "stubs/server/shoplist.json");
        System.out.println(s.port());
    }
}
