package app.language;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dev.ai.generator.art.R;
import dev.ai.generator.art.data.model.LanguageListModel;

/**
 * One language row: its name and whether it is the chosen one. A click hands item to the
 * adapter's callback (what ClickDispatcher kind 5 does for this row).
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final LanguageAdapter adapter;
    public final TextView nameView;
    public final RadioButton checkedView;
    public LanguageListModel item;

    public LanguageViewHolder(View itemView, LanguageAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        this.nameView = itemView.findViewById(R.id.languageName);
        this.checkedView = itemView.findViewById(R.id.languageChecked);
        itemView.setOnClickListener(view -> {
            if (item != null) {
                adapter.callback.invoke(item);
            }
        });
    }

    public void bind(LanguageListModel model) {
        this.item = model;
        nameView.setText(model.name);
        checkedView.setChecked(model.checked);
    }
}
