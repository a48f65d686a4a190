/*
 * Runs the "write to us" screen: it builds the view from the layout and hands it to an injected
 * controller along with this activity's lifecycle. It then turns the effects the controller emits
 * into UI actions. Subject and subject-details choices appear in popup menus, and the picked item
 * goes back to the controller as a view event through the same view. Other effects open a link in
 * a custom tab, show an error toast or close the screen.
 */
package ua.midanor.b2b.feature_write_to_us

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.PopupMenu
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.essenty.lifecycle.essentyLifecycle

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import ua.midanor.b2b.core.extensions.getCompatColor
import ua.midanor.b2b.core.extensions.hideKeyboard
import ua.midanor.b2b.core.utils.ChromeTabsUtils
import ua.midanor.b2b.feature_write_to_us.databinding.ActivityWriteToUsNewBinding
import ua.midanor.b2b.feature_write_to_us_kmm.controller.WriteUsControllerImpl
import ua.midanor.b2b.feature_write_to_us_kmm.domain.Type
import ua.midanor.b2b.feature_write_to_us_kmm.view.ViewEffects
import ua.midanor.b2b.feature_write_to_us_kmm.view.ViewEvent

class NewWriteToUsActivity : AppCompatActivity(R.layout.activity_write_to_us_new) {
    private val binding by viewBinding(ActivityWriteToUsNewBinding::bind)
    /**
     * Koin's inject resolves lazily, so the controller is built on first use with this activity's
     * Essenty lifecycle and instance keeper as parameters.
     */
    private val controller by inject<WriteUsControllerImpl> { parametersOf(essentyLifecycle(), instanceKeeper()) }
    /**
     * Lazy, so the binding is only read after super.onCreate has set the constructor's layout.
     */
    private val writeToUsView by lazy { WriteUsViewImpl(binding) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Runs after the toolbar setup, so the controller receives a view whose binding is ready.
        controller.onViewCreated(writeToUsView, lifecycle.asEssentyLifecycle())

        // Collection starts only after the controller has its view.
        observeFlows()


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow behaves like the back button.
            onBackPressed()
        }

        // Runs for every menu item, including home, before the default handling.
        binding.root.hideKeyboard()
        return super.onOptionsItemSelected(item)
    }


    private fun observeFlows() {
        // Collected in lifecycleScope, so handling stops when the activity is destroyed.
        controller.flow.onEach {
            when (it) {

                is ViewEffects.ShowSubjectFieldPopup -> {
                    showSubjectMenu(it.items)
                }
                is ViewEffects.ShowSubjectDetailsFieldPopup -> {
                    showSubjectDetailsMenu(it.items)
                }
                is ViewEffects.OpenUrl -> {
                    openUrl(it.url)
                }

                is ViewEffects.ShowError -> {
                    showError(it.error)
                }
                is ViewEffects.CloseScreen -> {
                    finish()
                }
            }
        }.launchIn(lifecycleScope)
    }

    private fun openUrl(url: String) {
        val errorMessage = "Error"
        // The trailing lambda shows a fixed "Error" toast; ChromeTabsUtils decides when it runs.
        ChromeTabsUtils.openUrl(this, url, getCompatColor(R.color.colorAccent)) {
            Toast
                .makeText(this, errorMessage, Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun showSubjectMenu(items: List<Type>) {
        val popup = PopupMenu(this, binding.etSubject)
        items.forEach { type ->
            popup.menu.add(type.text)
        }
        popup.setOnMenuItemClickListener {
            // Menu items hold only a title, so the tapped title is matched back to a Type by text.
            // If two types share a text, the first wins. With no match, false leaves the click
            // unhandled.
            val type = items.firstOrNull { type -> type.text == it.title } ?: return@setOnMenuItemClickListener false
            writeToUsView.dispatch(ViewEvent.OnSubjectFieldItemClicked(type))
            true
        }
        popup.show()
    }

    private fun showSubjectDetailsMenu(items: List<Type>) {
        val popup = PopupMenu(this, binding.etSubjectDetails)
        items.forEach { type ->
            popup.menu.add(type.text)
        }
        popup.setOnMenuItemClickListener {
            // Same title-to-Type matching as the subject menu, but this dispatches the
            // subject-details event.
            val type = items.firstOrNull { type -> type.text == it.title } ?: return@setOnMenuItemClickListener false
            writeToUsView.dispatch(ViewEvent.OnSubjectDetailsItemClicked(type))
            true
        }
        popup.show()
    }

    companion object {
        /**
         * Carries no extras, so the screen starts from whatever state the controller provides.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, NewWriteToUsActivity::class.java)
        }
    }
}
