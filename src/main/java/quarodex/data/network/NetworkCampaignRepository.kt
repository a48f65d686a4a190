/*
 * Relative URL paths private to this file; the two balance paths sit under different API sections,
 * product_adv and invoice.
 */
package quarodex.data.network

private const val QUARODEX_CAMPAIGN_LIST_URL = "/api/_/product_adv/v1/campaign"
private const val QUARODEX_BUDGETS_URL = "/api/_/product_adv/v2/get_quarodex_balances"
private const val QUARODEX_OTHER_BUDGETS_URL = "/api/_/invoice/v2/get_balances"
