/*
 * Runs one deferred action chosen by kind: sending text and in-app purchase values to an
 * onboarding web view as JavaScript calls, passing results between listeners and dispatchers,
 * draining an executor queue, or failing a pending continuation. run() casts target and payload to
 * the types each kind expects. Strings spliced into scripts first go through jsQuote or jsNumber.
 */
package app.premium;

import concurrent.ExecutorQueue;

import coroutines.CoroutineLauncher;

import data.ResponseData;

import handlers.DefaultHandler;

import handlers.PendingContinuation;

import iap.MonthlyIapHolder;

import intrinsics.CoroutineIntrinsics;

import app.net.PlainSocketFactory;

import app.onboarding.OnBoardingLifetimeHandler;

import result.ResultFactory;

import util.ResultListener;

import util.TaskDispatcher;

import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class JsBridgeTask implements Runnable {
    /**
     * Values 0 to 3 update a web view, 4 and 5 forward results, 6 drains a queue, and any other
     * value resumes a continuation.
     */
    public final int kind;
    public final Object target;
    /**
     * Mutable because kind 6 replaces it with each task polled from the queue.
     */
    public Object payload;

    public JsBridgeTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public JsBridgeTask(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    private static String jsQuote(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2).append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.append('\'').toString();
    }

    /**
     * Returns the value unquoted and trimmed when Double.parseDouble accepts it, and quoted
     * otherwise. Example: " 499 " gives 499, while Rs 499 gives 'Rs 499'.
     */
    private static String jsNumber(String value) {
        try {
            Double.parseDouble(value);
            return value.trim();
        } catch (NumberFormatException e) {
            return jsQuote(value);
        }
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int count = 0;
        Object target = this.target;
        switch (kind) {
            // Calls the page's askQuestion with the quoted payload; the null callback discards the
            // script's result.
            case 0:
                try {
                    ((OnBoardingMainActivity) target).webView.evaluateJavascript("javascript:askQuestion(" + jsQuote((String) this.payload) + ")", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                ((OnBoardingMainActivity) ((OnBoardingLifetimeHandler) target).activity).webView.loadUrl("javascript:setIAPValues('lifetime'," + jsQuote((String) this.payload) + ")");
                return;
            // Payload element 0 is price text and amount joined by b;b, and element 1 is the
            // period. Example: Rs 499b;b499 sends setIAPValues('monthly','Rs 499',499); with no
            // b;b part nothing is sent for element 0.
            case 2:
                try {
                    Object values = this.payload;
                    if (((String[]) values)[0] != null) {
                        String[] ss = ((String[]) values)[0].split("b;b");
                        if (ss.length > 1) {
                            ((OnBoardingMainActivity) ((MonthlyIapHolder) target).activity).webView.loadUrl("javascript:setIAPValues('monthly'," + jsQuote(ss[0]) + "," + jsNumber(ss[1]) + ")");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Has its own try so a failed price call still sends the period; a one-element
                // array throws here and the error is only printed.
                try {
                    if (((String[]) this.payload)[1] != null) {
                        ((OnBoardingMainActivity) ((MonthlyIapHolder) target).activity).webView.loadUrl("javascript:setIAPValues('monthly_period'," + jsQuote(((String[]) this.payload)[1]) + ")");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Works like case 2 for the six-month plan, with trial text added in element 2.
            case 3:
                try {
                    Object values = this.payload;
                    if (((String[]) values)[0] != null) {
                        String[] ss = ((String[]) values)[0].split("b;b");
                        if (ss.length > 1) {
                            ((OnBoardingMainActivity) ((PlainSocketFactory) target).target).webView.loadUrl("javascript:setIAPValues('6month'," + jsQuote(ss[0]) + "," + jsNumber(ss[1]) + ")");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Object values = this.payload;
                    if (((String[]) values).length > 1 && ((String[]) values)[1] != null) {
                        ((OnBoardingMainActivity) ((PlainSocketFactory) target).target).webView.loadUrl("javascript:setIAPValues('6month_period'," + jsQuote(((String[]) this.payload)[1]) + ")");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (((String[]) this.payload)[2] != null) {
                        ((OnBoardingMainActivity) ((PlainSocketFactory) target).target).webView.loadUrl("javascript:setIAPValues('6month_trial'," + jsQuote(((String[]) this.payload)[2]) + ")");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 4:
                ((ResultListener) target).resumeOn((TaskDispatcher) this.payload);
                return;
            // The roles swap here: payload is the listener and target is the response.
            case 5:
                ((ResultListener) this.payload).deliver((ResponseData) target);
                return;
            // Runs tasks back to back on this thread; a throwing task goes to the default handler
            // and the loop continues.
            case 6:
                ExecutorQueue queue;
                TaskDispatcher dispatcher;
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable e) {
                        CoroutineLauncher.handleException(DefaultHandler.INSTANCE, e);
                    }
                    queue = (ExecutorQueue) target;
                    AtomicIntegerFieldUpdater updater = ExecutorQueue.runningWorkers;
                    Runnable runnable = queue.pollTask();
                    if (runnable == null) {
                        return;
                    }
                    // Set before the yield check, so after a break the polled task runs when this
                    // object is dispatched again instead of being lost.
                    this.payload = runnable;
                    // after 16 tasks in a row, hand the worker back to the dispatcher if it wants it
                    if (++count >= 16) {
                        dispatcher = queue.dispatcher;
                        if (dispatcher.needsDispatch()) {
                            break;
                        }
                    }
                }
                // Re-dispatches this same object, whose payload already holds the next task.
                dispatcher.dispatch(queue, this);
                return;
            // Resumes the continuation through its interceptor, with target wrapped as a failure
            // result.
            default:
                CoroutineIntrinsics.intercepted((PendingContinuation) this.payload).resumeWith(ResultFactory.failure((Exception) target));
        }
    }
}
