/*
 * Base for settings fragments; after the superclass stops, it forwards onStop to the fragment's
 * presenter when one exists.
 */
package com.zenrotia.ui.settings

import com.zenrotia.ui.main.SectionFragment
import com.zenrotia.ui.settings.presenter.BaseSettingsPresenter

abstract class BaseFragment : SectionFragment() {

    protected abstract val presenter: BaseSettingsPresenter?

    override fun onStop() {
        super.onStop()
        presenter?.onStop()
    }

}
