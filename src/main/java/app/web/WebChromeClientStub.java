package app.web;

import android.webkit.WebChromeClient;

/**
 * The pages' WebChromeClient (kind 0 Explore, 1 Favourites, 2 History): the plain one.
 */
public final class WebChromeClientStub extends WebChromeClient {
    public final int kind;

    public WebChromeClientStub(int kind) {
        this.kind = kind;
    }

    public WebChromeClientStub() {
        this(0);
    }
}
