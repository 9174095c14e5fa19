package app.lifecycle2;

/**
 * Maps a value of type F to a value of type T.
 */
public interface Transformer<F, T> {
    T transform(F obj);
}
