/*
 * Popup panel that shows optional header titles above a list of toolbar items and reports the
 * tapped item to a listener. The constructor inflates the layout, looks up its children and binds
 * a ToolbarItemAdapter to the list. setToolbarItems replaces the list contents, setResourceBundle
 * restyles the rows and the divider, and setPopupHeaderBundleOptional shows whichever titles are
 * present.
 */
package app.toolbar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belnonex.evmelix.R;

import java.util.List;

import app.keys2.CacheKey;
import toolbar.items.BackupEvent;

public class ToolbarPopupView extends LinearLayout {
    private final ListView listView;
    private final ToolbarItemAdapter adapter;
    /**
     * Null until setListener is called; clicks before that are dropped.
     */
    private ToolbarItemClickListener listener;
    private final TextView primaryTitle;
    private final TextView secondaryTitle;
    private final View topDivider;
    private final View bottomDivider;

    public interface ToolbarItemClickListener {
        void onItemClick(BackupEvent backupEvent);
    }

    public ToolbarPopupView(Context context) {
        this(context, null);
    }

    /**
     * Looks up the clicked item in the adapter by its position.
     */
    private void dispatchItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null)
            listener.onItemClick(adapter.getItem(position));
    }

    public void setListener(ToolbarItemClickListener listener) {
        this.listener = listener;
    }

    public void setPopupHeaderBundleOptional(CacheKey popupHeaderBundle) {
        // Each non-null part shows its title and both dividers. A null part leaves its views
        // untouched, so titles shown by an earlier call stay visible. The bundle itself must not
        // be null.
        if (popupHeaderBundle.first != null) {
            primaryTitle.setText(popupHeaderBundle.first);
            primaryTitle.setVisibility(View.VISIBLE);
            topDivider.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(VISIBLE);
        }

        if (popupHeaderBundle.second != null) {
            secondaryTitle.setText(popupHeaderBundle.second);
            secondaryTitle.setVisibility(View.VISIBLE);
            topDivider.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(VISIBLE);
        }
    }

    public void setResourceBundle(ToolbarResourceBundle resourceBundle) {
        adapter.setResourceBundle(resourceBundle);
        // The bundle's icon drawable becomes the list divider, and a null icon leaves no divider.
        // The adapter keeps the bundle for row backgrounds and text color.
        listView.setDivider(resourceBundle.getIcon());
    }

    public void setToolbarItems(List<BackupEvent> items) {
        // Clearing first makes this a full replacement; duplicate items stay as separate rows.
        adapter.clear();
        adapter.addAll(items);
        adapter.notifyDataSetChanged();
        // Resets the list to full width and content height each time the items change.
        listView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ToolbarPopupView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(context, R.layout.view_toolbar_popup, this);
        listView = (ListView) findViewById(R.id.toolbar_list);
        primaryTitle = (TextView) findViewById(R.id.toolbar_primary_title);
        topDivider = findViewById(R.id.toolbar_top_separator);
        bottomDivider = findViewById(R.id.toolbar_bottom_separator);
        secondaryTitle = (TextView) findViewById(R.id.toolbar_secondary_title);
        // The adapter is created once here and is final, so setResourceBundle and setToolbarItems
        // always act on the one bound to the list.
        adapter = new ToolbarItemAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((adapterView, view, i, j) -> dispatchItemClick(adapterView, view, i, j));
    }
}
