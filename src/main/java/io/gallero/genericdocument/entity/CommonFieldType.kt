/*
 * Names 27 field kinds, from names and dates to MRZ, photo, signature and account numbers; the
 * constants carry no data or behavior of their own.
 */
package io.gallero.genericdocument.entity

public enum class CommonFieldType {
    ID,
    Surname,
    MaidenName,
    GivenNames,
    BirthDate,
    Nationality,
    Birthplace,
    ExpiryDate,
    EyeColor,
    Height,
    IssueDate,
    IssuingAuthority,
    Address,
    Pseudonym,
    MRZ,
    CountryCode,
    Gender,
    Signature,
    Photo,
    ValidFromDate,
    RoutingNumber,
    AccountNumber,
    PlaceOfIssue,
    TitleType,
    Remarks,
    Name,
    CardAccessNumber
}
