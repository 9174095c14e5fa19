/*
 * Gives the contents of a directory as an array of IMember entries.
 */
package de.belnonex.backupsdk.App;

public interface IDirectory {
    IMember[] getMembers();
}
