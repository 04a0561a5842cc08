/*
 * Stand-in for an R8-renamed class of OkHttp's internals, as the merged CallbackHolder names it:
 * TaskRunner with its shared instance (i).
 */
package P7;

public class f_2 {
    public static final f_2 i = new f_2();
}
