/*
 * Pairs a DocumentFile with a document id so a tree walk can ask for that document's children,
 * building the child-listing URI from the file's URI and the id.
 */
package storage.documents;

import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

public class DocumentEntry {
    public final DocumentFile tree;

    public final String documentId;

    public DocumentEntry(DocumentFile tree, String documentId) {
        this.tree = tree;
        this.documentId = documentId;
    }

    public Uri getChildrenUri() {
        return DocumentsContract.buildChildDocumentsUriUsingTree(tree.getUri(), documentId);
    }
}
