/*
 * Predicate used while walking a document tree. It lets the default copy predicate act on a file
 * only when the file's MIME type matches one of the allowed patterns, and it stops the walk once
 * the list reaches the count limit.
 */
package app.filter6;

import android.content.Context;
import android.net.Uri;

import collect.DefaultCopyPredicate;

import app.copy.CopyPredicate;

import documents.DocumentFile;

import storage.documents.PatternMatcher;

import java.util.List;
import java.util.Set;

public class FileListFilter implements CopyPredicate {
    private final Set allowedTypes;
    private final int maxCount;
    private final DefaultCopyPredicate helper = new DefaultCopyPredicate();
    private final PatternMatcher mimeMatcher = new PatternMatcher();

    public FileListFilter(Set allowedTypes, int maxCount) {
        this.allowedTypes = allowedTypes;
        this.maxCount = maxCount;
    }

    // Returns false only once the limit is reached; non-matching files are skipped but collecting goes on.
    @Override
    public boolean canCopy(Context context, List files, DocumentFile file, String path,
            String mime, long length, long offset, Uri uri) {
        boolean matches = mimeMatcher.matchesAny(allowedTypes, mime);
        boolean continueCollecting = true;
        if (matches) {
            // Relied on only for its effect on files; its boolean answer is discarded, so only the
            // size check below decides.
            helper.canCopy(context, files, file, path, mime, length, offset, uri);
            // For example, with maxCount 3 and a list already holding 2, a match that adds one
            // makes the size 3 and returns false. The size is checked only after a match, so a
            // non-match never stops the walk, even when the list is full.
            continueCollecting = files.size() < maxCount;
        }
        return continueCollecting;
    }
}
