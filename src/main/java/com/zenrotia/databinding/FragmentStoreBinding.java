/*
 * Gives typed access to the views of the fragment_store layout, the largest holder here with
 * twenty-four required children under a LinearLayout root. inflate builds the view tree and passes
 * it to bind. bind walks a fixed list of ids, stops at the first one it cannot find, and reports
 * that id by resource name. Only a fully resolved tree reaches the private constructor, which
 * copies every view into a final public field. Because every id is required, any layout variant
 * used with this class must contain all of them, even ones a screen may hide at run time.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class FragmentStoreBinding implements ViewBinding {
  /**
   * The root of the layout, exposed through getRoot and cast from the view handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clYearResultsBanner;

  @NonNull
  public final CardView cvClientsOpinions;

  @NonNull
  public final CardView cvPackage;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout lvStores;

  /**
   * The RelativeLayout fields that follow are each looked up by their own id; nothing in this
   * class groups or orders them beyond field order.
   */
  @NonNull
  public final RelativeLayout rlClients;

  @NonNull
  public final RelativeLayout rlExit;

  @NonNull
  public final RelativeLayout rlGoToPackages;

  @NonNull
  public final RelativeLayout rlManager;

  @NonNull
  public final RelativeLayout rlNotifications;

  @NonNull
  public final RelativeLayout rlOpinions;

  @NonNull
  public final RelativeLayout rlPaymentCards;

  @NonNull
  public final RelativeLayout rlQuarodexManager;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final RelativeLayout rlStatistic;

  @NonNull
  public final RelativeLayout rlWhatsNew;

  @NonNull
  public final RelativeLayout rlWriteUs;

  @NonNull
  public final LinearLayout spinnerHeaderMain;

  @NonNull
  public final ScrollView svStores;

  @NonNull
  public final TextView tvCompanyId;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvQuarodexManager;

  /**
   * Private and unchecked: it trusts bind to pass non-null views, which bind ensures by exiting
   * before construction if any lookup returns null.
   */
  private FragmentStoreBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clYearResultsBanner, @NonNull CardView cvClientsOpinions, @NonNull CardView cvPackage, @NonNull FrameLayout flBackground, @NonNull ImageView ivArrow, @NonNull ImageView ivLogo, @NonNull LinearLayout lvStores, @NonNull RelativeLayout rlClients, @NonNull RelativeLayout rlExit, @NonNull RelativeLayout rlGoToPackages, @NonNull RelativeLayout rlManager, @NonNull RelativeLayout rlNotifications, @NonNull RelativeLayout rlOpinions, @NonNull RelativeLayout rlPaymentCards, @NonNull RelativeLayout rlQuarodexManager, @NonNull RelativeLayout rlSettings, @NonNull RelativeLayout rlStatistic, @NonNull RelativeLayout rlWhatsNew, @NonNull RelativeLayout rlWriteUs, @NonNull LinearLayout spinnerHeaderMain, @NonNull ScrollView svStores, @NonNull TextView tvCompanyId, @NonNull TextView tvCompanyName, @NonNull TextView tvQuarodexManager) {
    this.rootView = rootView;
    this.clYearResultsBanner = clYearResultsBanner;
    this.cvClientsOpinions = cvClientsOpinions;
    this.cvPackage = cvPackage;
    this.flBackground = flBackground;
    this.ivArrow = ivArrow;
    this.ivLogo = ivLogo;
    this.lvStores = lvStores;
    this.rlClients = rlClients;
    this.rlExit = rlExit;
    this.rlGoToPackages = rlGoToPackages;
    this.rlManager = rlManager;
    this.rlNotifications = rlNotifications;
    this.rlOpinions = rlOpinions;
    this.rlPaymentCards = rlPaymentCards;
    this.rlQuarodexManager = rlQuarodexManager;
    this.rlSettings = rlSettings;
    this.rlStatistic = rlStatistic;
    this.rlWhatsNew = rlWhatsNew;
    this.rlWriteUs = rlWriteUs;
    this.spinnerHeaderMain = spinnerHeaderMain;
    this.svStores = svStores;
    this.tvCompanyId = tvCompanyId;
    this.tvCompanyName = tvCompanyName;
    this.tvQuarodexManager = tvQuarodexManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was inflated or passed to bind; it is attached to a parent only
    // if inflate was asked to attach it.
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only decides the root's layout params. The
    // explicit addView below performs the attach, which keeps the root, not the parent, as the
    // view that gets bound. A null parent with attachToParent true fails inside addView.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the same sequence however the view was obtained, so it also works on a tree inflated
   * elsewhere from this layout.
   */
  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, on a break, it names exactly the view that was
    // absent. Lookups run top to bottom: if clYearResultsBanner is missing, none of the other
    // twenty-three ids are searched.
    missingId: {
      id = R.id.clYearResultsBanner;
      ConstraintLayout clYearResultsBanner = ViewBindings.findChildViewById(rootView, id);
      if (clYearResultsBanner == null) {
        break missingId;
      }

      id = R.id.cvClientsOpinions;
      CardView cvClientsOpinions = ViewBindings.findChildViewById(rootView, id);
      if (cvClientsOpinions == null) {
        break missingId;
      }

      id = R.id.cvPackage;
      CardView cvPackage = ViewBindings.findChildViewById(rootView, id);
      if (cvPackage == null) {
        break missingId;
      }

      id = R.id.flBackground;
      FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lvStores;
      LinearLayout lvStores = ViewBindings.findChildViewById(rootView, id);
      if (lvStores == null) {
        break missingId;
      }

      // From here the ids use underscores while the field names do not; the field name and its id
      // string are not interchangeable when searching the layout.
      id = R.id.rl_clients;
      RelativeLayout rlClients = ViewBindings.findChildViewById(rootView, id);
      if (rlClients == null) {
        break missingId;
      }

      id = R.id.rl_exit;
      RelativeLayout rlExit = ViewBindings.findChildViewById(rootView, id);
      if (rlExit == null) {
        break missingId;
      }

      id = R.id.rl_go_to_packages;
      RelativeLayout rlGoToPackages = ViewBindings.findChildViewById(rootView, id);
      if (rlGoToPackages == null) {
        break missingId;
      }

      id = R.id.rl_manager;
      RelativeLayout rlManager = ViewBindings.findChildViewById(rootView, id);
      if (rlManager == null) {
        break missingId;
      }

      id = R.id.rl_notifications;
      RelativeLayout rlNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifications == null) {
        break missingId;
      }

      id = R.id.rl_opinions;
      RelativeLayout rlOpinions = ViewBindings.findChildViewById(rootView, id);
      if (rlOpinions == null) {
        break missingId;
      }

      id = R.id.rl_payment_cards;
      RelativeLayout rlPaymentCards = ViewBindings.findChildViewById(rootView, id);
      if (rlPaymentCards == null) {
        break missingId;
      }

      id = R.id.rl_quarodex_manager;
      RelativeLayout rlQuarodexManager = ViewBindings.findChildViewById(rootView, id);
      if (rlQuarodexManager == null) {
        break missingId;
      }

      id = R.id.rl_settings;
      RelativeLayout rlSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlSettings == null) {
        break missingId;
      }

      id = R.id.rl_statistic;
      RelativeLayout rlStatistic = ViewBindings.findChildViewById(rootView, id);
      if (rlStatistic == null) {
        break missingId;
      }

      id = R.id.rl_whats_new;
      RelativeLayout rlWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (rlWhatsNew == null) {
        break missingId;
      }

      id = R.id.rl_write_us;
      RelativeLayout rlWriteUs = ViewBindings.findChildViewById(rootView, id);
      if (rlWriteUs == null) {
        break missingId;
      }

      // spinnerHeaderMain is bound as a LinearLayout, so the view under spinner_header_main in the
      // layout must be one, or the typed assignment fails at run time.
      id = R.id.spinner_header_main;
      LinearLayout spinnerHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHeaderMain == null) {
        break missingId;
      }

      id = R.id.svStores;
      ScrollView svStores = ViewBindings.findChildViewById(rootView, id);
      if (svStores == null) {
        break missingId;
      }

      id = R.id.tvCompanyId;
      TextView tvCompanyId = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyId == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // Last required lookup; passing it means all twenty-four children exist.
      id = R.id.tvQuarodexManager;
      TextView tvQuarodexManager = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarodexManager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here after
      // all lookups have already succeeded.
      return new FragmentStoreBinding((LinearLayout) rootView, clYearResultsBanner, cvClientsOpinions, cvPackage, flBackground, ivArrow, ivLogo, lvStores, rlClients, rlExit, rlGoToPackages, rlManager, rlNotifications, rlOpinions, rlPaymentCards, rlQuarodexManager, rlSettings, rlStatistic, rlWhatsNew, rlWriteUs, spinnerHeaderMain, svStores, tvCompanyId, tvCompanyName, tvQuarodexManager);
    }
    // Only a break reaches this line. getResourceName turns the id still held in id into its
    // resource name, so the NullPointerException message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
