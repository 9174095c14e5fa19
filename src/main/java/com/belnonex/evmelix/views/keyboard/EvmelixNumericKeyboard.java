package com.belnonex.evmelix.views.keyboard;

import numpad.BackupExecutor;
import numpad.NumericKeyType;

import android.content.Context;
import android.util.AttributeSet;

import com.belnonex.evmelix.R;

public class EvmelixNumericKeyboard extends BackupExecutor {

    public EvmelixNumericKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 2131493336);
    }

    protected EvmelixNumericKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Keys are registered during construction, so the key views from the layout must already
        // exist before this call.
        mapKeys();
    }

    private void mapKeys() {
        registerKey(R.id.key_0, NumericKeyType.ZERO);
        registerKey(R.id.key_1, NumericKeyType.ONE);
        registerKey(R.id.key_2, NumericKeyType.TWO);
        registerKey(R.id.key_3, NumericKeyType.THREE);
        registerKey(R.id.key_4, NumericKeyType.FOUR);
        registerKey(R.id.key_5, NumericKeyType.FIVE);
        registerKey(R.id.key_6, NumericKeyType.SIX);
        registerKey(R.id.key_7, NumericKeyType.SEVEN);
        registerKey(R.id.key_8, NumericKeyType.EIGHT);
        registerKey(R.id.key_9, NumericKeyType.NINE);
        registerKey(R.id.key_ok, NumericKeyType.OK);
        // The rub key is mapped to backspace; each layout id is bound to exactly one key type
        // here.
        registerKey(R.id.key_rub, NumericKeyType.BACKSPACE);
    }

}
