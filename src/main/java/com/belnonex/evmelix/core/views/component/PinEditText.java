/*
 * A view that holds one entry of a PIN panel: a RelativeLayout that inflates the subclass's layout
 * into itself and exposes the text of the et field. Edits reach the subclass through the abstract
 * afterTextChanged hook once addTextChangeListener has attached the watcher. That same call stores
 * the neighbouring views used for moving focus forward after a delay and back on delete.
 */
package com.belnonex.evmelix.core.views.component;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

public abstract class PinEditText extends RelativeLayout {
    /**
     * The pause in milliseconds before requestFocusToAnotherViewWithDelay moves focus to the next
     * field.
     */
    private static final int DELAY_BETWEEN_CHANGE_FOCUS_IN_MS = 50;
    protected EditText et;
    protected View nextFieldToGetFocus;
    protected View backFieldToGetFocus;

    /**
     * Only afterTextChanged is used; it passes the edited text to the subclass hook, and the other
     * two callbacks do nothing.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            PinEditText.this.afterTextChanged(s);
        }
    };

    protected PinEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs inside this constructor, so getLayoutId is called before the subclass
        // constructor body and its field initialisers run; it must not rely on subclass fields.
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(getLayoutId(), this, true);
    }

    public String getPinSymbol() {
        if (et == null) {
            // Returning an empty string while et is unset lets PinsPanelView build the combined
            // code without a null check.
            return "";
        }
        return et.getText().toString();
    }

    public void clear() {
        et.setText("");
    }

    public void focus() {
        et.requestFocus();
    }

    /**
     * Either neighbour may be null: the first field has no back target and the last has no next
     * target.
     */
    public void addTextChangeListener(View nextFieldToGetFocus, View backFieldToGetFocus) {
        et.addTextChangedListener(textWatcher);
        this.nextFieldToGetFocus = nextFieldToGetFocus;
        this.backFieldToGetFocus = backFieldToGetFocus;
    }

    protected abstract void afterTextChanged(Editable s);

    protected abstract int getLayoutId();

    public void setText(String value) {
        et.setText(value);
        // Puts the cursor after the new value, so the field shows its symbol with nothing
        // selected.
        et.setSelection(et.length());
    }

    public boolean isEmpty() {
        return et.getText().length() == 0;
    }

    protected void requestFocusToAnotherViewWithDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null next field, as on the last entry, means focus stays where it is.
                if (nextFieldToGetFocus != null) {
                    nextFieldToGetFocus.requestFocus();
                }
            }
        }, DELAY_BETWEEN_CHANGE_FOCUS_IN_MS);
    }

    public void moveToPrevious() {
        // Focus moves back only from an empty field; a field that still has a symbol keeps focus.
        if (isEmpty() && backFieldToGetFocus != null) {
            backFieldToGetFocus.requestFocus();
        }
    }

    public boolean isTextSelected() {
        // True only when a range is selected, for example start 0 and end 1 over a one-symbol
        // field.
        return et.getSelectionStart() != et.getSelectionEnd();
    }
}
