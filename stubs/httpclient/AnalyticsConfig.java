/*
 * Stand-in for the setup step of the async HTTP client (httpclient.Analytics) that AppInfo runs
 * before building it; the OkHttp client needs none.
 */
package httpclient;

public class AnalyticsConfig {
    public void configure() {
    }
}
