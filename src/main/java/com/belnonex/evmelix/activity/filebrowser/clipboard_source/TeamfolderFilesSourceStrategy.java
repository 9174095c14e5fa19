/*
 * Team-folder counterpart of the remote strategy: it converts paths and builds a public-files
 * picker view factory for a tracking page given at creation. Unlike the remote strategy, it
 * receives no transformations. Instead, each conversion call builds a fresh transformation object
 * from the injected EvmelixPathProvider, so results follow the provider's state at call time.
 */
package com.belnonex.evmelix.activity.filebrowser.clipboard_source;

import android.content.Context;

import com.sellalin.zuzik.navigationview.file.TelteRioViewFactory;
import com.belnonex.evmelix.api.bll.file.transformation.public_file.LocalToTeamfolderFilePathTransformation;
import com.belnonex.evmelix.api.bll.file.transformation.public_file.TeamfolderToLocalFilePathTransformation;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.RemotePickerPublicFilesViewFactory;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

public class TeamfolderFilesSourceStrategy implements SourceStrategy {

    /**
     * Callers pass only the TrackingPage; the tracker and path provider are injected.
     */
    @AssistedFactory
    public interface Factory {
        TeamfolderFilesSourceStrategy create(TrackingPage trackingPage);
    }

    private final EventTracker<TrackingPage, TrackingEvent> eventTracker;
    private final TrackingPage trackingPage;
    private final EvmelixPathProvider pathProvider;

    @AssistedInject
    public TeamfolderFilesSourceStrategy(@Assisted TrackingPage trackingPage,
                                         EventTracker<TrackingPage, TrackingEvent> eventTracker,
                                         EvmelixPathProvider pathProvider) {
        this.trackingPage = trackingPage;
        this.eventTracker = eventTracker;
        this.pathProvider = pathProvider;
    }

    @Override
    public String convertToRemotePath(String localPath) {
        // A new transformation is created on every call rather than held in a field, so nothing
        // about the path provider is captured when the strategy is built.
        return new LocalToTeamfolderFilePathTransformation(pathProvider).transform(localPath);
    }

    @Override
    public String convertToLocalPath(String remotePath) {
        return new TeamfolderToLocalFilePathTransformation(pathProvider).transform(remotePath);
    }

    @Override
    public TelteRioViewFactory<FileInfo> getTelteRioViewFactory(Context context) {
        // Built anew on each call with the given context and this instance's tracker and tracking
        // page.
        return new RemotePickerPublicFilesViewFactory(context, eventTracker, trackingPage);
    }
}
