/*
 * Screen contract for the gallery. It switches between loading, empty, content and error states,
 * shows progress, and reacts to paging, retry, camera and scroll requests.
 */
package app.gallery;

import app.activity3.ActivityView;

public interface GalleryView extends ActivityView {

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showContent();

    void refresh();

    void close();

    void openCamera();

    void scrollToTop();

    void showError();

    void onPageSelected(int position);

    void onStart();

    void showProgress();

    void hideProgress();

    void onRetry();

}
