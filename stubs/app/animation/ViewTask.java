/*
 * Stand-in for the unidentified view/frame helper of a library that the app.animation pieces
 * share: a task kept on a view (tag 0x7f0900c4) whose runnable runs on attach or on the next frame.
 */
package app.animation;

public class ViewTask {
    public final Runnable runnable;

    public ViewTask(Runnable runnable) {
        this.runnable = runnable;
    }
}
