/*
 * Callback interface whose one method receives two MainMenuItems values.
 */
package app.pairing;

import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;

public interface PairResultListener {
    void onPairResult(MainMenuItems mainMenuItem, MainMenuItems mainMenuItem2);
}
