/*
 * Reports whether casting can be used by checking Google Play services and the presence of a cast
 * context.
 */
package cast.player;

import android.content.Context;

import availability.NetworkAvailability;
import app.cast2.CastContextProvider;
import app.log.Log2;
import com.google.android.gms.common.GoogleApiAvailability;

public class CastAvailability implements NetworkAvailability {
    private final CastContextProvider sessionManager;
    private final Context context;

    public CastAvailability(Context context, CastContextProvider sessionManager) {
        this.context = context;
        this.sessionManager = sessionManager;
    }

    @Override
    public boolean isAvailable() {
        try {
            int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

            // Both must hold: the Play services check must return code 0 and a cast context must
            // exist; the second call is skipped when the first fails.
            return result == 0 && sessionManager.getCastContext() != null;
        } catch (Exception error) {
            // Any exception from either call is logged and turned into unavailable rather than
            // passed on.
            Log2.errorWithException(getClass().getSimpleName(), error);

            return false;
        }
    }
}
