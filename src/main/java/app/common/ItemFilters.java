/*
 * Keeps, in their order, the documents whose file name (the last URI path segment) matches the
 * target's under NameMatcher.matches, and returns them in a new list.
 */
package app.common;

import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ItemFilters {
    public static List filterSiblings(DocumentFile target, List documents) {
        List filtered = new ArrayList();
        Iterator iterator = documents.iterator();
        while (iterator.hasNext()) {
            DocumentFile doc = (DocumentFile) iterator.next();
            if (NameMatcher.matches(fileNameOf(doc), fileNameOf(target))) {
                filtered.add(doc);
            }
        }
        return filtered;
    }

    public static String fileNameOf(DocumentFile documentFile) {
        // Null when the URI has no path segments.
        return documentFile.getUri().getLastPathSegment();
    }
}
