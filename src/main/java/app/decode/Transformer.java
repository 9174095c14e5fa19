/*
 * Converts a value of type F into type T, and the conversion may fail with IOException.
 */
package app.decode;

import java.io.IOException;

public interface Transformer<F, T> {
    T transform(F obj) throws IOException;
}
