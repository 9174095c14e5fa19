/*
 * Creates sort dialogs that report each chosen sort type to a tracker. One listener instance
 * forwards clicks to sortTypeEventTracker; create builds a new EvmeLixSortDialog per call and
 * attaches that same listener to it.
 */
package com.belnonex.evmelix.dialogs.stylized.sort;

import android.app.Dialog;
import android.content.Context;

import com.belnonex.evmelix.core.dialogs.stylized.sort.RadioItemClickListener;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.views.sort_view.SortView;
import com.belnonex.evmelix.core.views.sort_view.SortViewFactory;
import com.belnonex.evmelix.tracking.sort.SortTypeEventTracker;

public class EvmeLixSortViewFactory implements SortViewFactory<SortType> {

    private final SortTypeEventTracker sortTypeEventTracker;

    /**
     * Shared by every dialog this factory creates; each dialog keeps its own listener list, so the
     * tracker is called once per click in whichever dialog is used.
     */
    private final RadioItemClickListener<SortType> listener = new RadioItemClickListener<SortType>() {
        @Override
        public void onItemClick(Dialog dialog, SortType sortType) {
            sortTypeEventTracker.sortTypeChanged(sortType);
        }
    };

    public EvmeLixSortViewFactory(SortTypeEventTracker sortTypeEventTracker) {
        this.sortTypeEventTracker = sortTypeEventTracker;
    }

    @Override
    public SortView<SortType> create(Context context, SortType sortType) {
        // A new dialog per call, checked on the given sortType.
        EvmeLixSortDialog evmeLixSortDialog = new EvmeLixSortDialog(context, sortType);
        evmeLixSortDialog.addItemClickListener(listener);
        return evmeLixSortDialog;
    }
}
