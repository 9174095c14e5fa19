/*
 * Builds the sort-order radio dialog for SortType and forwards each item click to every registered
 * external listener. The constructor registers for activity lifecycle callbacks when the context
 * supports them, then builds the dialog; on a configuration change while it is showing, the dialog
 * is dismissed, rebuilt and shown again. The sort type passed at construction marks the checked
 * row and is kept, so a rebuilt dialog checks that same type, not the last one clicked.
 */
package com.belnonex.evmelix.dialogs.stylized.sort;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.base.spyableactivity.BasicActivityLifecycleListener;
import com.belnonex.evmelix.core.base.spyableactivity.RegisterableActivity;
import com.belnonex.evmelix.core.dialogs.stylized.sort.RadioDialog;
import com.belnonex.evmelix.core.dialogs.stylized.sort.RadioItemClickListener;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.views.sort_view.SortView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EvmeLixSortDialog implements SortView<SortType>{

    private final Context context;
    /**
     * Copy-on-write, so listeners can be added or removed during a dispatch loop without a
     * ConcurrentModificationException.
     */
    private final List<RadioItemClickListener<SortType>> externalSortDialogItemClickListener =
        new CopyOnWriteArrayList<>();

    private final SortType sortType;
    /**
     * Not final: configureDialog replaces it on every rebuild.
     */
    private RadioDialog<SortType, EvmeLixSortItem<SortType>> sortDialog;

    private final BasicActivityLifecycleListener activityLifecycleListener = new BasicActivityLifecycleListener() {
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            // Only a dialog already on screen is rebuilt; a hidden one is left alone.
            if (sortDialog.isShowing()) {
                recreateAndShowDialog();
            }
        }
    };

    /**
     * The only listener attached to each RadioDialog built here, so external listeners live in
     * this object and survive a rebuild.
     */
    private final RadioItemClickListener<SortType> sortDialogItemClickListener = new RadioItemClickListener<SortType>() {
        @Override
        public void onItemClick(Dialog dialog, SortType sortType) {

            for(RadioItemClickListener<SortType> externalSortDialogItemClickListener : externalSortDialogItemClickListener) {
                externalSortDialogItemClickListener.onItemClick(dialog, sortType);
            }
        }
    };

    public EvmeLixSortDialog(Context context, SortType sortType) {
        this.context = context;
        this.sortType = sortType;
        // configureDialog runs next in this constructor, so sortDialog is set before any later
        // configuration callback reads it.
        registerActivityLifecycleListener(context);
        configureDialog();
    }

    private void configureDialog() {
        sortDialog = new RadioDialog<>(context);
        sortDialog.setDialogTitle(R.string.sort_order_title);
        sortDialog.setSortAdapter(new EvmeLixSortAdapter<SortType>(context, createListItems(), sortType));
        sortDialog.setItemClickListener(sortDialogItemClickListener);
    }

    /**
     * The order fixes adapter positions: e.g. NAME_ASC is position 0, while TYPE, with the empty
     * to label, is position 6 and shows no arrow.
     */
    private List<EvmeLixSortItem<SortType>> createListItems() {
        return Arrays.asList(
            new EvmeLixSortItem<>(R.string.sort_order_a, R.string.sort_order_z, SortType.NAME_ASC),
            new EvmeLixSortItem<>(R.string.sort_order_z, R.string.sort_order_a, SortType.NAME_DESC),
            new EvmeLixSortItem<>(R.string.sort_order_new, R.string.sort_order_old, SortType.DATE_DESC),
            new EvmeLixSortItem<>(R.string.sort_order_old, R.string.sort_order_new, SortType.DATE_ASC),
            new EvmeLixSortItem<>(R.string.sort_order_large, R.string.sort_order_small, SortType.SIZE_DESC),
            new EvmeLixSortItem<>(R.string.sort_order_small, R.string.sort_order_large, SortType.SIZE_ASC),
            new EvmeLixSortItem<>(R.string.sort_order_type, R.string.empty_string, SortType.TYPE)
        );
    }

    @Override
    public void addItemClickListener(RadioItemClickListener<SortType> radioItemClickListener) {
        // Duplicates are ignored, so a listener is called once per click however often it is
        // added.
        if (!externalSortDialogItemClickListener.contains(radioItemClickListener)) {
            externalSortDialogItemClickListener.add(radioItemClickListener);
        }
    }

    @Override
    public void removeItemClickListener(RadioItemClickListener<SortType> radioItemClickListener) {
        externalSortDialogItemClickListener.remove(radioItemClickListener);
    }

    @Override
    public void show() {
        sortDialog.show();
    }

    @Override
    public void dismiss() {
        sortDialog.dismiss();
    }

    private void registerActivityLifecycleListener(Context context) {
        if (context instanceof RegisterableActivity) {
            ((RegisterableActivity) context).registerActivityLifecycleListener(activityLifecycleListener);
        }
    }

    /**
     * Dismissing first takes the old dialog off screen before the new one, built with the same
     * sortType, is shown.
     */
    private void recreateAndShowDialog() {
        dismiss();
        configureDialog();
        show();
    }
}
