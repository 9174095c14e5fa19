/*
 * Serializes objects to JSON and back through one lazily built Gson with a fixed date format, and
 * lets types override either direction. StreamSerializable objects write themselves, while
 * Deserializable classes are read through their own static deserialize(Reader), found by
 * reflection. calculateSerializedDataSize runs the same serialize path into a byte-counting
 * stream, which measures the output without keeping it. Parse failures surface as
 * JsonSyntaxException.
 */
package de.belnonex.backupsdk.Utils;

import app.log.Log2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public class JsonUtils {
    private static Gson gson;

    // Implementors provide a static deserialize(Reader) method that is invoked reflectively.
    public interface Deserializable {
    }

    public interface StreamSerializable {
        void serialize(Writer writer) throws IOException;
    }

    /**
     * Builds the Gson on first use and reuses it afterwards; the date pattern applies to every
     * Date written or read through these methods.
     */
    private static Gson getGson() {
        if (gson == null)
            gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ").create();
        return gson;
    }

    /**
     * OutputStreamWriter encodes with the platform default charset, so the count is of encoded
     * bytes, and non-ASCII text counts for more than its char length. If serialize throws
     * IOException, it is logged and the count reached so far is returned.
     */
    public static long calculateSerializedDataSize(Object data) {
        ByteCounter byteCounter = new ByteCounter();
        Writer writer = new OutputStreamWriter(byteCounter);
        try {
            serialize(data, writer);
            writer.flush();
        }
        catch (IOException e) {
            Log2.errorWithException(JsonUtils.class.getSimpleName(), e);
        }
        return byteCounter.getCount();
    }

    /**
     * For a Deserializable class, getMethod finds only a public deserialize(Reader), and invoke
     * passes a null receiver, so the method must be static. If the method is missing or
     * inaccessible, the error is logged and the same reader goes on to Gson. An exception thrown
     * inside the method is rethrown as JsonSyntaxException.
     */
    public static <T> T deserialize(Class<T> klass, Reader reader) {
        if (Deserializable.class.isAssignableFrom(klass)) {
            try {
                Method method = klass.getMethod("deserialize", Reader.class);
                return (T)method.invoke(null, reader);
            } catch (NoSuchMethodException | IllegalAccessException e) {
                Log2.errorWithException(JsonUtils.class.getSimpleName(), e);
            } catch (InvocationTargetException e) {
                throw new JsonSyntaxException("Could not deserialize json", e);
            }
        }
        return getGson().fromJson(reader, klass);
    }

    /**
     * Taking a Type lets generic targets, such as a parameterized list, keep their element type;
     * Gson's syntax error is wrapped with a fixed message.
     */
    public static <T> T deserialize(Type type, Reader reader) {
        try {
            return getGson().fromJson(reader, type);
        } catch (JsonSyntaxException e) {
            throw new JsonSyntaxException("Could not deserialize json", e);
        }
    }

    /**
     * Works like the Reader overload but reads the next value from an existing JsonReader,
     * starting at the reader's current position.
     */
    public static <T> T deserialize(Type type, JsonReader reader) {
        try {
            return getGson().fromJson(reader, type);
        } catch (JsonSyntaxException e) {
            throw new JsonSyntaxException("Could not deserialize json", e);
        }
    }

    /**
     * Flushes the writer after either path, so bytes reach the underlying stream before returning;
     * the writer is left open.
     */
    public static void serialize(Object data, Writer writer) throws IOException {
        if (data instanceof StreamSerializable) {
            StreamSerializable obj = (StreamSerializable) data;
            obj.serialize(writer);
        }
        else
            getGson().toJson(data, writer);

        writer.flush();
    }

    // Discards written bytes and only counts them.
    private static class ByteCounter extends OutputStream {
        /**
         * Sum of the byte counts passed to every write overload; it is a long so that large
         * outputs do not overflow.
         */
        private long count;

        public long getCount(){
            return count;
        }
        @Override
        public void write(int b) {
            count +=1;
        }

        @Override
        public void write(byte[] b) {
            count += b.length;
        }

        @Override
        public void write(byte[] b, int off, int len) {
            count += len;
        }
    }
}
