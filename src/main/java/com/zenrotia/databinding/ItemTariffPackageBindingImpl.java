/*
 * Supplies the concrete binding for the tariff package layout. The constructor asks mapBindings to
 * collect the layout's views into an 11-slot array, using a static table that maps view ids to
 * slots; slot 0 holds the root. It passes those views to the parent constructor, tags the root and
 * invalidates. Because the layout has no variables, setVariable, onFieldChange and executeBindings
 * do no view updates, and the dirty flags only record whether a rebind is pending.
 */
package com.zenrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrotia.R;

public class ItemTariffPackageBindingImpl extends ItemTariffPackageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array; slot 0 is left for the root, which is why
    // the casts below read clRoot from bindings[0] and divider from bindings[3].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivTariff, 1);
    sViewsWithIds.put(R.id.llTariffDetails, 2);
    sViewsWithIds.put(com.zenrotia.tiu.R.id.divider, 3);
    sViewsWithIds.put(R.id.tvPrice, 4);
    sViewsWithIds.put(R.id.tvPriceValue, 5);
    sViewsWithIds.put(R.id.tvBalance, 6);
    sViewsWithIds.put(R.id.tvBalanceValue, 7);
    sViewsWithIds.put(R.id.barrierBalance, 8);
    sViewsWithIds.put(R.id.btnBuy, 9);
    sViewsWithIds.put(R.id.tvTotalPrice, 10);
  }

  /**
   * All bits set at construction, so hasPendingBindings reports true even before invalidateAll
   * runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemTariffPackageBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 equals the root plus the ten ids registered in sViewsWithIds, so every index read below
    // is inside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private ItemTariffPackageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[8]
        , (android.widget.Button) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
    // The tag set on the root during layout processing is cleared first, and setRootTag then
    // stores this binding on the root so it can be found from the view later.
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used; requestRebind then schedules executeBindings, which resets the
        // flags.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true for any variableId and keeps nothing, so no value passed here reaches the views.
   */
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
    // Clearing the flags under the lock makes hasPendingBindings return false until the next
    // invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
