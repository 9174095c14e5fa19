/*
 * No-op CastCallback that CastController holds instead of null.
 */
package app.cast;

public class NullCastCallback implements CastCallback {
    @Override
    public void onRegular() {
    }

    @Override
    public void onChromecast() {
    }
}
