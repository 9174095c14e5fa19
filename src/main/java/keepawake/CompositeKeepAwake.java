/*
 * Passes each allow and deny call on to several KeepAwake locks, in the order they were given to
 * the constructor.
 */
package keepawake;

import java.util.Arrays;
import java.util.List;

public class CompositeKeepAwake implements KeepAwake {
    private final List<KeepAwake> locks;

    public CompositeKeepAwake(KeepAwake... locks) {
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        this.locks = Arrays.asList(locks);
    }

    @Override
    public void allow() {
        for (KeepAwake lock : locks) {
            lock.allow();
        }
    }

    @Override
    public void deny() {
        for (KeepAwake lock : locks) {
            lock.deny();
        }
    }
}
