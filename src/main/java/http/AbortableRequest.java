/*
 * Base for requests that can be cancelled. An AtomicBoolean records cancellation, and an
 * AtomicReference holds the cancel callback last registered. setHandler and setListener each wrap
 * their argument together with this request and store the wrapper, but only while cancellation has
 * not been recorded. clone() gives the copy's inherited fields a and b the values i_2.i returns
 * for this object's a and b.
 */
package http;

import M1.i_2;

import R5.m_2;

import Y0.l_2;

import Z5.k_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import r6.o_2;

public abstract class AbortableRequest extends r6.a_2 implements Cloneable, m_2 {
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Each setter overwrites it, so only the most recent callback remains. It is left untouched
     * once cancelled is true.
     */
    public final AtomicReference cancelCallback = new AtomicReference<>(null);

    public final boolean isCancelled() {
        return this.cancelled.get();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        Object clone = super.clone();
        r6.a_2 message = (AbortableRequest) clone;
        message.a = (o_2) i_2.i(this.a);
        message.b = (s6.a_2) i_2.i(this.b);
        return clone;
    }

    public final void setHandler(Z5.c_2 connectionRequest) {
        l_2 cancellable = new l_2(this, connectionRequest, 22);
        if (!this.cancelled.get()) {
            this.cancelCallback.set(cancellable);
        }
    }

    public final void setListener(k_2 releaseTrigger) {
        e5.a_2 cancellable = new e5.a_2(22, this, releaseTrigger);
        if (!this.cancelled.get()) {
            this.cancelCallback.set(cancellable);
        }
    }
}
