/*
 * Builds a ready campaign list store from connection settings. The base URL, token, language and
 * optional extra headers and params go into one NetworkCampaignRepository, which is handed to five
 * middlewares covering list loading, both budget kinds, enabling and disabling. The store also
 * gets a CampaignListReducer, a state provider with no restored state and a
 * DefaultStateSubjectProvider.
 */
package quarodex.campaign.list

import core.DefaultStateSubjectProvider

import java.util.HashMap

import quarodex.campaign.list.middleware.CampaignDisableMiddleware
import quarodex.campaign.list.middleware.CampaignEnableMiddleware
import quarodex.campaign.list.middleware.CampaignListLoadMiddleware
import quarodex.campaign.list.middleware.QuarodexBudgetMiddleware
import quarodex.campaign.list.middleware.QuarodexOtherBudgetsMiddleware
import quarodex.data.CampaignsRepository
import quarodex.data.network.NetworkCampaignRepository

class CampaignListModel(
    private val baseUrl: String,
    private val token: String,
    private val language: String,
    private val otherHeaders: HashMap<String, Any>? = null,
    private val otherParams: HashMap<String, Any>? = null
) {
    /**
     * Assigned only in init, so it is set as soon as the constructor returns.
     */
    val store: CampaignListStore

    init {
        // One repository shared by all middlewares
        val repository: CampaignsRepository = NetworkCampaignRepository(
            this.baseUrl,
            this.token,
            this.language,
            this.otherHeaders,
            this.otherParams
        )
        store = CampaignListStore(
            CampaignListReducer(),
            setOf(
                CampaignListLoadMiddleware(repository),
                QuarodexBudgetMiddleware(repository),
                QuarodexOtherBudgetsMiddleware(repository),
                CampaignEnableMiddleware(repository),
                CampaignDisableMiddleware(repository)
            ),
            CampaignListProvider(null),
            DefaultStateSubjectProvider()
        )
    }
}
