/*
 * Payment flow variants; the list state defaults to PROM.
 */
package packages.list

enum class PaymentFlow {
    PROM,
    TIU,
    DEAL,
    SATU,
}
