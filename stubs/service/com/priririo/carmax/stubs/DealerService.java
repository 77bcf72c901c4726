// Stand-in for the car dealer's web service (www.cardealer.example/ws/*.php and appvendor.example/cardealer/addPush.php), which can't be had here: serves the data in /dealer-data.json and generated PNG images, and records what the app sends.
// Plain HTTP comes as proxy requests to port(); HTTPS as CONNECT tunnels to tunnelPort(), with a certificate made for the run that tls() trusts.
package com.priririo.carmax.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Loads /dealer-data.json once in the constructor, then start() launches a plain HttpServer and an
 * HttpsServer on ephemeral loopback ports, both answered by handle(), and a thread that accepts
 * CONNECT tunnels and pipes their bytes to the HTTPS server; all of these share one cached thread
 * pool, which stop() shuts down. route() picks a reply by host first and path second. The app's
 * submissions and new users are kept only in memory for the run, in the public synchronized lists
 * and the user list. A BadRequest becomes a 400 plain-text reply, and any other exception becomes
 * a 500.
 */
public final class DealerService {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final String DEALER = "www.cardealer.example", VENDOR = "appvendor.example";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");

    public final List<Map<String, String>> bookings = sync(), testDrives = sync(), feedback = sync(), offers = sync();
    public final List<String> emailSubscriptions = sync(), mobileSubscriptions = sync(), pushTokens = sync();
    /** The URIs of the requests that came over plain HTTP. */
    public final List<String> cleartext = sync();
    private static SSLContext tls;

    private final HttpServer server;
    private final HttpsServer secure;
    private final ServerSocket tunnels;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final JsonObject data;
    private final List<JsonObject> cars = new ArrayList<>();
    private final List<JsonObject> users = sync();

