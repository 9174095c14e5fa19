/*
 * Returns the app_name string resource, looked up through the given Context on each call.
 */
package pelriren;

import android.content.Context;

import com.belnonex.evmelix.R;

public class TitleStringCreator implements StringCreator {

    @Override
    public String create(Context appContext) {
        return appContext.getString(R.string.app_name);
    }
}
