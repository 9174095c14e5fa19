package app.units;

import app.lifecycle2.Transformer;

/**
 * Formats a value of type F (a size, a count) as T for display; as a Transformer it formats too.
 */
public interface UnitFormat<F, T> extends Transformer<F, T> {
    T format(F value);

    @Override
    default T transform(F obj) {
        return format(obj);
    }
}
