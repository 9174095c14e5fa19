/*
 * Turns a playback error into a user-facing message. Connectivity problems and cast format
 * rejections are mapped here to string resources, and every other error goes to the wrapped
 * transformation. Network availability is checked when transform runs, not when the object is
 * built.
 */
package com.belnonex.evmelix.player;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellalin.zuzik.player.exception.SourceException;
import com.sellalin.zuzik.player.interfaces.Transformation;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.player.error.ChromecastUnsupportedFileException;

public class EvmelixPlayerExceptionToMessageTransformation implements Transformation<Throwable, String> {
    @NonNull
    private final Context context;
    @NonNull
    private final Transformation<Throwable, String> transformation;
    @NonNull
    @Network
    private final Availability networkAvailability;


    public EvmelixPlayerExceptionToMessageTransformation(@NonNull Context context,
                                                         @NonNull Transformation<Throwable, String> transformation,
                                                         @NonNull @Network Availability networkAvailability) {
        this.context = context;
        this.transformation = transformation;
        this.networkAvailability = networkAvailability;
    }

    /**
     * The connectivity test runs first, so a SourceException raised while offline gets the
     * no-internet message before the other branches are tried; the delegate's result, null
     * included, is returned as is.
     */
    @Nullable
    @Override
    public String transform(@NonNull Throwable error) {
        if(isInternetConnectionProblem(error)) {
            return context.getString(R.string.err_no_internet);
        } else if(error instanceof ChromecastUnsupportedFileException) {
            return context.getString(R.string.error_chromecsast_unsupporting_file_extension);
        } else {
            return transformation.transform(error);
        }
    }

    private boolean isInternetConnectionProblem(@NonNull Throwable error) {
        // Since && binds tighter than ||, availability matters only for SourceException: a source
        // error while online goes on to the later checks, and NoInternetConnectionException always
        // counts.
        return error instanceof NoInternetConnectionException ||
               error instanceof SourceException && !networkAvailability.available();
    }
}
