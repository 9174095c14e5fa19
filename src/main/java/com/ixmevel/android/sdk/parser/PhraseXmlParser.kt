package com.ixmevel.android.sdk.parser

import android.util.Xml
import com.ixmevel.android.sdk.repo.PhraseData
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream

// Attributes of the current tag, keyed by name with a "namespace:" prefix when the namespace is not blank.
private fun XmlPullParser.attributes(): Map<String, String?> {
    // Duplicate keys keep the last value, since associate overwrites earlier entries.
    return (0 until attributeCount)
        .associate {
            // Blank namespaces become null so plain attributes keep their bare name, e.g. "name"
            // rather than ":name".
            val ns = getAttributeNamespace(it)?.ifBlank { null }
            "${if (ns != null) "$ns:" else ""}${getAttributeName(it)}" to getAttributeValue(it)
        }
}

/**
 * Reads translations written as Android resource XML: string, plurals (items by quantity) and
 * string-array elements inside resources.
 */
class PhraseXmlParser : PhraseParser {

    override fun parse(inputStream: InputStream): PhraseData {
        val strings = LinkedHashMap<String, Any?>()
        val plurals = LinkedHashMap<String, Any?>()
        val arrays = LinkedHashMap<String, Any?>()
        inputStream.use { input ->
            val parser = Xml.newPullParser()
            parser.setInput(input, "UTF-8")
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    val name = parser.attributes()["name"]
                    when (parser.name) {
                        "string" -> if (name != null) strings[name] = parser.readContent()
                        "plurals" -> if (name != null) plurals[name] = parser.readItems().toMap()
                        "string-array" -> if (name != null) arrays[name] = parser.readItems().map { it.second }
                    }
                }
                event = parser.next()
            }
        }
        return PhraseData(strings, plurals, arrays)
    }

    // The item children of the current element, as quantity (or "") to text.
    private fun XmlPullParser.readItems(): List<Pair<String, String>> {
        val items = ArrayList<Pair<String, String>>()
        val depth = depth
        var event = next()
        while (!(event == XmlPullParser.END_TAG && this.depth == depth) && event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && name == "item") {
                val quantity = attributes()["quantity"] ?: ""
                items.add(quantity to readContent())
            }
            event = next()
        }
        return items
    }

    // The text of the current element; markup inside it (such as <b>) is kept as text.
    private fun XmlPullParser.readContent(): String {
        val text = StringBuilder()
        val depth = depth
        var event = next()
        while (!(event == XmlPullParser.END_TAG && this.depth == depth) && event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.TEXT -> text.append(this.text)
                XmlPullParser.START_TAG -> text.append('<').append(name).append('>')
                XmlPullParser.END_TAG -> text.append("</").append(name).append('>')
            }
            event = next()
        }
        return text.toString()
    }
}
