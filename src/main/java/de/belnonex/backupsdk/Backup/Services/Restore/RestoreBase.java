/*
 * Empty abstract base class in the restore package with no members.
 */
package de.belnonex.backupsdk.Backup.Services.Restore;

public abstract class RestoreBase
{
}
