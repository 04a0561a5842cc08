package app.ui.dispatch;

import O3.x_2;

import dev.ai.generator.art.ui.deleteaccount.DeleteAccountActivity;

import java.util.HashMap;

public final class DeleteAccountRequest extends I1.i_2 {

    public final DeleteAccountActivity activity;

    public DeleteAccountRequest(DeleteAccountActivity activity, DeleteAccountListener listener, x_2 baseConfig) {
        super(listener, baseConfig);
        this.activity = activity;
    }

    /**
     * A new header map is built on every call.
     */
    @Override
    public final HashMap g() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Token", "<API_TOKEN>");
        return headers;
    }

    @Override
    public final HashMap h() {
        HashMap<String, String> params = new HashMap<>();
        int classInit = DeleteAccountActivity.CLASS_INIT;
        // String.valueOf turns a null value into the text "null", so a missing email or language
        // is sent as that text rather than left out.
        params.put("name", String.valueOf(activity.getViewModel().preferences.getUserEmail()));
        params.put("email", String.valueOf(activity.getViewModel().preferences.getUserEmail()));
        params.put("package_name", "ai.art.generator.maker");
        params.put("lang", String.valueOf(activity.getViewModel().preferences.getLanguage()));
        return params;
    }
}
