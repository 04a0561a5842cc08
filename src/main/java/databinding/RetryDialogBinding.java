/*
 * Inflates the offline dialog and looks up only its two real buttons; every other button field
 * reuses one of those two objects, so each screen can read the name it expects. Either inflate
 * form ends in the same constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import dev.ai.generator.art.R;

/**
 * View binding of layout/retry_dialog, the offline dialog of the web screens: a retry and a
 * cancel button. The screens read the two buttons under several names: the retry button as
 * retryButton, confirmButton and retryBtn, the other as cancelButton, exitButton, closeButton and
 * quitBtn.
 */
public final class RetryDialogBinding {
    public final View root;
    public final Button retryButton;
    public final Button cancelButton;
    public final Button confirmButton;
    public final Button retryBtn;
    public final Button exitButton;
    public final Button closeButton;
    public final Button quitBtn;

    private RetryDialogBinding(View root) {
        this.root = root;
        this.retryButton = root.findViewById(R.id.retryButton);
        this.cancelButton = root.findViewById(R.id.cancelButton);
        // The five alias fields are not looked up: they hold the same two Button objects, so a
        // listener set through confirmButton replaces one set through retryButton, and likewise
        // for the cancel aliases.
        this.confirmButton = retryButton;
        this.retryBtn = retryButton;
        this.exitButton = cancelButton;
        this.closeButton = cancelButton;
        this.quitBtn = cancelButton;
    }

    /**
     * Short form for dialogs: no parent and no attach, so the root is the layout itself.
     */
    public static RetryDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RetryDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new RetryDialogBinding(inflater.inflate(R.layout.retry_dialog, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
