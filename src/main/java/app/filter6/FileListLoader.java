/*
 * Loads a document tree filtered by a set of MIME patterns and a count cap, by refreshing shared
 * fields that each later createPredicate call reads.
 */
package app.filter6;

import android.content.Context;

import app.copy.CopyPredicate;
import app.copy.DocumentTreeLoader;

import documents.DocumentFile;

import java.util.HashSet;
import java.util.Set;

import io.reactivex.rxjava3.core.Single;
public class FileListLoader extends DocumentTreeLoader {
    private final Set pendingFiles = new HashSet();
    private int limit = Integer.MAX_VALUE;

    @Override
    protected CopyPredicate createPredicate() {
        // The filter keeps a reference to pendingFiles, not a copy, so a later loadFiles that
        // clears and refills the set also changes filters made earlier.
        return new FileListFilter(pendingFiles, limit);
    }

    public Single loadFiles(Context context, DocumentFile root, Set fileNames,
            int maxCount) {
        pendingFiles.clear();
        pendingFiles.addAll(fileNames);
        limit = maxCount;
        // When cancelled is already set, this returns an error Single without walking the tree,
        // although the set and limit have already been replaced.
        return cancelled.get() ? Single.error(createOneTimeError()) : loadTree(context, root);
    }
}