    private DealerService() throws IOException {
        try (InputStream in = DealerService.class.getResourceAsStream("/dealer-data.json")) {
            if (in == null) {
                throw new IOException("/dealer-data.json is not on the class path");
            }
            data = new JsonParser().parse(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        }
        data.getAsJsonArray("cars").forEach(e -> cars.add(e.getAsJsonObject()));
        data.getAsJsonArray("users").forEach(e -> users.add(e.getAsJsonObject()));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(tls()));
        secure.createContext("/", this::handle);
        secure.setExecutor(executor);
        tunnels = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /** TLS with a certificate for both hosts, made once a run by the JDK's keytool; it trusts only that certificate. */
    public static synchronized SSLContext tls() throws IOException {
        if (tls == null) {
            File store = File.createTempFile("dealer", ".p12");
            store.delete();
            store.deleteOnExit();
            try {
                Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                        "-genkeypair", "-alias", "dealer", "-keyalg", "EC", "-dname", "CN=" + DEALER,
                        "-ext", "san=dns:" + DEALER + ",dns:" + VENDOR, "-validity", "2", "-storetype", "PKCS12",
                        "-keystore", store.getPath(), "-storepass", "dealer", "-keypass", "dealer")
                        .redirectErrorStream(true).start();
                String said = new String(keytool.getInputStream().readAllBytes(), UTF_8);
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool: " + said);
                }
                KeyStore keys = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(store)) {
                    keys.load(in, "dealer".toCharArray());
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
                kmf.init(keys, "dealer".toCharArray());
                TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
                tmf.init(keys);
                tls = SSLContext.getInstance("TLS", "SunJSSE");
                tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            } catch (GeneralSecurityException | InterruptedException e) {
                throw new IOException(e);
            }
        }
        return tls;
    }

    public static DealerService start() throws IOException {
        DealerService s = new DealerService();
        s.server.start();
        s.secure.start();
        s.executor.execute(s::acceptTunnels);
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The port that takes CONNECT requests (https.proxyPort). */
    public int tunnelPort() {
        return tunnels.getLocalPort();
    }

    public void stop() {
        server.stop(0);
        secure.stop(0);
        try {
            tunnels.close();
        } catch (IOException ignored) {
        }
        executor.shutdownNow();
    }

    private record Reply(int status, String type, byte[] body) {
    }

    private static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    private void acceptTunnels() {
        while (!tunnels.isClosed()) {
            try {
                Socket client = tunnels.accept();
                executor.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers a CONNECT and then passes the bytes both ways between the client and the HTTPS server. */
    private void tunnel(Socket client) {
        try (client; Socket upstream = new Socket(InetAddress.getLoopbackAddress(), secure.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            int b;
            while (!head.toString().endsWith("\r\n\r\n") && (b = in.read()) != -1) {
                head.append((char) b);
            }
            OutputStream out = client.getOutputStream();
            if (!head.toString().startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(ISO_8859_1));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(ISO_8859_1));
            out.flush();
            executor.execute(() -> {
                try {
                    upstream.getInputStream().transferTo(out);
                    client.shutdownOutput();
                } catch (IOException ignored) {
                }
            });
            in.transferTo(upstream.getOutputStream());
            upstream.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        if (!(ex instanceof HttpsExchange)) {
            cleartext.add(ex.getRequestURI().toString());
        }
        Reply r;
        try {
            r = route(ex);
        } catch (BadRequest e) {
            r = text(400, e.getMessage());
        } catch (Exception e) {
            r = text(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.body);
        }
    }

    private Reply route(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost()
                : String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = uri.getPath();
        Map<String, String> q = query(uri.getRawQuery());
        if (host.equalsIgnoreCase(VENDOR) && path.equals("/cardealer/addPush.php")) {
            addOnce(q.get("device"), pushTokens);
            return text(200, "ok");
        }
        if (!host.equalsIgnoreCase(DEALER)) {
            return text(404, "Not found");
        }
        if (path.startsWith("/images/") && path.endsWith(".png")) {
            return png(path.substring(8));
        }
        return switch (path) {
            case "/ws/home.php" -> home();
            case "/ws/brands.php" -> json(data.get("brands"));
            case "/ws/brand_models.php" -> brandModels(q.get("Brand"));
            case "/ws/promo.php" -> json(data.get("promos"));
            case "/ws/splash.php" -> json(data.get("splash"));
            case "/ws/aboutus.php" -> json(data.get("aboutus"));
            case "/ws/contactus.php" -> json(data.get("contactus"));
            case "/ws/carspercat.php" -> found(cars(c -> matches(q.get("brand"), c, "Brand")));
            case "/ws/recent.php" -> recent();
            case "/ws/search_basic.php" -> searchBasic(q.get("q"));
            case "/ws/search_submit.php" -> searchSubmit(q);
            case "/ws/login.php" -> login(q);
            case "/ws/register.php" -> register(q);
            case "/ws/booking.php" -> booking(q, bookings, "Booking");
            case "/ws/testdrives.php" -> booking(q, testDrives, "Test drive");
            case "/ws/feedback.php" -> feedback(q);
            case "/ws/newsletteremails.php" -> subscribe(q.get("email"), emailSubscriptions);
            case "/ws/smsmobiles.php" -> subscribe(q.get("mobile"), mobileSubscriptions);
            case "/ws/up_android.php" -> upload(ex);
            default -> text(404, "Not found");
        };
    }

    private Reply home() {
        JsonObject o = new JsonObject();
        data.getAsJsonArray("brands").forEach(b -> o.add(b.getAsJsonObject().get("BrandsName").getAsString(), b));
        return json(o);
    }

    private Reply brandModels(String brand) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("models").entrySet()) {
            if (blank(brand) || e.getKey().equalsIgnoreCase(brand)) {
                for (JsonElement m : e.getValue().getAsJsonArray()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("BrandsName", e.getKey());
                    o.add("ModelsName", m);
                    a.add(o);
                }
            }
        }
        return json(a);
    }

    private Reply recent() {
        return json(cars.stream().sorted(Comparator.comparingInt((JsonObject c) -> c.get("id").getAsInt()).reversed())
                .limit(5).toList());
    }

    private Reply searchBasic(String q) {
        String[] words = q == null ? new String[0] : q.toLowerCase(Locale.ROOT).split("\\s+");
        return found(cars(c -> Arrays.stream(words).allMatch(String.join("\n", str(c, "Brand"), str(c, "Model"),
                str(c, "Color"), str(c, "Year")).toLowerCase(Locale.ROOT)::contains)));
    }

    private Reply searchSubmit(Map<String, String> q) {
        String[] ranged = {"Engine", "Year", "Price", "NoOfCylinder"};
        double[] min = new double[ranged.length], max = new double[ranged.length];
        for (int i = 0; i < ranged.length; i++) {
            min[i] = number(q.get(ranged[i] + "Min"), Double.NEGATIVE_INFINITY);
            max[i] = number(q.get(ranged[i] + "Max"), Double.POSITIVE_INFINITY);
        }
        return found(cars(c -> Stream.of("Brand", "Model", "NoOfDoors", "Color").allMatch(f -> matches(q.get(f), c, f))
                && IntStream.range(0, ranged.length).allMatch(i -> {
                    double v = c.get(ranged[i]).getAsDouble();
                    return v >= min[i] && v <= max[i];
                })));
    }

    private Reply login(Map<String, String> q) {
        JsonObject u = findUser(q.get("email"));
        if (u == null || !str(u, "Password").equals(q.get("pass"))) {
            return text(401, "Wrong email or password");
        }
        return json(List.of(publicUser(u)));
    }

    private Reply register(Map<String, String> q) {
        String name = q.get("username"), pass = q.get("password");
        if (blank(name) || blank(pass)) {
            throw new BadRequest("username and password are required");
        }
        JsonObject u = new JsonObject();
        synchronized (users) {
            if (findUser(name) != null) {
                return text(409, "Username already taken");
            }
            u.addProperty("id", users.stream().mapToInt(x -> x.get("id").getAsInt()).max().orElse(0) + 1);
            u.addProperty("Email", blank(q.get("email")) ? name : q.get("email"));
            u.addProperty("UserName", name);
            u.addProperty("Name", orEmpty(q.get("name")));
            u.addProperty("Mobile", orEmpty(q.get("mobile")));
            u.addProperty("Gender", orEmpty(q.get("gender")));
            u.addProperty("Address", orEmpty(q.get("address")));
            u.addProperty("Password", pass);
            users.add(u);
        }
        return json(List.of(publicUser(u)));
    }

    private Reply booking(Map<String, String> q, List<Map<String, String>> store, String what) {
        JsonObject car = cars.stream().filter(c -> str(c, "id").equals(q.get("usedcarid"))).findFirst().orElse(null);
        if (car == null) {
            return text(404, "Unknown car");
        }
        synchronized (users) {
            if (users.stream().noneMatch(u -> str(u, "id").equals(q.get("id")))) {
                return text(403, "Unknown user");
            }
        }
        store.add(q);
        return text(200, what + " received for " + str(car, "Brand") + " " + str(car, "Model") + " " + str(car, "Year"));
    }

    private Reply feedback(Map<String, String> q) {
        require(q, "name", "email", "mobile", "comment");
        feedback.add(q);
        return text(200, "Thank you for your feedback");
    }

    private static Reply subscribe(String value, List<String> store) {
        return text(200, addOnce(value, store) ? "Subscribed " + value : "Already subscribed");
    }

    private static boolean addOnce(String value, List<String> store) {
        if (blank(value)) {
            throw new BadRequest("a value is required");
        }
        synchronized (store) {
            return !store.contains(value) && store.add(value);
        }
    }

    private Reply upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = BOUNDARY.matcher(type == null ? "" : type);
        if (!b.find()) {
            throw new BadRequest("multipart/form-data with a boundary expected");
        }
        String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
        Map<String, String> f = new LinkedHashMap<>();
        for (String part : body.split(Pattern.quote("--" + b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher n = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (!n.find()) {
                continue;
            }
            String value = part.substring(split + 4);
            value = new String(value.substring(0, value.length() - (value.endsWith("\r\n") ? 2 : 0)).getBytes(ISO_8859_1), UTF_8);
            f.put(n.group(1), n.group(1).equals("image") ? value : unquote(value));
        }
        require(f, "Brand", "Model", "UserId", "image");
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(f.get("image"));
        } catch (IllegalArgumentException e) {
            throw new BadRequest("image is not base64");
        }
        if (image.length == 0) {
            throw new BadRequest("image is empty");
        }
        f.put("imageBytes", String.valueOf(image.length));
        offers.add(f);
        return text(200, "Your car has been received");
    }

    private static Reply png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = (name.hashCode() * 0x9E3779B1) >>> 8;
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    private List<JsonObject> cars(Predicate<JsonObject> filter) {
        return cars.stream().filter(filter).toList();
    }

    private JsonObject findUser(String login) {
        synchronized (users) {
            return users.stream().filter(u -> str(u, "UserName").equalsIgnoreCase(login) || str(u, "Email").equalsIgnoreCase(login))
                    .findFirst().orElse(null);
        }
    }

    private static JsonObject publicUser(JsonObject u) {
        JsonObject o = new JsonObject();
        u.entrySet().stream().filter(e -> !e.getKey().equals("Password")).forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private static void require(Map<String, String> params, String... keys) {
        for (String k : keys) {
            if (blank(params.get(k))) {
                throw new BadRequest(k + " is required");
            }
        }
    }

    private static boolean matches(String param, JsonObject c, String field) {
        return blank(param) || str(c, field).equalsIgnoreCase(param.trim());
    }

    private static double number(String s, double absent) {
        if (blank(s)) {
            return absent;
        }
        try {
            double d = Double.parseDouble(s.trim());
            if (!Double.isNaN(d)) {
                return d;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new BadRequest("not a number: " + s);
    }

    private static String unquote(String s) {
        try {
            return s.startsWith("\"") ? GSON.fromJson(s, String.class) : s;
        } catch (JsonSyntaxException e) {
            return s;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) {
                q.putIfAbsent(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
            }
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            throw new BadRequest("bad query encoding");
        }
    }

    private static Reply json(JsonElement e) {
        return new Reply(200, "application/json; charset=UTF-8", GSON.toJson(e).getBytes(UTF_8));
    }

    private static Reply json(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return json(a);
    }

    /**
     * The car searches answer an error, not an empty list, when nothing matches: the app tells "no
     * result" from a failed request's kind.
     */
    private static Reply found(List<JsonObject> list) {
        return list.isEmpty() ? text(404, "No result found") : json(list);
    }

    private static Reply text(int status, String s) {
        return new Reply(status, "text/plain; charset=UTF-8", s.getBytes(UTF_8));
    }

    private static String str(JsonObject o, String field) {
        return o.get(field).getAsString();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static <T> List<T> sync() {
        return Collections.synchronizedList(new ArrayList<>());
    }
}
