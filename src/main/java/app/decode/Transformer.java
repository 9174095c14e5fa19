package app.decode;

import java.io.IOException;

/**
 * A transformation that may fail with an IOException.
 */
public interface Transformer {
    Object transform(Object obj) throws IOException;
}
