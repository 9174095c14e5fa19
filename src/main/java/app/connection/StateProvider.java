/*
 * Contract exposing an RxJava Observable through state(), next to a ConnectionState enum with two
 * values, LOST and CONNECTED.
 */
package app.connection;

import io.reactivex.rxjava3.core.Observable;

public interface StateProvider {
    Observable state();

    enum ConnectionState {
        LOST,
        CONNECTED;

        private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
