/*
 * Stand-in for the app server's account-deletion route (POST /delete-account): takes the form the
 * app sends (name, email, package_name, lang, header Token) and answers with a plain-text
 * confirmation that names what it received.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class DeleteAccountHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String text = "Deletion request received for " + form.get("email") + " (" + form.get("package_name") + ", " + form.get("lang") + ").";
        StandInServer.send(exchange, 200, "text/plain", text.getBytes(StandardCharsets.UTF_8));
    }
}
