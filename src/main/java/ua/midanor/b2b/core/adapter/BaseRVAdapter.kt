/*
 * Holds the adapter's item list and refreshes the whole RecyclerView on every change with
 * notifyDataSetChanged.
 */
package ua.midanor.b2b.core.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRVAdapter<E, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    var isDarkMode = false
    private val _items = ArrayList<E>()
    open val items: ArrayList<E> get() = _items

    /**
     * Copies newItems into the adapter's own list, so later changes to the passed list do not show
     * up.
     */
    open fun setItems(newItems: List<E>) {
        _items.clear()
        _items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Returns null instead of throwing for an out-of-range position.
     */
    open fun getItem(position: Int): E? {
        return _items.getOrNull(position)
    }

    open fun clear() {
        _items.clear()
        notifyDataSetChanged()
    }

    val isEmpty get() = _items.isEmpty()
    val isNotEmpty get() = _items.isNotEmpty()

    override fun getItemCount() = _items.size

    /**
     * These hooks return false and null by default, and nothing in this class calls them.
     */
    open fun areContentTheSame(oldItem: E, newItem: E) = false
    open fun areItemTheSame(oldItem: E, newItem: E) = false
    open fun payload(oldItem: E, newItem: E): Any? = null
}
