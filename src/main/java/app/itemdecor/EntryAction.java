package app.itemdecor;

import android.content.Context;

import display.DisplayParams;

import com.belnonex.evmelix.views.filemanager.entity_view.EntityView;

/**
 * Decoration applied to a file list view for the current display params.
 */
public interface EntryAction {
    void perform(Context context, EntityView view, DisplayParams data);
}
