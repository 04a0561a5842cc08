/*
 * Binds one LanguageListModel into a name label and a radio button, and wires the row's click
 * once, when the holder is created.
 */
package app.language;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dispatch.ClickDispatcher;

import dev.ai.generator.art.R;
import dev.ai.generator.art.data.model.LanguageListModel;

/**
 * One language row: its name and whether it is the chosen one. A click hands item to the
 * adapter's callback (ClickDispatcher kind 5).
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
        // The listener is set once per holder and receives the holder, not a model, so a click
        // hands on whatever bind last stored in item. Before the first bind, item is null.
        itemView.setOnClickListener(new ClickDispatcher(5, adapter, this));
    }

    public void bind(LanguageListModel model) {
        this.item = model;
        nameView.setText(model.name);
        // A reused holder shows the new model's checked state because bind sets it every time.
        checkedView.setChecked(model.checked);
    }
}
