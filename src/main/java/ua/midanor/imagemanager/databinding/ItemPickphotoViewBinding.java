/*
 * Holds typed references to a photo thumbnail item: a thumbnail ImageView and a position TextView
 * under a RelativeLayout root. inflate builds the tree from R.layout.item_pickphoto_view and hands
 * it to bind, which resolves both views by ID and throws if either is absent.
 */
package ua.midanor.imagemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.midanor.imagemanager.R;

public final class ItemPickphotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView photoThumbview;

  @NonNull
  public final TextView photoThumbviewPosition;

  private ItemPickphotoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView photoThumbview, @NonNull TextView photoThumbviewPosition) {
    this.rootView = rootView;
    this.photoThumbview = photoThumbview;
    this.photoThumbviewPosition = photoThumbviewPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickphotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickphotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the tree. addView attaches it only when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_pickphoto_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickphotoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The thumbnail is looked up before its position label. id is set before each lookup, so a
    // break leaves it naming whichever view was missing.
    missingId: {
      id = R.id.photo_thumbview;
      ImageView photoThumbview = ViewBindings.findChildViewById(rootView, id);
      if (photoThumbview == null) {
        break missingId;
      }

      id = R.id.photo_thumbview_position;
      TextView photoThumbviewPosition = ViewBindings.findChildViewById(rootView, id);
      if (photoThumbviewPosition == null) {
        break missingId;
      }

      // Reached only when both views were found; rootView must be a RelativeLayout or the cast
      // throws.
      return new ItemPickphotoViewBinding((RelativeLayout) rootView, photoThumbview,
          photoThumbviewPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
