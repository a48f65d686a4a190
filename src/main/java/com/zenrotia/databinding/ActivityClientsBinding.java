/*
 * Binds R.layout.activity_clients to an object holding its required views under a RelativeLayout
 * root. Either inflate overload inflates the layout, adds the root to a parent only when asked,
 * and passes it to bind. bind finds each view by id and builds the binding through the private
 * constructor, or throws NullPointerException naming the first missing id. Fields are final and
 * assigned once, so a binding keeps pointing at the views of the tree it was made from.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityClientsBinding implements ViewBinding {
    /**
     * The root given to bind and returned by getRoot. It reaches the constructor already cast to
     * RelativeLayout, so a root of another type fails at that final cast, unless a lookup fails
     * first.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView clientsRecyclerView;

    /**
     * emptyNetworkView, emptySearchView and emptyView are three separate required LinearLayouts,
     * each with its own id. bind fails if any one is absent.
     */
    @NonNull
    public final LinearLayout emptyNetworkView;

    @NonNull
    public final LinearLayout emptySearchView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final AppCompatEditText etSearchClients;

    @NonNull
    public final Button importButton;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button refreshButton;

    /**
     * toolbar and toolbarSearch share the androidx.appcompat Toolbar type but are looked up under
     * separate ids, toolbar then toolbar_search.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * ToolbarGradientLayout is this app's own class from com.zenrotia.ui.views. The view under
     * R.id.toolbar_gradient must be that class or a subclass.
     */
    @NonNull
    public final ToolbarGradientLayout toolbarGradient;

    @NonNull
    public final Toolbar toolbarSearch;

    /**
     * Stores the arguments without checks; bind, its only caller, passes them already
     * null-checked. toolbar and toolbarSearch, importButton and refreshButton, and the three empty
     * LinearLayouts are same-typed neighbours, so a swapped argument in bind compiles but binds
     * the wrong view.
     */
    private ActivityClientsBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView clientsRecyclerView, @NonNull LinearLayout emptyNetworkView,
            @NonNull LinearLayout emptySearchView, @NonNull LinearLayout emptyView,
            @NonNull AppCompatEditText etSearchClients, @NonNull Button importButton,
            @NonNull AppCompatImageView ivBack, @NonNull ProgressBar progressBar,
            @NonNull Button refreshButton, @NonNull Toolbar toolbar,
            @NonNull ToolbarGradientLayout toolbarGradient, @NonNull Toolbar toolbarSearch) {
        this.rootView = rootView;
        this.clientsRecyclerView = clientsRecyclerView;
        this.emptyNetworkView = emptyNetworkView;
        this.emptySearchView = emptySearchView;
        this.emptyView = emptyView;
        this.etSearchClients = etSearchClients;
        this.importButton = importButton;
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.refreshButton = refreshButton;
        this.toolbar = toolbar;
        this.toolbarGradient = toolbarGradient;
        this.toolbarSearch = toolbarSearch;
    }

    /**
     * Overrides ViewBinding.getRoot with a narrowed RelativeLayout return type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a parent and the
     * caller must attach it.
     */
    @NonNull
    public static ActivityClientsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false in every case and attaches by hand afterwards. inflate
     * therefore returns the layout root, which bind casts to RelativeLayout, rather than parent.
     */
    @NonNull
    public static ActivityClientsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_clients, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException. The root is added before bind, so it stays in parent even if
            // bind then fails.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first missing view, and id tracks the current
     * one so the final message names it. Most ids here come from com.zenrotia.tiu.R and the rest
     * from com.zenrotia.R. The lookup compares only integer values, so each value must match the id
     * this layout uses. Each assignment casts the found view to its field type, so a view of
     * another class under the same id throws ClassCastException.
     */
    @NonNull
    public static ActivityClientsBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.clientsRecyclerView;
        RecyclerView clientsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.clientsRecyclerView);
        if (clientsRecyclerView != null) {
            id = com.zenrotia.tiu.R.id.emptyNetworkView;
            LinearLayout emptyNetworkView = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.emptyNetworkView);
            if (emptyNetworkView != null) {
                id = com.zenrotia.tiu.R.id.emptySearchView;
                LinearLayout emptySearchView = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.emptySearchView);
                if (emptySearchView != null) {
                    id = com.zenrotia.tiu.R.id.emptyView;
                    LinearLayout emptyView = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.emptyView);
                    if (emptyView != null) {
                        id = com.zenrotia.tiu.R.id.et_search_clients;
                        AppCompatEditText etSearchClients = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.et_search_clients);
                        if (etSearchClients != null) {
                            id = R.id.importButton;
                            Button importButton = ViewBindings.findChildViewById(rootView, R.id.importButton);
                            if (importButton != null) {
                                id = com.zenrotia.tiu.R.id.iv_back;
                                AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.iv_back);
                                if (ivBack != null) {
                                    id = com.zenrotia.tiu.R.id.progressBar;
                                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.progressBar);
                                    if (progressBar != null) {
                                        id = com.zenrotia.tiu.R.id.refreshButton;
                                        Button refreshButton = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.refreshButton);
                                        if (refreshButton != null) {
                                            id = com.zenrotia.tiu.R.id.toolbar;
                                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.toolbar);
                                            if (toolbar != null) {
                                                id = R.id.toolbar_gradient;
                                                ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, R.id.toolbar_gradient);
                                                if (toolbarGradient != null) {
                                                    id = com.zenrotia.tiu.R.id.toolbar_search;
                                                    Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.toolbar_search);
                                                    if (toolbarSearch != null) {
                                                        // Reached only once all twelve lookups have
                                                        // succeeded. The cast of rootView here is the last
                                                        // check bind makes.
                                                        return new ActivityClientsBinding((RelativeLayout) rootView,
                                                                clientsRecyclerView, emptyNetworkView, emptySearchView,
                                                                emptyView, etSearchClients, importButton, ivBack,
                                                                progressBar, refreshButton, toolbar, toolbarGradient,
                                                                toolbarSearch);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the id of the first missing view to its full package:type/entry name. For
        // example, with every view present except toolbar_search, the message ends in that id's
        // full resource name. If the id is unknown to rootView's resources,
        // Resources.NotFoundException is thrown here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
