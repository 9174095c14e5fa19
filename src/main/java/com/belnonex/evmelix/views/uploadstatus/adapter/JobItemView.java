/*
 * Setter contract for one upload job row view. It covers status text and icon, size text, title,
 * the progress bar, a thumbnail given either as a path with a size or as a resource with a color,
 * and the refresh and action icons, each with its own visibility switch.
 */
package com.belnonex.evmelix.views.uploadstatus.adapter;

public interface JobItemView {
    void setStatusText(String statusText);
    void setStatusTextVisibility(boolean isVisible);

    void setSizeText(String text);

    void setTitle(String title);

    void setProgressValues(long maxValue, long currentValue, boolean indeterminate);
    void setProgressBarVisibility(boolean isVisible);

    void setImage(String path, int width, int height);
    void setImage(int resourceId, int colorId);

    void setStatusIconVisibility(boolean isVisible);
    void setStatusIconImage(int resourceId);

    void setRefreshIconVisibility(boolean isVisible);
    void setActionIconVisibility(boolean isVisible);
}
