/*
 * Sort view that does nothing: showing, dismissing and listener registration are all ignored, so
 * callers can hold one without null checks.
 */
package com.belnonex.evmelix.core.views.sort_view.null_object;

import com.belnonex.evmelix.core.dialogs.stylized.sort.RadioItemClickListener;
import com.belnonex.evmelix.core.views.sort_view.SortView;

public class NullSortView<SortItem> implements SortView<SortItem> {

    /**
     * One raw instance serves every type argument through the unchecked cast in getInstance, since
     * no method here touches a SortItem value.
     */
    private static final NullSortView INSTANCE = new NullSortView<>();

    @SuppressWarnings("unchecked")
    static <SortItem> NullSortView<SortItem> getInstance() {
        return (NullSortView<SortItem>) INSTANCE;
    }

    private NullSortView() {}


    @Override
    public void show() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public void addItemClickListener(RadioItemClickListener<SortItem> onClickListener) {

    }

    @Override
    public void removeItemClickListener(RadioItemClickListener<SortItem> onClickListener) {

    }
}
