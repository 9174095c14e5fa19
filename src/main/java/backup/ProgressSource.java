package backup;

import reactive.Single;

/**
 * Supplies a progress percentage as a Single.
 */
public interface ProgressSource
{
    Single getProgress();
}
