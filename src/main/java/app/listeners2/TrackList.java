/*
 * Lookup, readiness, emptiness and filtering over a list of TransferState items.
 */
package app.listeners2;

import app.access.TransferState;
import java.util.List;

public interface TrackList {
    boolean contains3(TransferState state);

    int indexOf(TransferState state);

    List getItems();

    boolean isReady();

    List filter(List items);

    boolean isEmpty();
}
