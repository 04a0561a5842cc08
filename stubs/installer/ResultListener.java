/*
 * Stand-in for androidx.profileinstaller's DiagnosticsCallback under the name the merged
 * DelegateHolder uses.
 */
package installer;

public interface ResultListener {
    void onProfileCompressed();

    void onInstallResult(int code, Object data);
}
