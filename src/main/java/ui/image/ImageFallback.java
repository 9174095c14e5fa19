package ui.image;

/**
 * What an image spec falls back to when its image cannot be shown; the spec only carries it.
 */
public interface ImageFallback {
}
