package backup;

import reactive.Single;

/**
 * Exposes two availability values, each wrapped in a Single.
 */
public interface PairSource
{
    Single getSecond();

    Single getFirst();
}
