/*
 * Declares a Retrofit GET to a URL the caller passes in, and returns the raw response body as an
 * RxJava Single.
 */
package com.belnonex.evmelix.gallero.license_loader.license_gateway;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface GalleroLicenseService {

    @GET
    Single<ResponseBody> loadGalleroLicense(@Url String url);
}
