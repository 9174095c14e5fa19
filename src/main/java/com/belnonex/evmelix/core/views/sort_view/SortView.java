/*
 * Contract for a sort chooser that can be shown and dismissed and that reports radio item clicks
 * to registered listeners.
 */
package com.belnonex.evmelix.core.views.sort_view;

import com.belnonex.evmelix.core.dialogs.stylized.sort.RadioItemClickListener;

public interface SortView<SortItem> {

    void show();

    void dismiss();

    void addItemClickListener(RadioItemClickListener<SortItem> onClickListener);

    void removeItemClickListener(RadioItemClickListener<SortItem> onClickListener);

}
