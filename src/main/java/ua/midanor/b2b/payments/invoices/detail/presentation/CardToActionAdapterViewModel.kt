package ua.midanor.b2b.payments.invoices.detail.presentation

import ua.midanor.b2b.core.IAdapterViewModel
import ua.midanor.b2b.raltenia.dto.RalteNiaCardModel
import ua.midanor.b2b.payments.invoices.detail.presentation.viewmodels.PayActionViewModel

internal class CardToActionAdapterViewModel : IAdapterViewModel<RalteNiaCardModel, PayActionViewModel> {
    /**
     * Action and title are fixed for every card. Only cardID and image vary, taken from cardID and
     * bin.
     */
    override fun map(model: RalteNiaCardModel): PayActionViewModel = PayActionViewModel(
        cardID = model.cardID.toString(),
        image = model.bin.toString(),
        action = "icMaster",
        title = "PayCard"
    )

}
