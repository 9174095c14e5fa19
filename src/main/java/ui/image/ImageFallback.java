package ui.image;

/**
 * What an image shows when it can't be loaded, as an ImageSpec may name it. No caller asks
 * anything of it yet.
 */
public interface ImageFallback {
}
