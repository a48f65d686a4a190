/*
 * Payment flows handed by the model to the network repository.
 */
package ua.midanor.b2b.packages.list

enum class PaymentFlow {
    PROM,
    TIU,
    DEAL,
    SATU
}
