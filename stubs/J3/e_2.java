/*
 * Stand-in for the R8-renamed implementation inside androidx.emoji2's EmojiEditTextHelper (D key
 * listener, T enabled, P input connection), over the real helper.
 */
package J3;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

public class e_2 {
    private final EmojiEditTextHelper helper;

    public e_2(EmojiEditTextHelper helper) {
        this.helper = helper;
    }

    public KeyListener D(KeyListener keyListener) {
        return helper.getKeyListener(keyListener);
    }

    public void T(boolean enabled) {
        helper.setEnabled(enabled);
    }

    public InputConnection P(InputConnection inputConnection, EditorInfo editorInfo) {
        return helper.onCreateInputConnection(inputConnection, editorInfo);
    }
}
