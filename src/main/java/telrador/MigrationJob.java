package telrador;

import qq.s_2;

/**
 * A unit of migration work that reports its stages through observe.
 */
public interface MigrationJob {
    boolean isCompleted();

    s_2 observe();
}
