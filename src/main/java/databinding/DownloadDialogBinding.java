/*
 * Inflates the download confirmation layout and looks up its two buttons once, at construction, so
 * the dialog code wires their clicks through the fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import dev.ai.generator.art.R;

/**
 * View binding of layout/download_dialog, the confirmation before a video download (History).
 */
public final class DownloadDialogBinding {
    public final View root;
    public final Button confirmButton;
    public final Button cancelButton;

    private DownloadDialogBinding(View root) {
        this.root = root;
        this.confirmButton = root.findViewById(R.id.confirmButton);
        this.cancelButton = root.findViewById(R.id.cancelButton);
    }

    /**
     * parent and attach go straight to LayoutInflater.inflate; with attach true, inflate returns
     * parent, so root is then the parent and the buttons are found beneath it.
     */
    public static DownloadDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new DownloadDialogBinding(inflater.inflate(R.layout.download_dialog, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
