package app.upload7;

/**
 * A screen that uploads go into: it names its current upload target. It is an
 * UploadTargetProvider, so the activity and the search screen that look for an upload target
 * provider on the shown leaf view find these screens too.
 */
public interface UploadTarget2 extends UploadTargetProvider {
}
