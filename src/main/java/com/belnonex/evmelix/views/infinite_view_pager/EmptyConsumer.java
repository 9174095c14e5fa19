/*
 * A shared, stateless ValueConsumer that ignores every value it gets; callers reuse the single
 * instance from getInstance.
 */
package com.belnonex.evmelix.views.infinite_view_pager;

import app.lifecycle2.ValueConsumer;

class EmptyConsumer implements ValueConsumer<Object> {

    private static final EmptyConsumer INSTANCE = new EmptyConsumer();

    public static EmptyConsumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object t) {
        // do nothing
    }
}
