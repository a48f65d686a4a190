/*
 * Shows the notification list through a presenter obtained from Koin as a view model, with this
 * activity bound to it as the view. The activity binds the view in onCreate and unbinds it in
 * onDestroy. It asks for the list on every onStart and on each refresh-button tap. The presenter
 * answers through the view callbacks: progress, fetched lists, errors, no network, and navigation
 * to main-screen destinations chosen from notification taps. Whether the list, the empty view or
 * the no-network view is shown depends on whether the adapter already holds items.
 */
package com.zenrotia.ui.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.databinding.ActivityNotificationsBinding
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.snackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ua.midanor.b2b.notifications.list.presentation.viewmodels.NotificationViewModel

class NotificationsActivity : AppCompatActivity(R.layout.activity_notifications), NotificationsView {

	companion object {
		private val TAG = NotificationsActivity::class.java.name

		fun newIntent(context: Context): Intent {
			return Intent(context, NotificationsActivity::class.java)
		}
	}

	/**
	 * A synchronized lazy fetches the presenter once, so the adapter's click reference and the
	 * lifecycle calls share the same instance.
	 */
	private val presenter: NotificationsPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		getViewModel<NotificationsPresenter>()
	}

	private val binding: ActivityNotificationsBinding by viewBinding(ActivityNotificationsBinding::bind)

	private val notificationsAdapter by lazy {
		NotificationAdapter(presenter::onNotificationClicked)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setLang()

		// The view is bound before any fetch, because onStart, which calls fetchList, runs after
		// onCreate.
		presenter.bindView(this)

		setSupportActionBar(binding.toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		binding.rvNotifications.layoutManager = LinearLayoutManager(this)
		binding.rvNotifications.adapter = notificationsAdapter

		binding.refreshButton.setOnClickListener {
			presenter.fetchList()
		}

		binding.emptyText.text = String.format(
			getString(R.string.you_have_no_notifications_text),
			"tiu".capitalize(Locale.getDefault())
		)

		// Analytics failures are only logged, so they cannot stop screen setup.
		try {
			val bundle = FirebaseHelper(null).firebaseBundle()
			val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
			mFirebaseAnalytics.logEvent("notice_list", bundle)
		} catch (e: Exception) {
			Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			// The toolbar up arrow acts as back, and the event still goes on to the superclass.
			android.R.id.home -> onBackPressed()
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onStart() {
		super.onStart()
		presenter.fetchList()
	}

	override fun onDestroy() {
		super.onDestroy()
		presenter.unBindView()
	}

	override fun noNetwork() {
		// With no items shown yet, the no-network placeholder replaces the empty view. With
		// existing items, both placeholders are hidden and only the snackbar appears.
		if (notificationsAdapter.itemCount == 0) {
			binding.emptyNetworkView.visible()
			binding.emptyView.gone()
		} else {
			goneAllEmpty()
		}
		noNetworkSnackbar()
	}

	override fun goneAllEmpty() {
		binding.emptyNetworkView.gone()
		binding.emptyView.gone()
	}

	override fun showError(resId: Int) {
		toast(resId)
		if (notificationsAdapter.itemCount == 0) {
			binding.emptyView.visible()
		}
	}

	override fun showError(text: String?) {
		snackbar(binding.root, text)
		if (notificationsAdapter.itemCount == 0) {
			binding.emptyView.visible()
		}
	}

	override fun showProgress() {
		binding.emptyNetworkView.gone()
		binding.emptyView.gone()
		binding.progressBar.visible()
	}

	override fun hideProgress() {
		binding.progressBar.gone()
	}

	override fun notificationsFetched(list: ArrayList<NotificationViewModel>?) {
		hideProgress()

		binding.emptyView.gone()
		binding.emptyNetworkView.gone()

		// The empty state shows only when the fetched list is empty and nothing is already shown.
		// A null list keeps the current items: for example, null with 3 rows shown leaves those 3
		// rows visible.
		if (list?.size == 0 && notificationsAdapter.itemCount == 0) {
			binding.rvNotifications.gone()
			binding.emptyView.visible()
			binding.emptyNetworkView.gone()
		} else {
			binding.rvNotifications.visible()
			binding.emptyView.gone()
			binding.emptyNetworkView.gone()
			list?.let(notificationsAdapter::setItems)
		}
	}

	override fun openUrlNotification(redirectUrl: String, servicePackId: String) {
		startActivity(MainActivity.openServicePackUrlIntent(this, redirectUrl, servicePackId))
	}

	override fun openOrderDetails(orderId: String?) {
		startActivity(MainActivity.openOrderDetailsIntent(this, orderId))
	}

	override fun openPaymentDetails(invoiceId: String?) {
		startActivity(MainActivity.openPaymentDetailsIntent(this, invoiceId))
	}
}
