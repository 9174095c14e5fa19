/*
 * Binds three_images, a ConstraintLayout holding three ImageViews exposed as firstImage,
 * secondImage and thirdImage. Either inflate overload ends in bind, which looks up the three ids
 * in order and builds the binding only if each one is found.
 */
package app.databinding;

import com.belnonex.evmelix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  /**
   * Filled from image_thumbnail, while thirdImage comes from second_image, so field order and id
   * names do not line up.
   */
  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  private ThreeImagesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView attaches below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.three_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeImagesBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name it.
    int id;
    // If image_thumbnail is missing, id holds it when the block exits, second_image is skipped,
    // and the message names image_thumbnail.
    missingId: {
      id = R.id.image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.image_thumbnail;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ThreeImagesBinding((ConstraintLayout) rootView, firstImage, secondImage,
          thirdImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
