package app.pairing;

import app.menu.MainMenuItem;

/**
 * Receives the two menu items a pairing produces.
 */
public interface PairResultListener {
    void onPairResult(MainMenuItem mainMenuItem, MainMenuItem mainMenuItem2);
}
