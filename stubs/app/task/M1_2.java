/*
 * Stand-in for an R8-renamed class of play-services-measurement (Firebase Analytics' engine, not
 * served), as the merged library pieces in app/core, app/support and app/task name it: the
 * measurement preferences (last screen view and its time).
 */
package app.task;

public class M1_2 {
    public final StringValue y = new StringValue();
    public final LongValue z = new LongValue();

    public static final class StringValue {
        public String value;

        public void j(String value) {
            this.value = value;
        }
    }

    public static final class LongValue {
        public long value;

        public void b(long value) {
            this.value = value;
        }
    }
}
