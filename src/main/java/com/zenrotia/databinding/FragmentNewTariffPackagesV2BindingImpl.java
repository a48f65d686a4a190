/*
 * Concrete binding for fragment_new_tariff_packages_v2: the public constructor maps the view tree
 * once into a nine-slot array, passes slots 1 to 8 to the parent's view fields and keeps slot 0 as
 * the root FrameLayout. No variables are bound and no fields observed, so rebinding is a single
 * dirty bit. The constructor's invalidateAll sets the bit and requests a rebind; executeBindings
 * clears it without changing any view, and hasPendingBindings reads it under the same lock.
 */
package com.zenrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrotia.tiu.R;

public class FragmentNewTariffPackagesV2BindingImpl extends FragmentNewTariffPackagesV2Binding  {

    /**
     * Null because the v2 layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its bindings slot, which must match the constructor's casts, e.g.
        // viewPager is stored at 4 and read as bindings[4] while tvMoreGoods sits at 8.
        // progressBar and tvDescription resolve through com.zenrotia.tiu.R and the rest through
        // com.zenrotia.R.
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(com.zenrotia.R.id.content, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(com.zenrotia.R.id.viewPager, 4);
        sViewsWithIds.put(com.zenrotia.R.id.ivPrompt, 5);
        sViewsWithIds.put(com.zenrotia.R.id.tvDetails, 6);
        sViewsWithIds.put(com.zenrotia.R.id.llInformation, 7);
        sViewsWithIds.put(com.zenrotia.R.id.tvMoreGoods, 8);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentNewTariffPackagesV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNewTariffPackagesV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NestedScrollView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[7]
            , (ProgressBar) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (ViewPager2) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; 1 marks one pending bind that requestRebind schedules.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value set before the
            // constructor runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, resetting the flag under the lock is the entire bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
