// Stand-in for the game's server (not rebuilt): a plain HTTP server on 127.0.0.1 that answers every
// endpoint the app calls, storing what the app sends (users, stats, photos, spin times, ad views and
// clicks) and answering from that store. The app's URLs stay as written: start() sets the standard
// proxy properties (http.proxyHost/http.proxyPort), so OkHttp, Glide and Lottie send their requests
// here with the original host in the URI, and requests are routed by path alone.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class GameServer {
    /** Seconds between two free spins of the wheel. */
    static final long SPIN_INTERVAL = 43200;
    static final String[] STATS = {"score", "wins", "losses", "n_of_dice", "n_of_dice_6", "total_time",
            "delete_of_you", "delete_of_competitor", "total_coins", "spent_coins"};
    private static final String[] SEED_NAMES = {"Arash", "Bahar", "Cyrus", "Dara", "Elham", "Farid",
            "Golnar", "Hamid", "Iman", "Jaleh", "Kaveh", "Leila", "Mina", "Nima", "Omid", "Parisa",
            "Reza", "Sara", "Taha", "Yasmin"};

    private static GameServer running;

    /** Users by user_id: profile fields, and the stats fields once save_user_info sent them. */
    public final Map<String, Map<String, String>> users = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Uploaded profile photos by file name (pic_<android_id>.jpg). */
    public final Map<String, byte[]> photos = new ConcurrentHashMap<>();
    /** Last wheel spin of each user, in epoch seconds. */
    public final Map<String, Long> spins = new ConcurrentHashMap<>();
    /** The ad served by get_ads_2, and the views and clicks recorded per ad id. */
    public final Map<String, String> ad = new LinkedHashMap<>();
    public final Map<String, Integer> adViews = new ConcurrentHashMap<>();
    public final Map<String, Integer> adClicks = new ConcurrentHashMap<>();

    private final HttpServer http;

    private GameServer(int port) throws IOException {
        seed();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", "failed".getBytes(StandardCharsets.UTF_8));
            }
        });
        http.start();
    }

    /** Starts the stand-in on a free port (once) and points the JVM's HTTP proxy at it. */
    public static synchronized GameServer start() throws IOException {
        return start(0);
    }

    public static synchronized GameServer start(int port) throws IOException {
        if (running == null) {
            running = new GameServer(port);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(running.port()));
        return running;
    }

    /** Stops the stand-in and clears the proxy properties. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Runs the stand-in on its own: java server.GameServer [port]. */
    public static void main(String[] args) throws IOException {
        GameServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("game server stand-in on 127.0.0.1:" + server.port());
    }

    /** 100 made-up players, so that the ranking screens have their 100 rows. */
    private void seed() {
        Random random = new Random(7);
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 100; i++) {
            Map<String, String> user = new LinkedHashMap<>();
            String id = String.format("seed%04d", i);
            user.put("user_id", id);
            int wins = random.nextInt(120);
            int losses = random.nextInt(120);
            int dice = (wins + losses) * (20 + random.nextInt(20));
            user.put("name", SEED_NAMES[i % SEED_NAMES.length] + " " + (i + 1));
            user.put("avatar", "av_" + random.nextInt(10));
            user.put("mobile", String.format("0912%07d", random.nextInt(10000000)));
            user.put("pic_state", "0");
            user.put("date", String.valueOf(now - 86400L * (100 - i)));
            user.put("score", String.valueOf(wins * 10 + random.nextInt(10)));
            user.put("wins", String.valueOf(wins));
            user.put("losses", String.valueOf(losses));
            user.put("n_of_dice", String.valueOf(dice));
            user.put("n_of_dice_6", String.valueOf(dice / 6));
            user.put("total_time", String.valueOf((wins + losses) * 300L));
            user.put("delete_of_you", String.valueOf(random.nextInt(50)));
            user.put("delete_of_competitor", String.valueOf(random.nextInt(50)));
            user.put("total_coins", String.valueOf(1000 + wins * 50));
            user.put("spent_coins", String.valueOf(random.nextInt(1000)));
            user.put("last_date", String.valueOf(now - 3600L * i));
            users.put(id, user);
        }
        ad.put("id", "1");
        ad.put("title", "Snake Land");
        ad.put("smallimage", "http://gamehost.example/adv/images/ad_1.png");
        ad.put("link", "https://play.google.com/store/apps/details?id=com.brateno.snake_land");
        ad.put("showads", "2");
        ad.put("banner_standard", "0");
        ad.put("banner_interstitial", "0");
        ad.put("reward_video", "0");
        ad.put("version_code", "12");
        ad.put("last_version_update", "12");
        ad.put("text_update", "");
        ad.put("update_link", "");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.contains("/profile_images/")) {
            byte[] photo = photos.get(name);
            send(exchange, photo == null ? 404 : 200, "image/jpeg", photo == null ? new byte[0] : photo);
            return;
        }
        if (path.contains("/stickers/")) {
            send(exchange, 200, "application/json", lottie(name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("/adv/images/")) {
            send(exchange, 200, "image/png", image(0xFF2E7D32));
            return;
        }
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        if (contentType.startsWith("multipart/form-data")) {
            Map<String, byte[]> parts = multipart(body, contentType.substring(contentType.indexOf("boundary=") + 9));
            String text = "upload_image.php".equals(name) ? upload(parts) : "failed";
            send(exchange, 200, "text/plain", text.getBytes(StandardCharsets.UTF_8));
            return;
        }
        params.putAll(query(new String(body, StandardCharsets.UTF_8)));
        Object answer = answer(name, params);
        if (answer == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, answer instanceof JSONArray ? "application/json" : "text/plain",
                    answer.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The answer of a PHP endpoint: a JSONArray or a plain String, or null when there is none. */
    private Object answer(String endpoint, Map<String, String> params) {
        String userId = params.get("user_id");
        long now = System.currentTimeMillis() / 1000;
        switch (endpoint) {
            case "get_user_info.php":
                return userInfo(userId);
            case "get_user_rank.php": {
                List<Map<String, String>> ranked = ranked();
                int rank = 0;
                for (int i = 0; i < ranked.size(); i++) {
                    if (ranked.get(i) == users.get(userId)) {
                        rank = i + 1;
                    }
                }
                JSONObject row = new JSONObject();
                put(row, "size", String.valueOf(ranked.size()));
                put(row, "rank", String.valueOf(rank));
                return new JSONArray().put(row);
            }
            case "count_users.php":
                return String.valueOf(users.size());
            case "get_ranking.php":
                return rows(ranked());
            case "get_new_users.php": {
                List<Map<String, String>> newest = ranked();
                newest.sort(Comparator.comparingLong((Map<String, String> user) -> Long.parseLong(user.get("date"))).reversed());
                return rows(newest);
            }
            case "get_ads_2.php": {
                JSONObject row = new JSONObject(ad);
                put(row, "view", String.valueOf(adViews.getOrDefault(ad.get("id"), 0)));
                put(row, "click", String.valueOf(adClicks.getOrDefault(ad.get("id"), 0)));
                return new JSONArray().put(row);
            }
            case "set_ads_view.php":
                return count(adViews, params.get("ItemsID"));
            case "set_ads_click.php":
                return count(adClicks, params.get("ItemsID"));
            case "adduser_snake.php": {
                if (userId == null || params.get("name") == null) {
                    return "failed";
                }
                Map<String, String> user = users.computeIfAbsent(userId, GameServer::newUser);
                for (String key : new String[]{"name", "avatar", "mobile", "pic_state"}) {
                    user.put(key, params.getOrDefault(key, ""));
                }
                user.putIfAbsent("date", String.valueOf(now));
                user.put("last_date", String.valueOf(now));
                return "success";
            }
            case "confirm_profile_image.php": {
                Map<String, String> user = users.get(userId);
                if (user == null) {
                    return "failed";
                }
                user.put("pic_state", params.get("pic_state"));
                user.put("avatar", params.get("avatar"));
                return "success";
            }
            case "get_timestamp.php": {
                if (userId == null) {
                    return "-1";
                }
                if ("get_last_time".equals(params.get("mode"))) {
                    spins.put(userId, now);
                    return String.valueOf(now);
                }
                Long last = spins.get(userId);
                return String.valueOf(last == null ? SPIN_INTERVAL : Math.min(SPIN_INTERVAL, now - last));
            }
            case "save_user_info.php": {
                if (userId == null) {
                    return "failed";
                }
                Map<String, String> user = users.computeIfAbsent(userId, GameServer::newUser);
                for (String key : STATS) {
                    user.put(key, params.getOrDefault(key, "0"));
                }
                user.putIfAbsent("date", String.valueOf(now));
                user.put("last_date", String.valueOf(now));
                return "success";
            }
            default:
                return null;
        }
    }

    private static Map<String, String> newUser(String userId) {
        Map<String, String> user = new LinkedHashMap<>();
        user.put("user_id", userId);
        return user;
    }

    private String upload(Map<String, byte[]> parts) {
        byte[] file = parts.get("file");
        byte[] androidId = parts.get("android_id");
        if (file == null || androidId == null) {
            return "failed";
        }
        photos.put("pic_" + new String(androidId, StandardCharsets.UTF_8) + ".jpg", file);
        return "success";
    }

    /** One row for a user; "no data" for an unknown user, and for the stats of one who sent none. */
    private JSONArray userInfo(String userId) {
        Map<String, String> user = users.get(userId);
        JSONObject row = new JSONObject();
        for (String key : new String[]{"name", "avatar", "mobile", "date", "last_date"}) {
            put(row, key, user == null ? "no data" : user.getOrDefault(key, "no data"));
        }
        for (String key : STATS) {
            put(row, key, user == null || !user.containsKey("score") ? "no data" : user.get(key));
        }
        return new JSONArray().put(row);
    }

    /** Users that have stats, best score first. */
    private List<Map<String, String>> ranked() {
        List<Map<String, String>> ranked = new ArrayList<>();
        synchronized (users) {
            for (Map<String, String> user : users.values()) {
                if (user.containsKey("score")) {
                    ranked.add(user);
                }
            }
        }
        ranked.sort(Comparator.comparingInt((Map<String, String> user) -> Integer.parseInt(user.get("score"))).reversed());
        return ranked;
    }

    private static JSONArray rows(List<Map<String, String>> list) {
        JSONArray rows = new JSONArray();
        for (Map<String, String> user : list) {
            JSONObject row = new JSONObject(user);
            put(row, "name", user.getOrDefault("name", ""));
            put(row, "avatar", user.getOrDefault("avatar", "av_0"));
            put(row, "country", "Iran");
            put(row, "s_coins", user.get("spent_coins"));
            rows.put(row);
        }
        return rows;
    }

    private static String count(Map<String, Integer> counts, String id) {
        if (id == null) {
            return "failed";
        }
        counts.merge(id, 1, Integer::sum);
        return "OK";
    }

    private static void put(JSONObject row, String key, String value) {
        try {
            row.put(key, value);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"") + 6;
            String name = headers.substring(nameAt, headers.indexOf('"', nameAt));
            byte[] content = new byte[next - 2 - (headersEnd + 4)];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            parts.put(name, content);
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * A one-image Lottie animation that pulses: a circle, coloured by the sticker's name, that carries
     * the sticker's word (its name without "_icon", a line a word).
     */
    private static String lottie(String name) throws IOException {
        String[] lines = name.replace(".json", "").replace("_icon", "").split("_");
        Color colour = Color.getHSBColor((name.hashCode() & 0xFF) / 255f, 0.7f, 0.9f);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics.setColor(colour);
        graphics.fillOval(0, 0, 200, 200);
        int luminance = (299 * colour.getRed() + 587 * colour.getGreen() + 114 * colour.getBlue()) / 1000;
        graphics.setColor(luminance > 140 ? Color.BLACK : Color.WHITE);
        int size = 60;
        FontMetrics metrics;
        do {
            graphics.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size -= 4));
            metrics = graphics.getFontMetrics();
        } while (Arrays.stream(lines).anyMatch(line -> graphics.getFontMetrics().stringWidth(line) > 170));
        int top = 100 - lines.length * metrics.getHeight() / 2 + metrics.getAscent();
        for (int i = 0; i < lines.length; i++) {
            String line = Character.toUpperCase(lines[i].charAt(0)) + lines[i].substring(1);
            graphics.drawString(line, 100 - metrics.stringWidth(line) / 2, top + i * metrics.getHeight());
        }
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return "{\"v\":\"5.7.0\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":200,\"h\":200,\"assets\":[{\"id\":\"word\","
                + "\"w\":200,\"h\":200,\"u\":\"\",\"e\":1,\"p\":\"data:image/png;base64,"
                + Base64.getEncoder().encodeToString(png.toByteArray()) + "\"}],\"layers\":[{\"ty\":2,\"refId\":\"word\","
                + "\"ind\":1,\"ip\":0,\"op\":60,\"st\":0,\"ks\":{\"o\":{\"a\":0,\"k\":100},\"r\":{\"a\":0,\"k\":0},"
                + "\"p\":{\"a\":0,\"k\":[100,100,0]},\"a\":{\"a\":0,\"k\":[100,100,0]},\"s\":{\"a\":1,\"k\":["
                + "{\"t\":0,\"s\":[80,80,100],\"i\":{\"x\":[0.5],\"y\":[1]},\"o\":{\"x\":[0.5],\"y\":[0]}},"
                + "{\"t\":30,\"s\":[100,100,100],\"i\":{\"x\":[0.5],\"y\":[1]},\"o\":{\"x\":[0.5],\"y\":[0]}},"
                + "{\"t\":60,\"s\":[80,80,100]}]}}}]}";
    }

    /** A solid-colour PNG. */
    private static byte[] image(int argb) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, argb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
