/*
 * Stand-in server: it replaces every server the app talks to (the Pro account server, the farm
 * systems of the three companies, the update server, the image hosts, the help host and the milking
 * hall's local server), which can't be had here. The JDK's HttpServer on 127.0.0.1; the app
 * reaches it through the HTTP proxy setting (http.proxyHost / http.proxyPort), whatever host it
 * names, so requests are routed by the last segment of their path. State lives in an in-memory H2 database seeded
 * from seed.sql; every answer is computed from the request and that store. Files that the app
 * downloads or shows (update APK, banner and cow pictures, agreement page) are placeholders in
 * files/.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInServer implements HttpHandler {

    /** One endpoint: reads the request's parameters and answers with an object turned into JSON. */
    interface Endpoint {
        Object answer(Map<String, String> params) throws Exception;
    }

    /** An answer sent as plain text (CSV) instead of JSON. */
    static class Text {
        final String body;

        Text(String body) {
            this.body = body;
        }
    }

    private static final AtomicInteger DATABASES = new AtomicInteger();
    private final HttpServer http;
    private final Connection db;
    private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();

    private StandInServer(int port) throws Exception {
        Class.forName("org.h2.Driver");
        db = DriverManager.getConnection("jdbc:h2:mem:standin" + DATABASES.incrementAndGet() + ";DB_CLOSE_DELAY=-1;DATABASE_TO_UPPER=FALSE");
        db.createStatement().execute("RUNSCRIPT FROM 'classpath:/standin/seed.sql' CHARSET 'UTF-8'");
        new ProServer(this);
        FarmServer farms = new FarmServer(this);
        new WorkServer(this, farms);
        new HallServer(this, farms);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1 at the given port, 0 for any free one. */
    public static StandInServer start(int port) throws Exception {
        return new StandInServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        try {
            db.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    void route(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        try {
            Endpoint endpoint = endpoints.get(name);
            if (endpoint != null) {
                Map<String, String> params = params(exchange);
                System.out.println("[stand-in] " + exchange.getRequestMethod() + " " + path + " " + params);
                Object answer = endpoint.answer(params);
                if (answer instanceof Text) {
                    reply(exchange, 200, "text/csv; charset=utf-8", ((Text) answer).body.getBytes(StandardCharsets.UTF_8));
                } else {
                    reply(exchange, 200, "application/json; charset=utf-8",
                            new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                InputStream file = StandInServer.class.getResourceAsStream("files/" + name);
                if (file == null) {
                    reply(exchange, 404, "text/plain", ("no " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    reply(exchange, 200, name.endsWith(".html") ? "text/html; charset=utf-8"
                            : "application/octet-stream", read(file));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** The query string's parameters, then those of a form body. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equals(exchange.getRequestMethod())) {
            parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parse(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    // ---- the store ----

    /** Rows of a query, each a map of column label to value. */
    public synchronized List<Map<String, Object>> query(String sql, Object... args) throws SQLException {
        PreparedStatement statement = prepare(sql, args);
        ResultSet rs = statement.executeQuery();
        ResultSetMetaData meta = rs.getMetaData();
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        while (rs.next()) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                row.put(meta.getColumnLabel(i), rs.getObject(i));
            }
            rows.add(row);
        }
        statement.close();
        return rows;
    }

    /** The first row of a query, or null. */
    public Map<String, Object> one(String sql, Object... args) throws SQLException {
        List<Map<String, Object>> rows = query(sql, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Runs an insert, update or delete; tests use it to put the store in the state they need. */
    public synchronized int update(String sql, Object... args) throws SQLException {
        PreparedStatement statement = prepare(sql, args);
        int count = statement.executeUpdate();
        statement.close();
        return count;
    }

    private PreparedStatement prepare(String sql, Object... args) throws SQLException {
        PreparedStatement statement = db.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            statement.setObject(i + 1, args[i]);
        }
        return statement;
    }

    /** The last code the stand-in SMS gateway sent to a phone, as the phone's owner reads it. */
    public String sentCode(String phone) throws SQLException {
        Map<String, Object> row = one("SELECT Code FROM vercode WHERE PhoneNumber = ?", phone);
        return row == null ? null : (String) row.get("Code");
    }

    // ---- helpers of the endpoints ----

    static Map<String, Object> result(String isSuccess, String msg) {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("IsSuccess", isSuccess);
        result.put("Msg", msg);
        return result;
    }

    /** A row's values as text, under the keys the app reads. */
    static Map<String, Object> text(Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : row.entrySet()) {
            out.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
        return out;
    }

    static List<Map<String, Object>> text(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : rows) {
            out.add(text(row));
        }
        return out;
    }
}
