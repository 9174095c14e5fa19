/*
 * Factory that ignores its context and current item and always hands back the shared no-op sort
 * view.
 */
package com.belnonex.evmelix.core.views.sort_view.null_object;

import android.content.Context;

import com.belnonex.evmelix.core.views.sort_view.SortView;
import com.belnonex.evmelix.core.views.sort_view.SortViewFactory;

public class NullSortViewFactory<SortItem> implements SortViewFactory<SortItem> {

    /**
     * Shared raw instance, cast per type argument in getInstance; the private constructor keeps
     * outside code from making more.
     */
    private static final NullSortViewFactory INSTANCE = new NullSortViewFactory();

    @SuppressWarnings("unchecked")
    public static <SortItem> NullSortViewFactory<SortItem> getInstance() {
        return (NullSortViewFactory<SortItem>)INSTANCE;
    }

    private NullSortViewFactory() {

    }

    @Override
    public SortView<SortItem> create(Context context, SortItem currentItem) {
        return NullSortView.getInstance();
    }
}
