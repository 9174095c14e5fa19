/*
 * Models two request frequencies: a single time, or once in each given period.
 */
package factory

import kotlin.time.Duration

public sealed interface RequestFrequency {
    public object Once : RequestFrequency
    public data class OncePerPeriod(val period: Duration) : RequestFrequency
}
