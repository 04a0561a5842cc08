/*
 * Builds a form POST that asks the server to delete the user's account. The target address is
 * passed through ServerSetting.resolve, and the form fields are read from the activity's view
 * model each time Volley asks for them.
 */
package app.ui.dispatch;

import com.android.volley.Response;

import dev.ai.generator.art.ui.deleteaccount.DeleteAccountActivity;

import java.util.HashMap;

import app.net.ServerSetting;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public final class DeleteAccountRequest extends StringRequest {

    /** The account-deletion endpoint; sent as a form POST. */
    public static final String URL = "https://api.example/delete-account";

    public final DeleteAccountActivity activity;

    public DeleteAccountRequest(DeleteAccountActivity activity, DeleteAccountListener listener, Response.ErrorListener baseConfig) {
        super(Request.Method.POST, ServerSetting.resolve(URL), listener, baseConfig);
        this.activity = activity;
    }

    @Override
    public final HashMap getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // Each request carries the same fixed Token header.
        headers.put("Token", "<API_TOKEN>");
        return headers;
    }

    @Override
    public final HashMap getParams() {
        HashMap<String, String> params = new HashMap<>();
        int classInit = DeleteAccountActivity.CLASS_INIT;
        // name and email both take their value from getUserEmail. String.valueOf turns a missing
        // value into the text null rather than throwing.
        params.put("name", String.valueOf(activity.getViewModel().preferences.getUserEmail()));
        params.put("email", String.valueOf(activity.getViewModel().preferences.getUserEmail()));
        params.put("package_name", "ai.art.generator.maker");
        params.put("lang", String.valueOf(activity.getViewModel().preferences.getLanguage()));
        return params;
    }
}
