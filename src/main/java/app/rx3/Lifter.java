package app.rx3;

import io.reactivex.rxjava3.core.Single;

/**
 * Turns an upstream {@link Single} into a {@link SingleSource}.
 */
public interface Lifter {

    /**
     * @param upstream the upstream source
     * @return the resulting source
     */
    SingleSource apply(Single upstream);
}
