package app.lifecycle2;

/**
 * Maps one untyped value to another.
 */
public interface Transformer {
    Object transform(Object obj);
}
