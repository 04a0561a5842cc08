package app.gradient;

/**
 * Single static slot shared by all callers, holding the dialog last shown by DialogHelper.
 */
public abstract class DialogHolder {
    public static FullScreenDialog dialog;
    public static final DialogHelper Companion = new DialogHelper();
}
