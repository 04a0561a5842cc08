/*
 * Stand-in for the app's servers: one small HTTP server on this machine (JDK HttpServer). The app
 * reaches it through the system property "ai.art.server" (see app.net.ServerSetting), which points
 * the code's placeholder hosts (https://*.example/) at it; the Remote Config stand-in fetches its
 * values here too. Each route is one handler of this folder.
 *
 * Run: java -cp target/classes standin.StandInServer [port]   (default 8787)
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class StandInServer {
    private final HttpServer server;

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/remote-config", exchange -> send(exchange, 200, "application/json",
                RemoteConfigValues.json("http://" + exchange.getRequestHeaders().getFirst("Host")).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/delete-account", new DeleteAccountHandler());
        server.createContext("/generate", new GenerateHandler());
        server.createContext("/couple-face-swap-video", new GenerateHandler());
        server.createContext("/plans", new PageHandler());
        server.createContext("/wellness/", new PageHandler());
        server.createContext("/media/", new MediaHandler());
        server.createContext("/grid.php", new GridHandler());
    }

    /** Starts a server on the port (0: any free one). */
    public static StandInServer start(int port) throws IOException {
        StandInServer standIn = new StandInServer(port);
        standIn.server.start();
        return standIn;
    }

    /** The base URL to put in the system property "ai.art.server". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("Stand-in server on " + standIn.baseUrl());
    }
}
