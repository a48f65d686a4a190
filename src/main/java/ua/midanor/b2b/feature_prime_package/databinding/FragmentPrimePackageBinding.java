/*
 * Wraps an inflated fragment_prime_package layout in an object whose final fields hold its
 * ScrollView root and 21 child views. A caller either uses inflate, which inflates the layout and
 * passes the root to bind, or calls bind directly on an existing root. bind looks up each child by
 * its R.id and then either passes them all to the private constructor or throws, naming the first
 * id it could not find. Views are never looked up again after construction, so each field keeps
 * the same view object for the binding's lifetime.
 */
package ua.midanor.b2b.feature_prime_package.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.midanor.b2b.feature_prime_package.R;

public final class FragmentPrimePackageBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the layout root to that type; getRoot is the only way
   * callers reach it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is set once by the constructor from a lookup in bind. It is never
   * null, because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final AppCompatButton btnBuy;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivHand;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvAdditionalInfo;

  @NonNull
  public final AppCompatTextView tvAllTariffs;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvGoodsCount;

  @NonNull
  public final AppCompatTextView tvPackageDetails;

  @NonNull
  public final AppCompatTextView tvPackageDetails2;

  @NonNull
  public final AppCompatTextView tvPackageDetails3;

  @NonNull
  public final AppCompatTextView tvPackageFeature;

  @NonNull
  public final AppCompatTextView tvPackageFeature2;

  @NonNull
  public final AppCompatTextView tvPackageFeature3;

  @NonNull
  public final AppCompatTextView tvPackageOldPrice;

  @NonNull
  public final AppCompatTextView tvPackageOpportunity;

  @NonNull
  public final AppCompatTextView tvPackagePrice;

  @NonNull
  public final AppCompatTextView tvPackageTitle;

  @NonNull
  public final AppCompatTextView tvPriceTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance. The arguments arrive in the same order
   * in which bind looks the views up.
   */
  private FragmentPrimePackageBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnBuy,
      @NonNull View divider, @NonNull AppCompatImageView ivHand, @NonNull LinearLayout llContent,
      @NonNull ProgressBar progress, @NonNull AppCompatTextView tvAdditionalInfo,
      @NonNull AppCompatTextView tvAllTariffs, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvGoodsCount, @NonNull AppCompatTextView tvPackageDetails,
      @NonNull AppCompatTextView tvPackageDetails2, @NonNull AppCompatTextView tvPackageDetails3,
      @NonNull AppCompatTextView tvPackageFeature, @NonNull AppCompatTextView tvPackageFeature2,
      @NonNull AppCompatTextView tvPackageFeature3, @NonNull AppCompatTextView tvPackageOldPrice,
      @NonNull AppCompatTextView tvPackageOpportunity, @NonNull AppCompatTextView tvPackagePrice,
      @NonNull AppCompatTextView tvPackageTitle, @NonNull AppCompatTextView tvPriceTitle,
      @NonNull AppCompatTextView tvTitle) {
    // These are plain stores with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.divider = divider;
    this.ivHand = ivHand;
    this.llContent = llContent;
    this.progress = progress;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvAllTariffs = tvAllTariffs;
    this.tvDescription = tvDescription;
    this.tvGoodsCount = tvGoodsCount;
    this.tvPackageDetails = tvPackageDetails;
    this.tvPackageDetails2 = tvPackageDetails2;
    this.tvPackageDetails3 = tvPackageDetails3;
    this.tvPackageFeature = tvPackageFeature;
    this.tvPackageFeature2 = tvPackageFeature2;
    this.tvPackageFeature3 = tvPackageFeature3;
    this.tvPackageOldPrice = tvPackageOldPrice;
    this.tvPackageOpportunity = tvPackageOpportunity;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPackageTitle = tvPackageTitle;
    this.tvPriceTitle = tvPriceTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ScrollView that bind received, which is the top of the inflated layout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentPrimePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent receives the root, so parent must be non-null in that
   * case.
   */
  @NonNull
  public static FragmentPrimePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take its layout parameters
    // from parent without being added yet. Adding happens below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_prime_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Either returns a binding with every field filled or throws; it never returns null.
   */
  @NonNull
  public static FragmentPrimePackageBinding bind(@NonNull View rootView) {
    // Looks up every child view in order; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error path, with id still holding the view that was being looked up.
    missingId: {
      // id is assigned before each lookup rather than after it, which is what makes it name the
      // missing view when the block is left.
      id = R.id.btnBuy;
      AppCompatButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivHand;
      AppCompatImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvAdditionalInfo;
      AppCompatTextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tvAllTariffs;
      AppCompatTextView tvAllTariffs = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTariffs == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGoodsCount;
      AppCompatTextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tvPackageDetails;
      AppCompatTextView tvPackageDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDetails == null) {
        break missingId;
      }

      id = R.id.tvPackageDetails2;
      AppCompatTextView tvPackageDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDetails2 == null) {
        break missingId;
      }

      id = R.id.tvPackageDetails3;
      AppCompatTextView tvPackageDetails3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDetails3 == null) {
        break missingId;
      }

      id = R.id.tvPackageFeature;
      AppCompatTextView tvPackageFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageFeature == null) {
        break missingId;
      }

      id = R.id.tvPackageFeature2;
      AppCompatTextView tvPackageFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageFeature2 == null) {
        break missingId;
      }

      id = R.id.tvPackageFeature3;
      AppCompatTextView tvPackageFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageFeature3 == null) {
        break missingId;
      }

      id = R.id.tvPackageOldPrice;
      AppCompatTextView tvPackageOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPackageOpportunity;
      AppCompatTextView tvPackageOpportunity = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageOpportunity == null) {
        break missingId;
      }

      id = R.id.tvPackagePrice;
      AppCompatTextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tvPackageTitle;
      AppCompatTextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      AppCompatTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 21 views were found.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView, even when every
      // child was found.
      return new FragmentPrimePackageBinding((ScrollView) rootView, btnBuy, divider, ivHand,
          llContent, progress, tvAdditionalInfo, tvAllTariffs, tvDescription, tvGoodsCount,
          tvPackageDetails, tvPackageDetails2, tvPackageDetails3, tvPackageFeature, tvPackageFeature2,
          tvPackageFeature3, tvPackageOldPrice, tvPackageOpportunity, tvPackagePrice, tvPackageTitle,
          tvPriceTitle, tvTitle);
    }
    // Example: if tvDescription is missing, btnBuy through tvAllTariffs are found, the break
    // leaves id equal to R.id.tvDescription, and getResourceName turns it into its full resource
    // name. The views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
