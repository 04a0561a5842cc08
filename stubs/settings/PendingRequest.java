/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: LineEmitter, which hands each received line to its callback.
 */
package settings;

public class PendingRequest {
    public final int kind;
    public z5.u_2 callback;
    private final StringBuilder line = new StringBuilder();

    public PendingRequest(int kind) {
        this.kind = kind;
    }

    /** Feeds received characters; each completed line goes to the callback without its newline. */
    public void onData(CharSequence data) {
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            if (c == '\n') {
                String text = line.toString();
                line.setLength(0);
                if (callback != null) {
                    callback.a(text.endsWith("\r") ? text.substring(0, text.length() - 1) : text);
                }
            } else {
                line.append(c);
            }
        }
    }
}
