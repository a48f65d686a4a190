/*
 * Binds the views of the fragment_payments_prom layout to typed final fields, so callers can reach
 * them without their own findViewById calls. Instances come only from bind. The two inflate
 * overloads inflate the layout and then call bind, and bind can also be used directly on a view
 * that is already inflated. bind looks up each required child by id, one after another, and builds
 * the object only when all of them are found; the first missing id stops the scan with a
 * NullPointerException that names that resource. The layout root must be a RelativeLayout, and the
 * inAnotherPayWay child is wrapped in its own nested binding instead of being held as a raw view.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * Implements ViewBinding so code written against that interface can call getRoot. Every public
 * field is final and is set once by the private constructor, so after bind returns a binding keeps
 * pointing at the same views.
 */
public final class FragmentPaymentsPromBinding implements ViewBinding {
  /**
   * Holds the top view of the inflated layout. It is private and exposed through getRoot. The
   * public root field refers to the same object, because bind passes rootView, cast to
   * RelativeLayout, for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bonusLl;

  @NonNull
  public final CardView cvBalances;

  @NonNull
  public final CardView cvBalancesQuarodex;

  @NonNull
  public final CardView cvInvoices;

  @NonNull
  public final CardView cvPackage;

  @NonNull
  public final CardView cvPackageError;

  @NonNull
  public final CardView cvQuaroDexError;

  @NonNull
  public final CardView cvQuarodexList;

  @NonNull
  public final HorizontalScrollView hsvQuaroDex;

  @NonNull
  public final ImageButton ibQuaroDexPayChoice;

  @NonNull
  public final ImageView iconBalanceIv;

  /**
   * Unlike the other fields, this holds a binding, not a view. bind finds the included view by id,
   * passes it to ViewSomethingWrongPaymentBinding.bind, and stores the result here instead of the
   * raw view.
   */
  @NonNull
  public final ViewSomethingWrongPaymentBinding inAnotherPayWay;

  @NonNull
  public final ImageView ivBalanceArrow;

  @NonNull
  public final ImageView ivBalanceArrowQuarodex;

  @NonNull
  public final ImageView ivPackage;

  @NonNull
  public final ImageView ivQuaroDex;

  @NonNull
  public final LinearLayout llBalanceBodyLoading;

  @NonNull
  public final LinearLayout llBalanceBodyLoadingQuarodex;

  @NonNull
  public final LinearLayout llBalanceError;

  @NonNull
  public final LinearLayout llBalanceErrorQuarodex;

  @NonNull
  public final LinearLayout llBalanceLoading;

  @NonNull
  public final LinearLayout llBalanceLoadingQuarodex;

  @NonNull
  public final LinearLayout llInvoiceError;

  @NonNull
  public final LinearLayout llInvoiceList;

  @NonNull
  public final LinearLayout llInvoicesBodyLoading;

  @NonNull
  public final RelativeLayout llInvoicesHeader;

  @NonNull
  public final LinearLayout llInvoicesLoading;

  @NonNull
  public final LinearLayout llPackageError;

  @NonNull
  public final LinearLayout llQuaroDexError;

  @NonNull
  public final LinearLayout llQuaroDexItems;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout quarodexBodyLl;

  @NonNull
  public final LinearLayout quarodexBodyOldLl;

  @NonNull
  public final CardView regularPaymentCv;

  @NonNull
  public final ImageButton regularPaymentIb;

  @NonNull
  public final ImageView regularPaymentIv;

  @NonNull
  public final RelativeLayout regularPaymentRl;

  @NonNull
  public final TextView regularPaymentTv;

  @NonNull
  public final RelativeLayout rlBalances;

  @NonNull
  public final RelativeLayout rlBalancesQuarodex;

  @NonNull
  public final RelativeLayout rlGoToPackages;

  @NonNull
  public final RelativeLayout rlInvoices;

  @NonNull
  public final LinearLayout rlToolbar;

