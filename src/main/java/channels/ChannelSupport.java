/*
 * An abstract class with no members, so it adds no behavior.
 */
package channels;

public abstract class ChannelSupport {
}
