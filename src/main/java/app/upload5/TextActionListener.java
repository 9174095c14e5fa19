package app.upload5;

/**
 * The end of one named upload: finished, failed or canceled; each receives the file name.
 */
public interface TextActionListener {
    void onUploadFinished(String fileName);

    void onUploadFailed(String fileName);

    void onUploadCanceled(String fileName);
}
