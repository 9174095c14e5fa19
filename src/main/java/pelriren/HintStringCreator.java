/*
 * Looks up the string resource textactioncontroller_hint_filename through the given Context each
 * time create runs.
 */
package pelriren;

import android.content.Context;

import com.belnonex.evmelix.R;

public class HintStringCreator implements StringCreator {

    @Override
    public String create(Context appContext) {
        return appContext.getString(R.string.textactioncontroller_hint_filename);
    }
}
