package contract;

/**
 * The view of the playing progress of one item: shown with its position while that item plays.
 */
public interface ProgressView {
    void setProgress(int progress, int max);

    void show();

    void hide();
}
