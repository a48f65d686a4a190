/*
 * Converts a balances model into display strings for the budget view, formatting each balance with
 * toString.
 */
package quarodex.campaign.list.presentation

import core.IAdapterViewModel
import quarodex.campaign.list.presentation.viewmodels.QuarodexBudgetViewModel
import quarodex.dto.budget.QuarodexBalancesModel

class BudgetAdapterViewModel : IAdapterViewModel<QuarodexBalancesModel, QuarodexBudgetViewModel> {

    override fun map(model: QuarodexBalancesModel): QuarodexBudgetViewModel {

        // The old balance is marked visible only when strictly above zero, so zero or negative
        // values hide it.
        return QuarodexBudgetViewModel(
            mainBalance = model.catalogBalance.toString(),
            bonusBalance = model.bonusBalance.toString(),
            oldBalance = model.oldBalance.toString(),
            isOldBalanceVisible = model.oldBalance > 0.0
        )
    }

}
