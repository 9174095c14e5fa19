package app.itemdecor;

import android.content.Context;

import app.entrydata.EntryData;

import com.belnonex.evmelix.views.filemanager.entity_view.EntityView;

/**
 * Action run on a file-manager entry, taking its view and data.
 */
public interface EntryAction {
    void perform(Context context, EntityView view, EntryData data);
}
