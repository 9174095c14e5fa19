/*
 * Contract for jobs that can be tested against a remote entry and can forward listener attachment
 * to the transfer they own.
 */
package app.download;

import app.access.Attributes;
import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;
import app.model.FileInfo2;

public interface TransferJobHandle extends Attributes {
    boolean matches(FileInfo2 entry);
    void attachListener(Releasable owner, ValueConsumer observer);
}
