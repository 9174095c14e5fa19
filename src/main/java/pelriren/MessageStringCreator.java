/*
 * Returns the string resource textactioncontroller_message_create_text_file, read from the given
 * Context on every call.
 */
package pelriren;

import android.content.Context;

import com.belnonex.evmelix.R;

public class MessageStringCreator implements StringCreator {

    @Override
    public String create(Context appContext) {
        return appContext.getString(R.string.textactioncontroller_message_create_text_file);
    }
}
