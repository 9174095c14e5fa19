/*
 * Callbacks for a crop screen: toggling progress, showing a list of PointF crop points, dismissing
 * errors and finishing.
 */
package app.crop.presenter;

import android.graphics.PointF;

import java.util.List;

import app.activity3.ActivityView;

public interface CropView2 extends ActivityView {

    void hideProgress();

    void showCropResults(List<PointF> list);

    void showProgress();

    void finishCrop();

    void onStart();

    void dismissError();
}
