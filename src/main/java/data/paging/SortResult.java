package data.paging;

import app.rx3.s_2;

public interface SortResult {
    /**
     * This is the only member; SortResultImpl builds its value from a fixed list.
     */
    s_2 observe();
}
