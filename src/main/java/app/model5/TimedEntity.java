/*
 * Exposes start, end and duration times plus a name.
 */
package app.model5;

public interface TimedEntity {

    long getStartTime();

    long getEndTime();

    long getDuration();

    String getName();
}
