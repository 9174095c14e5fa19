/*
 * Rewrites a contact in place for restoring. It trims the birthday to its date part. For each
 * phone, postal and email entry that has a label, it strips the marker text around the label and
 * sets a numeric label type from the result. Phone labels use their own table, so the same word
 * can map to a different number than for postal or email labels.
 */
package de.belnonex.backupsdk.Backup.Services.Restore;

import de.belnonex.backupsdk.Backup.Models.Contact.Contact;
import de.belnonex.backupsdk.Backup.Models.Contact.EmailAddress;
import de.belnonex.backupsdk.Backup.Models.Contact.PhoneNumber;
import de.belnonex.backupsdk.Backup.Models.Contact.PostalAddress;

import java.util.List;

public class AndroidFormatMapper implements IAndroidFormatMapper {
  /**
   * Label type given to any text not found in the tables, so an unmatched label keeps its cropped
   * text with this id.
   */
  private static final int CustomLabelId = 0;

  @Override
  public void ChangeToAndroidFormat(Contact contact) {
    if(contact.birthday != null && !contact.birthday.isEmpty()){
      contact.birthday = CropBirthdayToAndroidFormat(contact.birthday);
    }
    if(contact.numbers != null){
      MapPhoneLabels(contact.numbers);
    }
    if(contact.postalAddresses != null){
      MapPostalLabels(contact.postalAddresses);
    }
    if(contact.emailAddresses != null){
      MapEmailLabels(contact.emailAddresses);
    }
  }

  /**
   * Keeps the part before the first "T", so "1990-05-01T00:00:00" becomes "1990-05-01". A value
   * without "T" splits into one part and yields null, which clears the contact's birthday.
   */
  private static String CropBirthdayToAndroidFormat(String birthday) {
    String[] splitBirthday = birthday.split("T");
    if(splitBirthday.length> 1){
      return splitBirthday[0];
    }
    return null;
  }

  private static void MapEmailLabels(List<EmailAddress> addresses) {
    for (EmailAddress address : addresses) {
      if(address.label != null){
        String label = CropPrefixAndSuffix(address.label);
        address.labelType = GetPostalOrEmailLabelType(label);
        address.label = label;
      }
    }
  }

  private static void MapPostalLabels(List<PostalAddress> addresses) {
    for (PostalAddress address : addresses) {
      if (address.label != null) {
        String label = CropPrefixAndSuffix(address.label);
        address.labelType = GetPostalOrEmailLabelType(label);
        address.label = label;
      }
    }
  }

  private static void MapPhoneLabels(List<PhoneNumber> numbers) {
    for (PhoneNumber number : numbers) {
      if(number.label != null){
        String label = CropPrefixAndSuffix(number.label);
        number.labelType = GetPhoneLabelType(label);
        number.label = label;
      }
    }
  }

  /**
   * Matching is exact and case sensitive, so "work" is not "Work" and falls to the custom id.
   */
  private static int GetPostalOrEmailLabelType(String value){
    return  switch(value){
      case ("Work") -> 2;
      case ("Home") -> 1;
      case ("Other") -> 3;
      default -> CustomLabelId;
    };
  }

  private static int GetPhoneLabelType(String value){
    return  switch(value){
      // Phone "Work" is 3, while postal and email "Work" is 2.
      case ("Work") -> 3;
      case ("Home") -> 1;
      case ("Other") -> 7;
      case ("Main") -> 12;
      case ("Mobile") -> 2;
      case ("WorkFAX") -> 4;
      case ("HomeFAX") -> 5;
      case ("Pager") -> 6;
      default -> CustomLabelId;
    };
  }


  /**
   * Removes every occurrence of both markers, not only those at the ends, so "_$!<Home>!$_"
   * becomes "Home".
   */
  private static String CropPrefixAndSuffix(String label) {
    return label.replace("_$!<", "").replace(">!$_", "");
  }



}
