/*
 * Callback that receives the id of the prime package to buy.
 */
package ua.midanor.b2b.feature_prime_package

interface IBuyListener {
    fun buiPrimePackage(id: Int)
}
