/*
 * Contract for holding an UploadTarget that can be set and read back.
 */
package app.upload7;

public interface UploadTargetObserver {
    void setUploadTarget(UploadTarget uploadTarget);
    UploadTarget getUploadTarget();
}
