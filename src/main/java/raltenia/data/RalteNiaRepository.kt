/*
 * Suspend contract for card management, invoice payment and finance-phone verification, each call
 * returning its own response type to the caller.
 */
package raltenia.data

import raltenia.dto.AddCardResponse
import raltenia.dto.ConfirmPhoneResponse
import raltenia.dto.DeleteCardResponse
import raltenia.dto.RalteNiaCardModel
import raltenia.dto.RalteNiaPayResponse
import raltenia.dto.GetCardsResponse
import raltenia.dto.GetFinancePhoneResponse
import raltenia.dto.SetPrimaryCardResponse
import raltenia.dto.VerifyPhoneResponse

interface RalteNiaRepository {

    suspend fun getCards(): GetCardsResponse
    /**
     * Deletion and primary selection take the whole card model, not just an id.
     */
    suspend fun deleteCard(card: RalteNiaCardModel): DeleteCardResponse
    suspend fun setPrimaryCard(card: RalteNiaCardModel): SetPrimaryCardResponse

    suspend fun addCard(): AddCardResponse
    /**
     * cardID is nullable, so a payment can be requested without naming a card.
     */
    suspend fun pay(
        invoiceID: Int,
        cardID: Int?
    ): RalteNiaPayResponse

    suspend fun getFinancePhone(): GetFinancePhoneResponse
    /**
     * Verification takes the phone number, while confirmation takes only the received code.
     */
    suspend fun verifyFinancePhone(phone: String): VerifyPhoneResponse
    suspend fun confirmFinancePhone(code: String): ConfirmPhoneResponse

}
