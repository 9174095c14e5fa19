/*
 * Holds a list of contacts or calendar entries with a count and a byte size, and streams it as
 * JSON. The element class chosen at construction decides the JSON key and the type Gson writes
 * each element with. The key must be "contacts" or "calendars", because Gson reads all three keys
 * back into items. merge and subtract never change this instance; they return new ones, and a
 * lazily built static Gson with a fixed date format is shared by all serialization.
 */
package de.belnonex.backupsdk.Backup.Models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonWriter;

import de.belnonex.backupsdk.Backup.Models.Calendar.CalendarEntry;
import de.belnonex.backupsdk.Backup.Models.Contact.Contact;
import de.belnonex.backupsdk.Utils.JsonUtils;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class ItemsMetaData<T> implements JsonUtils.StreamSerializable {
    public final int count;
    public final long bytes;

    /**
     * Gson reads this list from any of the three keys, so the JSON that serialize writes under
     * "contacts" or "calendars" maps back onto items.
     */
    @SerializedName(value = "items", alternate = {"calendars", "contacts"})
    public final List<T> items;

    /**
     * Transient so Gson skips it; serialize uses it to choose the JSON key and the declared type
     * for each element.
     */
    private final transient Class<T> metaDataClass;

    /**
     * Created on first use by getItemsMetaDataGson and then reused by every instance.
     */
    private static Gson itemsMetaDataGson;

    public ItemsMetaData(List<T> items, Class<T> metaDataClass) {
        // Count is the list size and bytes is the list's serialized size from JsonUtils, so a null
        // list throws here.
        this(items, metaDataClass, items.size(), JsonUtils.calculateSerializedDataSize(items));
    }

    public ItemsMetaData(ItemsMetaData<T> metaData) {
        // The copy shares the same items list object; it does not copy the list.
        this(metaData.items, metaData.metaDataClass, metaData.count, metaData.bytes);
    }

    /**
     * Stores count and bytes as given without checking them against items; subtract passes its own
     * values through here.
     */
    public ItemsMetaData(List<T> items, Class<T> metaDataClass, int count, long bytes) {
        this.items = items;
        this.metaDataClass = metaDataClass;
        this.count = count;
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object o) {
        // The element class is not compared, so instances of different element types with equal
        // count, bytes and items are equal.
        if (!(o instanceof ItemsMetaData)) {
            return false;
        }

        ItemsMetaData<T> that = (ItemsMetaData<T>) o;

        // Equality compares count, bytes and items, matching hashCode.
        return count == that.count && bytes == that.bytes
                && (items != null ? items.equals(that.items) : that.items == null);
    }

    @Override
    public int hashCode() {
        int result = count;
        // Folds the 64-bit bytes into an int by XOR of its two halves, as Long.hashCode does.
        result = 31 * result + (int) (bytes ^ (bytes >>> 32));
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    /**
     * Builds a union: this instance's items in order, then each argument item not already present
     * by equals, with count and bytes recomputed by the two-argument constructor. Example: [a, b]
     * merged with [b, c] gives [a, b, c] and count 3. A null argument returns a copy that shares
     * this list.
     */
    ItemsMetaData<T> merge(ItemsMetaData<T> metaData) {

        if (metaData == null) return new ItemsMetaData<>(this);
        // Works on a copy so this instance's list is left unchanged.
        List<T> mergedItems = new ArrayList<>(items);
        for (T contact : metaData.items) {
            if (!mergedItems.contains(contact)) {
                mergedItems.add(contact);
            }
        }

        // The element class comes from the argument, not from this instance.
        return new ItemsMetaData<>(mergedItems, metaData.metaDataClass);
    }

    /**
     * Removes every argument element from a copy of items. The byte size is not recomputed: it
     * stays this instance's bytes while any item remains and becomes 0 otherwise. Example: 3 items
     * of 900 bytes minus 1 match gives count 2, bytes 900.
     */
    public ItemsMetaData<T> subtract(ItemsMetaData<T> metaData) {

        // Tests the argument's count field rather than its list, so an argument with count 0
        // returns a copy even when its list has items.
        if (metaData == null || metaData.count <= 0) {
            return new ItemsMetaData<>(this);
        }

        List<T> subtractedItems = new ArrayList<>(items);
        subtractedItems.removeAll(metaData.items);

        int count = subtractedItems.size();
        return new ItemsMetaData<>(new ArrayList<>(subtractedItems), metaDataClass, count, count > 0 ? bytes : 0);
    }

    private static Gson getItemsMetaDataGson() {
        if (itemsMetaDataGson == null) {
            itemsMetaDataGson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
                    .create();
        }
        return itemsMetaDataGson;
    }

    /**
     * Writes {"count", "bytes", key: [...]}; for an element class other than Contact or
     * CalendarEntry, only count and bytes are written.
     */
    public void serialize(JsonWriter writer) throws IOException {
        writer.beginObject();

        writer.name("count").value(count);
        writer.name("bytes").value(bytes);

        if (metaDataClass.equals(Contact.class)) {
            serializeItems(writer, "contacts");
        } else if (metaDataClass.equals(CalendarEntry.class)) {
            serializeItems(writer, "calendars");
        }

        writer.endObject();
    }

    private void serializeItems(JsonWriter writer, String jsonObjectName) throws IOException {
        Gson gson = getItemsMetaDataGson();

        writer.name(jsonObjectName);

        writer.beginArray();
        for (T item : items) {
            // Each element is written with the declared element class, not its runtime class.
            gson.toJson(item, metaDataClass, writer);
        }

        writer.endArray();
    }

    @Override
    public void serialize(Writer writer) throws IOException {
        // Takes the JsonWriter from the shared Gson so that Gson's writer settings apply to the
        // stream.
        serialize(getItemsMetaDataGson().newJsonWriter(writer));
    }
}
