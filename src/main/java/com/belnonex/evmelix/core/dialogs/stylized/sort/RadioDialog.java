/*
 * Dialog without a title bar that lists radio items from a supplied adapter under a settable
 * title. The constructor sets the layout and finds the views, so setters work right after
 * construction. A click maps the row back to its item's type and passes it, with the dialog, to
 * the listener.
 */
package com.belnonex.evmelix.core.dialogs.stylized.sort;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

public class RadioDialog<ItemType, Item extends BaseRadioItem<ItemType>> extends Dialog {

    private ListView listView;
    private BaseRadioAdapter<ItemType, Item> sortAdapter;
    private StylizedTextView titleTv;
    private RadioItemClickListener<ItemType> listener;

    public RadioDialog(Context context) {
        super(context);

        // The content view must be set first, since findViewById only searches the inflated
        // layout.
        configureDialog();
        findViews();
    }

    private void findViews() {
        listView = findViewById(R.id.lv);
        titleTv = findViewById(R.id.title);
    }


    private void configureDialog() {
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sort);
    }

    public void setSortAdapter(BaseRadioAdapter<ItemType, Item> newSortAdapter) {
        this.sortAdapter = newSortAdapter;
        listView.setAdapter(sortAdapter);
    }

    public void setDialogTitle(int titleResId) {
        titleTv.setText(titleResId);
    }

    private final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Needs an adapter already set; reports the clicked item's type, not its position.
            listener.onItemClick(RadioDialog.this, sortAdapter.getItem(position).getType());
        }
    };

    public void setItemClickListener(RadioItemClickListener<ItemType> listener) {
        listView.setOnItemClickListener(onItemClickListener);
        this.listener = listener;
    }

}
