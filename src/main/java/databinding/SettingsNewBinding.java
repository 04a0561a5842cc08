/*
 * Inflates the settings layout and resolves the version label and the nine rows once, so the
 * settings screen attaches its click handlers and text through fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dev.ai.generator.art.R;

/**
 * View binding of layout/settings_new: the settings rows 0 to 8 and the version label.
 */
public final class SettingsNewBinding {
    public final ConstraintLayout root;
    public final TextView versionText;
    /**
     * Nine rows, row0 through row8, each a plain View, so any layout element type works as a row.
     */
    public final View row0, row1, row2, row3, row4, row5, row6, row7, row8;

    private SettingsNewBinding(View root) {
        // The cast requires the inflated view to be a ConstraintLayout; with attach true inflate
        // returns parent instead, so parent must then be a ConstraintLayout or this throws
        // ClassCastException.
        this.root = (ConstraintLayout) root;
        this.versionText = root.findViewById(R.id.versionText);
        this.row0 = root.findViewById(R.id.row0);
        this.row1 = root.findViewById(R.id.row1);
        this.row2 = root.findViewById(R.id.row2);
        this.row3 = root.findViewById(R.id.row3);
        this.row4 = root.findViewById(R.id.row4);
        this.row5 = root.findViewById(R.id.row5);
        this.row6 = root.findViewById(R.id.row6);
        this.row7 = root.findViewById(R.id.row7);
        this.row8 = root.findViewById(R.id.row8);
    }

    /**
     * parent and attach go straight to LayoutInflater.inflate, which decides what root holds.
     */
    public static SettingsNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new SettingsNewBinding(inflater.inflate(R.layout.settings_new, parent, attach));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
