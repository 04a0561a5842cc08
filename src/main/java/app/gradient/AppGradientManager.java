package app.gradient;

import J7.o_2;

import android.content.Context;
import android.util.Log;

import dev.ai.generator.art.utils.AppGradientConfig;

import e7.j_2;

import java.io.InputStream;

import org.json.JSONObject;

public final class AppGradientManager {
    public static final AppGradientManagerCompanion Companion = new AppGradientManagerCompanion();
    public final Context context;
    public final o_2 json;

    public AppGradientManager(Context context) {
        j_2.p(context, "context");
        this.context = context;
        this.json = g7.f_2.b(JsonSettings.instance);
    }

    /**
     * Assets hold one JSON object keyed by package name; only this app's entry is decoded. A
     * missing key, bad JSON or decode failure all yield null.
     */
    public final AppGradientConfig loadConfig() {
        try {
            String packageName = this.context.getPackageName();
            String readConfigJson = readConfigJson();
            JSONObject jSONObject = new JSONObject(readConfigJson);
            if (jSONObject.has(packageName)) {
                // The entry is turned back into text because the decoder takes a string.
                String jSONObject2 = jSONObject.getJSONObject(packageName).toString();
                j_2.o(jSONObject2, "toString(...)");
                return (AppGradientConfig) this.json.a(AppGradientConfig.Companion.serializer(), jSONObject2);
            }
            Log.w("AppGradientManager", "No configuration found for package: " + packageName);
            return null;
        } catch (Exception e) {
            Log.e("AppGradientManager", "Error loading app configuration: " + e.getMessage());
            return null;
        }
    }

    /**
     * On any read error this returns "{}", which loadConfig then treats as no entry for the
     * package.
     */
    public final String readConfigJson() {
        try {
            InputStream open = this.context.getAssets().open("full-app-gradients-json.json");
            j_2.o(open, "open(...)");
            byte[] bArr = new byte[open.available()];
            open.read(bArr);
            open.close();
            return new String(bArr, u7.a_2.a);
        } catch (Exception e) {
            Log.e("AppGradientManager", "Error reading JSON file: " + e.getMessage());
            return "{}";
        }
    }
}
