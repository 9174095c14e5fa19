package viewtypes;

import app.filelist.layout.LayoutConfig;
import app.filemanager.items.ViewFactory;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.ItemViewActionHandler;

import com.sellalin.zuzik.itemsview.recyclerview.ViewTypePoolSize;

import java.util.Collections;
import java.util.Map;

/**
 * The adapter's layout state: the current layout mode (default view type), the header view type,
 * and the layout of every mode, from which item views are made.
 */
public class CacheState {
    private int defaultViewType;
    private int headerViewType;
    private Map<Integer, LayoutConfig> viewTypeMap = Collections.emptyMap();

    public int getDefaultViewType() {
        return defaultViewType;
    }

    public void setDefaultViewType(int defaultViewType) {
        this.defaultViewType = defaultViewType;
    }

    public int getHeaderViewType() {
        return headerViewType;
    }

    public void setHeaderViewType(int headerViewType) {
        this.headerViewType = headerViewType;
    }

    public void setViewTypeMap(Map viewTypeMap) {
        this.viewTypeMap = viewTypeMap == null ? Collections.emptyMap() : viewTypeMap;
    }

    /**
     * The item types of the current mode; null when no layout is registered for it.
     */
    public EntityItemsSource getItemsSource() {
        LayoutConfig config = viewTypeMap.get(defaultViewType);
        return config != null ? config.getItemsSource() : null;
    }

    public ViewFactory findItemViewFactory(int layoutMode) {
        return viewTypeMap.get(layoutMode).getViewFactory();
    }

    public ItemViewActionHandler findItemViewSizeChanger(int layoutMode) {
        return viewTypeMap.get(layoutMode).getActionHandler();
    }

    /**
     * The factory of the layout whose item types include the view type, or null.
     */
    public ViewFactory findItemViewFactoryOrNull(int viewType) {
        LayoutConfig config = findLayoutForViewType(viewType);
        return config != null ? config.getViewFactory() : null;
    }

    public ItemViewActionHandler findItemViewSizeChangerOrNull(int viewType) {
        LayoutConfig config = findLayoutForViewType(viewType);
        return config != null ? config.getActionHandler() : null;
    }

    private LayoutConfig findLayoutForViewType(int viewType) {
        for (LayoutConfig config : viewTypeMap.values()) {
            EntityItemsSource source = config.getItemsSource();
            if (source == null) {
                continue;
            }
            for (Object item : source.getItems()) {
                if (((ViewTypePoolSize) item).getViewTypeConst() == viewType) {
                    return config;
                }
            }
        }
        return null;
    }
}
