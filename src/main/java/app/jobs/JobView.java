package app.jobs;

/**
 * A row that shows one transfer job: its title, thumbnail, size, progress and status.
 */
public interface JobView {
    void setImageResource(int resId, int alpha);

    void setImageFile(String url, int resId, int alpha);

    void setProgress(long current, long total, boolean indeterminate);

    void setActionIconVisibility(boolean visible);

    void setProgressBarVisibility(boolean visible);

    void setRefreshIconVisibility(boolean visible);

    void setSizeText(String text);

    void setStatusIconImage(int resId);

    void setStatusIconVisibility(boolean visible);

    void setStatusText(String text);

    void setStatusTextVisibility(boolean visible);

    void setTitle(String title);
}
