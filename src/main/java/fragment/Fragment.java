package fragment;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/**
 * androidx.fragment.app.Fragment under the name the decompiled fragments extend; V(), W(), b0()
 * and u() are its requireActivity(), requireContext(), startActivity() and getString().
 */
public class Fragment extends androidx.fragment.app.Fragment implements androidx.lifecycle.v0_2, androidx.lifecycle.t_2 {
    public final FragmentActivity V() {
        return requireActivity();
    }

    public final Context W() {
        return requireContext();
    }

    public final void b0(Intent intent) {
        startActivity(intent);
    }

    public final String u(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }
}
