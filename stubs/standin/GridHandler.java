/*
 * Stand-in server: GET /grid.php (any query), the app's product ids and settings as the onboarding
 * screen (PremiumIdsHandler) and the language screen read them: premiumIds, premiumIdsIntroductory,
 * onboarding, botName, indtroductory (sic), coursesSupported and the languages offered.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

final class GridHandler implements HttpHandler {
    static final String JSON = "{"
            + "\"premiumIds\":{\"sixMonth\":\"6month_premium_ios4\",\"monthly\":\"monthly_premium_ios4\","
            + "\"lifetime\":\"rstream_premium__iap_ios4\"},"
            + "\"premiumIdsIntroductory\":{\"sixMonth\":\"6month_premium_introductory\",\"monthly\":\"monthly_premium_ios4\","
            + "\"lifetime\":\"rstream_premium__iap_ios4\"},"
            + "\"onboarding\":\"false\","
            + "\"botName\":\"Aura\","
            + "\"indtroductory\":\"true\","
            + "\"coursesSupported\":[\"en\",\"hi\",\"es\",\"fr\"],"
            + "\"languages\":[{\"code\":\"en\",\"name\":\"English\"},{\"code\":\"hi\",\"name\":\"\u0939\u093f\u0928\u094d\u0926\u0940\"},"
            + "{\"code\":\"es\",\"name\":\"Espa\u00f1ol\"},{\"code\":\"fr\",\"name\":\"Fran\u00e7ais\"}]"
            + "}";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        StandInServer.send(exchange, 200, "application/json", JSON.getBytes(StandardCharsets.UTF_8));
    }
}
