/*
 * Wraps NetworkAvailability checks as RxJava Singles. getFirst and getSecond each report
 * isAvailable of the constructor argument in the matching position.
 */
package backup;

import availability.NetworkAvailability;
import io.reactivex.rxjava3.core.Single;
public class PairSourceImpl implements PairSource
{
    private final NetworkAvailability first;
    private final NetworkAvailability second;
    private final NetworkAvailability third;

    PairSourceImpl(
            NetworkAvailability firstAvailability,
            NetworkAvailability secondAvailability,
            NetworkAvailability thirdAvailability
    )
    {
        first = firstAvailability;
        second = secondAvailability;
        third = thirdAvailability;
    }

    @Override
    public Single getSecond()
    {
        // isAvailable runs when getSecond is called, not on subscription, because Single.just
        // receives a value that is already computed.
        return Single.just(second.isAvailable());
    }

    @Override
    public Single getFirst()
    {
        return Single.just(first.isAvailable());
    }
}
