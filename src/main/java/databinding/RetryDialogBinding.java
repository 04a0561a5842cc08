package databinding;

import android.view.LayoutInflater;
import android.view.View;

import dev.ai.generator.art.R;

/** The offline dialog's layout (retry_dialog): a message, retry and cancel. */
public final class RetryDialogBinding {
    public final View root;
    public final View retryButton;
    public final View cancelButton;

    private RetryDialogBinding(View root) {
        this.root = root;
        this.retryButton = root.findViewById(R.id.retryButton);
        this.cancelButton = root.findViewById(R.id.cancelButton);
    }

    public static RetryDialogBinding inflate(LayoutInflater inflater) {
        return new RetryDialogBinding(inflater.inflate(R.layout.retry_dialog, null, false));
    }
}
