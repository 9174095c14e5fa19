/*
 * A channel that can both send and receive, plus a shared Defaults singleton that supplies the
 * default buffer size.
 */
package channels;

import kotlinx.coroutines.internal.SystemPropsKt;

public interface ChannelFactory extends SendChannel, ReceiveChannel {
    ChannelFactory.Defaults DEFAULTS = ChannelFactory.Defaults.INSTANCE;

    final class Defaults {
        static final ChannelFactory.Defaults INSTANCE = new ChannelFactory.Defaults();
        /**
         * Read once when the class loads, from a system property: 64 when unset, allowed range 1
         * through 2147483646.
         */
        private static final int CHANNEL_DEFAULT_CAPACITY = SystemPropsKt.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);

        private Defaults() {
        }

        public final int defaultBuffer() {
            return CHANNEL_DEFAULT_CAPACITY;
        }
    }
}
