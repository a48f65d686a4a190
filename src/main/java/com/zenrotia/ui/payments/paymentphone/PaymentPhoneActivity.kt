/*
 * Runs the phone-verification flow for a payment. It reads invoice_id from the launching intent
 * and shows InputPhoneFragment in the fragment container, and later steps are stacked on top
 * through createAndAddFragment. Child fragments report progress and errors through
 * PaymentPhoneView, and call VerificationViewCallback once the phone is confirmed; that closes the
 * screen and hands invoice_id back to the caller. Results from activities that a fragment starts
 * arrive here first and are passed to the fragment currently in the container.
 */
package com.zenrotia.ui.payments.paymentphone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.zenrotia.R
import com.zenrotia.ui.payments.paymentphone.input.InputPhoneFragment
import com.zenrotia.utils.KeyboardUtil
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible

class PaymentPhoneActivity : AppCompatActivity(), PaymentPhoneView, VerificationViewCallback {

	companion object {
		const val TAG = "PaymentPhoneActivity"
		const val REQUEST_CODE = 3333
		const val REQUEST_CODE_2 = 3334
	}

	/**
	 * Set from the launching intent in init. A value of 0 means none was passed, and
	 * phoneWasVerified then sends no result data.
	 */
	var invoiceId: Long = 0

	/**
	 * With invoiceId 5 the caller gets RESULT_OK and invoice_id 5. With 0 no result is set, so the
	 * caller gets the default canceled result when finish runs.
	 */
	override fun phoneWasVerified() {
		if (invoiceId > 0) {
			val intent = Intent()
			intent.putExtra("invoice_id", invoiceId)
			setResult(Activity.RESULT_OK, intent)
		}
		finish()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setLang()

		setContentView(R.layout.activity_payment_phone)

		setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(false)

		findViewById<TextView>(R.id.toolbar_title).setOnClickListener { onBackPressed() }
		findViewById<ImageView>(R.id.toolbar_back).setOnClickListener { onBackPressed() }

		window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
		KeyboardUtil(this, findViewById(android.R.id.content))

		init(intent)
	}

	/**
	 * Passes invoice_id to the first fragment through its arguments, and adds that fragment
	 * without a back stack entry so it becomes the root step.
	 */
	private fun init(intent: Intent) {
			invoiceId = intent.getLongExtra("invoice_id", 0)
			val bundle = Bundle()
			bundle.putLong("invoice_id", invoiceId)

			createAndAddFragment("InputPhoneFragment", InputPhoneFragment::class.java, bundle, false)
	}

	/**
	 * Creates cls through its no-arg constructor, and does nothing if a fragment with this tag is
	 * already found. Without back stack, every stacked step is popped first and the container
	 * content is replaced, so the new fragment is left as the only step. With back stack, it is
	 * added on top under tag, so Back returns to the previous step. If instantiation fails, the
	 * error is logged and nothing is shown.
	 */
	fun createAndAddFragment(tag: String, cls: Class<out Fragment>, b: Bundle?, addToBackStack: Boolean) {
		try {
			if (supportFragmentManager.findFragmentByTag(tag) == null) {
				val fragment = cls.newInstance()
				if (b != null) fragment.arguments = b
				val transaction = supportFragmentManager.beginTransaction()
				if (!addToBackStack) {
					val fm = supportFragmentManager
					val backCount = fm.backStackEntryCount
					if (backCount > 0) {
						var i = 0
						// Pops one entry per pass, so with backCount 2 both pushed steps are
						// removed synchronously before the replace.
						while (i < backCount) {
							i++
							fm.popBackStackImmediate()
						}
					}
					transaction.setCustomAnimations(R.anim.anim_slide_in_left, 0, 0, R.anim.anim_slide_out_right)
					transaction.replace(com.zenrotia.tiu.R.id.fragment_container, fragment)
				} else {
					transaction.setCustomAnimations(R.anim.anim_slide_in_left, 0, 0, R.anim.anim_slide_out_right)
					transaction.add(com.zenrotia.tiu.R.id.fragment_container, fragment)
					transaction.addToBackStack(tag)
				}
				// Allowing state loss lets the commit go through even after the activity state has
				// been saved, but that change may then not be restored.
				transaction.commitAllowingStateLoss()
			}
		} catch (e: InstantiationException) {
			Log.e(TAG, "createAndAddFragment >>> " + e.message)
		} catch (e: IllegalAccessException) {
			Log.e(TAG, "createAndAddFragment >>> " + e.message)
		}

	}


	public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only successful results that carry data reach the fragment; canceled or empty results
		// stop here.
		if(resultCode == RESULT_OK && data != null) {
			try {
				val currentFragment = supportFragmentManager.findFragmentById(com.zenrotia.tiu.R.id.fragment_container)
				if (currentFragment != null) {
					currentFragment.onActivityResult(requestCode, resultCode, data)
				}
			} catch (e: Exception) {
				Log.e(TAG, "onActivityResult >>> " + e)
			}
		}
	}

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val id = item.itemId

		// Up is handled as Back, and the super result is still returned.
		if (id == android.R.id.home) {
			onBackPressed()
		}

    return super.onOptionsItemSelected(item)
  }

  override fun noNetwork() {
	  this.noNetworkSnackbar()
  }

  override fun showError(resId: Int) {
	  this.toast(resId)
  }

  override fun showError(text: String) {
	  this.toast(text)
  }

  override fun showProgress() {
	  findViewById<ProgressBar>(R.id.progressBar).visible()
  }

  override fun hideProgress() {
	  findViewById<ProgressBar>(R.id.progressBar).gone()
  }
}
