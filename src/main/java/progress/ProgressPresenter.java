/*
 * Android view side of a progress display, driving a media player ProgressContract presenter built
 * from the given player model. Once attached through setProgressView, the presenter can call
 * setProgress, show and hide on this object, which swaps the progress bar and content view.
 * start() and stop() bracket use: start runs create and appear before attaching this view, and
 * stop detaches first, then runs disappear and destroy in reverse order.
 */
package progress;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import contract.ProgressContract;
import contract.ProgressView;

import app.model.FileInfo2;

public class ProgressPresenter implements ProgressView {

    private final ProgressContract presenter;

    private final android.widget.ProgressBar progressBar;

    private final android.view.View contentView;

    public ProgressPresenter(MultiplePlayer.Model notifier, android.widget.ProgressBar progressBar, android.view.View contentView) {
        this.presenter = new media.player.presenter.ProgressPresenter(notifier);
        this.progressBar = progressBar;
        this.contentView = contentView;
    }

    @Override
    public void setProgress(int progressInPercents, int max) {
        // Max is set before progress so the value is measured against the new range.
        progressBar.setMax(max);
        progressBar.setProgress(progressInPercents);
    }

    @Override
    public void show() {
        // Content becomes INVISIBLE rather than GONE, so it keeps its layout space while the bar
        // shows.
        contentView.setVisibility(android.view.View.INVISIBLE);
        progressBar.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void hide() {
        contentView.setVisibility(android.view.View.VISIBLE);
        progressBar.setVisibility(android.view.View.GONE);
    }

    public void start() {
        presenter.onCreate();
        presenter.onAppear();
        presenter.setProgressView(this);
    }

    public void stop() {
        // Detaching before disappear and destroy keeps the presenter from calling back into this
        // view during teardown.
        presenter.setProgressView(null);
        presenter.onDisappear();
        presenter.onDestroy();
    }

    public void setItem(FileInfo2 item) {
        presenter.setState(item);
    }
}
