/*
 * Stand-in for an R8-renamed consumer of a Picasso or ML Kit pipeline (which one is not known):
 * takes one element.
 */
package pipeline;

public interface Sink {
    void deliver(Element element);
}
