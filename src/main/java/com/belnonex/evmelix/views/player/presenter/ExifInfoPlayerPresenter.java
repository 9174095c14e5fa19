package com.belnonex.evmelix.views.player.presenter;

import android.content.Context;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.views.exif_info.ExifInfoView;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.sellalin.zuzik.player.interfaces.PlaybackState;

import app.model.FileInfo2;
import exif.ExifInfoLoader;

import java.util.List;

/**
 * Shows the EXIF details of the player's current item in the info drawer, for the player model
 * that holds core FileInfo items (the audio player). The rewritten screens, whose model holds
 * FileInfo2, use app.player.presenters.ExifInfoPresenter.
 */
public class ExifInfoPlayerPresenter {

    private final Context context;
    private final ExifInfoView exifInfoView;
    private final MultiplePlayer.Model playerModel;
    /**
     * The item shown last, so a repeat state change for the same item does not reload its details.
     */
    private FileInfo lastShown;

    private final MultiplePlayer.Model.Listener listener = new MultiplePlayer.Model.Listener() {
        @Override
        public void onUpdate(MultiplePlaybackState state) {
            update(false);
        }

        @Override
        public void onError(Throwable error) {
        }

        @Override
        public void onSourceInfosChanged(List oldSourceInfos, List newSourceInfos) {
        }
    };

    public ExifInfoPlayerPresenter(Context context, ExifInfoView exifInfoView, MultiplePlayer.Model playerModel) {
        this.context = context;
        this.exifInfoView = exifInfoView;
        this.playerModel = playerModel;
    }

    @SuppressWarnings("unchecked")
    public void onStart() {
        playerModel.addListener(listener);
        update(false);
    }

    @SuppressWarnings("unchecked")
    public void onStop() {
        playerModel.removeListener(listener);
    }

    /**
     * The favourite flag is part of the details, so the current item is shown again.
     */
    public void onFavoriteStatusChangedUpdated() {
        update(true);
    }

    private void update(boolean force) {
        if (!playerModel.getState().isPresent()
                || !((MultiplePlaybackState) playerModel.getState().get()).getCurrentPlaybackState().isPresent()) {
            exifInfoView.hideExifInfo();
            lastShown = null;
            return;
        }
        PlaybackState current = (PlaybackState) ((MultiplePlaybackState) playerModel.getState().get()).getCurrentPlaybackState().get();
        FileInfo fileInfo = (FileInfo) current.sourceInfo;
        if ((!force && fileInfo.equals(lastShown)) || !exifInfoView.isAttachedToWindow()) {
            return;
        }
        lastShown = fileInfo;
        // ExifInfoView works on FileInfo2: the item's path, time, size and type are carried over.
        FileInfo2 shown = new FileInfo2(fileInfo.getPath(), fileInfo.getLastModified(), fileInfo.getContentLength(), fileInfo.isDirectory());
        exifInfoView.showExifInfo(shown, new ExifInfoLoader(context, shown));
    }
}
