/*
 * Reads the first and last visible adapter positions from a layout manager that implements
 * VisibleRangeProvider, and returns them as a Pair or null.
 */
package com.belnonex.evmelix.views.filemanager.entity_view;

import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import layoutmanager.VisibleRangeProvider;

public class VisiblePositionProvider {
    public Pair<Integer, Integer> getVisiblePositions(final RecyclerView recyclerView) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int last = -1;
        int firstVisiblePosition;
        int lastVisiblePosition;
        // Any other layout manager, or none at all, is treated as having no visible range, so both
        // values become -1.
        if (layoutManager instanceof VisibleRangeProvider) {
            final VisibleRangeProvider visibleRangeProvider = (VisibleRangeProvider)layoutManager;
            firstVisiblePosition = visibleRangeProvider.getFirstVisiblePosition();
            lastVisiblePosition = visibleRangeProvider.getLastVisiblePosition();
        }
        else {
            firstVisiblePosition = -1;
            lastVisiblePosition = -1;
        }
        if (firstVisiblePosition != -1 && lastVisiblePosition != -1) {
            last = lastVisiblePosition;
        }
        // Null is returned unless both positions are known; callers treat null as "skip this
        // scroll event".
        if (firstVisiblePosition != -1 && lastVisiblePosition != -1) {
            return new Pair<>(firstVisiblePosition, last);
        }
        return null;
    }
}
