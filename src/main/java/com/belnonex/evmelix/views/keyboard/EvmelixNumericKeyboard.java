/*
 * Numeric keyboard view that binds each digit key, the OK key and the delete key of its layout to
 * a key code, using the base keyboard's setListenerToView.
 */
package com.belnonex.evmelix.views.keyboard;

import com.belnonex.evmelix.core.views.keyboard.Keys;
import com.belnonex.evmelix.core.views.keyboard.NumericKeyboard;

import android.content.Context;
import android.util.AttributeSet;

import com.belnonex.evmelix.R;

public class EvmelixNumericKeyboard extends NumericKeyboard {

    public EvmelixNumericKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.view_numeric_keyboard);
    }

    /**
     * Subclasses can pass a different layout id. mapKeys runs only after the superclass
     * constructor has been given that id, so the ids it maps (key_0 to key_9, key_ok, key_rub) are
     * looked up in that layout.
     */
    protected EvmelixNumericKeyboard(Context context, AttributeSet attrs, int keyboardLayoutId) {
        super(context, attrs, keyboardLayoutId);
        mapKeys();
    }

    private void mapKeys() {
        setListenerToView(R.id.key_0, Keys.ZERO);
        setListenerToView(R.id.key_1, Keys.ONE);
        setListenerToView(R.id.key_2, Keys.TWO);
        setListenerToView(R.id.key_3, Keys.THREE);
        setListenerToView(R.id.key_4, Keys.FOUR);
        setListenerToView(R.id.key_5, Keys.FIVE);
        setListenerToView(R.id.key_6, Keys.SIX);
        setListenerToView(R.id.key_7, Keys.SEVEN);
        setListenerToView(R.id.key_8, Keys.EIGHT);
        setListenerToView(R.id.key_9, Keys.NINE);
        setListenerToView(R.id.key_ok, Keys.OK);
        setListenerToView(R.id.key_rub, Keys.BACKSPACE);
    }

}
