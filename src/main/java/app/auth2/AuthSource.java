/*
 * Declares one method that turns an AccessRespond into a LoginRedirector.
 */
package app.auth2;

import access.restriction.AccessRespond;

public interface AuthSource {
    LoginRedirector createSource(AccessRespond accessRespond);
}
