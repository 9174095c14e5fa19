/*
 * Connects contact backup and restore to the contact repository. Metadata comes straight from the
 * repository, and restore creates only the backed-up contacts not already present on the device.
 */
package de.belnonex.backupsdk.Backup.Services.Contact;

import de.belnonex.backupsdk.Backup.Exceptions.ContactException;
import de.belnonex.backupsdk.Backup.Models.Contact.Contact;
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData;
import de.belnonex.backupsdk.Backup.Repositories.Contact.IContactRepository;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.FileIOServiceException;

import java.util.List;

public class ContactService implements IContactService {
    private final IContactRepository contactRepository;

    public ContactService(IContactRepository contactRepository){
        this.contactRepository = contactRepository;
    }

    @Override
    public ItemsMetaData<Contact> createMetaData() throws ContactException {
        return this.contactRepository.getContactsMetaData();
    }

    @Override
    public void restoreContacts(ItemsMetaData<Contact> contactsMetaData) throws FileIOServiceException, ContactException {
        // Fetched once before the loop, so contacts created during it are not checked again; a
        // contact listed twice in the backup is created twice.
        List<Contact> existingContacts = this.contactRepository.getContacts();

        for (Contact contact : contactsMetaData.items) {
            if(!existingContacts.contains(contact)){
                this.contactRepository.createContact(contact);
            }
        }
    }
}
