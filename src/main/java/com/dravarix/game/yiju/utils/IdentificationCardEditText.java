/*
 * Text field that regroups typed text into six characters, a space, eight characters, a space and
 * the rest, keeping the cursor beside the edit. Each constructor path adds one CardTextWatcher,
 * which rewrites the text on each change and flags delete key presses so a separator can go with
 * the deleted character. getIDCardText returns the text with all whitespace removed.
 */
package com.dravarix.game.yiju.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdentificationCardEditText extends EditText {
    public IdentificationCardEditText(Context context) {
        this(context, null);
    }

    public IdentificationCardEditText(Context context,
                                      AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new CardTextWatcher(this));
    }

    public IdentificationCardEditText(Context context,
                                      AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new CardTextWatcher(this));
    }

    /**
     * 去除空格
     * \\s*|\t|\r|\n 去除 空格、制表符、换行符
     */
    public final String stripSpaces(String content) {
        // Null yields an empty string; the \\s* alternative alone already strips spaces, tabs and
        // line breaks.
        if (content != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(content);
            return m.replaceAll("");
        }
        return "";
    }
    public String getIDCardText() {
        return stripSpaces(getText().toString()) ;
    }

    public class CardTextWatcher implements TextWatcher {
        public IdentificationCardEditText editText;
        public boolean deleting;

        public CardTextWatcher(IdentificationCardEditText editText) {
            this.editText = editText;
            // This key listener replaces any set before it, and a later setOnKeyListener call on
            // the view would stop deleting from ever being set.
            this.editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN
                            && keyCode == KeyEvent.KEYCODE_DEL)
                        deleting = true;
                    return false;
                }
            });
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (s == null || s.length() == 0)
                return;
            if (deleting) {
                // Deleting the first character after a separator, at index 7 or 16, also removes
                // that separator: for 110101 1, deleting the last 1 leaves 110101. The delete call
                // re-enters this watcher.
                if (start == 7 || start == 16) {
                    editText.getText().delete(start - 1, start);
                }
                deleting = false;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                // Indices 6 and 15 are the separator slots and are kept even when they hold
                // spaces; other spaces are dropped. Example: 110101199001011234 becomes 110101
                // 19900101 1234.
                if (i == 6 || i == 15 || s.charAt(i) != ' ') {
                    sb.append(s.charAt(i));
                    if ((sb.length() == 7 || sb.length() == 16)
                            && sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
            if (!sb.toString().equals(s.toString())) {
                // Typing a seventh character after 110101 gives start 6, before 0 and a space at
                // sb index 6, so the cursor lands at 8, just after the new character.
                int index = start + 1;
                if (start < sb.length() && sb.charAt(start) == ' ') {
                    if (before == 0) {
                        index++;
                    } else {
                        index--;
                    }
                } else {
                    if (before == 1) {
                        index--;
                    }
                }
                // The watcher runs again on setText, but the text then already matches its
                // regrouped form, so it stops there.
                editText.setText(sb.toString());
                editText.setSelection(Math.min(index, sb.length()));
            }
        }
    }
}
