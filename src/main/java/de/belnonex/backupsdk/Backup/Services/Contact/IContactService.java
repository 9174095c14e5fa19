/*
 * Contract for building contact backup metadata and for restoring contacts from it, where restore
 * may fail with a file IO or contact exception.
 */
package de.belnonex.backupsdk.Backup.Services.Contact;

import de.belnonex.backupsdk.Backup.Exceptions.ContactException;
import de.belnonex.backupsdk.Backup.Models.Contact.Contact;
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.FileIOServiceException;

public interface IContactService {
    ItemsMetaData<Contact> createMetaData() throws ContactException;
    void restoreContacts(ItemsMetaData<Contact> contactsMetaData) throws FileIOServiceException, ContactException;
}
