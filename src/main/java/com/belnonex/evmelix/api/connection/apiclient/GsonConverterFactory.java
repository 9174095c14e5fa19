/*
 * Registered with Retrofit, it offers a Gson converter for each response and request body type
 * except the raw OkHttp bodies and Void. Parse failures come out as IOException, so they fail the
 * call the same way as a network error.
 */
package com.belnonex.evmelix.api.connection.apiclient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads response bodies as JSON into the declared type and writes request bodies as JSON. Raw
 * bodies (ResponseBody, RequestBody) are left to Retrofit.
 */
public class GsonConverterFactory extends Converter.Factory {

    /**
     * Request bodies are labelled as UTF-8 JSON.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    /**
     * One Gson instance serves every converter; Gson is safe to share across threads.
     */
    private final Gson gson = new Gson();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null makes Retrofit try the next factory or its built-in raw and Void
        // converters.
        if (type == ResponseBody.class || type == Void.class) {
            return null;
        }
        return (Converter<ResponseBody, Object>) body -> {
            // try-with-resources closes the reader and with it the body. Gson gives null for an
            // empty body.
            try (Reader reader = body.charStream()) {
                return gson.fromJson(reader, TypeToken.get(type).getType());
            } catch (RuntimeException e) {
                throw new IOException("Unreadable response body", e);
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type == RequestBody.class) {
            return null;
        }
        // The declared type is passed to Gson, so generic parameters survive into the JSON.
        return (Converter<Object, RequestBody>) value -> RequestBody.create(gson.toJson(value, type), JSON);
    }
}
