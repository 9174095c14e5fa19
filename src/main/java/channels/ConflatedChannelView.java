package channels;

/**
 * asChannel exposes only the send side to callers.
 */
public interface ConflatedChannelView extends rs.H_2, SendChannel {
    SendChannel asChannel();
}
