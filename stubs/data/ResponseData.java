/*
 * Stand-in for the value that app.premium.JsBridgeTask's merged library kind 5 hands to a
 * util.ResultListener; no app code builds that kind.
 */
package data;

public class ResponseData {
    public Object value;
}
