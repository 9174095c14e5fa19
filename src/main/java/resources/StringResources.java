/*
 * LabelProvider backed by Android string resources, where each numbered label returns one
 * player_error message. Every lookup goes through the application context captured at
 * construction.
 */
package resources;

import com.belnonex.evmelix.R;
import labels.LabelProvider;

public class StringResources implements LabelProvider {

    private final android.content.Context appContext;

    public StringResources(android.content.Context context) {
        // The application context is kept instead of the passed one, so holding this object does
        // not keep an Activity or other short-lived context alive.
        this.appContext = new android.content.ContextWrapper(context).getApplicationContext();
    }

    /**
     * Each call reads the resource again; no string is cached here.
     */
    private String getString(int resId) {
        return appContext.getString(resId);
    }

    @Override
    public String getLabel1() {
        return getString(R.string.player_error_initialize);
    }

    @Override
    public String getLabel2() {
        return getString(R.string.player_error_fake);
    }

    @Override
    public String getLabel3() {
        return getString(R.string.player_error_unknown);
    }

    @Override
    public String getLabel4() {
        return getString(R.string.player_error_request_audio_focus);
    }

    @Override
    public String getLabel5() {
        return getString(R.string.player_error_source_not_found);
    }

    @Override
    public String getLabel6() {
        return getString(R.string.player_error_lost_audio_focus);
    }
}
