/*
 * Stand-in server: the remote pages the app shows in its WebViews. GET /plans is the plans page
 * that the remote config's premium_urls names for PremiumNewActivity: it asks for the prices
 * (refresh, answered with setIAPValues), buys a plan (premium/{"iap":…}) and sends the screen's
 * other commands. GET /wellness/privacy.php and /wellness/terms.php are the legal pages that
 * PrivacyAndTerms shows.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

final class PageHandler implements HttpHandler {
    static final String PLANS = """
            <!DOCTYPE html>
            <html><head><meta charset="utf-8"><title>Premium plans</title></head>
            <body>
            <p><button onclick="go('navigate-back')">Back</button> <button onclick="go('close-premium')">Close</button></p>
            <h1>Premium plans</h1>
            <p><button onclick="buy('monthly')">Monthly <span id="monthly"></span></button></p>
            <p><button onclick="buy('6month')">Six months <span id="six_month"></span></button></p>
            <p><button onclick="go('show-toast/' + encodeURIComponent(JSON.stringify({message: 'Cancel any time.'})))">Can I cancel?</button></p>
            <p><a href="privacy">Privacy</a> <a href="terms">Terms</a></p>
            <script>
            function go(command) { location.href = command; }
            function buy(iap) { go('premium/' + encodeURIComponent(JSON.stringify({iap: iap}))); }
            function setIAPValues(prices) {
              document.getElementById('monthly').textContent = prices.monthly.price_real_curr;
              document.getElementById('six_month').textContent = prices.six_month.price_real_curr;
            }
            function closePage() { go('close-premium'); }
            window.onload = function () { go('refresh'); };
            </script>
            </body></html>
            """;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String page = path.equals("/plans") ? PLANS
                : path.equals("/wellness/privacy.php") ? legal("Privacy policy", "We keep your prompts and pictures only to make your art.")
                : path.equals("/wellness/terms.php") ? legal("Terms of use", "Use the pictures you make as you like; be kind in your prompts.")
                : null;
        if (page == null) {
            StandInServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        StandInServer.send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String legal(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }
}
