/*
 * Declares the suspend operations for listing, adding, deleting and marking a card primary, paying
 * an invoice, and reading, verifying and confirming a finance phone. Each returns a response
 * object. The network implementation reports failed requests by throwing, and an empty reply body
 * by returning a placeholder with status "false".
 */
package ua.midanor.b2b.raltenia.data

import ua.midanor.b2b.raltenia.dto.AddCardResponse
import ua.midanor.b2b.raltenia.dto.ConfirmPhoneResponse
import ua.midanor.b2b.raltenia.dto.DeleteCardResponse
import ua.midanor.b2b.raltenia.dto.RalteNiaCardModel
import ua.midanor.b2b.raltenia.dto.RalteNiaPayResponse
import ua.midanor.b2b.raltenia.dto.GetCardsResponse
import ua.midanor.b2b.raltenia.dto.GetFinancePhoneResponse
import ua.midanor.b2b.raltenia.dto.SetPrimaryCardResponse
import ua.midanor.b2b.raltenia.dto.VerifyPhoneResponse

interface RalteNiaRepository {
    suspend fun getCards(): GetCardsResponse

    suspend fun addCard(): AddCardResponse

    suspend fun setPrimaryCard(card: RalteNiaCardModel): SetPrimaryCardResponse

    suspend fun deleteCard(card: RalteNiaCardModel): DeleteCardResponse

    suspend fun pay(invoiceID: Int, cardID: Int?): RalteNiaPayResponse

    suspend fun getFinancePhone(): GetFinancePhoneResponse

    suspend fun verifyFinancePhone(phone: String): VerifyPhoneResponse

    suspend fun confirmFinancePhone(code: String): ConfirmPhoneResponse
}
