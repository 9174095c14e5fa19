/*
 * Predicate on FileInfo2 items that accepts those whose lowercased extension is in a list. The
 * list holds every extension of DocumentFileFilter and WebFileFilter, plus emf, jp2 and jpc.
 */
package file.filter2;

import app.common.FilePathHelper;
import app.common.LocaleUtils;
import app.filter4.Predicate;
import app.model.FileInfo2;

import java.util.Arrays;
import java.util.List;

public class PreviewFileFilter implements Predicate {
    private static final List previewExtensions = Arrays.asList("pdf", "fdf", "xfdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "emf", "jp2", "jpc", "htm", "html", "mht", "svg", "txt");

    @Override // app.filter4.Predicate
    public boolean test(Object t) {
        // A non-FileInfo2 argument throws ClassCastException from the cast.
        return isPreviewable((FileInfo2) t);
    }

    public boolean isPreviewable(FileInfo2 file) {
        return previewExtensions.contains(FilePathHelper.getItemExtension(file).toLowerCase(LocaleUtils.getLocale()));
    }
}
