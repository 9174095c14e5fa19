/*
 * Supplies the destinations for the chooser. It tells the listener that loading started, asks the
 * permission manager to load permissions, and then hands the listener the built item list.
 * MY_FILES is always offered, and TEAM_FOLDERS is added only when team-folder availability reports
 * true.
 */
package com.belnonex.evmelix.views.entity_view.screen.chooser;

import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.manager.permission.RemotePermissionManager;
import com.belnonex.evmelix.manager.permission.Teamfolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ClipboardChooserModel implements chooser.ChooserAdapterFactory {

    /**
     * Starts as the no-op listener, so callbacks made before setListener, or after the listener is
     * cleared with null, are dropped silently.
     */
    private RemotePickerChooser.Model.Listener listener = NullClipboardChooserModelListener.INSTANCE;
    private final Availability teamFolderAvailability;
    private final RemotePermissionManager remotePermissionManager;
    /**
     * Passed as both callbacks to loadPermissions, so the listener receives a list whichever path
     * the permission load takes.
     */
    private final Action loadPermissionResult = () -> listener.onCompleteLoadingItems(createItemsForChoose());

    @Inject
    ClipboardChooserModel(@Teamfolder Availability teamFolderAvailability,
                          RemotePermissionManager remotePermissionManager) {
        this.teamFolderAvailability = teamFolderAvailability;
        this.remotePermissionManager = remotePermissionManager;
    }

    @Override
    public void loadChooserItems() {
        listener.onStartLoadingItems();
        remotePermissionManager.loadPermissions(loadPermissionResult, loadPermissionResult);
    }

    private List<ChooserItemType> createItemsForChoose() {
        List<ChooserItemType> itemList = new ArrayList<>();
        itemList.add(ChooserItemType.MY_FILES);
        if (teamFolderAvailability.available()) {
            itemList.add(ChooserItemType.TEAM_FOLDERS);
        }
        return itemList;
    }

    @Override
    public void setListener(RemotePickerChooser.Model.Listener listener) {
        this.listener = listener != null ? listener : NullClipboardChooserModelListener.INSTANCE;
    }
}
