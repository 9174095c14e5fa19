/*
 * Builds PairSourceImpl from three NetworkAvailability providers in the Dagger factory style.
 * create only stores the providers. get resolves each provider when it is called, casts the result
 * to NetworkAvailability, and passes the results to newInstance, which calls the package-private
 * constructor. Order matters: the first, second and third providers map straight onto the
 * constructor's first, second and third slots, so swapping them swaps which check getFirst and
 * getSecond report.
 */
package backup;

import dagger.internal.Factory;
import availability.NetworkAvailability;
import javax.inject.Provider;

public final class PairSourceFactory implements Factory
{
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;

    public PairSourceFactory(
            Provider firstAvailability,
            Provider secondAvailability,
            Provider thirdAvailability
    )
    {
        firstProvider = firstAvailability;
        secondProvider = secondAvailability;
        thirdProvider = thirdAvailability;
    }

    public static PairSourceFactory create(
            Provider firstAvailability,
            Provider secondAvailability,
            Provider thirdAvailability
    )
    {
        return new PairSourceFactory(
                firstAvailability,
                secondAvailability,
                thirdAvailability
        );
    }

    public static PairSourceImpl newInstance(
            NetworkAvailability firstAvailability,
            NetworkAvailability secondAvailability,
            NetworkAvailability thirdAvailability
    )
    {
        return new PairSourceImpl(firstAvailability, secondAvailability, thirdAvailability);
    }

    @Override public PairSourceImpl get()
    {
        // Each call resolves the providers again and returns a new PairSourceImpl. A provider that
        // yields another type throws ClassCastException here.
        return newInstance(
                (NetworkAvailability) firstProvider.get(),
                (NetworkAvailability) secondProvider.get(),
                (NetworkAvailability) thirdProvider.get()
        );
    }
}
