/*
 * Lays out a keypad from a layout resource chosen by the subclass and routes every key click to a
 * single listener. After construction a subclass calls setListenerToView for each key view,
 * tagging it with its Keys value; the shared click handler reads that tag back and forwards it,
 * dropping clicks while no listener is set.
 */
package com.belnonex.evmelix.core.views.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public abstract class NumericKeyboard extends LinearLayout {

    private NumericKeyboardListener numericKeyboardListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (numericKeyboardListener != null) {
                numericKeyboardListener.onKeyPressed((Keys) view.getTag());
            }
        }
    };

    protected NumericKeyboard(Context context, AttributeSet attrs, int keyboardId) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(keyboardId, this);
    }

    public final void setListener(NumericKeyboardListener numericKeyboardListener) {
        this.numericKeyboardListener = numericKeyboardListener;
    }

    protected final void setListenerToView(int viewId, Keys tag) {
        // Must run after the constructor has inflated the layout; an id not found in it gives null
        // here and the next line throws.
        View view = findViewById(viewId);
        view.setTag(tag);
        view.setOnClickListener(onClickListener);
    }

}
