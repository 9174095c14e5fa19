/*
 * Binds a progress bar and an info panel to a multiple-player presenter and swaps between them as
 * the presenter reports whether a file is the active source. The owner forwards its window attach
 * and detach calls. On attach the presenter is created, shown and then bound to this view. On
 * detach those steps run in reverse order.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.player;

import android.view.View;
import android.widget.ProgressBar;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.sellalin.zuzik.multipleplayermvp.presenter.MultiplePlayerActiveSourcePresenter;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.player.player_mode.PlayerMode;

public class PlayerActiveSourceView implements MultiplePlayer.ActiveSourceView<FileInfo> {

    private final MultiplePlayer.ActiveSourcePresenter<FileInfo> presenter;
    private final ProgressBar progressBar;
    private final View infoPanel;

    public PlayerActiveSourceView(MultiplePlayer.Model<FileInfo, PlayerMode.Mode> multiplePlayerModel,
                                  ProgressBar progressBar,
                                  View infoPanel) {

        this.presenter = new MultiplePlayerActiveSourcePresenter<>(multiplePlayerModel);
        this.progressBar = progressBar;
        this.infoPanel = infoPanel;
    }

    public void setSourceInfo(FileInfo sourceInfo) {
        presenter.setSourceInfo(sourceInfo);
    }

    public void onAttachedToWindow() {
        presenter.onCreate();
        presenter.onAppear();
        presenter.setView(this);
    }

    public void onDetachedFromWindow() {
        presenter.setView(null);
        presenter.onDisappear();
        presenter.onDestroy();
    }

    @Override
    public void displayAsActiveSource() {
        // INVISIBLE keeps the panel's space in the layout, so the row does not shift while the
        // progress bar shows.
        infoPanel.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayAsInactiveSource() {
        infoPanel.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setProgress(int completed, int total) {
        // Max is set before progress because ProgressBar clamps progress to the current max: with
        // an old max of 100, completed 300 of 500 would otherwise be cut to 100.
        progressBar.setMax(total);
        progressBar.setProgress(completed);
    }
}
