/*
 * Stand-in for the shaded Guava MoreObjects.ToStringHelper inside play-services-measurement
 * (R8-renamed): builds "Name{value, value}".
 */
package strings;

import holders.ChainNode;

public final class DescriptionBuilder {
    private final String className;
    private final ChainNode head = new ChainNode();
    public ChainNode tail = head;

    public DescriptionBuilder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        for (ChainNode node = head.next; node != null; node = node.next) {
            // Prints each node's value only; Guava prints name=value for named entries.
            builder.append(separator).append(node.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
