/*
 * Shows a SortDialog that lists seven sort options with the current SortType preselected, and
 * relays the chosen type to registered SortListeners. The constructor registers for configuration
 * changes when the Context is ConfigurationAware, then builds the dialog. When the configuration
 * changes while the dialog is showing, the dialog is dismissed, rebuilt from scratch and shown
 * again. Listeners live in a copy-on-write list, so one can be added while a selection is being
 * dispatched without disturbing that loop.
 */
package sort;

import com.belnonex.evmelix.R;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;

import app.sort.SortType;
import localization.ConfigurationAware;
import localization.ConfigurationListener;
import presentation.Presenter;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SortDialogPresenter implements Presenter {
    private final Context context;
    /**
     * addListener skips entries that contains already finds, so a listener is notified at most
     * once per selection.
     */
    private final List listeners = new CopyOnWriteArrayList();
    private SortDialog dialog;
    private final SortType sortType;
    private final ConfigurationListener configListener = new ConfigurationListener() {
        @Override
        public void onConfigurationChanged(Configuration configuration) {
            super.onConfigurationChanged(configuration);
            // Only a visible dialog is rebuilt; a hidden one keeps the views built under the old
            // configuration.
            if (dialog.isShowing()) {
                reload();
            }
        }
    };
    private final SortListener itemListener = new SortListener() {
        @Override
        public void onSortSelected(Dialog dialog, Object type) {
            // Casts the raw type to SortType before notifying listeners; any other value throws
            // ClassCastException.
            notifyListeners(dialog, (SortType) type);
        }

        public void notifyListeners(Dialog dialog, SortType sortType) {
            for (SortListener listener : (List<SortListener>) listeners) {
                listener.onSortSelected(dialog, sortType);
            }
        }
    };

    public SortDialogPresenter(Context context, SortType sortType) {
        this.context = context;
        this.sortType = sortType;
        registerConfigListener(context);
        rebuildDialog();
    }

    private void rebuildDialog() {
        this.dialog = new SortDialog(this.context);
        this.dialog.setTitleText(R.string.sort_order_title);
        // The adapter finds the preselected row by reference comparison of SortType constants. A
        // type missing from sortOptions leaves every row unchecked.
        this.dialog.setAdapter(new SortOptionAdapter(this.context, sortOptions(), this.sortType));
        this.dialog.setItemListener(this.itemListener);
    }

    private List sortOptions() {
        // Each option pairs opposite string resources as title and subtitle. TYPE gets
        // empty_string as its subtitle, which SortOptionAdapter checks to hide that row's divider.
        return Arrays.asList(new SortOption(R.string.sort_order_a, R.string.sort_order_z, SortType.NAME_ASC), 
            new SortOption(R.string.sort_order_z, R.string.sort_order_a, SortType.NAME_DESC),
            new SortOption(R.string.sort_order_new, R.string.sort_order_old, SortType.DATE_DESC), 
            new SortOption(R.string.sort_order_old, R.string.sort_order_new, SortType.DATE_ASC), 
            new SortOption(R.string.sort_order_large, R.string.sort_order_small, SortType.SIZE_DESC),
            new SortOption(R.string.sort_order_small, R.string.sort_order_large, SortType.SIZE_ASC), 
            new SortOption(R.string.sort_order_type, R.string.empty_string, SortType.TYPE));
    }

    // Recreates the dialog so it picks up the new configuration
    private void reload() {
        this.dismiss();
        this.rebuildDialog();
        this.show();
    }

    private void registerConfigListener(Context context) {
        if (context instanceof ConfigurationAware) {
            ((ConfigurationAware) context).addConfigurationListener(this.configListener);
        }
    }

    @Override 
    public void show() {
        this.dialog.show();
    }

    @Override
    public void addListener(SortListener sortListener) {
        if (!this.listeners.contains(sortListener)) {
            this.listeners.add(sortListener);
        }
    }

    public void dismiss() {
        this.dialog.dismiss();
    }
}
