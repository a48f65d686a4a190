/*
 * Holds typed references to an album list item: a cover ImageView, a name TextView and an element
 * count TextView, all under a LinearLayout root. inflate builds the tree from
 * R.layout.item_pickphoto_album and passes it to bind, which finds the three views by ID and
 * throws if any is absent.
 */
package ua.midanor.imagemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.midanor.imagemanager.R;

public final class ItemPickphotoAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photoAlbumCover;

  @NonNull
  public final TextView photoAlbumDisName;

  @NonNull
  public final TextView photoAlbumElementCount;

  private ItemPickphotoAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView photoAlbumCover, @NonNull TextView photoAlbumDisName,
      @NonNull TextView photoAlbumElementCount) {
    this.rootView = rootView;
    this.photoAlbumCover = photoAlbumCover;
    this.photoAlbumDisName = photoAlbumDisName;
    this.photoAlbumElementCount = photoAlbumElementCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickphotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickphotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so parent only lends layout parameters. When attachToParent
    // is true, addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_pickphoto_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickphotoAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view. For
    // example, a layout without photo_album_element_count passes the cover and name checks and
    // breaks with id equal to R.id.photo_album_element_count.
    missingId: {
      id = R.id.photo_album_cover;
      ImageView photoAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumCover == null) {
        break missingId;
      }

      id = R.id.photo_album_dis_name;
      TextView photoAlbumDisName = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumDisName == null) {
        break missingId;
      }

      id = R.id.photo_album_element_count;
      TextView photoAlbumElementCount = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumElementCount == null) {
        break missingId;
      }

      return new ItemPickphotoAlbumBinding((LinearLayout) rootView, photoAlbumCover,
          photoAlbumDisName, photoAlbumElementCount);
    }
    // Reached only through a break; getResourceName turns id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
