/*
 * Shows the prime package screen and carries out the effects its controller emits. onCreateView
 * inflates the binding. onViewCreated wraps the binding in PrimePackageViewImpl, attaches it to
 * the injected controller with the view lifecycle, and then starts collecting effects. Those
 * effects open a URL in a browser tab, pass a package id to the buy listener, or show an error
 * toast.
 */
package ua.midanor.b2b.feature_prime_package

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.lifecycle.essentyLifecycle

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import ua.midanor.b2b.core.common.AppStatusProvider
import ua.midanor.b2b.core.extensions.getCompatColor
import ua.midanor.b2b.core.utils.ChromeTabsUtils
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.feature_prime_package.databinding.FragmentPrimePackageBinding
import ua.midanor.b2b.feature_prime_package_kmm.PrimePackageControllerImpl
import ua.midanor.b2b.feature_prime_package_kmm.PrimePackageView

class PrimePackageFragment : Fragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPrimePackageBinding
    private var buyListener: IBuyListener? = null
    private val analytics: BaseAnalytics by inject()
    private val appStatusProvider: AppStatusProvider by inject()
    /**
     * Koin builds the controller on first access with the fragment's own lifecycle and instance
     * keeper. The view lifecycle is passed separately in onViewCreated.
     */
    private val controller: PrimePackageControllerImpl by inject {
        parametersOf(this.essentyLifecycle(), this.instanceKeeper())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPrimePackageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This local shadows the view parameter.
        val view = PrimePackageViewImpl(binding, analytics, appStatusProvider)
        controller.onViewCreated(view, viewLifecycleOwner.essentyLifecycle())
        observeFlows()
    }

    private fun observeFlows() {
        // Collected in the view's lifecycleScope, so collection stops when the fragment's view is
        // destroyed.
        controller.flow.onEach { effect ->
            when (effect) {
                is PrimePackageView.Effects.OpenUrl -> openUrl(effect.url)

                is PrimePackageView.Effects.BuyPackage -> buyListener?.buiPrimePackage(
                    effect.packageId ?: return@onEach
                )

                is PrimePackageView.Effects.ShowError -> showError(effect.message)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun openUrl(url: String) {
        ChromeTabsUtils.openUrl(
            requireContext(),
            url,
            requireContext().getCompatColor(R.color.colorAccent)
        ) {
            // The trailing lambda shows a generic "Error" toast; ChromeTabsUtils decides when it
            // runs.
            Toast.makeText(requireContext(), "Error", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * The fully qualified class name, which callers can use as a fragment tag.
         */
        val TAG: String = PrimePackageFragment::class.java.name
        /**
         * The listener is kept only in a plain field, not in the fragment's arguments, so the only
         * way to set it is this factory.
         */
        fun newInstance(listener: IBuyListener): PrimePackageFragment {
            val fragment = PrimePackageFragment()
            fragment.buyListener = listener
            return fragment
        }
    }
}
