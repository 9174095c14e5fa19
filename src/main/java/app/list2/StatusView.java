/*
 * Display contract for one item row: position and time info, progress bar and range, size, status
 * icon and text, refresh and action icons, and title. Each has its own setter or visibility
 * switch.
 */
package app.list2;

public interface StatusView {
    void setPositionInfo(long current, long duration, boolean isPlaying);

    void setProgressBarVisibility(boolean show);

    void setProgressRange(int start, int end);

    void setRefreshIconVisibility(boolean show);

    void setSizeText(String sizeText);

    void setStatusIconImage(int resource);

    void setStatusIconVisibility(boolean show);

    void setStatusText(String statusText);

    void setStatusTextVisibility(boolean show);

    void setTimeInfo(String timeInfo, int current, int total);

    void setActionIconVisibility(boolean show);

    void setTitle(String fileName);
}
