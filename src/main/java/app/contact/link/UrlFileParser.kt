/*
 * Extracts the text after the first "URL=" in a link file and classifies it by its scheme prefix.
 */
package app.contact.link

class UrlFileParser {

    fun parse(fileContent: String): UrlFileParseResult {
        var url: String
        // Stays INVALID when "URL=" is missing or the value starts with none of the checked
        // prefixes, which are case-sensitive.
        var type = LinkType.INVALID
        val urlStart = fileContent.indexOf("URL=")
        if (urlStart >= 0) {
            // skip past "URL="
            val urlEnd = urlStart + 4
            // The value ends at the first carriage return after it, else the first newline, else
            // the end of the text, so "URL=tel:5\r\n" gives "tel:5" as PHONE.
            var i = fileContent.indexOf("\r", urlEnd)
            if (i < 0) {
                val i2 = fileContent.indexOf("\n", urlEnd)
                if (i2 >= 0) {
                    i = i2
                } else {
                    i = fileContent.length
                }
            }
            url = fileContent.substring(Math.min(urlEnd, fileContent.length), Math.min(i, fileContent.length))
            if (url.startsWith("mailto:")) {
                type = LinkType.EMAIL
            } else if (url.startsWith("tel:")) {
                type = LinkType.PHONE
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                type = LinkType.WEB_PAGE
            }
        } else {
            url = ""
        }
        return UrlFileParseResult(type, url)
    }

    companion object {
    }
}
