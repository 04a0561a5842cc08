/*
 * Colours the status bar from the app's gradient configuration. The constructor loads the config
 * once and keeps null on failure. applyStatusBarColor takes the primary button colour, or a fixed
 * fallback, and scales each RGB channel to 80%. It applies the result to the status bar and picks
 * the icon style from its brightness. Errors are logged, not thrown.
 */
package app.gradient;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import dev.ai.generator.art.utils.AppGradientConfig;
import dev.ai.generator.art.utils.ButtonColors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import timber.log.Timber;

public final class StatusBarStyler {
    public final AppGradientConfig gradientConfig;

    public StatusBarStyler(Context context) {
        AppGradientConfig appGradientConfig = null;
        try {
            appGradientConfig = new AppGradientManager(context).loadConfig();
        } catch (Exception e) {
            Timber.Forest.d("Error loading app configuration: " + e.getMessage());
        }
        this.gradientConfig = appGradientConfig;
    }

    public final void applyStatusBarColor(Activity activity) {
        String colorHex;
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            AppGradientConfig appGradientConfig = this.gradientConfig;
            ButtonColors buttonColors;
            // Falls back to the default colour when the config, its button colours or the primary
            // entry is null.
            if (appGradientConfig == null || (buttonColors = appGradientConfig.buttonColors) == null || (colorHex = buttonColors.primary) == null) {
                colorHex = "#5352a8";
            }
            int parseColor = Color.parseColor(colorHex);
            int alpha = Color.alpha(parseColor);
            // The multiply truncates: a red of 255 becomes 204 and 100 becomes 80, while alpha is
            // kept unchanged.
            int red = (int) (Color.red(parseColor) * 0.8f);
            int green = (int) (Color.green(parseColor) * 0.8f);
            int blue = (int) (Color.blue(parseColor) * 0.8f);
            int argb = Color.argb(alpha, RangesKt.coerceAtMost(red, 255), RangesKt.coerceAtMost(green, 255), RangesKt.coerceAtMost(blue, 255));
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(argb);
            double d = 255;
            // Light status bar icons only when the darkened colour is bright enough
            if (1 - (((Color.blue(argb) * 0.114d) + ((Color.green(argb) * 0.587d) + (Color.red(argb) * 0.299d))) / d) < 0.5d) {
                // Example: darkened white (204, 204, 204) has luminance 204/255 = 0.8, and 1 − 0.8
                // = 0.2 is below 0.5, so the light flag is set and icons are drawn dark. Setting
                // the whole value replaces other system UI flags on the decor view.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
            }
        } catch (Exception e) {
            Timber.Forest.d("Error applying status bar color: " + e.getMessage());
        }
    }
}
