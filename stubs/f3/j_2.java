/*
 * Stand-in for an R8-renamed enum of play-services-measurement (not served): the consent source,
 * with its one-character code (a).
 */
package f3;

public enum j_2 {
    UNSET('0'), MANIFEST('3'), INITIALIZATION('4'), API('5'), TCF('7');

    public final char a;

    j_2(char code) {
        a = code;
    }
}
