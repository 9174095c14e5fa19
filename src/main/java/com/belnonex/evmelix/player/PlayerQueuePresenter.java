/*
 * Keeps the multiple-player queue in step with file deletions and moves reported on the event bus,
 * and lets callers clear the queue. The listener is registered only between onStart and onStop.
 * Each handler reads the model's current state and compares the playing file's directory with the
 * affected file's directory through extractPath. When they match, it rebuilds the source list from
 * a copy and hands it to the model with a release strategy. Events are ignored when the model has
 * no state or no current playback.
 */
package com.belnonex.evmelix.player;

import androidx.annotation.NonNull;

import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import com.sellalin.zuzik.multipleplayer.player_source_release_strategy.DoNotReleaseIfExistsSourceInfoReleaseStrategy;
import com.sellalin.zuzik.multipleplayer.player_source_release_strategy.ReleaseSourceInfoReleaseStrategy;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.sellalin.zuzik.player.interfaces.PlaybackState;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.eventbus.Event;
import com.belnonex.evmelix.core.eventbus.EventBus;
import com.belnonex.evmelix.core.eventbus.EventBusListener;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.utils.Cast;
import com.belnonex.evmelix.event_bus_event.file.FileDeletedEvent;
import com.belnonex.evmelix.event_bus_event.file.FileMovedEvent;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.utils.PathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PlayerQueuePresenter {
    @NonNull
    private final MultiplePlayer.Model<FileInfo, PlayerMode.Mode> model;
    @NonNull
    private final EventBus eventBus;
    @NonNull
    private final PathUtils pathUtils;
    @NonNull
    private final Logger logger;


    /**
     * Each event is tested against both types, so one listener handles deletions and moves.
     */
    private final EventBusListener eventBusListener = new EventBusListener() {
        @Override
        public void onEvent(@NonNull Event event) {
            Cast.cast(event, FileDeletedEvent.class, fileDeletedEvent -> {
                if (!model.getState().isPresent()) return;
                // Folder deletions are compared with the folder's own path, file deletions with
                // the deleted file's parent path.
                if (fileDeletedEvent.file.isDirectory()) {
                    handleDeletedFolder(fileDeletedEvent);
                } else {
                    handleDeletedFile(fileDeletedEvent);
                }
            });
            Cast.cast(event, FileMovedEvent.class, fileMovedEvent -> {
                if (!model.getState().isPresent()) return;
                MultiplePlaybackState state = model.getState().get();
                if (!state.getCurrentPlaybackState().isPresent()) return;
                FileInfo sourceInfo = (FileInfo) ((PlaybackState) state.getCurrentPlaybackState().get()).sourceInfo;
                FileInfo from = fileMovedEvent.from;
                FileInfo to = fileMovedEvent.to;

                // Only the from side changes the queue. A file moved into the playing directory is
                // only logged, because its position in the queue is unknown, and a move between
                // two other directories is logged with a bare exception.
                boolean movedFromCurrentPath = filesFromSameDirectory(sourceInfo, from);
                boolean movedToCurrentPath = filesFromSameDirectory(sourceInfo, to);
                if (movedFromCurrentPath) {
                    List<FileInfo> newSourceInfoList = new ArrayList<>(state.currentSourceInfos);
                    // indexOf relies on FileInfo.equals; a moved file that is not in the queue
                    // leaves it untouched.
                    int i = newSourceInfoList.indexOf(from);
                    if (i >= 0) {
                        newSourceInfoList.remove(i);
                        // Moving the playing file selects ReleaseSourceInfoReleaseStrategy; moving
                        // any other file selects DoNotReleaseIfExistsSourceInfoReleaseStrategy.
                        model.setSourceInfos(newSourceInfoList,
                                (sourceInfo.equals(from))
                                        ? new ReleaseSourceInfoReleaseStrategy<>()
                                        : new DoNotReleaseIfExistsSourceInfoReleaseStrategy<>());
                    }
                } else {
                    logger.printStackTrace(movedToCurrentPath
                            ? new IllegalStateException("put to queue but sort order is unknown")
                            : new IllegalStateException());
                }
            });
        }

        // Only the extracted directory paths are compared, so two different files in one directory
        // count as a match.
        private boolean filesFromSameDirectory(@NonNull FileInfo first, @NonNull FileInfo second) {
            return pathUtils.extractPath(first.getPath()).equals(pathUtils.extractPath(second.getPath()));
        }
    };

    @Inject
    PlayerQueuePresenter(@NonNull MultiplePlayer.Model<FileInfo, PlayerMode.Mode> model,
                         @NonNull EventBus eventBus,
                         @NonNull PathUtils pathUtils,
                         @NonNull Logger logger) {
        this.model = model;
        this.eventBus = eventBus;
        this.pathUtils = pathUtils;
        this.logger = logger;
    }

    /**
     * Until onStop removes the listener, deletions and moves reported on the bus change the queue;
     * outside that window they leave it as it is.
     */
    public void onStart() {
        eventBus.addListener(eventBusListener);
    }

    public void onStop() {
        eventBus.removeListener(eventBusListener);
    }

    /**
     * Does nothing when no playback is current; otherwise it empties the queue with the release
     * strategy.
     */
    public void clearQueue() {
        if (model.getState().isPresent() && model.getState().get().getCurrentPlaybackState().isPresent()) {
            model.setSourceInfos(Collections.emptyList(), new ReleaseSourceInfoReleaseStrategy<FileInfo>());
        }
    }


    /**
     * Reached only after the listener has checked that a state is present, so get() is not guarded
     * again here.
     */
    private void handleDeletedFolder(@NonNull FileDeletedEvent event) {
        MultiplePlaybackState state = model.getState().get();
        if (!state.getCurrentPlaybackState().isPresent()) return;
        FileInfo sourceInfo = (FileInfo) ((PlaybackState) state.getCurrentPlaybackState().get()).sourceInfo;
        FileInfo removedFolder = event.file;
        String parentPath = pathUtils.extractPath(sourceInfo.getPath());
        String removedFolderPath = removedFolder.getPath();
        // An exact string match: the queue clears only when the deleted folder's path equals the
        // directory extracted from the playing file's path.
        if (parentPath.equals(removedFolderPath)) {
            clearQueue();
        }
    }

    private void handleDeletedFile(@NonNull FileDeletedEvent event) {
        MultiplePlaybackState state = model.getState().get();
        if (!state.getCurrentPlaybackState().isPresent()) return;
        FileInfo sourceInfo = (FileInfo) ((PlaybackState) state.getCurrentPlaybackState().get()).sourceInfo;
        FileInfo removedFile = event.file;
        String parentPath = pathUtils.extractPath(sourceInfo.getPath());
        String removedFilePath = pathUtils.extractPath(removedFile.getPath());
        // A deleted file whose directory differs from the playing file's directory leaves the
        // queue unchanged.
        if (parentPath.equals(removedFilePath)) {
            List<FileInfo> newSourceInfoList = new ArrayList<>(state.currentSourceInfos);
            // With one entry or fewer, the queue is released outright instead of shrinking to
            // empty, if it holds the deleted file.
            if (newSourceInfoList.size() > 1) {
                int i = newSourceInfoList.indexOf(removedFile);
                if (i >= 0) {
                    newSourceInfoList.remove(i);
                    // Moves on before the list is replaced, only when the deleted file is the
                    // current track.
                    if (sourceInfo.equals(removedFile)) {
                        model.playNext();
                    }
                    model.setSourceInfos(newSourceInfoList, new DoNotReleaseIfExistsSourceInfoReleaseStrategy<>());
                }
            } else if (newSourceInfoList.contains(removedFile)) {
                // Releases the model when the deleted file was the only entry.
                model.release();
            }
        }
    }
}
