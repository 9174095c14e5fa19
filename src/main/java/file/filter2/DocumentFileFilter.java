/*
 * Predicate that accepts a path string whose lowercased extension is one of ten office, PDF-form
 * and text extensions.
 */
package file.filter2;

import app.common.FilePathHelper;
import app.common.LocaleUtils;
import app.filter4.Predicate;

import java.util.Arrays;
import java.util.List;

public class DocumentFileFilter implements Predicate {
    private static final List documentExtensions = Arrays.asList("pdf", "fdf", "xfdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt");

    @Override // app.filter4.Predicate
    public boolean test(Object t) {
        // The argument is cast to String, so any other type throws ClassCastException.
        return isDocument((String) t);
    }

    public boolean isDocument(String path) {
        // Lowercasing uses the app's locale, so an extension reported as DOCX becomes docx and
        // matches.
        return documentExtensions.contains(FilePathHelper.getExtension(path).toLowerCase(LocaleUtils.getLocale()));
    }
}
