/*
 * Stand-in for the R8-renamed element a pipeline Sink takes.
 */
package pipeline;

public class Element {
}
