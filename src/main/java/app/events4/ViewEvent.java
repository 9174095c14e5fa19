/*
 * Defines a fixed family of view lifecycle and loading states as nested subclasses of ViewEvent,
 * each a stateless singleton. Since every subclass has a private constructor and one public
 * INSTANCE, code can compare events by reference or branch on their class without creating new
 * objects.
 */
package app.events4;

import app.analytics4.UseCase;

/**
 * Abstract base with no fields of its own; each state is one final nested class, eleven in all.
 */
public abstract class ViewEvent extends UseCase {

    public static final class Paused extends ViewEvent {
        /**
         * The private constructor below makes INSTANCE the only Paused object; the same pattern
         * repeats for every other state.
         */
        public static final Paused INSTANCE = new Paused();
        private Paused() {}
    }

    public static final class Resumed extends ViewEvent {
        public static final Resumed INSTANCE = new Resumed();
        private Resumed() {}
    }

    public static final class CreateAt extends ViewEvent {
        public static final CreateAt INSTANCE = new CreateAt();
        private CreateAt() {}
    }

    public static final class Closed extends ViewEvent {
        public static final Closed INSTANCE = new Closed();
        private Closed() {}
    }

    public static final class Loading extends ViewEvent {
        public static final Loading INSTANCE = new Loading();
        private Loading() {}
    }

    public static final class Refreshing extends ViewEvent {
        public static final Refreshing INSTANCE = new Refreshing();
        private Refreshing() {}
    }

    public static final class Ready extends ViewEvent {
        public static final Ready INSTANCE = new Ready();
        private Ready() {}
    }

    public static final class Failed extends ViewEvent {
        public static final Failed INSTANCE = new Failed();
        private Failed() {}
    }

    public static final class Idle extends ViewEvent {
        public static final Idle INSTANCE = new Idle();
        private Idle() {}
    }

    public static final class Cancelled extends ViewEvent {
        public static final Cancelled INSTANCE = new Cancelled();
        private Cancelled() {}
    }

    public static final class Empty extends ViewEvent {
        public static final Empty INSTANCE = new Empty();
        private Empty() {}
    }
}
