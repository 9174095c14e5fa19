/*
 * Choices for a name conflict, which UploadTask maps one to one onto ConflictPolicy.
 */
package upload2;

public enum ConflictMode {
    OVERWRITE,
    AUTONAME
}
