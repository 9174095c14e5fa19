package app.upload;

/**
 * The caller's hook for one batch upload, carried with the batch in UploadOperationData
 * (createUploadListener). Its users name it only as a type.
 */
public interface UploadCallback {
}
