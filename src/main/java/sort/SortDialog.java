/*
 * Shows sort choices in a ListView inside an untitled Android dialog with a styled title. The
 * constructor inflates the layout before it looks up the views, so setTitleText, setAdapter and
 * setItemListener can be called right after construction. All clicks go through one shared
 * handler, which reads the clicked item's type from the adapter and forwards the dialog and that
 * type to the SortListener.
 */
package sort;


import com.belnonex.evmelix.R;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

public class SortDialog extends Dialog {
    private SortListener listener;
    private ListView listView;
    private StylizedTextView titleView;
    private TypedListAdapter adapter;
    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override 
        public void onItemClick(AdapterView adapterView, View view, int position, long id) {
            // Assumes setAdapter has already run and that every adapter item implements Typed;
            // otherwise this throws.
            listener.onSortSelected(SortDialog.this, ((Typed) adapter.getItem(position)).getType());
        }
    };

    public SortDialog(Context context) {
        super(context);
        initView();
        bindViews();
    }

    private void initView() {
        // Android requires window features to be requested before setContentView adds content, so
        // this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sort_dialog);
    }

    private void bindViews() {
        listView = (ListView) findViewById(R.id.sort_dialog_list);
        titleView = (StylizedTextView) findViewById(R.id.title);
    }

    public void setTitleText(int titleResId) {
        titleView.setText(titleResId);
    }

    public void setItemListener(SortListener sortListener) {
        listView.setOnItemClickListener(itemClickListener);
        listener = sortListener;
    }

    public void setAdapter(TypedListAdapter listAdapter) {
        adapter = listAdapter;
        listView.setAdapter(listAdapter);
    }
}
