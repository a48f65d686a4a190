/*
 * Contract for attaching a view with its lifecycle and emitting view effects through output.
 */
package ua.midanor.b2b.feature_prime_package_kmm

import com.arkivanov.essenty.lifecycle.Lifecycle

interface PrimePackageController {
    fun onViewCreated(primePackageView: PrimePackageView, viewLifecycle: Lifecycle)
    val output: (PrimePackageView.Effects) -> Unit
}
