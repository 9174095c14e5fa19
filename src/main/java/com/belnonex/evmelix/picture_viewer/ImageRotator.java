/*
 * Sends a rotate request for an image file through a gateway and reports the outcome to an
 * optional callback. The request runs on the RxJava io scheduler, and the outcome is delivered on
 * the Android main thread, so callback methods may touch views. A result without an error counts
 * as success. An error result and a thrown exception both end in the same error callback.
 */
package com.belnonex.evmelix.picture_viewer;

import com.belnonex.evmelix.api.bll.file.image.rotate.RotateDirection;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.activity.pictureviewer.interfaces.IImageRotator;
import com.belnonex.evmelix.core.api.bll.file.image_rotate.ImageRotateGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ImageRotator {

    private final ApiClientWrapper apiClientWrapper;
    /**
     * May be null; every branch checks it before calling, so a rotation with no listener still
     * runs.
     */
    private final IImageRotator callBack;

    public ImageRotator(ApiClientWrapper apiClientWrapper, IImageRotator callBack) {
        this.apiClientWrapper = apiClientWrapper;
        this.callBack = callBack;
    }

    public void rotate(final FileInfo imageFile, final RotateDirection rotateDirection) {
        new ImageRotateGatewayFactoryImpl(apiClientWrapper)
                .create(imageFile, null, rotateDirection).execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getError() == null) {
                        if(callBack != null) {
                            callBack.onImageRotatedSuccessfully(result.getResult());
                        }
                    } else {
                        if(callBack != null) {
                            callBack.errorOccuredDuringImageRotate();
                        }
                    }
                }, throwable -> {
                    if(callBack != null) {
                        callBack.errorOccuredDuringImageRotate();
                    }
                });
    }
}
