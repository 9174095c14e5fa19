package app.functional;

/**
 * Maps one input of type F to one output of type T.
 */
public interface Transformer<F, T> {
    T execute(F input);
}
