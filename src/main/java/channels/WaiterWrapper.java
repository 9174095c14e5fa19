package channels;

import rs.X0_2;

/**
 * Holds one X0_2 waiter; toString renders it as WaiterEB(...).
 */
final class WaiterWrapper {
    public final X0_2 waiter;

    public WaiterWrapper(X0_2 waiter2) {
        this.waiter = waiter2;
    }

    @Override
    public String toString() {
        return "WaiterEB(" + this.waiter + ')';
    }
}
