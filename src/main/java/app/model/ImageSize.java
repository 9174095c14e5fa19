package app.model;

import java.io.Serializable;

/**
 * Pixel dimensions that can be serialized along with their owner.
 */
public interface ImageSize extends Serializable {
    int getHeight();

    int getWidth();
}
