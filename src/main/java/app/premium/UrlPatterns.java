/*
 * Regular expressions for the literal path markers that identify share, open-URL and referral
 * links, compiled once when the class loads and then reused.
 */
package app.premium;

import java.util.regex.Pattern;

public abstract class UrlPatterns {
    public static final Pattern openUrl2Pattern;
    public static final Pattern openUrlExternallyPattern;
    public static final Pattern openUrlPattern;
    public static final Pattern referralUrlPattern;
    public static final Pattern shareUrlPattern;

    static {
        Pattern.compile("deleteoffline/");
        Pattern.compile("youtubeplayer/");
        shareUrlPattern = Pattern.compile("share/");
        // None of these markers contains another, so "openurl/" does not match inside "openurl2/"
        // or "openurlexternally/".
        openUrlPattern = Pattern.compile("openurl/");
        openUrl2Pattern = Pattern.compile("openurl2/");
        openUrlExternallyPattern = Pattern.compile("openurlexternally/");
        Pattern.compile("speak/");
        referralUrlPattern = Pattern.compile("referralurl/");
    }
}
