/*
 * Filters a list of DocumentFiles down to those whose URI's last path segment passes
 * UriPathUtils.firstPathIsSubfolderOfSecond against the root's last segment.
 */
package com.belnonex.evmelix.utils;

import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;
import java.util.List;

public class DocumentFileUtil {

    public static List<DocumentFile> getFilesPresentedAtFolder(DocumentFile rootDocumentFile, List<DocumentFile> listDocumentFile) {
        // The new list keeps the input order, the input list is not changed, and an empty input
        // gives an empty result.
        List<DocumentFile> resultFilterList = new ArrayList<>();
        for (DocumentFile file : listDocumentFile) {
            if (UriPathUtils.firstPathIsSubfolderOfSecond(getLastPathSegment(file), getLastPathSegment(rootDocumentFile))) {
                resultFilterList.add(file);
            }
        }
        return resultFilterList;
    }

    public static String getLastPathSegment(DocumentFile documentFile) {
        return documentFile.getUri().getLastPathSegment();
    }
}
