package app.history.actions;

import kotlin.Unit;

import android.app.Dialog;

import dev.ai.generator.art.ui.history.HistoryFragment;

import com.google.modernstorage.permissions.StoragePermissions;

public final class DialogFactory extends n7.j_2 implements m7.a_2 {
    public final int kind;
    public final HistoryFragment fragment;

    public DialogFactory(HistoryFragment historyFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = historyFragment;
    }

    @Override
    public final Object b() {
        // Each call builds a new object. Kind 0 creates a Dialog, kind 1 sets up the web view, and
        // any other kind creates a StoragePermissions.
        switch (this.kind) {
            case 0:
                return new Dialog(this.fragment.requireContext());
            case 1:
                int defaultIndex = HistoryFragment.DEFAULT_INDEX;
                this.fragment.setUpWebView();
                return Unit.INSTANCE;
            default:
                return new StoragePermissions(this.fragment.requireContext());
        }
    }
}
