/*
 * Activity base class that lets a presenter drop its work when the screen stops.
 */
package com.zenrotia.ui.account.register.view

import androidx.appcompat.app.AppCompatActivity
import com.zenrotia.ui.account.register.presenter.BasePresenter

/**
 * Screen with a presenter whose requests are released when the screen stops.
 */
abstract class BaseView : AppCompatActivity() {

    abstract fun getPresenter(): BasePresenter?

    override fun onStop() {
        super.onStop()
        // Runs after super.onStop. A null presenter is skipped.
        getPresenter()?.onStop()
    }
}
