/*
 * Counts the files under a document tree whose MIME type contains any of the given patterns,
 * reporting progress through an Observable. scan wraps a breadth-first walk: a queue seeded with
 * the root is drained one directory at a time, each directory's children are queried,
 * subdirectories are appended to the queue, and visible matching files raise the count. The
 * emitter first receives 0, then running counts while rows are read and after each directory, then
 * completion; any query or read failure ends the scan with onError, and setting the inherited
 * cancelled flag stops it at the next check.
 */
package storage.documents;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;

public class DocumentTreeScanner extends DocumentLoader {

    private final PatternMatcher patternMatcher = new PatternMatcher();

    private void scanTree(final Context context, DocumentFile tree, Set<String> patterns, ObservableEmitter<Integer> emitter) {
        emitter.onNext(0);
        ContentResolver resolver = context.getContentResolver();
        List<DocumentEntry> entries = this.listRootEntries(tree);
        int count = 0;
        // isCancelled completes the emitter itself when the flag is set, so the walk ends without
        // sending further counts.
        while (!entries.isEmpty() && !isCancelled(emitter)) {
            // Taking from the head while appending at the tail makes the list a FIFO queue, so
            // directories are visited level by level.
            DocumentEntry entry = entries.remove(0);
            DocumentFile entryTree = entry.tree;
            try {
                Cursor cursor = resolver.query(entry.getChildrenUri(), projection, null, null, null);
                if (cursor == null) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    continue;
                }
                try {
                    int idIndex = cursor.getColumnIndex("document_id");
                    int nameIndex = cursor.getColumnIndex("_display_name");
                    int typeIndex = cursor.getColumnIndex("mime_type");
                    while (cursor.moveToNext() && !this.isCancelled(emitter)) {
                        // Tested before this row is counted, so while the count sits on a multiple
                        // of 100 the same value is re-emitted for each row. For example, 0 repeats
                        // until the first match, and 100 repeats until the 101st.
                        if (count % 100 == 0) {
                            emitter.onNext(count);
                        }

                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String type = cursor.getString(typeIndex);
                        Uri childUri = DocumentsContract.buildDocumentUriUsingTree(entryTree.getUri(), id);
                        DocumentFile child = DocumentFile.fromSingleUri(context, childUri);
                        // Visibility is checked before the directory test, so a directory whose
                        // name starts with a dot is not walked at all.
                        if (!this.isVisible(name)) {
                            continue;
                        }
                        boolean isDirectory = this.isDirectory(type);
                        if (isDirectory) {
                            entries.add(new DocumentEntry(child, id));
                            continue;
                        }
                        // A null MIME type never matches, so rows without one are not counted;
                        // with the pattern "image/", "image/jpeg" counts but "video/mp4" does not.
                        if (!this.patternMatcher.matchesAny(patterns, type)) {
                            continue;
                        }
                        ++count;
                    }
                } catch (Throwable e) {
                    // Closes the cursor before rethrowing and attaches any close failure as
                    // suppressed, so the original error reaches the outer catch.
                    try {
                        cursor.close();
                    } catch (Throwable e2) {
                        e.addSuppressed(e2);
                    }
                    throw e;
                }
                cursor.close();
            } catch (Throwable e) {
                emitter.onError(e);
                emitter.onComplete();
                return;
            }
            emitter.onNext(count);
        }
        emitter.onComplete();
    }

    private boolean isCancelled(ObservableEmitter<?> emitter) {
        if (this.cancelled.get()) {
            emitter.onComplete();
            return true;
        }
        return false;

    }

    public Observable<Integer> scan(final Context context, final DocumentFile document, final Set<String> patterns) {
        // The walk starts separately for each subscriber and runs on the subscribing thread unless
        // a scheduler is applied.
        return Observable.create(emitter -> scanTree(context, document, patterns, emitter));
    }
}
