/*
 * Read-only contract that hands out the current UploadTarget.
 */
package app.upload7;

public interface UploadTargetProvider {
    UploadTarget getUploadTarget();
}
