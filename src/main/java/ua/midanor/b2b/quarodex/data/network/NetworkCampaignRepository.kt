package ua.midanor.b2b.quarodex.data.network

private const val QUARODEX_CAMPAIGN_LIST_URL = "/api/_/product_adv/v1/campaign"

private const val QUARODEX_BUDGETS_URL = "/api/_/product_adv/v2/get_quarodex_balances"
/**
 * Other budgets come from the invoice API, unlike the product_adv endpoints above.
 */
private const val QUARODEX_OTHER_BUDGETS_URL = "/api/_/invoice/v2/get_balances"
