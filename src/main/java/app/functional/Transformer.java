package app.functional;

/**
 * Maps one untyped input to one untyped output; callers cast the result themselves.
 */
public interface Transformer {
    Object transform(Object input);
}
