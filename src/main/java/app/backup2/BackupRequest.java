/*
 * Declares an abstract class with no members, usable only as a base type.
 */
package app.backup2;

public abstract class BackupRequest {
}
