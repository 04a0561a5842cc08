// Placeholder while the real file is on scripts/excluded-sources.txt (see scripts/android-prep.sh):
// only the kinds whose classes are in the build: 1 Explore's and 3 History's retry-dialog close,
// 2 a tap on a favourites row.
package app.ui.dispatch;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.data.FavouriteEntity;
import app.favourites.ImageAdapter;
import app.favourites.ImageViewHolder;
import app.gradient.DialogHelper;
import dev.ai.generator.art.ui.explore.ExploreFragment;
import dev.ai.generator.art.ui.history.HistoryFragment;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object owner;

    public ClickDispatcher(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    public ClickDispatcher(Object closeDialog, AlertDialog onPremiumClickListener, int kind) {
        this.kind = kind;
        this.owner = closeDialog;
        this.target = onPremiumClickListener;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 2) {
            FavouriteEntity item = ((ImageViewHolder) owner).item;
            if (item == null) throw new NullPointerException("item");
            ((ImageAdapter) target).callback.invoke(item);
            return;
        }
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
