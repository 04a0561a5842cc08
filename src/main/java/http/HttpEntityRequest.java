/*
 * Request that can carry an entity. a() reports whether the Expect header asks for 100-continue,
 * and clone() gives the copy i_2.i applied to a non-null entity.
 */
package http;

import M1.i_2;

public abstract class HttpEntityRequest extends RequestBase implements R5.h_2 {
    public R5.g_2 entity;

    @Override
    public final boolean a() {
        R5.d_2 header = m("Expect");
        // The check ignores case, so 100-Continue matches. A missing header yields false.
        return header != null && "100-continue".equalsIgnoreCase(header.getValue());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        Object clone = super.clone();
        R5.g_2 current = this.entity;
        if (current != null) {
            ((HttpEntityRequest) clone).entity = (R5.g_2) i_2.i(current);
        }
        return clone;
    }

    @Override
    public final R5.g_2 e() {
        return this.entity;
    }
}
