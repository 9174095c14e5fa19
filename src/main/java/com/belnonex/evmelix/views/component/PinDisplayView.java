package com.belnonex.evmelix.views.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnonex.evmelix.core.views.keyboard.Keys;

/**
 * Shows the PIN being typed as one filled dot per entered digit and an open dot per free place.
 * It holds at most PIN_CODE_LENGTH digits; keys other than digits are ignored.
 */
public class PinDisplayView extends AppCompatTextView {
    private static final int PIN_CODE_LENGTH = 4;
    private static final char FILLED = '\u25CF';
    private static final char EMPTY = '\u25CB';

    private final StringBuilder digits = new StringBuilder();

    public PinDisplayView(Context context) {
        this(context, null);
    }

    public PinDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setLetterSpacing(0.5f);
        render();
    }

    /** Adds the key's digit; does nothing once the PIN is complete or for a non-digit key. */
    public void append(Keys key) {
        String symbol = key.toString();
        if (!isComplete() && !symbol.isEmpty()) {
            digits.append(symbol);
            render();
        }
    }

    public void addDigit(Keys key) {
        append(key);
    }

    /** Removes the last entered digit; does nothing when none is entered. */
    public void removeLast() {
        if (digits.length() > 0) {
            digits.deleteCharAt(digits.length() - 1);
            render();
        }
    }

    public void removeLastDigit() {
        removeLast();
    }

    public boolean isComplete() {
        return digits.length() == PIN_CODE_LENGTH;
    }

    public String getEnteredPinCode() {
        return digits.toString();
    }

    public void clear() {
        digits.setLength(0);
        render();
    }

    private void render() {
        StringBuilder text = new StringBuilder(PIN_CODE_LENGTH);
        for (int i = 0; i < PIN_CODE_LENGTH; i++) {
            text.append(i < digits.length() ? FILLED : EMPTY);
        }
        setText(text);
    }
}
