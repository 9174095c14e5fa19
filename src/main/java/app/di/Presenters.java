/*
 * Declares a Producer subtype with a nested State hierarchy. Idle and Done have private
 * constructors and are reached only through INSTANCE, while Error carries an int code that getCode
 * returns.
 */
package app.di;

import app.functional.Producer;

public interface Presenters extends Producer {
    interface State {
        final class Done implements State {
            public static final Done INSTANCE = new Done();
            private Done() {}
        }

        final class Error implements State {
            private final int code;

            public Error(int code) {
                this.code = code;
            }

            public final int getCode() {
                return code;
            }
        }

        final class Idle implements State {
            public static final Idle INSTANCE = new Idle();
            private Idle() {}
        }
    }
}
