package timeconvert;

import app.lifecycle2.Transformer;

import java.util.concurrent.TimeUnit;

public final class SecondsToDaysConverter implements Transformer {
    // Rounds a duration in seconds up to whole days, never below zero
    public Long toDays(long seconds) {
        return (long) Math.max(0.0d, Math.ceil(((double) seconds) / ((double) TimeUnit.DAYS.toSeconds(1L))));
    }

    @Override
    public Object transform(Object seconds) {
        // seconds must be a Number; anything else throws ClassCastException.
        return toDays(((Number) seconds).longValue());
    }
}
