package channels;

import kotlinx.coroutines.Waiter;

/**
 * Holds one Waiter; toString renders it as WaiterEB(...).
 */
final class WaiterWrapper {
    public final Waiter waiter;

    public WaiterWrapper(Waiter waiter2) {
        this.waiter = waiter2;
    }

    @Override
    public String toString() {
        return "WaiterEB(" + this.waiter + ')';
    }
}
