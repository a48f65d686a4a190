package payments.invoices.detail.presentation

import core.IAdapterViewModel
import raltenia.dto.RalteNiaCardModel
import payments.invoices.detail.presentation.viewmodels.PayActionViewModel

class CardToActionAdapterViewModel : IAdapterViewModel<RalteNiaCardModel, PayActionViewModel> {
    /**
     * The title shows the card's bin, and the image and type are the same for every card.
     */
    override fun map(model: RalteNiaCardModel): PayActionViewModel = PayActionViewModel(
        id = model.cardID.toString(),
        title = model.bin.toString(),
        image = "icMaster",
        type = "PayCard"
    )
}
