/*
 * Concrete data binding for the tariff package item, with a ConstraintLayout root and nine child
 * views: a Barrier, a buy Button and seven text views. mapBindings collects the root and children
 * into one array by index, and the constructor casts each slot to its view type for the
 * superclass. It then marks the binding dirty so a rebind is scheduled. The layout has no
 * variables or observed fields, so a rebind only resets the dirty flags.
 */
package com.zenrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrotia.R;

public class ItemTariffPackgeV2BindingImpl extends ItemTariffPackgeV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so the nine ids fill slots 1 through 9 and mapBindings is asked for 10
    // slots. Changing this table needs a matching change to the casts below.
    sViewsWithIds.put(R.id.barrierBalance, 1);
    sViewsWithIds.put(R.id.btnBuy, 2);
    sViewsWithIds.put(R.id.tvBalance, 3);
    sViewsWithIds.put(R.id.tvBalanceValue, 4);
    sViewsWithIds.put(R.id.tvGoodsCount, 5);
    sViewsWithIds.put(R.id.tvPrice, 6);
    sViewsWithIds.put(R.id.tvPriceValue, 7);
    sViewsWithIds.put(R.id.tvTitle, 8);
    sViewsWithIds.put(R.id.tvTotalPrice, 9);
  }

  /**
   * All bits are set at construction; invalidateAll in the constructor replaces them with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemTariffPackgeV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemTariffPackgeV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third superclass argument is bindings[0], the root ConstraintLayout, which is later
    // reached here as clRoot. The other casts must match the view types in the layout, or a
    // ClassCastException is thrown.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[1]
        , (android.widget.Button) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
    // The root's tag is cleared after mapping, and setRootTag then ties this binding to root.
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings; hasPendingBindings stays true until it runs.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variableId and keeps nothing.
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
      // Only the flags are reset, so hasPendingBindings turns false. No view text or state is set
      // here.
      mDirtyFlags = 0;
    }
  }
}
