/*
 * Inflates the splash layout and looks up its logo image once, so the splash screen can animate or
 * set it through the field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dev.ai.generator.art.R;

/**
 * View binding of layout/splash.
 */
public final class SplashBinding {
    public final View root;
    public final ImageView logo;

    private SplashBinding(View root) {
        this.root = root;
        this.logo = root.findViewById(R.id.logo);
    }

    /**
     * parent and attach are passed unchanged; attach true makes root the parent.
     */
    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new SplashBinding(inflater.inflate(R.layout.splash, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
