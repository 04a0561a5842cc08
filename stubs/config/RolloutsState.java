/*
 * Stand-in for an R8-renamed class of firebase-config (Remote Config, not served), as the merged
 * ResultHandler names it: ConfigContainer (configs, fetch time, rollout metadata).
 */
package config;

import org.json.JSONArray;
import org.json.JSONObject;

public class RolloutsState {
    public JSONObject configs = new JSONObject();
    public long fetchTime;
    public JSONArray rolloutMetadata = new JSONArray();
}
