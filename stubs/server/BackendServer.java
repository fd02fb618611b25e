// Stand-in for the app's backend, which can't be had here (see the class comment).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which can't be had here. Plain JDK HTTP server on 127.0.0.1.
 * <p>
 * {@code /api/<name>} and {@code /sideline/api/<name>} (JSON, form or multipart bodies) answer with
 * the entry {@code <name>} of stubs/server/data.json (read from the working directory), wrapped in
 * the envelope the app reads ({@code result} "0", {@code resultNote}); names without an entry answer
 * {@code {"result":"0","resultNote":"ok"}}; {@code calendarQuery} answers the almanac of the date asked for. Files
 * sent as multipart parts are kept in memory, served
 * back under {@code /upload/...}, and the reply carries the first one's address as {@code url}.
 * {@code {server}} in an entry is replaced by this server's address. Any other path (the {@code display/...}
 * pages, a video upload's PUT) answers a plain HTML page.
 * Every request's path and body is printed and kept for {@link #requests()}.
 */
public class BackendServer {

    private static final String DATA = "stubs/server/data.json";
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer http;
    private final JsonObject data;
    private final List<String[]> requests = new ArrayList<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    private BackendServer(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts the server on the given port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Requests so far, oldest first, each as {path, body}. */
    public List<String[]> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Body of the last request whose path is {@code path} or ends with "/" + {@code path}; null if none. */
    public String lastBody(String path) {
        List<String[]> list = requests();
        for (int i = list.size() - 1; i >= 0; i--) {
            String p = list.get(i)[0];
            if (p.equals(path) || p.endsWith("/" + path)) {
                return list.get(i)[1];
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] in = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body;
        String uploaded = null;
        if (type != null && type.startsWith("multipart/")) {
            StringBuilder log = new StringBuilder();
            uploaded = readParts(in, type, log);
            body = log.toString();
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            body = URLDecoder.decode(new String(in, StandardCharsets.UTF_8), "UTF-8");
        } else {
            body = new String(in, StandardCharsets.UTF_8);
        }
        synchronized (requests) {
            requests.add(new String[]{path, body});
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + body);

        if (path.startsWith("/upload/") && uploads.containsKey(path)) {
            send(ex, "application/octet-stream", uploads.get(path));
        } else if (path.contains("/api/")) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            JsonObject reply = new JsonObject();
            reply.addProperty("result", "0");
            reply.addProperty("resultNote", "ok");
            if (data.has(name)) {
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject(name).entrySet()) {
                    reply.add(e.getKey(), e.getValue());
                }
            }
            if (name.equals("calendarQuery")) {
                reply.add("data", almanac(JsonParser.parseString(body).getAsJsonObject().get("date").getAsString()));
            }
            if (uploaded != null) {
                reply.addProperty("url", "http://127.0.0.1:" + port() + uploaded);
            }
            // "{server}" in an entry stands for this server's own address (its port is chosen at start)
            String json = reply.toString().replace("{server}", "http://127.0.0.1:" + port());
            send(ex, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        } else {
            String page = "<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><p>"
                    + ex.getRequestURI() + "</p></body></html>";
            send(ex, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** calendarQuery's reply for a date "y-m-d": the day, its lunar month and day, ganzhi year, zodiac and 宜/忌, from cn.6tail:lunar. */
    private static JsonObject almanac(String date) {
        String[] ymd = date.split("-");
        Solar solar = Solar.fromYmd(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        Lunar lunar = solar.getLunar();
        JsonObject huangli = new JsonObject();
        huangli.add("yi", new Gson().toJsonTree(lunar.getDayYi()));
        huangli.add("ji", new Gson().toJsonTree(lunar.getDayJi()));
        JsonObject out = new JsonObject();
        out.addProperty("day", String.valueOf(solar.getDay()));
        out.addProperty("lunarmonth", lunar.getMonthInChinese() + "月");
        out.addProperty("lunarday", lunar.getDayInChinese());
        out.addProperty("ganzhi", lunar.getYearInGanZhi());
        out.addProperty("shengxiao", lunar.getYearShengXiao());
        out.add("huangli", huangli);
        return out;
    }

    /**
     * Reads the parts of a multipart body: fields go to the log as name=value, files as name=@filename
     * and are kept under /upload/. Returns the path of the first file, or null.
     */
    private String readParts(byte[] in, String type, StringBuilder log) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to one char, so file contents survive the round trip.
        String raw = new String(in, StandardCharsets.ISO_8859_1);
        String first = null;
        for (String part : raw.split(Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) {
                continue;
            }
            String head = part.substring(0, sep);
            String content = part.substring(sep + 4, Math.max(sep + 4, part.length() - 2));
            Matcher name = NAME.matcher(head);
            Matcher file = FILENAME.matcher(head);
            if (log.length() > 0) {
                log.append('&');
            }
            log.append(name.find() ? name.group(1) : "").append('=');
            if (file.find()) {
                String path = "/upload/" + (uploads.size() + 1) + "-" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                uploads.put(path, content.getBytes(StandardCharsets.ISO_8859_1));
                log.append('@').append(file.group(1));
                if (first == null) {
                    first = path;
                }
            } else {
                log.append(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return first;
    }

    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Usage: BackendServer [port] (0 or none = any free port). */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in on http://127.0.0.1:" + server.port());
    }
}
