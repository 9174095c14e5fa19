package app.functional;

/**
 * A Producer whose work is a Completable: invoke() returns the work, to be subscribed by the
 * caller.
 */
public interface Action2 extends Producer {
    @Override
    io.reactivex.rxjava3.core.Completable invoke();
}
