/*
 * Shows a list of LanguageListModel rows. submitList replaces the whole list, and each row's
 * holder keeps a reference back to this adapter so its click can reach callback.
 */
package app.language;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dev.ai.generator.art.R;
import dev.ai.generator.art.data.model.LanguageListModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The language screen's list: one row per language, the chosen one checked; a row click hands
 * its language to callback.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageViewHolder> {
    public final Function1<LanguageListModel, Unit> callback;
    private List<LanguageListModel> items = new ArrayList<>();

    public LanguageAdapter(Function1<LanguageListModel, Unit> callback) {
        this.callback = callback;
    }

    public void submitList(List<LanguageListModel> languages) {
        // The list is copied, so later changes to the caller's list don't reach the rows until the
        // next submitList. notifyDataSetChanged then rebinds every row without item animations.
        this.items = new ArrayList<>(languages);
        notifyDataSetChanged();
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored. Passing this lets the holder's
        // click reach callback.
        return new LanguageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
