/*
 * Adapts RecyclerView holder creation and binding to data binding objects: onCreateViewHolder
 * wraps whatever onCreateViewBinding inflates in a Holder, and both bind callbacks pass that
 * holder's binding to onBindViewBinding. Subclasses need only supply the layout id and the
 * two-argument bind.
 */
package com.zenrotia.ui.payWay.new_tariff_packages.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ua.midanor.b2b.core.adapter.BaseRVAdapter

/**
 * Data binding adapter whose view holder keeps the inflated binding
 * of type [VDB], so subclasses bind items straight on the binding.
 */
abstract class BaseBindingRvAdapter<E, VDB : ViewDataBinding> :
    BaseRVAdapter<E, BaseBindingRvAdapter<E, VDB>.Holder>() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * The method's own VDB shadows the class parameter, so the caller's expected type decides the
     * cast. Passing false leaves attaching the view to RecyclerView; the parent only supplies
     * layout params.
     */
    protected fun <VDB : ViewDataBinding> bindInflate(@LayoutRes layoutId: Int, viewGroup: ViewGroup): VDB {
        return DataBindingUtil.inflate<VDB>(LayoutInflater.from(viewGroup.context), layoutId, viewGroup, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(onCreateViewBinding(parent, viewType))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        onBindViewBinding(holder.binding, position)
    }

    /**
     * The default three-argument onBindViewBinding ignores payloads, so partial updates rebind the
     * whole row unless a subclass overrides it.
     */
    override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any>) {
        onBindViewBinding(holder.binding, position, payloads)
    }

    /**
     * viewType is ignored here; override to inflate per-type layouts.
     */
    protected open fun onCreateViewBinding(parent: ViewGroup, viewType: Int): VDB {
        return bindInflate(getLayoutId(), parent)
    }

    protected abstract fun onBindViewBinding(binding: VDB, position: Int)

    protected open fun onBindViewBinding(binding: VDB, position: Int, payloads: MutableList<Any>) {
        onBindViewBinding(binding, position)
    }

    inner class Holder(val binding: VDB) : RecyclerView.ViewHolder(binding.root)
}
