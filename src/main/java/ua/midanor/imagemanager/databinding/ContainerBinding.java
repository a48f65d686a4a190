/*
 * Holds typed references to a FrameLayout container, a limit TextView and a RecyclerView of slide
 * pictures, all under a LinearLayout root. inflate builds the tree from R.layout.container and
 * hands it to bind. bind finds the three views by ID and throws a NullPointerException naming the
 * first one absent.
 */
package ua.midanor.imagemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.midanor.imagemanager.R;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView limitTv;

  @NonNull
  public final RecyclerView recyclerViewSlidePictures;

  private ContainerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView limitTv, @NonNull RecyclerView recyclerViewSlidePictures) {
    this.rootView = rootView;
    this.container = container;
    this.limitTv = limitTv;
    this.recyclerViewSlidePictures = recyclerViewSlidePictures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means a given parent only supplies layout parameters. The
    // tree is attached only when attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(R.layout.container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order container, limitTv, recyclerViewSlidePictures. id holds the ID
    // being looked up, so a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.limitTv;
      TextView limitTv = ViewBindings.findChildViewById(rootView, id);
      if (limitTv == null) {
        break missingId;
      }

      id = R.id.recyclerViewSlidePictures;
      RecyclerView recyclerViewSlidePictures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSlidePictures == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; rootView must be a LinearLayout or the cast
      // fails.
      return new ContainerBinding((LinearLayout) rootView, container, limitTv,
          recyclerViewSlidePictures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
