/*
 * Supplies the remote-file side of a clipboard source: it converts paths between local and remote
 * form and builds the file-list view factory for the picker screen. The tracking page is given per
 * instance through the nested Factory, while the event tracker and both path transformations are
 * injected and picked out by qualifier annotations. Path conversion is pure delegation, so its
 * behaviour, including on null or empty input, is whatever the bound Transformation does.
 */
package com.belnonex.evmelix.activity.filebrowser.clipboard_source;

import android.content.Context;

import com.sellalin.zuzik.navigationview.file.TelteRioViewFactory;
import com.belnonex.evmelix.api.bll.file.transformation.annotation.LocalToRemoteFilePath;
import com.belnonex.evmelix.api.bll.file.transformation.annotation.RemoteToLocalFilePath;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.RemotePickerFilesViewFactory;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

public class RemoteFilesSourceStrategy implements SourceStrategy {

    @AssistedFactory
    public interface Factory {

        RemoteFilesSourceStrategy create(TrackingPage page);
    }

    private final EventTracker<TrackingPage, TrackingEvent> eventTracker;
    private final TrackingPage trackingPage;
    private final Transformation<String, String> localToRemoteFilePathTransformation;
    private final Transformation<String, String> remoteToLocalFilePathtransformation;

    @AssistedInject
    public RemoteFilesSourceStrategy(@Assisted TrackingPage trackingPage,
                                     EventTracker<TrackingPage, TrackingEvent> eventTracker,
                                     @LocalToRemoteFilePath Transformation<String, String> localToRemoteFilePathTransformation,
                                     @RemoteToLocalFilePath Transformation<String, String> remoteToLocalFilePathtransformation) {
        this.trackingPage = trackingPage;
        this.eventTracker = eventTracker;
        this.localToRemoteFilePathTransformation = localToRemoteFilePathTransformation;
        this.remoteToLocalFilePathtransformation = remoteToLocalFilePathtransformation;
    }

    @Override
    public String convertToRemotePath(String localPath) {
        return localToRemoteFilePathTransformation.transform(localPath);
    }

    @Override
    public String convertToLocalPath(String remotePath) {
        return remoteToLocalFilePathtransformation.transform(remotePath);
    }

    @Override
    public TelteRioViewFactory<FileInfo> getTelteRioViewFactory(Context context) {
        // A new view factory is built on each call for the given context, and every one shares
        // this instance's tracker and tracking page.
        return new RemotePickerFilesViewFactory(context, eventTracker, trackingPage);
    }
}
