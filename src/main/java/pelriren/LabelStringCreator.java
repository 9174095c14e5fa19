/*
 * Looks up the string resource webappurl_overview_label through the given Context on every create
 * call.
 */
package pelriren;

import android.content.Context;

import com.belnonex.evmelix.R;

public class LabelStringCreator implements StringCreator {

    @Override
    public String create(Context appContext) {
        return appContext.getString(R.string.webappurl_overview_label);
    }
}
