/*
 * Predicate that accepts a path string whose lowercased extension is htm, html, mht or svg.
 */
package file.filter2;

import app.common.FilePathHelper;
import app.common.LocaleUtils;
import app.filter4.Predicate;

import java.util.Arrays;
import java.util.List;

public class WebFileFilter implements Predicate {
    private static final List webExtensions = Arrays.asList("htm", "html", "mht", "svg");

    @Override // app.filter4.Predicate
    public boolean test(Object t) {
        // The argument is cast to String, so any other type throws ClassCastException.
        return isWeb((String) t);
    }

    public boolean isWeb(String path) {
        return webExtensions.contains(FilePathHelper.getExtension(path).toLowerCase(LocaleUtils.getLocale()));
    }
}
