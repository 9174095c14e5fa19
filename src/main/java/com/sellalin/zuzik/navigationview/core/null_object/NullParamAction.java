/*
 * No-op parameter action; one raw shared instance serves every value type through getInstance, and
 * execute ignores its argument.
 */
package com.sellalin.zuzik.navigationview.core.null_object;

import com.sellalin.zuzik.navigationview.core.interfaces.ParamAction;

public class NullParamAction<Value> implements ParamAction<Value> {
    private static final NullParamAction INSTANCE = new NullParamAction();

    public static <Value> NullParamAction<Value> getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Value param) {

    }

    private NullParamAction() {
    }
}
