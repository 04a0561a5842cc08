/*
 * Adapts a ViewTask to a Choreographer frame callback: each frame it is posted for runs the task's
 * runnable and ignores the frame time.
 */
package app.animation;

import android.view.Choreographer;

public final class FrameRunner implements Choreographer.FrameCallback {
    public final ViewTask task;

    public FrameRunner(ViewTask task) {
        this.task = task;
    }

    @Override
    public final void doFrame(long j) {
        this.task.runnable.run();
    }
}
