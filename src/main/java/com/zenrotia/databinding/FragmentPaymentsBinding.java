/*
 * Holds direct references to the views of the fragment_payments layout, so callers reach them
 * through fields instead of repeated id lookups. Either inflate method inflates that layout and
 * hands its root to bind. Bind searches the tree for each required child id in a fixed order,
 * wraps the inAnotherPayWay child in its own ViewSomethingWrongPaymentBinding, and passes
 * everything to the private constructor. If any id is absent, bind stops at that id and throws a
 * NullPointerException naming it, so a partly filled instance is never returned. Once built, every
 * field is final and points into the one view tree that getRoot returns.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot. Instances come only
 * from the static inflate and bind methods, because the constructor is private.
 */
public final class FragmentPaymentsBinding implements ViewBinding {
  /**
   * The inflated layout's root, kept private and exposed through getRoot. It is the same object as
   * the public root field, since bind passes rootView cast to RelativeLayout for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this is assigned once in the constructor from the view
   * bind found. It is never null for a returned instance and always belongs to this one inflated
   * tree.
   */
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
  public final AppCompatImageButton ibQuaroDexPayChoice;

  @NonNull
  public final AppCompatImageView iconBalanceIv;

  /**
   * Not a raw view but the binding for the subtree under the inAnotherPayWay id. Views inside that
   * subtree are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final ViewSomethingWrongPaymentBinding inAnotherPayWay;

  @NonNull
  public final AppCompatImageView ivBalanceArrow;

  @NonNull
  public final AppCompatImageView ivBalanceArrowQuarodex;

  @NonNull
  public final AppCompatImageView ivPackage;

  @NonNull
  public final AppCompatImageView ivQuaroDex;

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

  /**
   * Declared as RelativeLayout despite its ll prefix. The lookup in bind casts to the declared
   * type, so the view at this id must be a RelativeLayout or a subclass, or bind fails with
   * ClassCastException.
   */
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
  public final RelativeLayout rlBalances;

  @NonNull
  public final RelativeLayout rlBalancesQuarodex;

  @NonNull
  public final RelativeLayout rlGoToPackages;

  @NonNull
  public final RelativeLayout rlInvoices;

  /**
   * Declared as LinearLayout despite its rl prefix. The same casting rule applies, so the layout
   * must use a LinearLayout or a subclass at this id.
   */
  @NonNull
  public final LinearLayout rlToolbar;

  /**
   * Same object as rootView. Bind casts the passed view rather than searching for it, so this
   * field has no lookup and can never cause the missing-view error.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Held as a plain View, so any view class at this id satisfies the lookup.
   */
  @NonNull
  public final View separateV;

  @NonNull
  public final AppCompatTextView tvBalanceAllLabel;

  @NonNull
  public final TextView tvBalanceBonusQuarodex;

  @NonNull
  public final AppCompatTextView tvBalanceBonusSumQuarodex;

  @NonNull
  public final TextView tvBalanceCatalogQuarodex;

  @NonNull
  public final AppCompatTextView tvBalanceCatalogSumQuarodex;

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
  public final TextView tvQuaroDexPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout vBalanceBorderImage;

