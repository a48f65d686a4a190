package payments.invoices.detail.presentation

import core.IAdapterViewModel
import raltenia.dto.RalteNiaCardModel
import payments.invoices.detail.presentation.viewmodels.PayActionViewModel

class CardToActionAdapterViewModel : IAdapterViewModel<RalteNiaCardModel, PayActionViewModel> {
    /**
     * The title shows the card's bin, and the image and action are the same for every card.
     */
    override fun map(model: RalteNiaCardModel): PayActionViewModel = PayActionViewModel(
        cardID = model.cardID.toString(),
        title = model.bin.toString(),
        image = "icMaster",
        action = "PayCard"
    )
}
