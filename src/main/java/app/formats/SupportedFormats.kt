/*
 * Holds a fixed set of document file extensions (OpenDocument formats and templates, legacy and
 * Open XML office formats, csv and rtf) and answers whether a given extension is in that set.
 */
package app.formats

object SupportedFormats {
    private val odtFormats = listOf("odt", "fodt")
    private val odsFormats = listOf("ods", "fods")
    private val odpFormats = listOf("odp", "fodp")
    private val odgFormats = listOf("odg", "fodg")
    private val ottFormats = listOf("ott")
    private val otmFormats = listOf("otm")
    private val otsFormats = listOf("ots")
    private val otpFormats = listOf("otp")
    private val otgFormats = listOf("otg")

    private val legacyOfficeFormats = listOf("doc", "dot", "xls", "ppt")
    private val openXmlWordFormats = listOf("docx", "docm", "dotx", "dotm")
    private val openXmlSpreadsheetFormats = listOf("xltx", "xltm", "xlsx", "xlsb", "xlsm")
    private val openXmlPresentationFormats = listOf("pptx", "pptm", "potx", "potm")
    private val plainTextFormats = listOf("csv", "rtf")

    /**
     * The groups are merged into one set once, when the object is first used, so each lookup is a
     * hash check and an entry repeated across groups counts only once.
     */
    private val allFormats =
        listOf(
            odtFormats,
            odsFormats,
            odpFormats,
            odgFormats,
            ottFormats,
            otmFormats,
            otsFormats,
            otpFormats,
            otgFormats,
            legacyOfficeFormats,
            openXmlWordFormats,
            openXmlSpreadsheetFormats,
            openXmlPresentationFormats,
            plainTextFormats,
        )
            .flatten()
            .toSet()

    /**
     * Matching is exact and case-sensitive against lower-case entries with no leading dot: "docx"
     * matches, while "DOCX" or ".docx" do not.
     */
    fun isSupportedFormat(format: String) = allFormats.contains(format)
}
