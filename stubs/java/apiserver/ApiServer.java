/*
 * Stand-in for the app's API server (doctor-api.example / clinic-api.example): answers every path
 * the app calls, from the data in stubs/api-data.json, on the JDK's com.sun.net.httpserver. The app
 * reaches it through the JVM proxy setting (http.proxyHost/http.proxyPort), so it routes by path only.
 * HTTPS goes to a CONNECT proxy port (https.proxyHost/https.proxyPort) that relays each tunnel to an
 * HttpsServer with the same handler; its certificate is made at the first start with the JDK's keytool.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    private static final String IMAGES = "http://images.example/attachment/";
    /** The password of the certificate's key store and trust store. */
    public static final String STORE_PASSWORD = "apiserver";

    private HttpServer server;
    private HttpsServer tls;
    private ServerSocket relay;
    private JsonObject data;
    private final Map<String, String> captchas = new HashMap<>();
    private final Random random = new Random();

    /** An answer with an HTTP status other than 200. */
    private static class Refusal extends Exception {
        final int status;

        Refusal(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    public static ApiServer start(int port) throws IOException {
        final ApiServer api = new ApiServer();
        byte[] json = Files.readAllBytes(Paths.get(System.getProperty("api.data", "stubs/api-data.json")));
        api.data = new Gson().fromJson(new String(json, UTF_8), JsonObject.class);
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                api.handle(exchange);
            }
        };
        api.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        api.server.createContext("/", handler);
        api.server.start();
        api.tls = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.tls.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        api.tls.createContext("/", handler);
        api.tls.start();
        api.relay = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            while (!api.relay.isClosed()) {
                try {
                    Socket client = api.relay.accept();
                    daemon(() -> api.tunnel(client));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
        return api;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The CONNECT proxy port for HTTPS. */
    public int tlsProxyPort() {
        return relay.getLocalPort();
    }

    /** The PKCS12 trust store that holds the certificate (password STORE_PASSWORD). */
    public static String trustStore() throws IOException {
        return certs().resolve("trust.p12").toString();
    }

    public void stop() {
        server.stop(0);
        tls.stop(0);
        close(relay);
    }

    public synchronized String captchaFor(String mobile) {
        return captchas.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ApiServer on port " + api.port() + ", HTTPS through the CONNECT proxy on port "
                + api.tlsProxyPort() + " (trust store " + trustStore() + ")");
    }

    /** The certificate's files, made once per JVM (their folder is kept in a system property, which every class loader sees). */
    private static synchronized Path certs() throws IOException {
        String dir = System.getProperty("apiserver.certs");
        if (dir != null) {
            return Paths.get(dir);
        }
        Path d = Files.createTempDirectory("apiserver");
        d.toFile().deleteOnExit();
        keytool(d, "server.p12", "-genkeypair", "-alias", "api", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=clinic-api.example", "-ext", "SAN=dns:clinic-api.example,dns:doctor-api.example");
        keytool(d, "server.p12", "-exportcert", "-alias", "api", "-rfc", "-file", d.resolve("api.pem").toString());
        keytool(d, "trust.p12", "-importcert", "-noprompt", "-alias", "api", "-file", d.resolve("api.pem").toString());
        d.resolve("api.pem").toFile().deleteOnExit();
        System.setProperty("apiserver.certs", d.toString());
        return d;
    }

    private static void keytool(Path dir, String store, String... args) throws IOException {
        List<String> command = new ArrayList<>();
        Collections.addAll(command, Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-keystore", dir.resolve(store).toString(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD);
        Collections.addAll(command, args);
        dir.resolve(store).toFile().deleteOnExit();
        Process keytool = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = readAll(keytool.getInputStream());
        try {
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    private static SSLContext sslContext() throws IOException {
        try (InputStream in = Files.newInputStream(certs().resolve("server.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, STORE_PASSWORD.toCharArray());
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, STORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** One CONNECT: reads the request head up to the blank line, says the tunnel stands, then relays both ways to the HTTPS server. */
    private void tunnel(Socket socket) {
        try (Socket client = socket; Socket server = new Socket("127.0.0.1", tls.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            for (int last = 0; last != 0x0D0A0D0A; ) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                last = last << 8 | b;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(UTF_8));
            Thread up = daemon(() -> copy(client, server));
            copy(server, client);
            up.join();
        } catch (IOException | InterruptedException e) {
            // the client or the HTTPS server went away
        }
    }

    /** Copies one direction until its end, then ends the other side's output; on an error drops both sockets. */
    private static void copy(Socket from, Socket to) {
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = from.getInputStream().read(buffer)) > 0; ) {
                to.getOutputStream().write(buffer, 0, n);
            }
            to.shutdownOutput();
        } catch (IOException e) {
            close(from);
            close(to);
        }
    }

    private static Thread daemon(Runnable run) {
        Thread thread = new Thread(run);
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    private static void close(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            Map<String, String> p = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), p);
            parse(readAll(exchange.getRequestBody()), p);
            if (path.startsWith("/index.php/") || (path.equals("/") && "app".equals(p.get("website")))) {
                type = "text/html; charset=utf-8";
                body = "<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h1>" + path + "</h1></body></html>";
            } else {
                body = route(path, p).toString();
            }
        } catch (Refusal r) {
            status = r.status;
            body = result("0", r.getMessage()).toString();
        }
        byte[] bytes = body.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        // Each answer closes its connection, so a client follows a changed proxy setting at once.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private JsonElement route(String path, Map<String, String> p) throws Refusal {
        switch (path) {
            case "/doctor/api/config":
                return data.get("config");
            case "/doctor/api/goods_list":
                return with(new JsonObject(), "list", list(goodsList(p)));
            case "/doctor/api/goods_detail": {
                JsonObject g = find(data.getAsJsonArray("goods"), "id", p.get("id"));
                if (g == null) {
                    throw new Refusal(404, "商品不存在");
                }
                return with(new JsonObject(), "list", pick(g, "subtitle", "minprice", "maxprice", "province", "thumb"));
            }
            case "/doctor/api/doctor_list": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject d : page(filter(data.getAsJsonArray("doctors"), "title_id", p.get("title_id")), p, 6)) {
                    out.add(pick(d, "user_id", "realname", "title", "dtitle", "description", "head_img"));
                }
                return list(out);
            }
            case "/doctor/api/zuj": {
                if (account("mid", p.get("mid")) == null) {
                    return result("0", "用户不存在");
                }
                List<JsonObject> goods = new ArrayList<>();
                for (JsonElement id : items("footprints", p.get("mid"))) {
                    goods.add(listItem(find(data.getAsJsonArray("goods"), "id", id.getAsString())));
                }
                return with(result("1", ""), "list", list(goods));
            }
            case "/doctor/api/dingdan": {
                if (account("mid", p.get("mid")) == null) {
                    return result("0", "用户不存在");
                }
                String status = isEmpty(p.get("status")) ? null : p.get("status");
                return with(result("1", ""), "list", list(page(filter(items("orders", p.get("mid")), "status", status), p, 10)));
            }
            case "/doctor/api/address":
                if (account("mid", p.get("mid")) == null) {
                    throw new Refusal(404, "用户不存在");
                }
                return with(new JsonObject(), "list", items("addresses", p.get("mid")));
            case "/doctor/api/address_default": {
                if (account("mid", p.get("mid")) == null) {
                    return result("0", "用户不存在");
                }
                JsonArray addresses = items("addresses", p.get("mid"));
                return addresses.size() == 0 ? result("0", "暂无收货地址") : with(result("1", ""), "info", addresses.get(0));
            }
            case "/doctor/api/login": {
                JsonObject a = account("mobile", p.get("mobile"));
                if (a == null || !a.get("password").getAsString().equals(p.get("password"))) {
                    throw new Refusal(400, "手机号或密码错误");
                }
                return pick(a, "mid", "mobile", "nickname");
            }
            case "/doctor/api/captcha": {
                String mobile = p.get("mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) {
                    throw new Refusal(400, "手机号格式不正确");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                captchas.put(mobile, code);
                System.out.println("SMS to " + mobile + ": " + code);
                return result("1", "验证码已发送");
            }
            case "/doctor/api/register":
                return register(p);
            case "/doctor/api/get_health": {
                if (!data.getAsJsonObject("health").has(str(p.get("appo_id")))) {
                    throw new Refusal(404, "预约不存在");
                }
                return with(result("1", ""), "info", items("health", p.get("appo_id")));
            }
            case "/doctor/api/check_button": {
                JsonObject a = keyed("appointments", p.get("appo_id"));
                JsonObject out = a == null ? result("0", "预约不存在") : result("1", "");
                JsonObject info = new JsonObject();
                info.addProperty("is_diagnosis", a == null ? "0" : a.get("is_diagnosis").getAsString());
                info.addProperty("is_prescribe", a == null ? "0" : a.get("is_prescribe").getAsString());
                return with(out, "info", info);
            }
            case "/doctor/api/over_appo":
                return end(keyed("appointments", p.get("appo_id")), "预约不存在");
            case "/doctor/conapi/over_appo":
                return end(keyed("consultations", p.get("con_id")), "会诊不存在");
            case "/doctor/api/patient_confirm_prescribe": {
                JsonObject a = keyed("appointments", p.get("appo_id"));
                if (a == null) {
                    return result("0", "预约不存在");
                }
                if (!a.get("prescribed").getAsBoolean()) {
                    return result("0", "医生尚未开处方");
                }
                if (a.get("confirmed").getAsBoolean()) {
                    return result("0", "处方已确认");
                }
                a.addProperty("confirmed", true);
                return result("1", "确认成功");
            }
            default:
                throw new Refusal(404, "未知接口 " + path);
        }
    }

    private JsonObject register(Map<String, String> p) throws Refusal {
        String mobile = p.get("mobile");
        String captcha = mobile == null ? null : captchas.get(mobile);
        if (captcha == null || !captcha.equals(p.get("captcha"))) {
            throw new Refusal(400, "验证码错误");
        }
        if (account("mobile", mobile) != null) {
            throw new Refusal(400, "该手机号已注册");
        }
        int max = 0;
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            max = Math.max(max, Integer.parseInt(e.getAsJsonObject().get("mid").getAsString()));
        }
        JsonObject a = new JsonObject();
        a.addProperty("mid", String.valueOf(max + 1));
        a.addProperty("mobile", mobile);
        a.addProperty("password", str(p.get("password")));
        a.addProperty("nickname", isEmpty(p.get("username")) ? mobile : p.get("username"));
        data.getAsJsonArray("accounts").add(a);
        captchas.remove(mobile);
        return pick(a, "mid", "mobile", "nickname");
    }

    private List<JsonObject> goodsList(Map<String, String> p) {
        List<JsonObject> goods = filter(data.getAsJsonArray("goods"), "cate", isEmpty(p.get("cate")) ? null : p.get("cate"));
        goods = filter(goods, "isrecommand", "1".equals(p.get("isrecommand")) ? "1" : null);
        goods = filter(goods, "ishot", "1".equals(p.get("ishot")) ? "1" : null);
        final String order = str(p.get("order"));
        Collections.sort(goods, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                if (order.equals("minprice")) {
                    return Double.compare(a.get("minprice").getAsDouble(), b.get("minprice").getAsDouble());
                }
                if (order.equals("salesreal")) {
                    return Long.compare(b.get("salesreal").getAsLong(), a.get("salesreal").getAsLong());
                }
                return Integer.compare(a.get("id").getAsInt(), b.get("id").getAsInt());
            }
        });
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : page(goods, p, 10)) {
            out.add(listItem(g));
        }
        return out;
    }

    private static JsonObject listItem(JsonObject g) {
        JsonObject item = pick(g, "id", "title", "subtitle", "thumb", "marketprice");
        item.addProperty("thumb", IMAGES + g.get("thumb").getAsString());
        return item;
    }

    private static JsonObject end(JsonObject item, String unknown) {
        if (item == null) {
            return result("0", unknown);
        }
        if (item.get("ended").getAsBoolean()) {
            return result("0", "问诊已结束");
        }
        item.addProperty("ended", true);
        return result("1", "问诊已完成");
    }

    private JsonObject account(String key, String value) {
        return find(data.getAsJsonArray("accounts"), key, value);
    }

    private JsonObject keyed(String table, String key) {
        JsonElement e = data.getAsJsonObject(table).get(str(key));
        return e == null ? null : e.getAsJsonObject();
    }

    private JsonArray items(String table, String key) {
        JsonElement e = data.getAsJsonObject(table).get(str(key));
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    /** Items whose key equals value; all items when value is null. */
    private static List<JsonObject> filter(Iterable<? extends JsonElement> items, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) {
            if (value == null || value.equals(e.getAsJsonObject().get(key).getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        List<JsonObject> found = filter(items, key, str(value));
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<JsonObject> page(List<JsonObject> items, Map<String, String> p, int size) {
        int page = isEmpty(p.get("page")) ? 1 : Math.max(1, Integer.parseInt(p.get("page")));
        int from = Math.min(items.size(), (page - 1) * size);
        return items.subList(from, Math.min(items.size(), from + size));
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.add(key, from.get(key));
        }
        return out;
    }

    private static JsonElement list(List<JsonObject> items) {
        return new Gson().toJsonTree(items);
    }

    private static JsonObject with(JsonObject out, String key, JsonElement value) {
        out.add(key, value);
        return out;
    }

    private static JsonObject result(String code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        return out;
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        for (String pair : str(query).split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), UTF_8);
    }
}
