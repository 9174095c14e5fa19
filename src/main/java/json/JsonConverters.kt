/*
 * Recursively turns org.json arrays and objects into plain lists and maps. Other values, such as
 * strings, numbers, booleans and JSONObject.NULL, are kept as they are.
 */
package json

import org.json.JSONArray
import org.json.JSONObject

fun JSONArray.toList(): List<Any> {
    val list = mutableListOf<Any>()
    for (index in 0 until this.length()) {
        when (val element: Any = this.get(index)) {
            is JSONArray -> list.add(element.toList())
            is JSONObject -> list.add(element.toMap())
            else -> list.add(element)
        }
    }
    return list
}

fun JSONObject.toMap(): Map<String, Any> {
    // A HashMap is used, so the object's key order is not preserved.
    val map = HashMap<String, Any>()
    for (key in this.keys()) {
        when (val element: Any = this[key]) {
            is JSONArray -> map[key] = element.toList()
            is JSONObject -> map[key] = element.toMap()
            else -> map[key] = element
        }
    }
    return map
}
