/*
 * Supplies query parameters, an application name and scopes for authorization.
 */
package app.auth3;

import java.util.List;

public interface AuthParams {
    List getParams();

    String getAppName();

    String[] getScopes();
}
