package app.network2;

import qq.s_2;

/**
 * Supplies the current network state.
 */
public interface ConnectionHolder {
    s_2 getNetworkState();
}
