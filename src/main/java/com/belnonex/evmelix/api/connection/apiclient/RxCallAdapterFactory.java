/*
 * Retrofit asks get for each service method's return type. Supported Rx types get an Adapter that
 * records the body type, the stream kind, the RxJava version and whether the whole Response is
 * wanted; other types return null, which lets Retrofit try other factories. adapt wraps the call
 * in a lazy fromCallable of the matching library, so nothing is sent until subscription. run then
 * executes a clone and applies the body rules.
 */
package com.belnonex.evmelix.api.connection.apiclient;

import com.belnonex.evmelix.api.connection.gateway.exceptions.EmptyResponseException;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets service methods return RxJava streams (Observable, Single, Maybe, Completable of RxJava 2
 * and 3). Each subscription runs the call once, on the subscribing thread. A stream of Response
 * gets the whole response; any other stream gets the body, and a missing body is an
 * EmptyResponseException (a Maybe then completes empty).
 */
class RxCallAdapterFactory extends CallAdapter.Factory {

    private enum Kind { OBSERVABLE, SINGLE, MAYBE, COMPLETABLE }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The outer raw type alone picks the library and the stream kind.
        Class<?> raw = getRawType(returnType);
        final boolean rx3;
        final Kind kind;
        if (raw == io.reactivex.Observable.class) { rx3 = false; kind = Kind.OBSERVABLE; }
        else if (raw == io.reactivex.Single.class) { rx3 = false; kind = Kind.SINGLE; }
        else if (raw == io.reactivex.Maybe.class) { rx3 = false; kind = Kind.MAYBE; }
        else if (raw == io.reactivex.Completable.class) { rx3 = false; kind = Kind.COMPLETABLE; }
        else if (raw == io.reactivex.rxjava3.core.Observable.class) { rx3 = true; kind = Kind.OBSERVABLE; }
        else if (raw == io.reactivex.rxjava3.core.Single.class) { rx3 = true; kind = Kind.SINGLE; }
        else if (raw == io.reactivex.rxjava3.core.Maybe.class) { rx3 = true; kind = Kind.MAYBE; }
        else if (raw == io.reactivex.rxjava3.core.Completable.class) { rx3 = true; kind = Kind.COMPLETABLE; }
        else return null;

        // A Completable keeps Void as its type because it needs no body.
        Type responseType = Void.class;
        boolean wholeResponse = false;
        if (kind != Kind.COMPLETABLE) {
            if (!(returnType instanceof ParameterizedType)) {
                // A raw Observable, Single or Maybe fails when the service is created, not when it
                // is called.
                throw new IllegalStateException(raw.getSimpleName() + " return type must be parameterized");
            }
            Type inner = getParameterUpperBound(0, (ParameterizedType) returnType);
            // For example, Single<Response<User>> sets wholeResponse with User as the body type,
            // while Single<User> reads User directly.
            if (getRawType(inner) == Response.class && inner instanceof ParameterizedType) {
                wholeResponse = true;
                responseType = getParameterUpperBound(0, (ParameterizedType) inner);
            } else {
                responseType = inner;
            }
        }
        return new Adapter(responseType, kind, rx3, wholeResponse);
    }

    private static final class Adapter implements CallAdapter<Object, Object> {
        private final Type responseType;
        private final Kind kind;
        private final boolean rx3;
        private final boolean wholeResponse;

        Adapter(Type responseType, Kind kind, boolean rx3, boolean wholeResponse) {
            this.responseType = responseType;
            this.kind = kind;
            this.rx3 = rx3;
            this.wholeResponse = wholeResponse;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        /** Runs a fresh copy of the call; null only for an empty body of a Maybe or Completable. */
        private Object run(Call<Object> call) throws Exception {
            // A Retrofit Call can be executed only once, so each subscription runs a clone, and a
            // resubscribe repeats the request.
            Response<Object> response = call.clone().execute();
            if (wholeResponse) {
                return response;
            }
            Object body = response.body();
            // Retrofit gives a null body for non-2xx codes and for empty content. Observable and
            // Single turn that into EmptyResponseException, while Maybe and Completable return
            // null.
            if (body == null && kind != Kind.MAYBE && kind != Kind.COMPLETABLE) {
                throw new EmptyResponseException();
            }
            return body;
        }

        @Override
        public Object adapt(Call<Object> call) {
            // The rx3 flag chosen in get decides which library's stream type is built.
            if (rx3) {
                switch (kind) {
                    case OBSERVABLE: return io.reactivex.rxjava3.core.Observable.fromCallable(() -> run(call));
                    case SINGLE: return io.reactivex.rxjava3.core.Single.fromCallable(() -> run(call));
                    // Maybe.fromCallable completes empty when run returns null.
                    case MAYBE: return io.reactivex.rxjava3.core.Maybe.fromCallable(() -> run(call));
                    // Completable.fromCallable ignores the returned value and completes once the
                    // call succeeds.
                    default: return io.reactivex.rxjava3.core.Completable.fromCallable(() -> run(call));
                }
            }
            switch (kind) {
                case OBSERVABLE: return io.reactivex.Observable.fromCallable(() -> run(call));
                case SINGLE: return io.reactivex.Single.fromCallable(() -> run(call));
                case MAYBE: return io.reactivex.Maybe.fromCallable(() -> run(call));
                default: return io.reactivex.Completable.fromCallable(() -> run(call));
            }
        }
    }
}
