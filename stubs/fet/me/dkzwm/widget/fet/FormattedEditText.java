// Stand-in for the FormattedEditText library (me.dkzwm.widget.fet), which no registry here serves:
// an EditText that shows its text in groups of four separated by one space, e.g. "ABCD1234" shows
// as "ABCD 1234" (9 characters). Spaces typed by the user are dropped and the groups rebuilt on
// every edit; getText() returns the text as shown.
package me.dkzwm.widget.fet;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class FormattedEditText extends AppCompatEditText {

    private boolean formatting;

    public FormattedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                // Grouping is always in fours and no attributes are read, whereas the library
                // takes its format style and placeholder from attributes and offers getRealText()
                // for the text without separators.
                String raw = s.toString().replace(" ", "");
                StringBuilder shown = new StringBuilder();
                for (int i = 0; i < raw.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        shown.append(' ');
                    }
                    shown.append(raw.charAt(i));
                }
                if (!shown.toString().contentEquals(s)) {
                    formatting = true;
                    s.replace(0, s.length(), shown);
                    formatting = false;
                    setSelection(s.length());
                }
            }
        });
    }
}
