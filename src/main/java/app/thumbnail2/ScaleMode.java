package app.thumbnail2;

/**
 * How a picture is fitted to a thumbnail size: DEFAULT keeps the whole picture, CROPPED fills the
 * size and cuts off what overflows.
 */
public enum ScaleMode {
    DEFAULT,
    CROPPED
}
