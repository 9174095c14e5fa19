// Stand-in for androidx.room:room-rxjava3 (EmptyResultSetException), which no registry here
// serves (README: Stand-ins). It extends room-rxjava2's androidx.room.EmptyResultSetException, so
// code that catches either one sees the error of an empty query result.
package androidx.room.rxjava3;

/** A query that a Single expects a row from returned none. */
public class EmptyResultSetException extends androidx.room.EmptyResultSetException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
