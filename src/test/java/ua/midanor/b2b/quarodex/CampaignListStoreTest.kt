/*
 * Loads the signed-in company's ad campaigns through the campaign list store. It then disables
 * campaign 8801 and checks that the stub server's stored campaigns show it with status 7 and that
 * the store reports no error.
 */
package ua.midanor.b2b.quarodex

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import stubs.server.StubServer
import ua.midanor.b2b.StubCalls
import ua.midanor.b2b.awaitState
import ua.midanor.b2b.quarodex.campaign.list.CampaignListAction
import ua.midanor.b2b.quarodex.campaign.list.CampaignListModel
import ua.midanor.b2b.quarodex.campaign.list.InteractActions

/** The ads campaigns store as QuarodexManagerPresenter builds it, against the stub server. */
class CampaignListStoreTest {

    @Before
    fun reset() {
        StubServer.start()
        StubServer.reset()
    }

    @Test
    fun campaignsLoadAndASwitchReachesTheServer() {
        val store = CampaignListModel(StubCalls.BASE_URL, StubCalls.signIn(), "uk").store

        store.acceptAction(CampaignListAction.FetchList)
        val listed = store.states().awaitState { it.action == InteractActions.CAMPAIGN_LIST }
        // Titles are sorted before comparing, so the test does not depend on the order the list
        // arrives in.
        assertEquals(listOf("Seeds in spring", "Tools"), listed.yoursCampaignViewModels!!.map { it.campaignTitle }.sorted())

        store.acceptAction(CampaignListAction.DisableCampaign(8801))
        // The expected fragment of the stored campaign JSON. It is matched as raw text, so the
        // field order and the absence of spaces must match the snapshot exactly.
        val disabled = "\"campaign_id\":8801,\"company_id\":1001,\"campaign_type\":\"catalog\",\"commission_rate_kind\":\"fixed\",\"campaign_type_descr\":\"Catalog ads\",\"status\":7"
        // The state before the switch is not loading either: wait for the answer or an error.
        val switched = store.states().awaitState { !it.isLoading && (it.error != null || StubServer.snapshot("campaigns").contains(disabled)) }
        assertNull(switched.error)
        store.dispose()
    }
}
