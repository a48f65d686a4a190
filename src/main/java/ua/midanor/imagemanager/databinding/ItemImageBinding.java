/*
 * Holds typed references to a list item with an image view and a remove button under a
 * RelativeLayout root. inflate builds it from R.layout.item_image, and bind resolves both views by
 * ID, throwing if either is absent.
 */
package ua.midanor.imagemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.midanor.imagemanager.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonRemove;

  @NonNull
  public final ImageView imageView;

  private ItemImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView buttonRemove,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the tree. addView attaches it only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // buttonRemove is looked up first, then imageView. id holds whichever lookup failed, so a
    // missing imageView yields a message with the imageView resource name.
    missingId: {
      id = R.id.buttonRemove;
      ImageView buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed.
      return new ItemImageBinding((RelativeLayout) rootView, buttonRemove, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
