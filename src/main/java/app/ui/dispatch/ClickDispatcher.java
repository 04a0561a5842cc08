/*
 * Routes a view click to one of several screen-specific handlers, chosen by kind when the
 * dispatcher is built. Each instance stores kind plus two objects, target and owner. onClick casts
 * these to the types that kind expects, so a mismatched pair fails with ClassCastException only
 * when the view is clicked. Most kinds close the shared helper dialog, then dismiss the given
 * dialog, open the main screen or finish an activity. Kind 4 runs the owner's b() and dismisses
 * the dialog, and kinds 2 and 5 pass a list row's bound item to its adapter's callback.
 */
package app.ui.dispatch;

import android.content.Intent;
import android.view.View;

import dev.ai.generator.art.data.model.LanguageListModel;
import dev.ai.generator.art.ui.deleteaccount.DeleteAccountActivity;
import dev.ai.generator.art.ui.explore.ExploreFragment;
import dev.ai.generator.art.ui.history.HistoryFragment;
import dev.ai.generator.art.ui.home.HomeFragment;
import dev.ai.generator.art.ui.main.MainActivity;
import dev.ai.generator.art.ui.premium.PremiumActivity;
import dev.ai.generator.art.ui.premium.PremiumNewActivity;
import dev.ai.generator.art.ui.pushnotisidebyside.PushNotiSideBySideActivity;

import app.data.FavouriteEntity;
import app.favourites.ImageAdapter;
import app.favourites.ImageViewHolder;
import app.gradient.DialogHelper;
import app.gradient.DialogHolder;
import app.language.LanguageAdapter;
import app.language.LanguageViewHolder;

import androidx.appcompat.app.AlertDialog;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 7 each have their own case, and any other value runs the
     * default.
     */
    public final int kind;
    public final Object target;
    public final Object owner;

    /**
     * Argument order is kind, then target, then owner.
     */
    public ClickDispatcher(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    /**
     * This overload takes the owner first, the dialog second and kind last. The dialog is stored
     * as target and the first argument as owner, so both constructors fill the fields the same
     * way.
     */
    public ClickDispatcher(Object closeDialog, AlertDialog onPremiumClickListener, int kind) {
        this.kind = kind;
        this.owner = closeDialog;
        this.target = onPremiumClickListener;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        Object owner = this.owner;
        // kind selects which screen's click handler runs
        switch (kind) {
            case 0: {
                AlertDialog closeDialog = (AlertDialog) target;
                // Kind 0 needs an AlertDialog target and a DeleteAccountActivity owner. The casts
                // come before anything else, so a wrong type throws before either dialog is
                // closed.
                DeleteAccountActivity activity = (DeleteAccountActivity) owner;
                int classInit = DeleteAccountActivity.CLASS_INIT;
                // Throws if the activity is null, again before any dialog is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                DialogHolder.Companion.getClass();
                // The helper's dialog is closed first, then the confirmation dialog, and only
                // after both is MainActivity started with the fixed flags.
                DialogHelper.dismissDialog();
                closeDialog.dismiss();
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(67108864);
                activity.startActivity(intent);
                return;
            }
            case 1: {
                ExploreFragment fragment = (ExploreFragment) owner;
                AlertDialog dialog = (AlertDialog) target;
                int classInit = ExploreFragment.CLASS_INIT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Everything after the casts sits inside try. A failure here, such as
                // requireActivity throwing IllegalStateException for a fragment that is no longer
                // attached, is printed rather than propagated out of the click.
                try {
                    DialogHolder.Companion.getClass();
                    DialogHelper.dismissDialog();
                    // canContinue decides the outcome: when true only the dialog is dismissed, and
                    // that step is skipped if the dialog is null; when false the host activity is
                    // finished.
                    if (fragment.getViewModel().canContinue) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } else {
                        fragment.requireActivity().finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                ImageAdapter adapter = (ImageAdapter) target;
                ImageViewHolder holder = (ImageViewHolder) owner;
                int viewType = ImageViewHolder.DEFAULT_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$1");
                // holder.item is filled when the row is bound. Reading it before then ends in
                // throwUninitializedPropertyAccessException. The throw null after that call is
                // there only because Java needs a statement that ends the branch and cannot tell
                // that the call always throws.
                FavouriteEntity favouriteEntity = holder.item;
                if (favouriteEntity != null) {
                    // The callback receives the entity itself, so the handler works with the row's
                    // data directly.
                    adapter.callback.invoke(favouriteEntity);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
            }
            case 3: {
                HistoryFragment fragment = (HistoryFragment) owner;
                AlertDialog dialog = (AlertDialog) target;
                int classInit = HistoryFragment.CLASS_INIT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    DialogHolder.Companion.getClass();
                    DialogHelper.dismissDialog();
                    if (fragment.getViewModel().canContinue) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } else {
                        fragment.requireActivity().finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                // Kind 4 takes its owner as an m7.a_2 and has no try block. b() runs before the
                // dialog is dismissed, so an exception from b() escapes onClick and leaves the
                // dialog open.
                m7.a_2 onYesClicked = (m7.a_2) owner;
                AlertDialog dialog = (AlertDialog) target;
                int classInit = HomeFragment.CLASS_INIT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onYesClicked, "$onYesClicked");
                onYesClicked.b();
                dialog.dismiss();
                return;
            }
            case 5: {
                LanguageAdapter adapter = (LanguageAdapter) target;
                LanguageViewHolder holder = (LanguageViewHolder) owner;
                int viewType = LanguageViewHolder.DEFAULT_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$1");
                // Same pattern as kind 2, with a LanguageListModel as the item.
                LanguageListModel item = holder.item;
                if (item != null) {
                    adapter.callback.invoke(item);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
            }
            case 6: {
                PremiumActivity activity = (PremiumActivity) owner;
                AlertDialog dialog = (AlertDialog) target;
                int classInit = PremiumActivity.CLASS_INIT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    DialogHolder.Companion.getClass();
                    DialogHelper.dismissDialog();
                    // Unlike kinds 1 and 3, the owner here is the activity itself, so finish()
                    // closes this screen directly rather than through requireActivity.
                    if (activity.getViewModel().canContinue) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } else {
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 7: {
                PremiumNewActivity activity = (PremiumNewActivity) owner;
                AlertDialog dialog = (AlertDialog) target;
                int classInit = PremiumNewActivity.CLASS_INIT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    DialogHolder.Companion.getClass();
                    DialogHelper.dismissDialog();
                    if (activity.getViewModel().canContinue) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } else {
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Any kind other than 0 to 7 arrives here. For example, kind 9 casts owner to
            // PushNotiSideBySideActivity, and because that cast sits outside the try, a wrong
            // owner type throws ClassCastException out of onClick.
            default: {
                PushNotiSideBySideActivity activity = (PushNotiSideBySideActivity) owner;
                AlertDialog dialog = (AlertDialog) target;
                int classInit = PushNotiSideBySideActivity.CLASS_INIT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    DialogHolder.Companion.getClass();
                    DialogHelper.dismissDialog();
                    if (activity.getViewModel().canContinue) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } else {
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