  /**
   * Same object as rootView. bind casts the view it was given instead of looking up a child, so
   * this field never differs from what getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Typed as plain View because bind assigns the lookup result without narrowing it, so any view
   * class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View separateV;

  @NonNull
  public final TextView tvBalanceAllLabel;

  @NonNull
  public final TextView tvBalanceBonusQuarodex;

  @NonNull
  public final TextView tvBalanceBonusSumQuarodex;

  @NonNull
  public final TextView tvBalanceCatalogQuarodex;

  @NonNull
  public final TextView tvBalanceCatalogSumQuarodex;

  @NonNull
  public final TextView tvBalanceHeaderLabel;

  @NonNull
  public final TextView tvBalanceName;

  @NonNull
  public final TextView tvBalanceNameQuarodexOld;

  @NonNull
  public final TextView tvBalanceSum;

  @NonNull
  public final TextView tvBalanceSumQuarodexOld;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvQuaroDex;

  @NonNull
  public final TextView tvQuaroDexPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout vBalanceBorderImage;

  private FragmentPaymentsPromBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bonusLl,
      @NonNull CardView cvBalances, @NonNull CardView cvBalancesQuarodex,
      @NonNull CardView cvInvoices, @NonNull CardView cvPackage, @NonNull CardView cvPackageError,
      @NonNull CardView cvQuaroDexError, @NonNull CardView cvQuarodexList,
      @NonNull HorizontalScrollView hsvQuaroDex, @NonNull ImageButton ibQuaroDexPayChoice,
      @NonNull ImageView iconBalanceIv, @NonNull ViewSomethingWrongPaymentBinding inAnotherPayWay,
      @NonNull ImageView ivBalanceArrow, @NonNull ImageView ivBalanceArrowQuarodex,
      @NonNull ImageView ivPackage, @NonNull ImageView ivQuaroDex,
      @NonNull LinearLayout llBalanceBodyLoading, @NonNull LinearLayout llBalanceBodyLoadingQuarodex,
      @NonNull LinearLayout llBalanceError, @NonNull LinearLayout llBalanceErrorQuarodex,
      @NonNull LinearLayout llBalanceLoading, @NonNull LinearLayout llBalanceLoadingQuarodex,
      @NonNull LinearLayout llInvoiceError, @NonNull LinearLayout llInvoiceList,
      @NonNull LinearLayout llInvoicesBodyLoading, @NonNull RelativeLayout llInvoicesHeader,
      @NonNull LinearLayout llInvoicesLoading, @NonNull LinearLayout llPackageError,
      @NonNull LinearLayout llQuaroDexError, @NonNull LinearLayout llQuaroDexItems,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout quarodexBodyLl,
      @NonNull LinearLayout quarodexBodyOldLl, @NonNull CardView regularPaymentCv,
      @NonNull ImageButton regularPaymentIb, @NonNull ImageView regularPaymentIv,
      @NonNull RelativeLayout regularPaymentRl, @NonNull TextView regularPaymentTv,
      @NonNull RelativeLayout rlBalances, @NonNull RelativeLayout rlBalancesQuarodex,
      @NonNull RelativeLayout rlGoToPackages, @NonNull RelativeLayout rlInvoices,
      @NonNull LinearLayout rlToolbar, @NonNull RelativeLayout root, @NonNull View separateV,
      @NonNull TextView tvBalanceAllLabel, @NonNull TextView tvBalanceBonusQuarodex,
      @NonNull TextView tvBalanceBonusSumQuarodex, @NonNull TextView tvBalanceCatalogQuarodex,
      @NonNull TextView tvBalanceCatalogSumQuarodex, @NonNull TextView tvBalanceHeaderLabel,
      @NonNull TextView tvBalanceName, @NonNull TextView tvBalanceNameQuarodexOld,
      @NonNull TextView tvBalanceSum, @NonNull TextView tvBalanceSumQuarodexOld,
      @NonNull TextView tvPackage, @NonNull TextView tvQuaroDex, @NonNull TextView tvQuaroDexPay,
      @NonNull TextView tvTitle, @NonNull RelativeLayout vBalanceBorderImage) {
    this.rootView = rootView;
    this.bonusLl = bonusLl;
    this.cvBalances = cvBalances;
    this.cvBalancesQuarodex = cvBalancesQuarodex;
    this.cvInvoices = cvInvoices;
    this.cvPackage = cvPackage;
    this.cvPackageError = cvPackageError;
    this.cvQuaroDexError = cvQuaroDexError;
    this.cvQuarodexList = cvQuarodexList;
    this.hsvQuaroDex = hsvQuaroDex;
    this.ibQuaroDexPayChoice = ibQuaroDexPayChoice;
    this.iconBalanceIv = iconBalanceIv;
    this.inAnotherPayWay = inAnotherPayWay;
    this.ivBalanceArrow = ivBalanceArrow;
    this.ivBalanceArrowQuarodex = ivBalanceArrowQuarodex;
    this.ivPackage = ivPackage;
    this.ivQuaroDex = ivQuaroDex;
    this.llBalanceBodyLoading = llBalanceBodyLoading;
    this.llBalanceBodyLoadingQuarodex = llBalanceBodyLoadingQuarodex;
    this.llBalanceError = llBalanceError;
    this.llBalanceErrorQuarodex = llBalanceErrorQuarodex;
    this.llBalanceLoading = llBalanceLoading;
    this.llBalanceLoadingQuarodex = llBalanceLoadingQuarodex;
    this.llInvoiceError = llInvoiceError;
    this.llInvoiceList = llInvoiceList;
    this.llInvoicesBodyLoading = llInvoicesBodyLoading;
    this.llInvoicesHeader = llInvoicesHeader;
    this.llInvoicesLoading = llInvoicesLoading;
    this.llPackageError = llPackageError;
    this.llQuaroDexError = llQuaroDexError;
    this.llQuaroDexItems = llQuaroDexItems;
    this.progressBar = progressBar;
    this.quarodexBodyLl = quarodexBodyLl;
    this.quarodexBodyOldLl = quarodexBodyOldLl;
    this.regularPaymentCv = regularPaymentCv;
    this.regularPaymentIb = regularPaymentIb;
    this.regularPaymentIv = regularPaymentIv;
    this.regularPaymentRl = regularPaymentRl;
    this.regularPaymentTv = regularPaymentTv;
    this.rlBalances = rlBalances;
    this.rlBalancesQuarodex = rlBalancesQuarodex;
    this.rlGoToPackages = rlGoToPackages;
    this.rlInvoices = rlInvoices;
    this.rlToolbar = rlToolbar;
    this.root = root;
    this.separateV = separateV;
    this.tvBalanceAllLabel = tvBalanceAllLabel;
    this.tvBalanceBonusQuarodex = tvBalanceBonusQuarodex;
    this.tvBalanceBonusSumQuarodex = tvBalanceBonusSumQuarodex;
    this.tvBalanceCatalogQuarodex = tvBalanceCatalogQuarodex;
    this.tvBalanceCatalogSumQuarodex = tvBalanceCatalogSumQuarodex;
    this.tvBalanceHeaderLabel = tvBalanceHeaderLabel;
    this.tvBalanceName = tvBalanceName;
    this.tvBalanceNameQuarodexOld = tvBalanceNameQuarodexOld;
    this.tvBalanceSum = tvBalanceSum;
    this.tvBalanceSumQuarodexOld = tvBalanceSumQuarodexOld;
    this.tvPackage = tvPackage;
    this.tvQuaroDex = tvQuaroDex;
    this.tvQuaroDexPay = tvQuaroDexPay;
    this.tvTitle = tvTitle;
    this.vBalanceBorderImage = vBalanceBorderImage;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which Java allows as a covariant
   * override. Callers can then use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. LayoutInflater therefore builds no LayoutParams
   * for the root from a container, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentPaymentsPromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsPromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Passing parent
    // still lets LayoutInflater build LayoutParams from the root's layout attributes. With false,
    // inflate returns the inflated root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_payments_prom, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated layout root, not parent, so every lookup is limited to this
    // layout's own subtree even when it sits inside a larger hierarchy.
    return bind(root);
  }

  /**
   * Works on any view inflated from a matching layout. Each required id is resolved in a fixed
   * order, and the first null result stops the scan. Later ids are then never checked, so each
   * call reports only one missing view.
   */
  @NonNull
  public static FragmentPaymentsPromBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed. That id is then turned into a resource name for the error message.
    int id;
    // Labeled block used to jump to the error path. The success path returns from inside it, so
    // the code after its closing brace runs only when a break missingId has fired.
    missingId: {
      // Ids are taken from both com.zenrotia.R and com.zenrotia.tiu.R. Each constant must match a view
      // in the inflated layout at runtime, or the lookup returns null and bind fails.
      id = com.zenrotia.tiu.R.id.bonusLl;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants for
      // the id, and returns null when none matches. The generic result is cast to the declared
      // variable type on assignment, so a view of an incompatible class under this id fails with
      // ClassCastException rather than null.
      LinearLayout bonusLl = ViewBindings.findChildViewById(rootView, id);
      if (bonusLl == null) {
        // Example: if both bonusLl and tvTitle were absent, this first check breaks out with id
        // still set to the bonusLl value. tvTitle is never looked up, so the message names only
        // bonusLl.
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.cvBalances;
      CardView cvBalances = ViewBindings.findChildViewById(rootView, id);
      if (cvBalances == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.cvBalancesQuarodex;
      CardView cvBalancesQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (cvBalancesQuarodex == null) {
        break missingId;
      }

      id = R.id.cvInvoices;
      CardView cvInvoices = ViewBindings.findChildViewById(rootView, id);
      if (cvInvoices == null) {
        break missingId;
      }

      // The resource id is cv_package while the field is cvPackage, so searching for one name will
      // not find the other. The same split applies to iv_package, tv_package, cv_quarodex_list,
      // rl_go_to_packages, rl_toolbar and tv_title.
      id = R.id.cv_package;
      CardView cvPackage = ViewBindings.findChildViewById(rootView, id);
      if (cvPackage == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.cvPackageError;
      CardView cvPackageError = ViewBindings.findChildViewById(rootView, id);
      if (cvPackageError == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.cvQuaroDexError;
      CardView cvQuaroDexError = ViewBindings.findChildViewById(rootView, id);
      if (cvQuaroDexError == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.cv_quarodex_list;
      CardView cvQuarodexList = ViewBindings.findChildViewById(rootView, id);
      if (cvQuarodexList == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.hsvQuaroDex;
      HorizontalScrollView hsvQuaroDex = ViewBindings.findChildViewById(rootView, id);
      if (hsvQuaroDex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ibQuaroDexPayChoice;
      ImageButton ibQuaroDexPayChoice = ViewBindings.findChildViewById(rootView, id);
      if (ibQuaroDexPayChoice == null) {
        break missingId;
      }

      id = R.id.iconBalanceIv;
      ImageView iconBalanceIv = ViewBindings.findChildViewById(rootView, id);
      if (iconBalanceIv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.inAnotherPayWay;
      // Looked up as plain View because only its presence is checked here; the typed access comes
      // from the nested binding built from it on the next line.
      View inAnotherPayWay = ViewBindings.findChildViewById(rootView, id);
      if (inAnotherPayWay == null) {
        break missingId;
      }
      // Bound at once, before the remaining lookups, so anything thrown by the nested bind
      // surfaces before the later ids are checked.
      ViewSomethingWrongPaymentBinding binding_inAnotherPayWay = ViewSomethingWrongPaymentBinding.bind(inAnotherPayWay);

      id = com.zenrotia.tiu.R.id.ivBalanceArrow;
      ImageView ivBalanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceArrow == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ivBalanceArrowQuarodex;
      ImageView ivBalanceArrowQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceArrowQuarodex == null) {
        break missingId;
      }

      id = R.id.iv_package;
      ImageView ivPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackage == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ivQuaroDex;
      ImageView ivQuaroDex = ViewBindings.findChildViewById(rootView, id);
      if (ivQuaroDex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llBalanceBodyLoading;
      LinearLayout llBalanceBodyLoading = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceBodyLoading == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llBalanceBodyLoadingQuarodex;
      LinearLayout llBalanceBodyLoadingQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceBodyLoadingQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llBalanceError;
      LinearLayout llBalanceError = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceError == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llBalanceErrorQuarodex;
      LinearLayout llBalanceErrorQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceErrorQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llBalanceLoading;
      LinearLayout llBalanceLoading = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceLoading == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llBalanceLoadingQuarodex;
      LinearLayout llBalanceLoadingQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceLoadingQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llInvoiceError;
      LinearLayout llInvoiceError = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceError == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llInvoiceList;
      LinearLayout llInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceList == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llInvoicesBodyLoading;
      LinearLayout llInvoicesBodyLoading = ViewBindings.findChildViewById(rootView, id);
      if (llInvoicesBodyLoading == null) {
        break missingId;
      }

      id = R.id.llInvoicesHeader;
      RelativeLayout llInvoicesHeader = ViewBindings.findChildViewById(rootView, id);
      if (llInvoicesHeader == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llInvoicesLoading;
      LinearLayout llInvoicesLoading = ViewBindings.findChildViewById(rootView, id);
      if (llInvoicesLoading == null) {
        break missingId;
      }

      id = R.id.llPackageError;
      LinearLayout llPackageError = ViewBindings.findChildViewById(rootView, id);
      if (llPackageError == null) {
        break missingId;
      }

      id = R.id.llQuaroDexError;
      LinearLayout llQuaroDexError = ViewBindings.findChildViewById(rootView, id);
      if (llQuaroDexError == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llQuaroDexItems;
      LinearLayout llQuaroDexItems = ViewBindings.findChildViewById(rootView, id);
      if (llQuaroDexItems == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quarodexBodyLl;
      LinearLayout quarodexBodyLl = ViewBindings.findChildViewById(rootView, id);
      if (quarodexBodyLl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.quarodexBodyOldLl;
      LinearLayout quarodexBodyOldLl = ViewBindings.findChildViewById(rootView, id);
      if (quarodexBodyOldLl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.regularPaymentCv;
      CardView regularPaymentCv = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentCv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.regularPaymentIb;
      ImageButton regularPaymentIb = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentIb == null) {
        break missingId;
      }

      id = R.id.regularPaymentIv;
      ImageView regularPaymentIv = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentIv == null) {
        break missingId;
      }

      id = R.id.regularPaymentRl;
      RelativeLayout regularPaymentRl = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentRl == null) {
        break missingId;
      }

      id = R.id.regularPaymentTv;
      TextView regularPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rlBalances;
      RelativeLayout rlBalances = ViewBindings.findChildViewById(rootView, id);
      if (rlBalances == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rlBalancesQuarodex;
      RelativeLayout rlBalancesQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (rlBalancesQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rl_go_to_packages;
      RelativeLayout rlGoToPackages = ViewBindings.findChildViewById(rootView, id);
      if (rlGoToPackages == null) {
        break missingId;
      }

      id = R.id.rlInvoices;
      RelativeLayout rlInvoices = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoices == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rl_toolbar;
      LinearLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      // No lookup for the root, because the view passed in is itself the layout root, so it is
      // only cast. The cast throws ClassCastException if bind is given a view that is not a
      // RelativeLayout. It runs midway through, after all the earlier lookups have succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.separateV;
      View separateV = ViewBindings.findChildViewById(rootView, id);
      if (separateV == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvBalanceAllLabel;
      TextView tvBalanceAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAllLabel == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvBalanceBonusQuarodex;
      TextView tvBalanceBonusQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceBonusQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvBalanceBonusSumQuarodex;
      TextView tvBalanceBonusSumQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceBonusSumQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvBalanceCatalogQuarodex;
      TextView tvBalanceCatalogQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCatalogQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvBalanceCatalogSumQuarodex;
      TextView tvBalanceCatalogSumQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCatalogSumQuarodex == null) {
        break missingId;
      }

      id = R.id.tvBalanceHeaderLabel;
      TextView tvBalanceHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceHeaderLabel == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvBalanceName;
      TextView tvBalanceName = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceName == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvBalanceNameQuarodexOld;
      TextView tvBalanceNameQuarodexOld = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNameQuarodexOld == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvBalanceSum;
      TextView tvBalanceSum = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceSum == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvBalanceSumQuarodexOld;
      TextView tvBalanceSumQuarodexOld = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceSumQuarodexOld == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvQuaroDex;
      TextView tvQuaroDex = ViewBindings.findChildViewById(rootView, id);
      if (tvQuaroDex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvQuaroDexPay;
      TextView tvQuaroDexPay = ViewBindings.findChildViewById(rootView, id);
      if (tvQuaroDexPay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBalanceBorderImage;
      RelativeLayout vBalanceBorderImage = ViewBindings.findChildViewById(rootView, id);
      if (vBalanceBorderImage == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. rootView is cast to RelativeLayout a
      // second time here, so the private rootView field gets the same object that root holds. The
      // arguments must match the constructor's parameters position by position.
      return new FragmentPaymentsPromBinding((RelativeLayout) rootView, bonusLl, cvBalances,
          cvBalancesQuarodex, cvInvoices, cvPackage, cvPackageError, cvQuaroDexError, cvQuarodexList,
          hsvQuaroDex, ibQuaroDexPayChoice, iconBalanceIv, binding_inAnotherPayWay, ivBalanceArrow,
          ivBalanceArrowQuarodex, ivPackage, ivQuaroDex, llBalanceBodyLoading,
          llBalanceBodyLoadingQuarodex, llBalanceError, llBalanceErrorQuarodex, llBalanceLoading,
          llBalanceLoadingQuarodex, llInvoiceError, llInvoiceList, llInvoicesBodyLoading,
          llInvoicesHeader, llInvoicesLoading, llPackageError, llQuaroDexError, llQuaroDexItems,
          progressBar, quarodexBodyLl, quarodexBodyOldLl, regularPaymentCv, regularPaymentIb,
          regularPaymentIv, regularPaymentRl, regularPaymentTv, rlBalances, rlBalancesQuarodex,
          rlGoToPackages, rlInvoices, rlToolbar, root, separateV, tvBalanceAllLabel,
          tvBalanceBonusQuarodex, tvBalanceBonusSumQuarodex, tvBalanceCatalogQuarodex,
          tvBalanceCatalogSumQuarodex, tvBalanceHeaderLabel, tvBalanceName, tvBalanceNameQuarodexOld,
          tvBalanceSum, tvBalanceSumQuarodexOld, tvPackage, tvQuaroDex, tvQuaroDexPay, tvTitle,
          vBalanceBorderImage);
    }
    // Turns the failing id back into its full resource name, in package:type/entry form. Example:
    // if every view exists except the one with R.id.tv_title, the break at the tvTitle check
    // leaves id at that value. The message then becomes "Missing required view with ID: " followed
    // by a name ending in "id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers get either a fully populated binding or an
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
