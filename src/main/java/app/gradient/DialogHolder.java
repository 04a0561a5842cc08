/*
 * Holds the single static dialog reference and forwards show and dismiss calls to DialogHelper,
 * passing its Companion instance as the receiver.
 */
package app.gradient;

public abstract class DialogHolder {
    public static FullScreenDialog dialog;
    public static final DialogHelper Companion = new DialogHelper();

    public static void showDialog(android.content.Context context, boolean cancelable) {
        DialogHelper.showDialog(Companion, context, cancelable);
    }

    public static void dismissDialog() {
        DialogHelper.dismissDialog();
    }
}
