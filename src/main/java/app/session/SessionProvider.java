package app.session;

import qq.s_2;

/**
 * Supplies the current session object to whoever needs one.
 */
public interface SessionProvider {
    s_2 getSession();
}
