/*
 * Serves as the list layout's item action handler. It gives each item view the full parent width
 * and a fixed height from the main_list_height dimension, truncated to whole pixels, and replaces
 * any earlier layout params.
 */
package app.filelist.layout;

import android.content.Context;

import com.belnonex.evmelix.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.ItemViewActionHandler;

public class ListItemDecorator implements ItemViewActionHandler {
    @Override
    public void handleItemViewAction(Context context, View view) {
        int height = (int) context.getResources().getDimension(R.dimen.main_list_height);

        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height));
    }
}
