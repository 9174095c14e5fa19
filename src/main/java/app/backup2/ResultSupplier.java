package app.backup2;

import qq.z_2;

/**
 * Supplies a single asynchronous result when asked.
 */
public interface ResultSupplier {
    z_2 load();
}
