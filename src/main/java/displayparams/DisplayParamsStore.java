package displayparams;

import app.layout2.ViewMode;
import app.sort.SortType;
import display.DisplayParams;

/**
 * Keeps one list screen's display params in memory; a new store starts with name order in list
 * mode.
 */
public class DisplayParamsStore {
    private DisplayParams displayParams = new DisplayParams(SortType.NAME_ASC, ViewMode.LIST);

    public DisplayParams load() {
        return displayParams;
    }

    public void save(DisplayParams displayParams) {
        this.displayParams = displayParams;
    }
}
