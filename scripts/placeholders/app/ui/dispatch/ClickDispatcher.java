// Placeholder while the real file is on scripts/excluded-sources.txt (see scripts/android-prep.sh):
// only the kinds whose classes are in the build (1 Explore's and 3 History's retry-dialog close).
package app.ui.dispatch;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.gradient.DialogHelper;
import dev.ai.generator.art.ui.explore.ExploreFragment;
import dev.ai.generator.art.ui.history.HistoryFragment;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object owner;

    public ClickDispatcher(Object closeDialog, AlertDialog onPremiumClickListener, int kind) {
        this.kind = kind;
        this.owner = closeDialog;
        this.target = onPremiumClickListener;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = (AlertDialog) target;
        try {
            DialogHelper.dismissDialog();
            boolean canContinue = kind == 1 ? ((ExploreFragment) owner).getViewModel().canContinue : ((HistoryFragment) owner).getViewModel().canContinue;
            if (canContinue) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            } else {
                (kind == 1 ? (ExploreFragment) owner : (HistoryFragment) owner).requireActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
