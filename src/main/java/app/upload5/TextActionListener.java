package app.upload5;

/**
 * The end of one named upload: finished, failed or canceled; each receives the file name.
 */
public interface TextActionListener {
    void onUploadFinished(String str);

    void onUploadFailed(String str);

    void onUploadCanceled(String str);
}
