/*
 * Chooses the player implementation at request time: a real cast player when casting is available,
 * otherwise a player that ignores every call.
 */
package cast.player;

import android.content.Context;

import app.cast2.CastContextProvider;

public class CastPlayerFactory {
    private final CastAvailability availability;

    private final Context context;
    private final CastContextProvider castContext;

    public CastPlayerFactory(Context context, CastContextProvider castContext, CastAvailability availability) {
        this.context = context;
        this.castContext = castContext;
        this.availability = availability;
    }

    public CastPlayer getState() {
        CastPlayer result;

        // Availability is checked on each call and each call builds a new player; the real one
        // gets onCreate here, so callers receive it already registered with the cast framework.
        if (availability.isAvailable()) {
            result = new CastPlayerImpl(context, castContext);
            result.onCreate();
        } else {
            result = new NoOpCastPlayer();
        }

        return result;
    }
}
