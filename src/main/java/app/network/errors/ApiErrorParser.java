/*
 * Turns an OkHttp error response into an ApiException. The HTTP code maps to an ErrorCode and the
 * message is kept, and the JSON body's error and error_description fields are added when the body
 * can be read. A read or parse failure is logged and leaves the affected field as an empty string,
 * so the conversion itself still completes.
 */
package app.network.errors;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.log.Log2;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public class ApiErrorParser {

    private static final Charset utf8Charset = StandardCharsets.UTF_8;

    /**
     * Any Content-Encoding other than identity, compared without regard to case, counts as
     * encoded, and such a body is not decoded as text.
     */
    private boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    private String getJsonField(String json, String name) {
        try {
            JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
            // A missing field yields an empty string; a body that is not a JSON object, or a value
            // that cannot be read as a string, throws inside the try, is logged and also yields an
            // empty string.
            return jsonObject.has(name) ? jsonObject.get(name).getAsString() : "";
        } catch (Exception e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
        }
        return "";
    }

    public ApiException toApiException(Response response) {
        String status = "";
        String desc = "";
        try {
            ResponseBody body = response.body();
            // A body is read only when it is present, not declared empty, allowed by HttpHeaders
            // and not encoded; otherwise both fields stay "".
            if (body != null && body.contentLength() != 0 && HttpHeaders.promisesBody(response) && !isEncoded(response.headers())) {
                // A body of unknown length, where contentLength is -1, still passes the check
                // above and is read.
                BufferedSource source = body.source();
                // Buffers the whole body so that the buffer copy below holds all of it.
                source.request(Long.MAX_VALUE);
                // Reads a copy of the buffer so the body itself stays unconsumed
                String jsonString = source.buffer().clone().readString(utf8Charset);
                status = getJsonField(jsonString, "error");
                desc = getJsonField(jsonString, "error_description");
            }
        } catch (IOException | NullPointerException e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
        }
        // Built even when reading failed, so callers always get an exception carrying at least the
        // status code and message.
        return new ApiException(ErrorCode.byCode(response.code()), response.message(), status, desc);
    }

}
