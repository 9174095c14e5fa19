/*
 * Contract for adjusting a contact's fields in place before it is restored.
 */
package de.belnonex.backupsdk.Backup.Services.Restore;

import de.belnonex.backupsdk.Backup.Models.Contact.Contact;

public interface IAndroidFormatMapper {
    void ChangeToAndroidFormat(Contact contact);
}
