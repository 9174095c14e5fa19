package layout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A layout manager of the file list: it states whether predictive item animations run and lays
 * out the children. The list's grid and linear layout managers implement it.
 */
public interface ItemLayoutManager {

    boolean supportsPredictiveItemAnimations();

    void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state);
}
