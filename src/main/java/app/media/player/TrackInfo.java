package app.media.player;

/**
 * What a cast media item shows of a track: its title and its size as display text.
 */
public interface TrackInfo {

    String getTitle();

    String getSizeText();
}
