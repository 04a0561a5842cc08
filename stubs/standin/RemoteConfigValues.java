/*
 * Stand-in server: the Remote Config values it serves (GET /remote-config); premium_urls names
 * the plans page of the server itself (its base URL as the request reached it).
 */
package standin;

final class RemoteConfigValues {
    static String json(String base) {
        return "{"
                + "\"ai_anime_free_use\":\"1\","
                + "\"ai_anime_free_beta\":\"24\","
                + "\"ai_anime_free_delta\":\"24\","
                + "\"ai_anime_free_generic\":\"24\","
                + "\"styles_num\":\"3\","
                + "\"ai_art_free_limit_daily_check\":\"false\","
                + "\"premium_urls\":\"[\\\"" + base + "/plans\\\"]\""
                + "}";
    }

    private RemoteConfigValues() {
    }
}
