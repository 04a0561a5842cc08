/*
 * Gives HomeFragment short final wrappers over Fragment methods; each one forwards its arguments
 * and returns the result unchanged.
 */
package k0;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * androidx.fragment.app.Fragment under the name HomeFragment extends; V(), W(), t(), u() and b0()
 * are its requireActivity(), requireContext(), getString(id), getString(id, args) and
 * startActivity(intent).
 */
public abstract class y_2 extends Fragment {
    /**
     * Throws IllegalStateException when the fragment is not attached, as requireActivity does; W()
     * behaves the same way for the context.
     */
    public final FragmentActivity V() {
        return requireActivity();
    }

    public final Context W() {
        return requireContext();
    }

    public final String t(int resId) {
        return getString(resId);
    }

    public final String u(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public final void b0(Intent intent) {
        startActivity(intent);
    }
}
