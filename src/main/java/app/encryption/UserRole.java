/*
 * The two roles a user can hold, handed to the view through setUserRole.
 */
package app.encryption;

public enum UserRole {
    ADMIN,
    USER
}
