/*
 * Builds a sort view for a context, given the currently chosen sort item.
 */
package com.belnonex.evmelix.core.views.sort_view;

import android.content.Context;

public interface SortViewFactory<SortItem> {

    SortView<SortItem> create(Context context, SortItem currentItem);

}
