/*
 * Builds a thumbnail list item for an arbitrary value. A String value is decrypted by the injected
 * Transformer and compared with the current path from settings, which picks the active or normal
 * layout. The highlighted flag alone decides whether the blue icon is set. Injection in the
 * constructor must come before createView, because getLayoutId reads both fields.
 */
package app.view3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belnonex.evmelix.R;

import app.di2.AppComponent;
import app.lifecycle2.Transformer;
import settings.keys.PathProvider;

public class ThumbnailViewFactory
    implements ViewFactory {
  private final Object item;
  private final boolean highlighted;
  Transformer decryptor;
  PathProvider settings;

  public ThumbnailViewFactory(Context context, Object value, boolean hightlighted) {
    AppComponent.from(context).inject(this);
    this.item = value;
    this.highlighted = hightlighted;
  }

  private String decrypt(String value) {
    return (String) decryptor.transform(value);
  }

  private int getLayoutId() {
    // Non-String values always get the normal layout and are never decrypted.
    if (item instanceof String && isCurrentAccount((String) item)) {
      return R.layout.listitem_thumbnail_active;
    } else {
      return R.layout.listitem_thumbnail;
    }
  }

  private boolean isCurrentAccount(String encrypted) {
    String decryptedAuthToken = decrypt(encrypted);
    String currentUserAuthToken = settings.getCurrentPath();
    // Throws a NullPointerException if decryption returns null; a null current path just compares
    // as unequal.
    return decryptedAuthToken.equals(currentUserAuthToken);
  }

  @Override
  public View createView(Context context, Integer screenType) {
    View viewResource = new LayoutResourceViewFactory(getLayoutId()).createView(context,
        screenType);
    ImageView thumbnailImage = (ImageView) viewResource.findViewById(R.id.thumbnailImage);
    if (thumbnailImage != null && highlighted) {
      thumbnailImage.setImageResource(R.drawable.logomobil_icon_28x28s_blue);
    }

    return viewResource;
  }
}
