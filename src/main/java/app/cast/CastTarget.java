/*
 * Playback destinations: the local device, or a connected Chromecast.
 */
package app.cast;

public enum CastTarget {
    REGULAR,
    CHROMECAST
}
