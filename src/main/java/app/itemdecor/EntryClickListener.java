/*
 * Callback invoked with the EntityView that was clicked.
 */
package app.itemdecor;

import com.belnonex.evmelix.views.filemanager.entity_view.EntityView;

public interface EntryClickListener {
    void onClick(EntityView view);
}
