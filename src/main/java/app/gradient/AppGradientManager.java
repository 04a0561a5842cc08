/*
 * Loads this app's gradient configuration from a bundled asset. readConfigJson reads the whole
 * asset into a UTF-8 string, or returns an empty JSON object on error. loadConfig parses that
 * text, picks the entry keyed by the package name and decodes it into an AppGradientConfig. A
 * missing entry or any exception yields null plus a log line rather than a thrown error.
 */
package app.gradient;

import android.content.Context;
import android.util.Log;

import dev.ai.generator.art.utils.AppGradientConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import java.io.InputStream;

import org.json.JSONObject;

public final class AppGradientManager {
    public static final AppGradientManagerCompanion Companion = new AppGradientManagerCompanion();
    public final Context context;
    public final Json json;

    public AppGradientManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Built with JsonSettings, so unknown keys are ignored and lenient parsing is on, and
        // extra fields in the asset do not stop decoding.
        this.json = JsonKt.Json(Json.Default, JsonSettings.instance);
    }

    public final AppGradientConfig loadConfig() {
        try {
            String packageName = this.context.getPackageName();
            String readConfigJson = readConfigJson();
            JSONObject jSONObject = new JSONObject(readConfigJson);
            if (jSONObject.has(packageName)) {
                // The per-package object is turned back into text because the serializer decodes
                // from a string.
                String jSONObject2 = jSONObject.getJSONObject(packageName).toString();
                Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");
                return (AppGradientConfig) this.json.decodeFromString(AppGradientConfig.Companion.serializer(), jSONObject2);
            }
            // Reached also when reading failed, since the "{}" fallback parses to an object with
            // no keys.
            Log.w("AppGradientManager", "No configuration found for package: " + packageName);
            return null;
        } catch (Exception e) {
            Log.e("AppGradientManager", "Error loading app configuration: " + e.getMessage());
            return null;
        }
    }

    public final String readConfigJson() {
        try {
            InputStream open = this.context.getAssets().open("full-app-gradients-json.json");
            Intrinsics.checkNotNullExpressionValue(open, "open(...)");
            byte[] bArr = new byte[open.available()];
            open.read(bArr);
            open.close();
            return new String(bArr, Charsets.UTF_8);
        } catch (Exception e) {
            Log.e("AppGradientManager", "Error reading JSON file: " + e.getMessage());
            return "{}";
        }
    }
}
