/*
 * Accepts a String extension only if it exactly matches one of five lowercase web or C source
 * extensions.
 */
package app.filter2;

import java.util.Arrays;
import java.util.List;

import app.filter4.Predicate;

public class TextSourceFilter implements Predicate {

    private static final List SOURCE_EXTENSIONS = Arrays.asList("htm", "html", "css", "c", "h");

    @Override
    public boolean test(Object item) {
        // "HTML" and "cpp" both fail, and a non-String input throws ClassCastException at the
        // cast.
        return isSourceExtension((String) item);
    }

    public boolean isSourceExtension(String extension) {
        return SOURCE_EXTENSIONS.contains(extension);
    }
}
