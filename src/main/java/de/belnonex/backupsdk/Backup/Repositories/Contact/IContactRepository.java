/*
 * Declares the contact repository contract: insert one contact, read all contacts, or read them
 * wrapped as item metadata.
 */
package de.belnonex.backupsdk.Backup.Repositories.Contact;

import de.belnonex.backupsdk.Backup.Exceptions.ContactException;
import de.belnonex.backupsdk.Backup.Models.Contact.Contact;
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData;

import java.util.List;

public interface IContactRepository {
  void createContact(Contact contact) throws ContactException;
  List<Contact> getContacts();
  ItemsMetaData<Contact> getContactsMetaData();
}
