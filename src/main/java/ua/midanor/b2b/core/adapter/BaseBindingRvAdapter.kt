/*
 * Base RecyclerView adapter whose holders wrap a data binding. onCreateViewHolder inflates the
 * layoutId layout through DataBindingUtil, and both bind callbacks forward to onBindViewBinding.
 * Subclasses supply layoutId and the two-argument onBindViewBinding. They can override
 * onCreateViewBinding to use another layout per view type, or override the payload variant for
 * partial rebinds.
 */
package ua.midanor.b2b.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBindingRvAdapter<E, VDB : ViewDataBinding> :
        BaseRVAdapter<E, BaseBindingRvAdapter<E, VDB>.Holder>() {

    @get: LayoutRes
    abstract val layoutId: Int
    protected abstract fun onBindViewBinding(binding: VDB, position: Int)

    /**
     * Inflates with attachToRoot set to false, because RecyclerView attaches the holder's view
     * itself.
     */
    protected fun <VDB : ViewDataBinding> bindInflate(
            @LayoutRes layoutId: Int,
            viewGroup: ViewGroup
    ): VDB = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            layoutId,
            viewGroup,
            false
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(onCreateViewBinding(parent, viewType))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        onBindViewBinding(holder.binding, position)
    }

    override fun onBindViewHolder(
            holder: Holder,
            position: Int,
            payloads: MutableList<Any>
    ) {
        onBindViewBinding(holder.binding, position, payloads)
    }

    protected open fun onCreateViewBinding(parent: ViewGroup, viewType: Int): VDB {
        return bindInflate(layoutId, parent)
    }

    /**
     * By default the payloads are ignored and a full rebind is done.
     */
    protected open fun onBindViewBinding(binding: VDB, position: Int, payloads: List<Any>) {
        onBindViewBinding(binding, position)
    }

    inner class Holder(val binding: VDB) : RecyclerView.ViewHolder(binding.root)
}
