/*
 * Stand-in for AndroidAsync's server-socket holder (R8-renamed, not served): the channel and its
 * optional close listener.
 */
package channels;

import java.io.Closeable;

import listeners.CloseListener;

public class ChannelHandle {
    public Closeable channel;
    public CloseListener closeListener;
}
