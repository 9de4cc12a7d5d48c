/*
 * Stand-in for the outside update server that AboutActivity asks; it is not part of the app. A
 * small HTTP server on 127.0.0.1 that answers GET /visitingUser/wifiAppUpgrade?ver=N&appName=A
 * with {"resultCode":0} when the newest version code it holds for A is above N, else with
 * {"resultCode":1}. Run: java stubs/server/updateserver/UpdateServer.java PORT APPNAME=CODE ...
 */
package updateserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class UpdateServer {
    private final HttpServer server;

    /**
     * Starts serving on port (0 takes a free one) the newest version code of each app name.
     */
    public UpdateServer(int port, Map<String, Integer> newest) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/visitingUser/wifiAppUpgrade", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            int status = 200;
            String body;
            try {
                Integer code = newest.get(query.get("appName"));
                body = "{\"resultCode\":" + (code != null && code > Integer.parseInt(query.get("ver")) ? 0 : 1) + "}";
            } catch (NumberFormatException e) {
                status = 400;
                body = "{\"resultCode\":1}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Map<String, Integer> newest = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] kv = args[i].split("=", 2);
            newest.put(kv[0], Integer.parseInt(kv[1]));
        }
        UpdateServer server = new UpdateServer(Integer.parseInt(args[0]), newest);
        System.out.println("Update server on http://127.0.0.1:" + server.getPort());
    }
}
