package app.copy;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Single;
import storage.documents.DocumentEntry;
import storage.documents.DocumentLoader;

import app.util.RxExtensionsKt;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Loads documents from a tree structure using Storage Access Framework.
 */
public abstract class DocumentTreeLoader extends DocumentLoader {

    /**
     * Scans a document tree, queueing sub-directories and handing each file to the predicate,
     * then emits the collected list.
     */
   private void scanTree(Context context, androidx.documentfile.provider.DocumentFile rootDoc, CopyPredicate copyPredicate, SingleEmitter emitter) {
    // The scan appends to this list and the predicate may add to it as well.
    List<Object> toCopy   = new LinkedList<>();        // collected results

    ContentResolver resolver = context.getContentResolver();

    // roots
    List<DocumentEntry> level = listRootEntries(rootDoc);

    // iterate roots, then recurse into collections
    while (!level.isEmpty() && !isCancelled(emitter)) {
        // Taking from the front while new directories go on the back gives a breadth-first walk.
        DocumentEntry entry = level.remove(0);
        androidx.documentfile.provider.DocumentFile parentDoc = entry.tree;
        Uri parentUri = entry.getChildrenUri();

        Cursor cursor = resolver.query(parentUri, projection, null, null, null);
        // A provider may return no cursor for a directory; that directory is skipped and the scan
        // goes on.
        if (cursor == null) continue; // nothing to list

        try {
            // Column indices are looked up once per cursor and reused for every row.
            int idCol       = cursor.getColumnIndex("document_id");
            int nameCol     = cursor.getColumnIndex("_display_name");
            int mimeCol     = cursor.getColumnIndex("mime_type");
            int modCol      = cursor.getColumnIndex("last_modified");
            int sizeCol     = cursor.getColumnIndex("_size");

            while (cursor.moveToNext() && !isCancelled(emitter)) {
                String docId = cursor.getString(idCol);
                String displayName = cursor.getString(nameCol);
                String mimeType = cursor.getString(mimeCol);
                long lastModified = cursor.getLong(modCol);
                long size = cursor.getLong(sizeCol);

                Uri docUri = DocumentsContract.buildDocumentUriUsingTree(parentDoc.getUri(), docId);
                androidx.documentfile.provider.DocumentFile docFile = androidx.documentfile.provider.DocumentFile.fromSingleUri(context, docUri);

                // 1) skip names that are filtered out
                if (!isVisible(displayName)) {
                    // A hidden directory is skipped as well, so its subtree is never scanned.
                    continue;
                }

                // 2) check mime type for directory vs file
                if (isDirectory(mimeType)) {
                    // 3) directory => queue it for scanning
                    level.add(new DocumentEntry(docFile, docId));
                    // Directories are never passed to the predicate; only their children are
                    // scanned later.
                    continue;
                }

                // 4) file => hand it to the predicate
                boolean accepted = copyPredicate.canCopy(context, toCopy, parentDoc, displayName, mimeType, lastModified, size, docUri);

                // A false result ends the whole scan: it emits the partial list, then sets the
                // flag so the outer loop stops too.
                if (!accepted) {
                    // stop with whatever we have
                    RxExtensionsKt.successMaybeSafely(emitter, toCopy);
                    // The flag is checked by isCancelled, which ends the outer while loop.
                    cancelled.set(true);
                    break;
                }
            }
        } finally {
            // Closed in finally so an exception from the predicate does not leak the cursor.
            cursor.close();
        }
    }

    // reached end of tree
    RxExtensionsKt.successMaybeSafely(emitter, toCopy);
}

    /**
     * Besides reporting the flag, this emits an empty list each time it sees the flag set; the
     * emit calls are the safe variants and may be called more than once.
     */
    private boolean isCancelled(SingleEmitter emitter) {
        if (cancelled.get()) {
            RxExtensionsKt.successMaybeSafely(emitter, Collections.emptyList());
            return true;
        }
        return false;
    }
    
    /**
     * Loads the document tree and returns a Single with the collected files.
     */
    protected Single loadTree(Context context, androidx.documentfile.provider.DocumentFile rootDocument) {
        // One predicate is created per loadTree call and shared by every file in that scan.
        CopyPredicate copyPredicate = createPredicate();
        // The scan runs inside the emitter callback, so nothing is read until the result is
        // subscribed to.
        return Single.create(emitter -> scanTree(context, rootDocument, 
            copyPredicate, emitter));
    }
    
    /**
     * Creates the copy predicate for this tree loader.
     */
    protected abstract CopyPredicate createPredicate();
}
