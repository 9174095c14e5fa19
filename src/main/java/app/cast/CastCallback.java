/*
 * Callback told whether playback now targets the regular device or a Chromecast.
 */
package app.cast;

public interface CastCallback {
    void onRegular();

    void onChromecast();
}
