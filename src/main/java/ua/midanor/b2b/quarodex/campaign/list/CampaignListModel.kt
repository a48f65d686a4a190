/*
 * Builds a campaign list store once, at construction. A single network repository made from the
 * connection arguments is shared by five middlewares, which go with a new reducer, a state
 * provider and a default state subject provider into CampaignListStore, exposed through the
 * read-only store property.
 */
package ua.midanor.b2b.quarodex.campaign.list

import java.util.HashMap

import ua.midanor.b2b.core.DefaultStateSubjectProvider
import ua.midanor.b2b.quarodex.campaign.list.middleware.CampaignDisableMiddleware
import ua.midanor.b2b.quarodex.campaign.list.middleware.CampaignEnableMiddleware
import ua.midanor.b2b.quarodex.campaign.list.middleware.CampaignListLoadMiddleware
import ua.midanor.b2b.quarodex.campaign.list.middleware.QuarodexBudgetMiddleware
import ua.midanor.b2b.quarodex.campaign.list.middleware.QuarodexOtherBudgetsMiddleware
import ua.midanor.b2b.quarodex.data.network.NetworkCampaignRepository

/**
 * Class для получения store списка компаний
 *
 * @param baseUrl Base url
 * @param token Token
 * @param language Language
 * @param otherHeaders Headers
 * @param otherParams Query params
 */
class CampaignListModel(
    private val baseUrl: String,
    private val token: String,
    private val language: String,
    private val otherHeaders: HashMap<String, Any>? = null,
    private val otherParams: HashMap<String, Any>? = null
) {
    val store: CampaignListStore
    init {
        val reducer = CampaignListReducer()
        // The optional headers and query params are handed over as given, so a null here reaches
        // the repository as null.
        val repository = NetworkCampaignRepository(baseUrl, token, language, otherHeaders, otherParams)
        // setOf keeps insertion order, so the five middlewares are held in the order listed, all
        // using one repository instance.
        val middlewares = setOf(CampaignListLoadMiddleware(repository),
            QuarodexBudgetMiddleware(repository),
            QuarodexOtherBudgetsMiddleware(repository),
            CampaignEnableMiddleware(repository),
            CampaignDisableMiddleware(repository)
        )
        val provider = CampaignListProvider()
        store = CampaignListStore(reducer, middlewares, provider, DefaultStateSubjectProvider())
    }
}
