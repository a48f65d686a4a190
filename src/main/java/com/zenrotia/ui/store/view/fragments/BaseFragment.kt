/*
 * Abstract base for section fragments that passes onStop, after the superclass, to an optional
 * presenter.
 */
package com.zenrotia.ui.store.view.fragments

import com.zenrotia.ui.main.SectionFragment
import com.zenrotia.ui.store.presenter.BasePresenter

abstract class BaseFragment : SectionFragment() {

    protected abstract val presenter: BasePresenter?


    override fun onStop() {
        super.onStop()
        presenter?.onStop()
    }

}
