/*
 * Regroups an EditText's text after every change. afterTextChanged keeps only the digits and
 * counts how many sat before the cursor. format adds a space before the 4th and 8th digit, and the
 * cursor is put back after the same number of digits. The formatting flag stops the replace call
 * from starting another pass.
 */
package app.format;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a number field grouped as 3-4-4 digits separated by spaces ("138 0013 8000"). Anything
 * but digits is dropped. The cursor stays after the same digit it followed before regrouping.
 */
public class CardNumberWatcher implements TextWatcher {
    public final EditText mTargetEditText;
    private boolean formatting;

    public CardNumberWatcher(EditText mTargetEditText) {
        this.mTargetEditText = mTargetEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s.replace below fires afterTextChanged again; this return ends that nested call.
        if (formatting) {
            return;
        }
        String text = s.toString();
        int cursor = mTargetEditText.getSelectionEnd();
        int digitsBeforeCursor = 0;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
                // Counts digits left of the cursor, e.g. "138 00|13" with the cursor at 6 counts
                // 5.
                if (i < cursor) {
                    digitsBeforeCursor++;
                }
            }
        }
        String formatted = format(digits.toString());
        // Text that is already grouped is left alone, so no replace is made.
        if (formatted.equals(text)) {
            return;
        }
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        int pos = 0;
        int seen = 0;
        // Walks the new text until that many digits are passed: with 5 digits in "138 0013" it
        // stops at pos 6, after "138 00".
        while (pos < formatted.length() && seen < digitsBeforeCursor) {
            if (formatted.charAt(pos) != ' ') {
                seen++;
            }
            pos++;
        }
        // Clamped so the selection never passes the end of the text.
        mTargetEditText.setSelection(Math.min(pos, mTargetEditText.length()));
    }

    /** "13800138000" becomes "138 0013 8000". */
    public static String format(String digits) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Digits past the 11th get no more spaces: "123456789012" becomes "123 4567 89012".
            if (i == 3 || i == 7) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }
}
