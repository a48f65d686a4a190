package ua.midanor.b2b.quarodex.campaign.list

import java.util.ArrayList

import ua.midanor.b2b.core.Action
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.quarodex.dto.budget.QuarodexBudgetsResponse
import ua.midanor.b2b.quarodex.dto.budget.QuarodexOtherBudgetsResponse
import ua.midanor.b2b.quarodex.dto.list.CampaignModel
import ua.midanor.b2b.quarodex.dto.list.QuarodexCampaignResponse

/**
 * Action событий списка компаний
 *
 */
sealed class CampaignListAction : Action {
    /**
     * Заглушка
     */
    object Idle : CampaignListAction()
    /**
     * Запросить список компаний
     */
    object FetchList : CampaignListAction()
    /**
     * Список компаний загружен
     *
     * @param campaigns Список компаний
     */
    data class ListFetched(val campaigns: ArrayList<CampaignModel>?) : CampaignListAction()
    /**
     * Включить компанию
     *
     * @param campaignID ID кампании
     */
    data class EnableCampaign(val campaignID: Long) : CampaignListAction()
    /**
     * Компания включена
     *
     * @param campaign Модель компании
     */
    data class CampaignEnabled(val campaign: QuarodexCampaignResponse) : CampaignListAction()
    /**
     * Выключить компанию
     *
     * @param campaignID ID компании
     */
    data class DisableCampaign(val campaignID: Long) : CampaignListAction()
    /**
     * Компания выключена
     *
     * @param campaign Модель компании
     */
    data class CampaignDisabled(val campaign: QuarodexCampaignResponse) : CampaignListAction()
    /**
     * Запросить достуные бюджеты
     */
    object FetchBudgets : CampaignListAction()
    /**
     * Доступные бюджеты загружены
     *
     * @param budgets Бюджеты
     */
    data class BudgetsFetched(val budgets: QuarodexBudgetsResponse) : CampaignListAction()
    /**
     * Запросить другие доступные бюджеты
     */
    object FetchOtherBudgets : CampaignListAction()
    /**
     * Другие доступные бюджеты загружены
     *
     * @param budgets Бюджеты
     */
    data class OtherBudgetsFetched(val budgets: QuarodexOtherBudgetsResponse) : CampaignListAction()
    /**
     * Ошибка
     *
     * @param error Модель ошибки
     */
    data class Error(val error: ErrorModel) : CampaignListAction()
}
