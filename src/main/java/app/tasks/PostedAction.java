/*
 * A Runnable that a handler runs to push a stored value into the premium page. Only kind 23 acts;
 * every other kind returns at once without touching owner or value.
 */
package app.tasks;

import app.premium.PremiumHolder;

import com.aravind.onetimepurchase.PremiumOneTime;

/**
 * Posted to the one-time-purchase helper's main handler after it stores a value: shows the value
 * on its premium page. Kind 23: the six-month plan's billing period (owner: a PremiumHolder);
 * kinds 21 and 22 (the six-month and introductory prices) have nothing to show on it.
 */
public final class PostedAction implements Runnable {
    public final int kind;
    public final Object owner;
    public final String value;

    public PostedAction(int kind, Object owner, String value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23: {
                PremiumOneTime premium = ((PremiumHolder) owner).owner;
                // Without a WebView nothing is shown. With value P6M the page runs
                // setIAPValues('6month_period','P6M').
                if (premium.webView != null) {
                    premium.webView.loadUrl("javascript:setIAPValues('6month_period','" + value + "')");
                }
                return;
            }
        }
    }
}
