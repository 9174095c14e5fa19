/*
 * Remote files slice of the graph. It exposes the pid, remote file info and share link
 * repositories for direct lookup, and it injects the remote gateway factory, the event tracker,
 * and the default, encrypted and paged variants of both the remote files views and the remote
 * picker views.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.entity_view.entity_gateway.remote.RemoteFilesGatewayFactory;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.repository.ShareLinkEntityRepository;
import com.belnonex.evmelix.views.entity_view.screen.remote.DefaultRemoteFilesView;
import com.belnonex.evmelix.views.entity_view.screen.remote.EncryptedRemoteFilesView;
import com.belnonex.evmelix.views.entity_view.screen.remote.PagedRemoteFilesView;
import com.belnonex.evmelix.views.entity_view.screen.remote.RemoteEntityViewEventTracker;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.DefaultRemotePickerFileView;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.EncryptedRemotePickerFilesView;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.PagedRemotePickerFileView;

public interface RemoteFilesComponent {

    /**
     * Any code that reaches the graph through ApplicationComponent.from can fetch these
     * repositories without an inject method of its own.
     */
    PidRepository pidRepository();

    RemoteFileInfoRepository remoteFileInfoRepository();

    ShareLinkEntityRepository shareLinkEntityRepository();

    void inject(RemoteFilesGatewayFactory remoteFilesGatewayFactory);

    void inject(DefaultRemoteFilesView defaultRemoteFilesView);

    void inject(EncryptedRemoteFilesView encryptedRemoteFilesView);

    void inject(PagedRemoteFilesView pagedRemoteFilesView);

    void inject(RemoteEntityViewEventTracker remoteEntityViewEventTracker);

    /**
     * The picker views mirror the three remote view variants but are distinct types, so each one
     * needs its own injector.
     */
    void inject(DefaultRemotePickerFileView defaultRemotePickerFileView);

    void inject(EncryptedRemotePickerFilesView encryptedRemotePickerFilesView);

    void inject(PagedRemotePickerFileView pagedRemotePickerFileView);
}
