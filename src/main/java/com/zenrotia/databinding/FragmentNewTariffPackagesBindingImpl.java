/*
 * Concrete binding for fragment_new_tariff_packages: the public constructor maps the view tree
 * once into a nine-slot array, hands slots 1 to 8 to the parent's view fields and keeps slot 0 as
 * the root FrameLayout. The layout binds no variables and observes no fields, so the dirty-flag
 * cycle toggles a single bit. Construction calls invalidateAll, which sets the flag and requests a
 * rebind, and executeBindings then clears it without touching any view. hasPendingBindings reads
 * the same flag under the same lock.
 */
package com.zenrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenrotia.tiu.R;

public class FragmentNewTariffPackagesBindingImpl extends FragmentNewTariffPackagesBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the slots must match the casts in
        // the private constructor, e.g. tvDescription is stored at 4 and read back as bindings[4].
        // Ids come from two R classes, the imported com.zenrotia.tiu.R and the fully qualified
        // com.zenrotia.R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(com.zenrotia.R.id.content, 2);
        sViewsWithIds.put(com.zenrotia.R.id.ivPackage, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
        sViewsWithIds.put(com.zenrotia.R.id.tlGoodsCount, 5);
        sViewsWithIds.put(com.zenrotia.R.id.viewPager, 6);
        sViewsWithIds.put(com.zenrotia.R.id.ivPrompt, 7);
        sViewsWithIds.put(com.zenrotia.R.id.tvDetails, 8);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentNewTariffPackagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: slot 0 for the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNewTariffPackagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NestedScrollView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[7]
            , (ProgressBar) bindings[1]
            , (TabLayout) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[8]
            , (ViewPager2) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so 1 means one pending bind; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, counts as pending.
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
            // There are no expressions to apply, so clearing the flag under the lock is the whole
            // bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
