/*
 * Stand-in for androidx.emoji2's EmojiEditTextHelper under its R8 name: d is the helper the merged
 * AppCompatEmojiEditTextHelper calls.
 */
package h0;

import android.widget.EditText;

public class b_2 {
    public final Object d;

    public b_2(EditText editText) {
        d = new J3.e_2(new androidx.emoji2.viewsintegration.EmojiEditTextHelper(editText));
    }
}
