package com.ixmevel.android.sdk.parser

import org.xmlpull.v1.XmlPullParser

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
