/*
 * Turns ScreenMetrics into an int wrapped in a Single: 100 when it is enabled, otherwise getScale
 * cast to int, so a scale of 42.9 becomes 42.
 */
package backup;

import metrics.ScreenMetrics;
import io.reactivex.rxjava3.core.Single;
public class ProgressSourceImpl implements ProgressSource
{
    private final ScreenMetrics source;

    ProgressSourceImpl(ScreenMetrics screenMetrics)
    {
        source = screenMetrics;
    }

    @Override
    public Single getProgress()
    {
        return Single.just(source.isEnabled() ? 100 : (int) source.getScale());
    }
}
