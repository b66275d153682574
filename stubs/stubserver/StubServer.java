// Stand-in for the app's backend server (a small working replacement, not the real one):
// an HTTP server on 127.0.0.1 answering the app's sjs/ REST paths with the {code, message, data}
// envelope, plus the multipart upload, the uploaded files, placeholder images and the /poor page.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Server-relative links in the data ("/img/a.png", also inside comma lists) get the server's base. */
    private static final Pattern LOCAL_LINK = Pattern.compile("(^|,)(/(?:img|files)/|/poor\\?)");

    private final HttpServer http;
    private final Backend backend;
    private final String base;
    private final Map<String, byte[]> placeholders = new HashMap<>();

    private StubServer(int port, File stateFile) throws IOException {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        backend = new Backend(new File(System.getProperty("stub.data", "stubs/stubserver/data.json")), stateFile);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::handle);
        http.start();
    }

    /** Binds 127.0.0.1:port (0 picks a free port) and starts answering. */
    public static StubServer start(int port, File stateFile) {
        try {
            return new StubServer(port, stateFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL with its trailing slash, e.g. http://127.0.0.1:8089/ */
    public String baseUrl() {
        return base + "/";
    }

    /** The last SMS code issued for this mobile (null once used for a login). */
    public String lastCode(String mobile) {
        return backend.lastCode(mobile);
    }

    /** Runs on the port of base_url in src/main/res/values/config.xml (8089 without it). */
    public static void main(String[] args) throws IOException {
        int port = 8089;
        File config = new File("src/main/res/values/config.xml");
        if (config.isFile()) {
            Matcher m = Pattern.compile("name=\"base_url\"[^>]*>\\s*https?://[^<:/]+:(\\d+)")
                    .matcher(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
            if (m.find()) {
                port = Integer.parseInt(m.group(1));
            }
        }
        StubServer server = start(port, new File("target/stub-state.json"));
        System.out.println("stub server listening on " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("img/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", placeholder(path.substring(4, path.length() - 4)));
            } else if (path.startsWith("files/")) {
                byte[] file = backend.upload(path.substring(6));
                send(exchange, file == null ? 404 : 200, file == null ? "text/plain" : "image/jpeg",
                        file == null ? "not found".getBytes(StandardCharsets.UTF_8) : file);
            } else if (path.equals("poor")) {
                poorPage(exchange, params.get("nfId"));
            } else if (path.equals("upload")) {
                upload(exchange, params.get("access_token"), contentType, body);
            } else {
                if (contentType.startsWith("application/x-www-form-urlencoded")) {
                    params.putAll(form(new String(body, StandardCharsets.UTF_8)));
                }
                // Links to this server that the app echoes back (avatars, photos) are stored
                // server-relative, so they stay valid when the server runs on another port.
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getValue().startsWith(base + "/")) {
                        e.setValue(e.getValue().substring(base.length()));
                    }
                }
                JsonObject envelope = new JsonObject();
                try {
                    JsonElement data = backend.call(path, params);
                    if (data == null) {
                        send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    data = data.deepCopy();
                    absolutize(data);
                    envelope.addProperty("code", 1);
                    envelope.addProperty("message", "成功");
                    envelope.add("data", data);
                } catch (Backend.Refusal refusal) {
                    envelope.addProperty("code", 0);
                    envelope.addProperty("message", refusal.getMessage());
                    envelope.add("data", null);
                }
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Multipart upload: the part named "file" is stored; the answer is its absolute URL as plain text. */
    private void upload(HttpExchange exchange, String token, String contentType, byte[] body) throws IOException {
        Long userId = backend.tokenUser(token);
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        byte[][] part = userId == null || !boundary.find() ? null : filePart(body, boundary.group(1));
        if (userId == null) {
            send(exchange, 401, "text/plain; charset=utf-8", "请先登录".getBytes(StandardCharsets.UTF_8));
        } else if (part == null) {
            send(exchange, 400, "text/plain; charset=utf-8", "缺少文件".getBytes(StandardCharsets.UTF_8));
        } else {
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(new String(part[0], StandardCharsets.UTF_8));
            String name = backend.storeUpload(userId, filename.find() ? filename.group(1) : "", part[1]);
            send(exchange, 200, "text/plain; charset=utf-8", (base + "/files/" + name).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** {headers, content} of the multipart part named "file", or null. */
    private static byte[][] filePart(byte[] body, String boundary) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern fileName = Pattern.compile("(?i)[;\\s]name=\"file\"");
        // A leading CRLF lets the first delimiter be found like the others.
        byte[] text = new byte[body.length + 2];
        text[0] = '\r';
        text[1] = '\n';
        System.arraycopy(body, 0, text, 2, body.length);
        int at = indexOf(text, delimiter, 0);
        while (at >= 0) {
            int headersStart = at + delimiter.length + 2;
            int contentStart = indexOf(text, headerEnd, headersStart);
            int next = contentStart < 0 ? -1 : indexOf(text, delimiter, contentStart + 4);
            if (next < 0) {
                return null;
            }
            byte[] headers = Arrays.copyOfRange(text, headersStart, contentStart);
            if (fileName.matcher(new String(headers, StandardCharsets.UTF_8)).find()) {
                return new byte[][]{headers, Arrays.copyOfRange(text, contentStart + 4, next)};
            }
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The portal page of a document: its title and content. */
    private void poorPage(HttpExchange exchange, String nfId) throws IOException {
        JsonObject doc = backend.doc(nfId == null ? "" : nfId.trim());
        if (doc == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String title = escape(Backend.str(doc, "nfTitle"));
        String url = Backend.str(doc, "nfUrl");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h1>" + title + "</h1><p>" + escape(Backend.str(doc, "nfReleaseOrganization")) + " "
                + escape(Backend.str(doc, "nfPubDate")) + "</p><p>" + escape(Backend.str(doc, "nfContent")) + "</p>"
                + (url.isEmpty() ? "" : "<img src=\"" + escape(url.startsWith("/") ? base + url : url) + "\">")
                + "</body></html>";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A solid-colour PNG whose hue follows the name; banners and backgrounds are wide. */
    private synchronized byte[] placeholder(String name) throws IOException {
        byte[] png = placeholders.get(name);
        if (png == null) {
            boolean wide = name.startsWith("banner") || name.startsWith("bg");
            BufferedImage image = new BufferedImage(wide ? 360 : 96, wide ? 160 : 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.getHSBColor(((name.hashCode() * 0x9E3779B9) >>> 8) / (float) (1 << 24), 0.45f, 0.85f));
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
            placeholders.put(name, png);
        }
        return png;
    }

    /** Rewrites server-relative links to absolute URLs on this server, in place. */
    private void absolutize(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (array.get(i).isJsonPrimitive()) {
                    array.set(i, link(array.get(i)));
                } else {
                    absolutize(array.get(i));
                }
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    e.setValue(link(e.getValue()));
                } else {
                    absolutize(e.getValue());
                }
            }
        }
    }

    private JsonElement link(JsonElement value) {
        if (!value.getAsJsonPrimitive().isString()) {
            return value;
        }
        String text = value.getAsString();
        String linked = LOCAL_LINK.matcher(text).replaceAll("$1" + Matcher.quoteReplacement(base) + "$2");
        return linked.equals(text) ? value : new JsonPrimitive(linked);
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                if (!key.isEmpty()) {
                    out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
    }
}
