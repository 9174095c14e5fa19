package data.paging;

import P1.L_2;

public interface DataSourceFactory {
    /**
     * This is the only member; this interface creates nothing itself.
     */
    L_2 getProgress();
}
