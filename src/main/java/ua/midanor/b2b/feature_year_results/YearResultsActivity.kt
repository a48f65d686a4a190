/*
 * Hosts the year-results screen: it binds the layout, builds the view implementation over it and
 * hands that view to an injected controller for the activity's lifecycle. One-off effects from the
 * controller are collected on the activity's coroutine scope and shown as toasts, and the toolbar
 * up arrow goes back.
 */
package ua.midanor.b2b.feature_year_results

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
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
import ua.midanor.b2b.feature_year_results.databinding.ActivityYearResultsBinding
import ua.midanor.b2b.feature_year_results_kmm.controller.YearResultsControllerImpl
import ua.midanor.b2b.feature_year_results_kmm.view.ViewEffect
import ua.midanor.b2b.feature_year_results_kmm.view.YearResultsView

class YearResultsActivity : AppCompatActivity(R.layout.activity_year_results) {

    private val binding: ActivityYearResultsBinding by viewBinding(
        ActivityYearResultsBinding::bind
    )

    private val yearsResultView: YearResultsView by lazy { YearResultViewImpl(binding) }

    /**
     * Resolved from Koin on first access, with this activity's Essenty lifecycle and instance
     * keeper passed as construction parameters.
     */
    private val controller: YearResultsControllerImpl by inject {
        parametersOf(this.essentyLifecycle(), this.instanceKeeper())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Must come after super.onCreate, which sets the content layout that the binding delegate
        // and the lazily built view read; the view is created at this call.
        controller.onViewCreated(yearsResultView, lifecycle.asEssentyLifecycle())
        observeEffects()
    }

    private fun observeEffects() {
        controller
            .fEffects
            .onEach {
                when (it) {
                    is ViewEffect.ShowError -> {
                        Toast.makeText(this, it.error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is the up arrow that onCreate turns on for the toolbar.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, YearResultsActivity::class.java)
    }
}
