/*
 * Maps a balances model to the budget row view model by converting the catalog, bonus and old
 * balances to strings. It adds a flag that is true only when oldBalance is above zero, so an
 * oldBalance of 0 gives false.
 */
package ua.midanor.b2b.quarodex.campaign.list.presentation

import ua.midanor.b2b.core.IAdapterViewModel
import ua.midanor.b2b.quarodex.campaign.list.presentation.viewmodels.QuarodexBudgetViewModel
import ua.midanor.b2b.quarodex.dto.budget.QuarodexBalancesModel

class BudgetAdapterViewModel : IAdapterViewModel<QuarodexBalancesModel, QuarodexBudgetViewModel> {
    override fun map(model: QuarodexBalancesModel): QuarodexBudgetViewModel {
        return QuarodexBudgetViewModel(
            model.catalogBalance.toString(),
            model.bonusBalance.toString(),
            model.oldBalance.toString(),
            model.oldBalance > 0
        )
    }

}
