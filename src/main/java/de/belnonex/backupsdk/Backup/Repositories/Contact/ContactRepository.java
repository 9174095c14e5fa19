/*
 * Backs up and restores device contacts through the Android contacts provider. Reading queries
 * every Data row, groups the rows by contact id and lets per-MIME-type helpers fill one Contact
 * per id, appending to list fields and overwriting single-valued ones. Writing builds one batch: a
 * raw-contact insert at index 0, then one Data insert per field, each pointing back to that first
 * result, all applied in a single applyBatch call. Birthdays without a year pass through a
 * placeholder year 0001 so that they survive a read and write round trip.
 */
package de.belnonex.backupsdk.Backup.Repositories.Contact;

import app.backup15.BackupContext;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import de.belnonex.backupsdk.Backup.Exceptions.ContactException;
import de.belnonex.backupsdk.Backup.Models.Contact.Contact;
import de.belnonex.backupsdk.Backup.Models.Contact.EmailAddress;
import de.belnonex.backupsdk.Backup.Models.Contact.InstantMessageAddress;
import de.belnonex.backupsdk.Backup.Models.Contact.PhoneNumber;
import de.belnonex.backupsdk.Backup.Models.Contact.PostalAddress;
import de.belnonex.backupsdk.Backup.Models.Contact.Url;
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class ContactRepository implements IContactRepository {

  /**
   * Supplies the Android Context whose resources turn type codes into labels and whose
   * ContentResolver runs every query and batch.
   */
  private final BackupContext deviceAdapter;

  public ContactRepository(BackupContext deviceAdapter) {
    this.deviceAdapter = deviceAdapter;
  }

  /**
   * Columns read from ContactsContract.Data; the setter helpers look columns up by name, so a
   * column a helper reads must resolve here. Phone.TYPE and Phone.LABEL are not listed, but they
   * share the generic data2 and data3 column names with Email.TYPE and Email.LABEL, so they still
   * resolve.
   */
  private String[] createProjection() {
    return new String[]{
      ContactsContract.Data.CONTACT_ID,
      ContactsContract.Data.CONTACT_ID,
      ContactsContract.Data.MIMETYPE,
      ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
      ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
      ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
      ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
      ContactsContract.CommonDataKinds.Organization.COMPANY,
      ContactsContract.CommonDataKinds.Organization.TYPE,
      ContactsContract.CommonDataKinds.Phone.NUMBER,
      ContactsContract.CommonDataKinds.Email.DATA,
      ContactsContract.CommonDataKinds.Email.TYPE,
      ContactsContract.CommonDataKinds.Email.LABEL,
      ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
      ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
      ContactsContract.CommonDataKinds.StructuredPostal.STREET,
      ContactsContract.CommonDataKinds.StructuredPostal.CITY,
      ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY,
      ContactsContract.CommonDataKinds.StructuredPostal.REGION,
      ContactsContract.CommonDataKinds.StructuredPostal.LABEL,
      ContactsContract.CommonDataKinds.Event.TYPE,
      ContactsContract.CommonDataKinds.Event.START_DATE,
      ContactsContract.CommonDataKinds.Event.LABEL,
      ContactsContract.CommonDataKinds.Note.NOTE,
      ContactsContract.CommonDataKinds.Website.LABEL,
      ContactsContract.CommonDataKinds.Website.URL,
      ContactsContract.CommonDataKinds.Im.DATA,
      ContactsContract.CommonDataKinds.Im.PROTOCOL,
    };
  }

  /**
   * Adds a birthday Event row, or nothing when no birthday is set; setEventOnContact applies the
   * reverse year mapping.
   */
  private void insertContactBirthday(List<ContentProviderOperation> contactOperations, int backReference, Contact contact) {
    final String birthday = contact.birthday;

    if (birthday == null) return;

    // A placeholder year 0001 is stored in the year-less "--" form
    final String value = (birthday.startsWith("0001") ? "-" + birthday.substring(4) : birthday);

    contactOperations.add(
      ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
        .withValueBackReference(ContactsContract.CommonDataKinds.Event.RAW_CONTACT_ID,  backReference)
        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
        .withValue(ContactsContract.CommonDataKinds.Event.TYPE, ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY)
        .withValue(ContactsContract.CommonDataKinds.Event.START_DATE, value)
        .build()
    );
  }

  /**
   * Adds an Organization row on every call, even when company is null, so every restored contact
   * gets one.
   */
  private void insertContactCompany(List<ContentProviderOperation> contactOperations, int backReference, Contact contact) {
    contactOperations.add(
      ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
        .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, backReference)
        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
        .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, contact.company)
        .build()
    );
  }

  private void insertContactEmailAddresses(List<ContentProviderOperation> contactOperations, int backReference, Contact contact) {
    final List<EmailAddress> emailAddresses = contact.emailAddresses;

    // A null list adds no rows; an empty list adds none either.
    if (emailAddresses == null) return;

    for (EmailAddress emailAddress : emailAddresses) {
      ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);

      builder.withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, backReference)
        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
        .withValue(ContactsContract.CommonDataKinds.Email.TYPE, emailAddress.labelType)
        .withValue(ContactsContract.CommonDataKinds.Email.DATA, emailAddress.address);

      // Only custom types get a free-text label written; for standard types the type code alone is
      // stored, so the label read back through getTypeLabel is dropped.
      if (emailAddress.labelType == ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM) {
        builder.withValue(ContactsContract.CommonDataKinds.Email.LABEL, emailAddress.label);
      }

      contactOperations.add(builder.build());
    }
  }

  private void insertContactInstantMessageAddress(List<ContentProviderOperation> contactOperations, int backReference, Contact contact) {
    final List<InstantMessageAddress> instantMessageAddresses = contact.instantMessageAddress;
    if (instantMessageAddresses == null) return;

    for (InstantMessageAddress instantMessageAddress : instantMessageAddresses) {
      ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);

      // The protocol comes from messengerName parsed as an integer; Integer.parseInt also throws
      // on null, so a null name keeps 0 as well.
      int protocol = 0;
      try {
        protocol = Integer.parseInt(instantMessageAddress.messengerName);
      } catch (Exception e) {
        // a non-numeric messenger name keeps protocol 0
      }

      builder.withValueBackReference(ContactsContract.CommonDataKinds.Im.RAW_CONTACT_ID, backReference)
        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)
        .withValue(ContactsContract.CommonDataKinds.Im.DATA, instantMessageAddress.username)
        .withValue(ContactsContract.CommonDataKinds.Im.PROTOCOL, protocol);

      contactOperations.add(builder.build());
    }
  }

  /**
   * Adds the StructuredName row unconditionally; null name parts are written as null values, and
   * no display name is set.
   */
  private void insertContactName(List<ContentProviderOperation> contactOperations, int backReference, Contact contact) {
    contactOperations.add(
      ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
        .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, backReference)
        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
        .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contact.firstName)
        .withValue(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME, contact.middleName)
        .withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, contact.lastName)
        .build()
    );
  }

  private void insertContactNote(List<ContentProviderOperation> contactOperations, int backReference, Contact contact) {
    // A null note adds no row.
    if (contact.note == null) return;

    ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);

    builder.withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, backReference)
      .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
      .withValue(ContactsContract.CommonDataKinds.Note.NOTE, contact.note);

    contactOperations.add(builder.build());
  }

  private void insertContactPhoneNumbers(List<ContentProviderOperation> contactOperations, int backReference, Contact contact) {
    final List<PhoneNumber> phoneNumbers = contact.numbers;

    if (phoneNumbers == null) return;

    for (PhoneNumber number : phoneNumbers) {
      ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);

      builder.withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, backReference)
        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, number.labelType)
        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number.number);

      // A label is written only for the custom and assistant types; all other types rely on the
      // type code.
      if (number.labelType == ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM ||
        number.labelType == ContactsContract.CommonDataKinds.Phone.TYPE_ASSISTANT) {
        builder.withValue(ContactsContract.CommonDataKinds.Phone.LABEL, number.label);
      }

      contactOperations.add(builder.build());
    }
  }

  /**
   * Adds one StructuredPostal row per address, with a label only for the custom type.
   */
  private void insertContactPostalAddresses(List<ContentProviderOperation> contactOperations, int backReference, Contact contact) {
    final List<PostalAddress> postalAddresses = contact.postalAddresses;

    if (postalAddresses == null) return;

    for (PostalAddress postalAddress : postalAddresses) {
      ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);

      builder.withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, backReference)
        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, postalAddress.labelType)
        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, postalAddress.postCode)
        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET, postalAddress.street)
        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.CITY, postalAddress.city)
        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY, postalAddress.country)
        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.REGION, postalAddress.region);

      if (postalAddress.labelType == ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM) {
        builder.withValue(ContactsContract.CommonDataKinds.StructuredPostal.LABEL, postalAddress.label);
      }

      contactOperations.add(builder.build());
    }
  }

  /**
   * Writes each entry's url into Website.DATA; no type or label is set.
   */
  private void insertContactUrl(List<ContentProviderOperation> contactOperations, int backReference, Contact contact) {
    final List<Url> contactUrl = contact.url;

    if (contactUrl == null) return;

    for (Url contactUrlEntry : contactUrl) {
      ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);

      builder.withValueBackReference(ContactsContract.CommonDataKinds.Website.RAW_CONTACT_ID, backReference)
        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
        .withValue(ContactsContract.CommonDataKinds.Website.DATA, contactUrlEntry.url);

      contactOperations.add(builder.build());
    }
  }

  /**
   * Each predicate matches one CONTENT_ITEM_TYPE, so getContacts sends a row to at most one
   * setter.
   */
  private boolean isEmail(String mimeType) {
    return mimeType.equals(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
  }

  private boolean isEvent(String mimeType) {
    return mimeType.equals(ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE);
  }

  private boolean isInstantMessenger(String mimeType) {
    return mimeType.equals(ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE);
  }

  private boolean isNote(String mimeType) {
    return mimeType.equals(ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE);
  }

  private boolean isOrganisation(String mimeType) {
    return mimeType.equals(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
  }

  private boolean isPhone(String mimeType) {
    return mimeType.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
  }

  private boolean isStructuredName(String mimeType) {
    return mimeType.equals(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
  }

  private boolean isStructuredPostal(String mimeType) {
    return mimeType.equals(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
  }

  private boolean isWebsite(String mimeType) {
    return mimeType.equals(ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
  }

  /**
   * Appends an email entry. Email.getTypeLabel returns the stored label for a custom type with a
   * non-empty label and the device-localized type name otherwise, so every entry read here carries
   * a readable label.
   */
  private void setEmailOnContact(Cursor cursor, Contact contact) {
    int emailIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);
    int typeIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE);
    int labelIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.LABEL);

    String email = cursor.getString(emailIndex);
    int type = cursor.getInt(typeIndex);
    String label = ContactsContract.CommonDataKinds.Email.getTypeLabel(this.deviceAdapter.getContext().getResources(), type, cursor.getString(labelIndex)).toString();

    if (contact.emailAddresses == null) {
      contact.emailAddresses = new ArrayList<>();
    }

    contact.emailAddresses.add(new EmailAddress(type, label, email));
  }

  /**
   * Keeps only birthday events, comparing the type as a string against the code; other events are
   * ignored, and a later birthday row overwrites an earlier one.
   */
  private void setEventOnContact(Cursor cursor, Contact contact) {
    int dateIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE);
    int typeIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.TYPE);

    String type = cursor.getString(typeIndex);
    if (Integer.toString(ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY).equals(type)) {
      String date = cursor.getString(dateIndex);
      // Year-less dates gain the placeholder year: --03-14 drops its first dash and becomes
      // 0001-03-14, which insertContactBirthday turns back into --03-14.
      if (date != null && date.startsWith("--")) date = "0001" + date.substring(1);

      contact.birthday = date;
    }
  }

  /**
   * Appends an entry built from the row's Im DATA and PROTOCOL values, with the protocol taken as
   * text.
   */
  private void setInstantMessageAddressOnContact(Cursor cursor, Contact contact) {
    int messengerNameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.DATA);
    int protocolIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.PROTOCOL);

    String messengerName = cursor.getString(messengerNameIndex);
    String protocol = cursor.getString(protocolIndex);

    if (contact.instantMessageAddress == null) {
      contact.instantMessageAddress = new ArrayList<>();
    }

    contact.instantMessageAddress.add(new InstantMessageAddress(messengerName, protocol));
  }

  /**
   * Overwrites all three name parts, so when one contact id has several name rows, the last row
   * read wins.
   */
  private void setNameOnContact(Cursor cursor, Contact contact) {
    int firstNameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
    int lastNameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME);
    int middleNameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME);

    contact.firstName = cursor.getString(firstNameIndex);
    contact.middleName = cursor.getString(middleNameIndex);
    contact.lastName = cursor.getString(lastNameIndex);
  }

  /**
   * Overwrites the note; with several note rows, the last one read is kept.
   */
  private void setNoteOnContact(Cursor cursor, Contact contact) {
    int noteIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE);

    String note = cursor.getString(noteIndex);

    contact.note = note;
  }

  /**
   * Overwrites the company in the same last-row-wins way.
   */
  private void setOrganisationOnContact(Cursor cursor, Contact contact) {
    int companyIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY);

    contact.company = cursor.getString(companyIndex);
  }

  /**
   * Appends a phone entry, resolving its label with Phone.getTypeLabel in the same way as the
   * email setter.
   */
  private void setPhoneOnContact(Cursor cursor, Contact contact) {
    int phoneNumberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
    int typeIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
    int labelIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL);

    String phoneNumber = cursor.getString(phoneNumberIndex);
    int type = cursor.getInt(typeIndex);
    String label = ContactsContract.CommonDataKinds.Phone.getTypeLabel(this.deviceAdapter.getContext().getResources(), type, cursor.getString(labelIndex)).toString();

    if (contact.numbers == null) {
      contact.numbers = new ArrayList<>();
    }

    contact.numbers.add(new PhoneNumber(type, label, phoneNumber));
  }

  /**
   * Appends a postal address; its label is resolved through StructuredPostal.getTypeLabel like the
   * other typed entries.
   */
  private void setStructuredPostalOnContact(Cursor cursor, Contact contact) {
    int typeIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE);
    int postCodeIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE);
    int streetIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET);
    int cityIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY);
    int countryIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY);
    int regionIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION);
    int labelIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.LABEL);

    int type = cursor.getInt(typeIndex);
    String label = ContactsContract.CommonDataKinds.StructuredPostal.getTypeLabel(this.deviceAdapter.getContext().getResources(), type, cursor.getString(labelIndex)).toString();
    String postCode = cursor.getString(postCodeIndex);
    String street = cursor.getString(streetIndex);
    String city = cursor.getString(cityIndex);
    String country = cursor.getString(countryIndex);
    String region = cursor.getString(regionIndex);

    if (contact.postalAddresses == null) {
      contact.postalAddresses = new ArrayList<>();
    }

    contact.postalAddresses.add(new PostalAddress(type, label, postCode, street, city, country, region));
  }

  /**
   * Appends the row's Website.URL; the Website.LABEL column in the projection is not read here.
   */
  private void setWebsiteOnContact(Cursor cursor, Contact contact) {
    int urlIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Website.URL);

    String url = cursor.getString(urlIndex);

    if (contact.url == null) {
      contact.url = new ArrayList<>();
    }

    contact.url.add(new Url("", url));
  }

  @Override
  public void createContact(Contact contact) throws ContactException {
    ArrayList<ContentProviderOperation> contactOperations = new ArrayList<>();

    // The raw-contact insert is the first operation, so this index is 0; every data helper passes
    // it as a back reference, so RAW_CONTACT_ID is filled with the new raw contact's id when the
    // batch runs.
    int rawContactInsertIndex = contactOperations.size();

    // Null account type and name create the raw contact without an account.
    contactOperations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
      .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
      .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
      .build());

    // The helper order sets the order of Data rows in the batch; all of them must come after the
    // raw-contact insert they refer back to.
    this.insertContactName(contactOperations, rawContactInsertIndex, contact);
    this.insertContactCompany(contactOperations, rawContactInsertIndex, contact);
    this.insertContactBirthday(contactOperations, rawContactInsertIndex, contact);
    this.insertContactPhoneNumbers(contactOperations, rawContactInsertIndex, contact);
    this.insertContactEmailAddresses(contactOperations, rawContactInsertIndex, contact);
    this.insertContactPostalAddresses(contactOperations, rawContactInsertIndex, contact);
    this.insertContactUrl(contactOperations, rawContactInsertIndex, contact);
    this.insertContactNote(contactOperations, rawContactInsertIndex, contact);
    this.insertContactInstantMessageAddress(contactOperations, rawContactInsertIndex, contact);

    try {
      // The whole list goes to the provider in one applyBatch call.
      this.deviceAdapter.getContext().getContentResolver().applyBatch(ContactsContract.AUTHORITY, contactOperations);
    } catch (Exception e) {
      // Any failure, checked or runtime, is rethrown as ContactException with the cause kept.
      throw new ContactException("Failed to add Contact", e);
    }
  }

  @Override
  public List<Contact> getContacts() {
    // Keyed by CONTACT_ID, so the rows of all raw contacts joined into one aggregate contact merge
    // into a single Contact.
    HashMap<Integer, Contact> contacts = new HashMap<>();

    String[] projection = createProjection();

    Uri contactUri = ContactsContract.Data.CONTENT_URI;
    ContentResolver contentResolver = this.deviceAdapter.getContext().getContentResolver();
    // No selection and no sort order: every Data row on the device is read, of every MIME type.
    Cursor cursor = contentResolver.query(contactUri, projection, null, null, null);

    // A null cursor returns an empty list, with nothing to close.
    if (cursor == null) return new ArrayList<>();

    // An empty cursor is closed here because this return comes before the try/finally.
    if (cursor.getCount() == 0) {
      cursor.close();
      return new ArrayList<>();
    }

    // The indices are looked up once, since the cursor's columns stay fixed while it iterates.
    int contactIdIndex = cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID);
    int mimeTypeIndex = cursor.getColumnIndex(ContactsContract.Data.MIMETYPE);

    try {
    while (cursor.moveToNext()) {
      String mimeType = cursor.getString(mimeTypeIndex);
      int contactId = cursor.getInt(contactIdIndex);

      // A new Contact is built for every row but kept only when the id is new; otherwise the
      // stored one is updated in place.
      Contact contact = new Contact();

      if (contacts.containsKey(contactId)) {
        contact = contacts.get(contactId);
      } else {
        contacts.put(contactId, contact);
      }

      if (this.isStructuredName(mimeType)) {
        this.setNameOnContact(cursor, contact);
      }

      if (this.isEvent(mimeType)) {
        this.setEventOnContact(cursor, contact);
      }

      if (this.isOrganisation(mimeType)) {
        this.setOrganisationOnContact(cursor, contact);
      }

      if (this.isPhone(mimeType)) {
        this.setPhoneOnContact(cursor, contact);
      }

      if (this.isEmail(mimeType)) {
        this.setEmailOnContact(cursor, contact);
      }

      if (this.isStructuredPostal(mimeType)) {
        this.setStructuredPostalOnContact(cursor, contact);
      }

      if (this.isWebsite(mimeType)) {
        this.setWebsiteOnContact(cursor, contact);
      }

      if (this.isNote(mimeType)) {
        this.setNoteOnContact(cursor, contact);
      }

      if (this.isInstantMessenger(mimeType)) {
        this.setInstantMessageAddressOnContact(cursor, contact);
      }
    }

    } finally {
      // The finally block closes the cursor even if a setter throws partway through the rows.
      cursor.close();
    }

    // The result follows the HashMap's iteration order over its values, not the query order; the
    // LinkedHashSet preserves that order.
    return new ArrayList<>(new LinkedHashSet(contacts.values()));
  }

  @Override
  public ItemsMetaData<Contact> getContactsMetaData() {
    // Each call runs a full, fresh read of all contacts.
    List<Contact> backupContacts = this.getContacts();
    return new ItemsMetaData<>(backupContacts, Contact.class);
  }
}
