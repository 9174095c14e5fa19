/*
 * Supplies the parameters describing a tracking session and the user it belongs to.
 */
package com.belnonex.evmelix.tracking.param.session;

import java.util.List;

public interface Session {

    List<SessionParameter> getSessionParameters();

    String getUserId();
}
