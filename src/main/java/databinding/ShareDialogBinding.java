/*
 * Inflates the image download confirmation layout and resolves its two buttons once, so the dialog
 * wires their clicks through the fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import dev.ai.generator.art.R;

/**
 * View binding of layout/share_dialog, the confirmation before an image download (History).
 */
public final class ShareDialogBinding {
    public final View root;
    public final Button confirmButton;
    public final Button cancelButton;

    private ShareDialogBinding(View root) {
        this.root = root;
        this.confirmButton = root.findViewById(R.id.confirmButton);
        this.cancelButton = root.findViewById(R.id.cancelButton);
    }

    /**
     * With attach true LayoutInflater returns parent, so root is then the parent and both buttons
     * are found beneath it.
     */
    public static ShareDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new ShareDialogBinding(inflater.inflate(R.layout.share_dialog, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
