package io.gallero.ehicscanner.model

/** Type of an EHIC field. Specifies which EHIC field the EHIC field object with this
 * type should contain */
enum class EhicFieldType {
    /** Your surname from the front of the card. */
    SURNAME,
    /** Your given name(s) from the front of the card. */
    GIVEN_NAME,
    /** Your date of birth from the front of the card. */
    DATE_OF_BIRTH,
    /** Your personal identification number from the front of the card. */
    PERSONAL_IDENTIFICATION_NUMBER,
    /** Code of the health insurance institution that issued the card. */
    INSTITUTION_NUMBER,
    /** Name of the health insurance institution that issued the card. */
    INSTITUTION_NAME,
    /** The number of the card. */
    CARD_NUMBER,
    /** Expiration date of the card. */
    CARD_EXPIRATION_DATE,
    /** Country where the card is issued. */
    COUNTRY,
}
