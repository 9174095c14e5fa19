/*
 * Creates a FileUploadJob for a given document id.
 */
package app.factories;

public interface KeyedFactory {
    FileUploadJob forKey(String documentId);
}
