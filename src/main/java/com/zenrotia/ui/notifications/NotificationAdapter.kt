/*
 * Binds each notification view model to an item row showing its formatted creation date and text,
 * and passes row taps to the listener the caller supplies.
 */
package com.zenrotia.ui.notifications

import com.zenrotia.R
import com.zenrotia.databinding.ItemNotificationBinding
import ua.midanor.b2b.core.adapter.BaseBindingRvAdapter
import com.zenrotia.utils.helpers.DateTimeHelper
import ua.midanor.b2b.notifications.list.presentation.viewmodels.NotificationViewModel

class NotificationAdapter(
	private val listener: (NotificationViewModel) -> Unit
) : BaseBindingRvAdapter<NotificationViewModel, ItemNotificationBinding>() {

	override val layoutId: Int = R.layout.item_notification

	override fun onBindViewBinding(
		binding: ItemNotificationBinding,
		position: Int,
	) {
		// Rows whose item lookup returns null are left unbound.
		val item = getItem(position) ?: return

		binding.tvDate.text = DateTimeHelper.formatDateForMessages(item.dateCreated)
		binding.tvMessage.text = item.text
		binding.root.setOnClickListener{
			listener(item)
		}
	}
}
