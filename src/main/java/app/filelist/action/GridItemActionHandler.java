package app.filelist.action;

import android.content.Context;
import android.view.View;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.ItemViewActionHandler;

/**
 * Grid item views keep the size their layout gives them, so nothing is changed here.
 */
public class GridItemActionHandler implements ItemViewActionHandler {
    @Override
    public void handleItemViewAction(Context context, View view) {
    }
}
