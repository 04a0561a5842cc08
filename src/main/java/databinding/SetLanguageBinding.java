/*
 * Inflates the language screen's layout and resolves its list, gradient and tint views once; with
 * no getRoot, callers read the public root field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dev.ai.generator.art.R;

/** The language screen's layout (set_language) and its views. */
public final class SetLanguageBinding {
    public final View root;
    public final RecyclerView languageList;
    public final View gradientView;
    /**
     * Typed as a plain View, so callers cast it if they need more than View methods.
     */
    public final View tintButton;

    private SetLanguageBinding(View root) {
        this.root = root;
        this.languageList = root.findViewById(R.id.languageList);
        this.gradientView = root.findViewById(R.id.gradientView);
        this.tintButton = root.findViewById(R.id.tintButton);
    }

    /**
     * Always inflated unattached with no parent; the caller sets root as content.
     */
    public static SetLanguageBinding inflate(LayoutInflater inflater) {
        return new SetLanguageBinding(inflater.inflate(R.layout.set_language, null, false));
    }
}
