/*
 * Stand-in server: the Remote Config values it serves (GET /remote-config).
 */
package standin;

final class RemoteConfigValues {
    static final String JSON = "{"
            + "\"ai_anime_free_use\":\"1\","
            + "\"ai_anime_free_beta\":\"24\","
            + "\"ai_anime_free_delta\":\"24\","
            + "\"ai_anime_free_generic\":\"24\","
            + "\"styles_num\":\"3\","
            + "\"ai_art_free_limit_daily_check\":\"false\","
            + "\"premium_urls\":\"[]\""
            + "}";

    private RemoteConfigValues() {
    }
}
