/*
 * A RecyclerView adapter for ClientInfoModel rows with multi-selection keyed by import_id, not by
 * position. A row tap toggles its id in selectedList, reports the change through selectItem and
 * redraws that row. pickAll and unpickAll replace the whole selection and notify the listener, and
 * unpick deselects one model from outside. setData swaps the rows but keeps selectedList, so ids
 * picked earlier stay checked when they reappear.
 */
package com.zenrotia.ui.clients.imp

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.data.model.network.clients.ClientInfoModel
import com.zenrotia.utils.gone
import com.zenrotia.utils.inflate
import kotlinx.android.synthetic.main.item_contact.view.*

class ContactsAdapter(private val callbackListener: CallbackListener) : RecyclerView.Adapter<ContactsAdapter.ClientViewHolder>() {

	interface CallbackListener {
		fun selectItem(pos: Int, select: Boolean, clientInfoModel: ClientInfoModel)
		fun pickAll(data: ArrayList<ClientInfoModel>)
		fun unpickAll()
	}

	inner class ClientViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

		init {
			itemView.findViewById<RelativeLayout>(R.id.clientParentView).setOnClickListener {
				// The position is read at click time because rows can move after binding.
				// NO_POSITION during removal or layout is ignored.
				val	adapterPosition = adapterPosition
				if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
				val model = data[adapterPosition]
				// The listener is told the new state before selectedList changes.
				if (selectedList.contains(model.import_id)) {
					callbackListener.selectItem(adapterPosition,false, model)
					selectedList.remove(model.import_id)
				} else {
					callbackListener.selectItem(adapterPosition,true, model)
					selectedList.add(model.import_id!!)
				}
				notifyItemChanged(adapterPosition)
			}
		}
	}

	private val data = arrayListOf<ClientInfoModel>()
	// Stores import_id strings, so models with equal ids share one checked state.
	private val selectedList = arrayListOf<String>()

	fun setData(data: ArrayList<ClientInfoModel>) {
		this.data.apply {
			clear()
			addAll(data)
		}
		notifyDataSetChanged()
	}

	fun pickAll() {
		selectedList.apply {
			clear()
			data.forEach {
				this@apply.add(it.import_id!!)
			}
		}
		notifyDataSetChanged()
		// The listener receives the adapter's own list, not a separate copy.
		callbackListener.pickAll(data)
	}

	fun unpickAll() {
		selectedList.clear()
		notifyDataSetChanged()
		callbackListener.unpickAll()
	}

	fun unpick(clientInfoModel: ClientInfoModel) {
		if (selectedList.contains(clientInfoModel.import_id)) {
			// The row index is found by equals lookup in data before the listener and redraw use
			// it.
			val index = data.indexOf(clientInfoModel)
			callbackListener.selectItem(index, false, clientInfoModel)
			selectedList.remove(clientInfoModel.import_id)
			notifyItemChanged(index)
		}
	}

	override fun getItemCount(): Int {
		return data.size
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClientViewHolder {
		return ClientViewHolder(parent.inflate(R.layout.item_contact, parent))
	}

	override fun onBindViewHolder(holder: ClientViewHolder, position: Int) {
		val view = holder.itemView
		val model = data[holder.adapterPosition]

		view.nameTextView.text = model.name
		// The second line shows phone when present, otherwise email.
		if (model.phone?.isNotEmpty() == true) {
			view.phoneTextView.text = model.phone
		} else if (model.email?.isNotEmpty() == true) {
			view.phoneTextView.text = model.email
		}

		// The check icon reflects selectedList, which is why each selection change calls
		// notifyItemChanged.
		if (selectedList.contains(model.import_id))
			view.coverImageView.setImageResource(R.drawable.ic_user_table_check)
		else
			view.coverImageView.setImageResource(R.drawable.ic_user_table)

		// The order-sum field is hidden on every row in this list.
		view.sumOrderTextView.gone()
	}
}
