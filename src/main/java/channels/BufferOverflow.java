package channels;

/**
 * In ChannelBuilder, SUSPEND selects BufferedChannel and the other two select OverflowChannel.
 */
public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    private static final Zr.a_2 entries = Zr.b_2.a(values());
}
