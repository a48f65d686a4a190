/*
 * Binds the set_discount_dialog_layout views: an EditText, two RadioButtons with their RadioGroup,
 * two labels and a header. The path runs inflate to bind to the private constructor, and bind
 * stops at the first view it cannot find. The root must be a LinearLayout, and each view is found
 * by id anywhere below it. The binding only finds and stores the widgets, leaving reading etCount
 * or the checked button to the caller.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * All seven view fields are final and set once, so a caller that rebuilds the dialog must create a
 * new binding for the new views.
 */
public final class SetDiscountDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final RadioButton rbAmount;

  @NonNull
  public final RadioButton rbPercent;

  @NonNull
  public final RadioGroup rgChoice;

  @NonNull
  public final TextView tvSizeDiscountLabel;

  @NonNull
  public final TextView tvTypeDiscountLabel;

  @NonNull
  public final TextView vHeader;

  /**
   * The arguments are passed positionally by bind. Three TextView parameters sit side by side, so
   * their order must match bind's call.
   */
  private SetDiscountDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCount, @NonNull RadioButton rbAmount, @NonNull RadioButton rbPercent,
      @NonNull RadioGroup rgChoice, @NonNull TextView tvSizeDiscountLabel,
      @NonNull TextView tvTypeDiscountLabel, @NonNull TextView vHeader) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.rbAmount = rbAmount;
    this.rbPercent = rbPercent;
    this.rgChoice = rgChoice;
    this.tvSizeDiscountLabel = tvSizeDiscountLabel;
    this.tvTypeDiscountLabel = tvTypeDiscountLabel;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetDiscountDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetDiscountDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. With attachToParent true, a non-null
    // parent is required for the addView call.
    View root = inflater.inflate(R.layout.set_discount_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is et_count, rb_amount, rb_percent, rg_choice, then the three labels. A layout
   * lacking several of these reports only the earliest in that order.
   */
  @NonNull
  public static SetDiscountDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids mix com.zenrotia.tiu.R and com.zenrotia.R. Both sets must resolve to views inside this
      // layout.
      id = com.zenrotia.tiu.R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rb_amount;
      RadioButton rbAmount = ViewBindings.findChildViewById(rootView, id);
      if (rbAmount == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rb_percent;
      RadioButton rbPercent = ViewBindings.findChildViewById(rootView, id);
      if (rbPercent == null) {
        break missingId;
      }

      // The group is found on its own from rootView, just like its buttons. bind therefore does
      // not check that rb_amount and rb_percent actually sit inside rg_choice.
      id = R.id.rg_choice;
      RadioGroup rgChoice = ViewBindings.findChildViewById(rootView, id);
      if (rgChoice == null) {
        break missingId;
      }

      id = R.id.tv_size_discount_label;
      TextView tvSizeDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tv_type_discount_label;
      TextView tvTypeDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDiscountLabel == null) {
        break missingId;
      }

      // The name v_header also appears in other layouts. Because the search is confined to the
      // views below this rootView, a header from another inflated layout is not matched.
      id = R.id.v_header;
      TextView vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a LinearLayout, or the
      // cast throws.
      return new SetDiscountDialogLayoutBinding((LinearLayout) rootView, etCount, rbAmount,
          rbPercent, rgChoice, tvSizeDiscountLabel, tvTypeDiscountLabel, vHeader);
    }
    // id holds the last id tried. If rb_percent is missing, for example, the message names
    // rb_percent even when later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
