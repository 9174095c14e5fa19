package app.providers;

import io.reactivex.rxjava3.core.Single;

/**
 * Supplies a Single value on each provide call.
 */
public interface Source {

    Single provide();

}
