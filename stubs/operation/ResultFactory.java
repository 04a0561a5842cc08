/*
 * Stand-in for an R8-renamed class of WorkManager (androidx.work, not a dependency of this app),
 * as the merged ResultHandler names it: Operation.State.
 */
package operation;

public class ResultFactory {
    private final String name;

    public ResultFactory(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
