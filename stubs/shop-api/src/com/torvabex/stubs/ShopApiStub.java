/*
 * Stand-in for the shop's REST API (WbCapsuleRestApi), used in tests and local runs.
 * It generates a small catalogue deterministically and computes every answer from the request;
 * it listens on 127.0.0.1 only. Run: java -cp <classes>:<gson.jar> com.torvabex.stubs.ShopApiStub [port]
 */
package com.torvabex.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopApiStub {

    public static final String API_PATH = "/api/v1/";
    public static final List<String> TYPES = List.of("shirt", "blouse", "pants", "bag", "jumper",
            "sweater", "cardigan", "skirt", "jeans", "dress", "scarf", "boots", "footwear", "shoes");
    public static final Map<String, Integer> COLORS = colors();
    public static final List<String> BRANDS = List.of("Alder", "Birch", "Cedar", "Linden", "Maple", "Rowan");
    public static final int PER_COLOR = 4;

    /** One generated product; rgb is 0xRRGGBB. */
    public record Product(long id, String type, String color, String name, String brand, int pics, int rgb) {}

    private static final Gson GSON = new Gson();
    private final List<Product> catalogue = generate();
    private final List<String> feedbacks = new CopyOnWriteArrayList<>();
    private final List<String> logs = new CopyOnWriteArrayList<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> refusals = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private ShopApiStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-api-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free loopback port. */
    public static ShopApiStub start() {
        return start(0);
    }

    public static ShopApiStub start(int port) {
        try {
            return new ShopApiStub(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the shop API stub", e);
        }
    }

    public static void main(String[] args) {
        ShopApiStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(stub.baseUrl());
    }

    public int port() { return server.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + API_PATH; }
    public void stop() { server.stop(0); executor.shutdownNow(); }
    public List<String> feedbacks() { return List.copyOf(feedbacks); }
    public List<String> logs() { return List.copyOf(logs); }
    public List<String> requests() { return List.copyOf(requests); }
    /** Every request to the route (e.g. "image", "products", "feedback", "logs", "img") answers status. */
    public void refuse(String route, int status) { refusals.put(route, status); }
    public void clearRefusals() { refusals.clear(); }

    /** Products of the type and colour titles; a null argument matches any. */
    public List<Product> products(String type, String color) {
        return catalogue.stream().filter(p -> (type == null || p.type.equals(type))
                && (color == null || p.color.equals(color))).toList();
    }

    public Product product(long id) {
        return catalogue.stream().filter(p -> p.id == id).findFirst().orElse(null);
    }

    private static Map<String, Integer> colors() {
        Map<String, Integer> m = new LinkedHashMap<>();
        String[] pairs = {"yellow:ffff00", "beige:f5f5dc", "white:ffffff", "lightblue:add8e6",
                "green:008000", "brown:a52a2a", "purple:ee82ee", "blue:0000ff", "gray:808080",
                "pink:ffc0cb", "orange:ffa500", "red:ff0000", "black:000000"};
        for (String p : pairs) m.put(p.split(":")[0], Integer.parseInt(p.split(":")[1], 16));
        return Collections.unmodifiableMap(m);
    }

    private static List<Product> generate() {
        List<Product> list = new ArrayList<>();
        List<String> colorTitles = new ArrayList<>(COLORS.keySet());
        for (int t = 0; t < TYPES.size(); t++) {
            for (int c = 0; c < colorTitles.size(); c++) {
                String color = colorTitles.get(c);
                int base = COLORS.get(color);
                for (int k = 0; k < PER_COLOR; k++) {
                    int d = 4 * k - 6; // -6, -2, 2, 6: neighbours differ by 4 per channel
                    int rgb = clamp((base >> 16 & 0xff) + d) << 16 | clamp((base >> 8 & 0xff) - d) << 8
                            | clamp((base & 0xff) + d);
                    // each type uses 3..5 brands from its own offset; products of one colour get distinct ones
                    String brand = BRANDS.get((t + (3 * c + k + t) % (3 + t % 3)) % BRANDS.size());
                    long id = 10_000_000L + t * 10_000L + c * 100L + k + 1;
                    String name = brand + " " + TYPES.get(t) + " " + color + " " + (k + 1);
                    list.add(new Product(id, TYPES.get(t), color, name, brand, 1 + (t + c + k) % 5, rgb));
                }
            }
        }
        return Collections.unmodifiableList(list);
    }

    private static int clamp(int v) { return Math.max(0, Math.min(255, v)); }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getQuery();
            requests.add(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
            String route = path.startsWith(API_PATH) ? path.substring(API_PATH.length()).replaceAll("/$", "")
                    : path.startsWith("/img/") ? "img" : null;
            if (route == null || !Set.of("brands", "products", "image", "feedback", "logs", "img").contains(route)) {
                error(ex, 404, "ERROR_NOT_FOUND", "Unknown path " + path);
                return;
            }
            boolean post = route.equals("feedback") || route.equals("logs");
            if (!ex.getRequestMethod().equals(post ? "POST" : "GET")) {
                error(ex, 405, "ERROR_METHOD_NOT_ALLOWED", ex.getRequestMethod() + " not allowed on " + path);
                return;
            }
            Integer refused = refusals.get(route);
            if (refused != null) {
                error(ex, refused, "UNKNOWN", "Route " + route + " refused by the stub");
                return;
            }
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            switch (route) {
                case "brands" -> brands(ex, q.get("category"));
                case "products" -> products(ex, q.get("product"), q.get("color"), q.get("brand"));
                case "image" -> imageLink(ex, q.get("card_id"));
                case "img" -> image(ex, path.substring("/img/".length()));
                case "feedback" -> feedback(ex);
                default -> log(ex);
            }
        }
    }

    private void brands(HttpExchange ex, String category) throws IOException {
        if (category == null || !TYPES.contains(category)) {
            error(ex, 400, "ERROR_BAD_PARAMS", "Unknown category: " + category);
            return;
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < BRANDS.size(); i++) {
            String brand = BRANDS.get(i);
            long count = products(category, null).stream().filter(p -> p.brand.equals(brand)).count();
            if (count > 0) items.add(Map.of("id", i + 1, "name", brand, "count", count));
        }
        json(ex, 200, Map.of("total", items.size(), "items", items));
    }

    private void products(HttpExchange ex, String type, String color, String brand) throws IOException {
        if (type == null || color == null || type.isEmpty() || color.isEmpty()) {
            error(ex, 400, "ERROR_BAD_PARAMS", "Both product and color are required");
            return;
        }
        Set<String> names = new HashSet<>();
        for (String s : (brand == null ? "" : brand).split(";")) if (!s.isBlank()) names.add(s.trim());
        boolean filter = brand != null && !brand.isBlank();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Product p : products(type, color)) {
            if (!filter || names.contains(p.brand)) {
                found.add(Map.of("id", p.id, "name", p.name, "brand", p.brand, "pics", p.pics));
            }
        }
        json(ex, 200, Map.of("total", found.size(), "products", found));
    }

    private void imageLink(HttpExchange ex, String id) throws IOException {
        Product p = find(id);
        if (p == null) {
            error(ex, 404, "ERROR_NOT_FOUND", "Unknown card_id: " + id);
            return;
        }
        json(ex, 200, Map.of("card_img", "http://127.0.0.1:" + port() + "/img/" + p.id + "/1.jpg"));
    }

    private void image(HttpExchange ex, String rest) throws IOException {
        String[] parts = rest.split("/");
        Product p = parts.length == 2 ? find(parts[0]) : null;
        int n = p != null && parts[1].matches("[1-9][0-9]?\\.jpg") ? Integer.parseInt(parts[1].replace(".jpg", "")) : 0;
        if (p == null || n > p.pics) {
            error(ex, 404, "ERROR_NOT_FOUND", "No such image");
            return;
        }
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(p.rgb));
        g.fillRect(0, 0, 120, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        send(ex, 200, "image/jpeg", out.toByteArray());
    }

    private void feedback(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject obj = parseObject(body);
        JsonElement text = obj == null ? null : obj.get("text");
        if (text == null || !text.isJsonPrimitive() || text.getAsString().isBlank()) {
            error(ex, 400, "ERROR_BAD_REQUEST", "Feedback needs a non-empty text");
            return;
        }
        feedbacks.add(body);
        json(ex, 201, Map.of());
    }

    private void log(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (parseObject(body) == null) {
            error(ex, 400, "ERROR_BAD_REQUEST", "A log must be a JSON object");
            return;
        }
        logs.add(body);
        json(ex, 200, Map.of());
    }

    private Product find(String id) {
        try {
            return id == null ? null : product(Long.parseLong(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject parseObject(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            q.put(key, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void error(HttpExchange ex, int status, String code, String message) throws IOException {
        json(ex, status, Map.of("code", code, "message", message));
    }

    private static void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
