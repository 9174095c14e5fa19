package app.download;

import app.access.Attributes;
import app.lifecycle2.ValueConsumer;
import app.model.FileInfo2;

/**
 * An upload job as the transfer service and its subclasses reach it: besides what it tells its
 * EventLogger (Attributes), it can delete its partial remote file, pause, and tell whether a
 * remote file is the one it writes.
 */
public interface UploadTask extends Attributes {
    void delete(Runnable onSuccess, ValueConsumer<Throwable> onError);

    void pause();

    boolean matches(FileInfo2 file);
}
