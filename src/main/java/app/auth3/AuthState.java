/*
 * The four authorization states an AuthResult can carry.
 */
package app.auth3;

enum AuthState {
    NOT_AUTHORIZED,
    AUTHORIZING,
    AUTHORIZED,
    AUTHORIZATION_FAILED,
}
