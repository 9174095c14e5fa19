package viewtypes;

import java.util.Map;

/**
 * Adapter side of the layout modes: the view-type map and the current default and header view
 * types.
 */
public interface ItemsState {
    void setViewTypes(int defaultViewType, int headerViewType);

    int getDefaultViewType();

    void setViewTypeMap(Map viewTypes);
}
