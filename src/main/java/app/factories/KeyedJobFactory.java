/*
 * Creates a LocalDocumentRemoveJob for a given document id.
 */
package app.factories;

public interface KeyedJobFactory {
    LocalDocumentRemoveJob forKey(String documentId);
}
