package app.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ItemFilters {
    /**
     * Returns a new list of the documents whose name matches the target's under NameMatcher. The
     * input list is not modified.
     */
    public static List filterSiblings(u0.a_2 target, List documents) {
        List filtered = new ArrayList();
        Iterator iterator = documents.iterator();
        while (iterator.hasNext()) {
            u0.a_2 doc = (u0.a_2) iterator.next();
            if (NameMatcher.matches(fileNameOf(doc), fileNameOf(target))) {
                filtered.add(doc);
            }
        }
        return filtered;
    }

    public static String fileNameOf(u0.a_2 documentFile) {
        return documentFile.i().getLastPathSegment();
    }
}