  /**
   * Private so that only bind, after checking every view, can create an instance. Arguments are
   * positional and many share a type, so swapping two CardView or TextView arguments here or in
   * bind's call would still compile but wire fields to the wrong views.
   */
  private FragmentPaymentsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bonusLl,
      @NonNull CardView cvBalances, @NonNull CardView cvBalancesQuarodex,
      @NonNull CardView cvInvoices, @NonNull CardView cvPackage, @NonNull CardView cvPackageError,
      @NonNull CardView cvQuaroDexError, @NonNull CardView cvQuarodexList,
      @NonNull HorizontalScrollView hsvQuaroDex, @NonNull AppCompatImageButton ibQuaroDexPayChoice,
      @NonNull AppCompatImageView iconBalanceIv,
      @NonNull ViewSomethingWrongPaymentBinding inAnotherPayWay,
      @NonNull AppCompatImageView ivBalanceArrow,
      @NonNull AppCompatImageView ivBalanceArrowQuarodex, @NonNull AppCompatImageView ivPackage,
      @NonNull AppCompatImageView ivQuaroDex, @NonNull LinearLayout llBalanceBodyLoading,
      @NonNull LinearLayout llBalanceBodyLoadingQuarodex, @NonNull LinearLayout llBalanceError,
      @NonNull LinearLayout llBalanceErrorQuarodex, @NonNull LinearLayout llBalanceLoading,
      @NonNull LinearLayout llBalanceLoadingQuarodex, @NonNull LinearLayout llInvoiceError,
      @NonNull LinearLayout llInvoiceList, @NonNull LinearLayout llInvoicesBodyLoading,
      @NonNull RelativeLayout llInvoicesHeader, @NonNull LinearLayout llInvoicesLoading,
      @NonNull LinearLayout llPackageError, @NonNull LinearLayout llQuaroDexError,
      @NonNull LinearLayout llQuaroDexItems, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout quarodexBodyLl, @NonNull LinearLayout quarodexBodyOldLl,
      @NonNull RelativeLayout rlBalances, @NonNull RelativeLayout rlBalancesQuarodex,
      @NonNull RelativeLayout rlGoToPackages, @NonNull RelativeLayout rlInvoices,
      @NonNull LinearLayout rlToolbar, @NonNull RelativeLayout root, @NonNull View separateV,
      @NonNull AppCompatTextView tvBalanceAllLabel, @NonNull TextView tvBalanceBonusQuarodex,
      @NonNull AppCompatTextView tvBalanceBonusSumQuarodex,
      @NonNull TextView tvBalanceCatalogQuarodex,
      @NonNull AppCompatTextView tvBalanceCatalogSumQuarodex,
      @NonNull TextView tvBalanceHeaderLabel, @NonNull TextView tvBalanceName,
      @NonNull TextView tvBalanceNameQuarodexOld, @NonNull TextView tvBalanceSum,
      @NonNull TextView tvBalanceSumQuarodexOld, @NonNull TextView tvPackage,
      @NonNull TextView tvQuaroDexPay, @NonNull TextView tvTitle,
      @NonNull RelativeLayout vBalanceBorderImage) {
    // Each parameter goes straight into the field of the same name with no checks. The @NonNull
    // guarantee rests on bind having rejected every null first.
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
    this.tvQuaroDexPay = tvQuaroDexPay;
    this.tvTitle = tvTitle;
    this.vBalanceBorderImage = vBalanceBorderImage;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
   * against and the result is attached nowhere. The caller adds it to a hierarchy later if needed.
   */
  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it
   * directly.
   */
  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attaching. The parent still supplies layout
    // params, but inflate then returns the layout's own root instead of the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.fragment_payments, parent, false);
    if (attachToParent) {
      // Attached only after inflation finishes, so the root is added once, carrying the params
      // produced for parent.
      parent.addView(root);
    }
    // Binding works the same whether or not the root was attached, since bind only searches below
    // the view it is given.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the constructor call. Control
    // lands on the error code after the block with id still holding the failing value.
    missingId: {
      // id is set before each lookup, not after, so when the null check breaks out the message
      // names this view. Moving an assignment below its check would report the previously found
      // view instead.
      id = com.zenrotia.tiu.R.id.bonusLl;
      // findChildViewById searches the views below rootView and returns the declared type through
      // an unchecked cast. A view of another class at this id therefore surfaces as
      // ClassCastException on this line, not as a missing view.
      LinearLayout bonusLl = ViewBindings.findChildViewById(rootView, id);
      if (bonusLl == null) {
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

      // Comes from com.zenrotia.R, the imported class, unlike the com.zenrotia.tiu.R ids used for
      // most lookups. Whichever class supplies it, the constant has to match the id the view
      // carries in fragment_payments, or the lookup returns null.
      id = R.id.cvInvoices;
      CardView cvInvoices = ViewBindings.findChildViewById(rootView, id);
      if (cvInvoices == null) {
        break missingId;
      }

      // The resource name is snake case while the field is camel case. If this view is missing,
      // the error text ends in cv_package rather than cvPackage.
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
      AppCompatImageButton ibQuaroDexPayChoice = ViewBindings.findChildViewById(rootView, id);
      if (ibQuaroDexPayChoice == null) {
        break missingId;
      }

      id = R.id.iconBalanceIv;
      AppCompatImageView iconBalanceIv = ViewBindings.findChildViewById(rootView, id);
      if (iconBalanceIv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.inAnotherPayWay;
      // Fetched as a plain View because it is the root of the included subtree and is handed
      // straight to its own binding.
      View inAnotherPayWay = ViewBindings.findChildViewById(rootView, id);
      if (inAnotherPayWay == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and leaves this method unchanged.
      // Only the null checks in this block route to the message below.
      ViewSomethingWrongPaymentBinding binding_inAnotherPayWay = ViewSomethingWrongPaymentBinding.bind(inAnotherPayWay);

      id = com.zenrotia.tiu.R.id.ivBalanceArrow;
      AppCompatImageView ivBalanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceArrow == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ivBalanceArrowQuarodex;
      AppCompatImageView ivBalanceArrowQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceArrowQuarodex == null) {
        break missingId;
      }

      id = R.id.iv_package;
      AppCompatImageView ivPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackage == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ivQuaroDex;
      AppCompatImageView ivQuaroDex = ViewBindings.findChildViewById(rootView, id);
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

      // Lookups run in the same order as the fields, and a failure stops the scan. If both this
      // view and tvTitle were absent, only this one would be reported.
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

      // Another snake-case resource name, so a failure here reports rl_go_to_packages, not the
      // field name rlGoToPackages.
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

      // The root itself is not looked up. rootView is cast directly, so a root of another class
      // throws ClassCastException here instead of reaching the missing-view path, and this step
      // never breaks out.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.separateV;
      View separateV = ViewBindings.findChildViewById(rootView, id);
      if (separateV == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvBalanceAllLabel;
      AppCompatTextView tvBalanceAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAllLabel == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvBalanceBonusQuarodex;
      TextView tvBalanceBonusQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceBonusQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvBalanceBonusSumQuarodex;
      AppCompatTextView tvBalanceBonusSumQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceBonusSumQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvBalanceCatalogQuarodex;
      TextView tvBalanceCatalogQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCatalogQuarodex == null) {
        break missingId;
      }

      // A field typed TextView also accepts an AppCompatTextView, since a superclass matches. A
      // field typed AppCompatTextView, like this one, rejects a plain TextView at its id.
      id = com.zenrotia.tiu.R.id.tvBalanceCatalogSumQuarodex;
      AppCompatTextView tvBalanceCatalogSumQuarodex = ViewBindings.findChildViewById(rootView, id);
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

      // Taken from com.zenrotia.R, and a failure reports the snake-case name tv_package.
      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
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

      // Last lookup; reaching the return below means every required id was found.
      id = R.id.vBalanceBorderImage;
      RelativeLayout vBalanceBorderImage = ViewBindings.findChildViewById(rootView, id);
      if (vBalanceBorderImage == null) {
        break missingId;
      }

      // rootView is cast again for the private field, and root, the same object, fills the public
      // field, so the two always agree.
      return new FragmentPaymentsBinding((RelativeLayout) rootView, bonusLl, cvBalances,
          cvBalancesQuarodex, cvInvoices, cvPackage, cvPackageError, cvQuaroDexError, cvQuarodexList,
          hsvQuaroDex, ibQuaroDexPayChoice, iconBalanceIv, binding_inAnotherPayWay, ivBalanceArrow,
          ivBalanceArrowQuarodex, ivPackage, ivQuaroDex, llBalanceBodyLoading,
          llBalanceBodyLoadingQuarodex, llBalanceError, llBalanceErrorQuarodex, llBalanceLoading,
          llBalanceLoadingQuarodex, llInvoiceError, llInvoiceList, llInvoicesBodyLoading,
          llInvoicesHeader, llInvoicesLoading, llPackageError, llQuaroDexError, llQuaroDexItems,
          progressBar, quarodexBodyLl, quarodexBodyOldLl, rlBalances, rlBalancesQuarodex,
          rlGoToPackages, rlInvoices, rlToolbar, root, separateV, tvBalanceAllLabel,
          tvBalanceBonusQuarodex, tvBalanceBonusSumQuarodex, tvBalanceCatalogQuarodex,
          tvBalanceCatalogSumQuarodex, tvBalanceHeaderLabel, tvBalanceName, tvBalanceNameQuarodexOld,
          tvBalanceSum, tvBalanceSumQuarodexOld, tvPackage, tvQuaroDexPay, tvTitle, vBalanceBorderImage);
    }
    // Reached only through a break. Example: if bonusLl, cvBalances and cvBalancesQuarodex exist
    // but cvInvoices does not, id still equals R.id.cvInvoices. getResourceName then returns the
    // full name in package:type/entry form, ending in cvInvoices.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException at bind time, so a missing view shows up when the binding
    // is created rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
