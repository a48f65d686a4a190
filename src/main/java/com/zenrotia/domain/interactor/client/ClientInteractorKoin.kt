/*
 * Serves client data as RxJava Singles drawn from three sources: the remote ApiInterface, a local
 * clientDao cache and the device contacts provider. Each method first asks networkService whether
 * the device is connected. Offline, most methods emit NoNetworkException, but getClients and
 * getClientInfo fall back to clientDao. The client list and the search keep separate page counters
 * in instance fields, so calls on one instance share and advance the same state until a call
 * passes reset=true. API and database streams are composed with ExecutorSingleTransformer over
 * executorService.
 */
package com.zenrotia.domain.interactor.client

import android.content.Context
import android.provider.ContactsContract
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.db.clients.dao.ClientDao
import com.zenrotia.data.db.clients.mapper.mapToClientDao
import com.zenrotia.data.db.clients.mapper.mapToClientInfoNetwork
import com.zenrotia.data.db.clients.mapper.mapToClientNetwork
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.database.ContactModel
import com.zenrotia.data.model.network.clients.ClientInfoModel
import com.zenrotia.data.model.network.clients.ClientInfoResponse
import com.zenrotia.data.model.network.clients.ClientModel
import com.zenrotia.data.model.network.clients.EditClientRequest
import com.zenrotia.data.model.network.clients.EditClientResponse
import com.zenrotia.data.model.network.clients.ImportNewContactsResponse
import com.zenrotia.data.model.network.clients.OpinionsResponse
import com.zenrotia.data.model.network.clients.SendOpinionRequest
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.ExecutorSingleTransformer
import com.zenrotia.domain.service.NetworkServiceImplKoin
import io.reactivex.Single
import java.io.File
import java.io.FileWriter
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ClientInteractorKoin(
    private val apiInterface: ApiInterface,
    private val executorService: ExecutorService,
    private val networkService: NetworkServiceImplKoin,
    private val clientDao: ClientDao
)  : IClientInteractorKoin {

    /**
     * Only the offline branch sets this, from the number of cached rows it read. A value of 0
     * means the cache has not yet produced rows, so the next offline call reads it again.
     */
    private var countGetClients = 0
    /**
     * Next API page for getClients; it advances after each emitted page, and reset=true sets it
     * back to 1.
     */
    private var page = 1
    /**
     * Last page the server reported. Offline, it is instead raised to match the advanced page.
     * Once page exceeds it, getClients emits an empty list to mark the end.
     */
    private var maxPage = 1
    /**
     * Paging counters for searchClients, kept apart from the list counters; they are not tied to
     * the query, so a new query needs reset=true to start from page 1.
     */
    private var searchPage = 1
    private var searchMaxPage = 1
    private var lastQuery = ""
    /**
     * Set once the NoNetworkException has been emitted during an outage, so later offline calls
     * get empty lists instead; the next connected call clears it.
     */
    private var catchNoNetwork = false

    override fun getClients(reset: Boolean): Single<ArrayList<ClientModel>> {
        if (reset) {
            page = 1
            maxPage = 1
        }

        if (!networkService.isConnected()) {
            // Example with 20 cached rows: the first offline call returns them and moves page to
            // 2, the second emits NoNetworkException, and later ones return empty lists until the
            // connection returns.
            if (countGetClients > 0 && !catchNoNetwork) {
                catchNoNetwork = true
                return Single.error(NoNetworkException())
            }

            // Offline: the first request is served from the local cache
            return if (countGetClients == 0)
                clientDao.getAll(AppStatus.getInstance().getCompanyId())
                    .map {
                        countGetClients = it.size
                        if (it.isNotEmpty()) {
                            // Moving page past the cached first page makes the next online call
                            // request page 2 rather than page 1 again, unless reset is passed.
                            page++
                            if (maxPage < page) maxPage = page
                            ArrayList(mapToClientNetwork(it))
                        } else {
                            ArrayList()
                        }
                    }
                    .compose(
                        ExecutorSingleTransformer(
                            executorService
                        )
                    )
            else
                Single.just(ArrayList())
        }

        catchNoNetwork = false
        // Example with lastPage 3: pages 1, 2 and 3 are fetched in turn, after which page is 4 and
        // every call emits an empty list.
        if (page > maxPage) {
            return Single.just(ArrayList())
        }

        // page advances only after an emission, so a failed request retries the same page on the
        // next call; a response with isSuccess false still advances it but leaves maxPage
        // unchanged.
        return apiInterface.getClients(page)
            .map {
                if (it.isSuccess) maxPage = it.pagination.lastPage
                // Only the first page is cached for offline use
                if (it.pagination.currentPage == 1) {
                    // Stored under the current company id, the same key the offline branch passes
                    // to getAll.
                    clientDao.insert(mapToClientDao(it.clients, AppStatus.getInstance().getCompanyId()))
                }
                it.clients
            }
            .doOnSuccess { page++ }
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun searchClients(query: String, reset: Boolean): Single<ArrayList<ClientModel>> {
        if (reset) {
            searchPage = 1
            searchMaxPage = 1
        }

        // Unlike getClients, search has no cached fallback.
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        if (searchPage > searchMaxPage) {
            return Single.just(ArrayList())
        }

        // Same end-of-list rule as getClients: once searchPage passes searchMaxPage, an empty list
        // is emitted.
        return apiInterface.searchClients(searchPage, query)
            .map { if (it.isSuccess) searchMaxPage = it.pagination.lastPage; it.clients }
            .doOnSuccess { searchPage++ }
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getContactsAsClients(context: Context): Single<ArrayList<ClientInfoModel>> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        // The provider queries run inside the Single, so they happen on subscription, not when
        // this method is called.
        return Single.create<ArrayList<ClientInfoModel>> {
            val contactsList = ArrayList<ClientInfoModel>()
            try {
                val cur =
                    context.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
                if (cur != null && cur.count > 0) {
                    while (cur.moveToNext()) {
                        val phonesList = ArrayList<String>()
                        val emailsList = ArrayList<String>()
                        val id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID))
                        val name =
                            cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))

                        // Phones and emails are read with separate queries for each contact,
                        // filtered by its CONTACT_ID.
                        val pCur = context.contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            arrayOf(id),
                            null
                        )

                        while (pCur!!.moveToNext())
                            phonesList.add(pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))
                        pCur.close()

                        val eCur = context.contentResolver.query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                            arrayOf(id),
                            null
                        )

                        while (eCur!!.moveToNext())
                            emailsList.add(eCur.getString(eCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA)))
                        eCur.close()

                        // Contacts with neither a phone nor an email are skipped. The rest keep
                        // only their first phone and first email, with the provider contact id as
                        // import_id.
                        if (phonesList.size > 0 || emailsList.size > 0) {
                            var resultName = name
                            // Names are limited to 254 characters
                            if (!resultName.isNullOrEmpty() && resultName.length > 254) {
                                // For example, a 300-character name keeps its first 254
                                // characters.
                                resultName = resultName.substring(0, 254)
                            }

                            val contact = ClientInfoModel()
                            contact.name = resultName
                            if (phonesList.size > 0)
                                contact.phone = phonesList[0]
                            if (emailsList.size > 0)
                                contact.email = emailsList[0]
                            contact.import_id = id
                            contactsList.add(contact)
                        }
                    }
                }
                cur?.close()
            } catch (e: NumberFormatException) {
                it.onError(e)
            }

            it.onSuccess(contactsList)
        }
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun uploadNewContacts(contactsList: ArrayList<ContactModel>): Single<ImportNewContactsResponse> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        var countEmails: Int
        var countPhones: Int
        // Each CSV line: name;up to 5 comma-separated emails;up to 5 comma-separated phones
        val fileSingle = Single.create<File> {
            if(contactsList.size==0) {
                it.onError(IllegalArgumentException("Contacts list is empty"))
                return@create
            }
            // The file has a fixed name in the app's external files directory, and FileWriter
            // without append truncates it, so each upload overwrites the previous file.
            val exportFile = File(
                App.appContext.getExternalFilesDir(null), "import_contacts.csv"
            )
            try {
                val f = FileWriter(exportFile)
                for (contact in contactsList) {
                    f.write("${contact.name};")
                    // Example: 7 emails are capped at 5, and the decrement gives last index 4, so
                    // indexes 0 to 4 are written joined by commas. With no emails the count
                    // becomes -1 and the field stays empty between the semicolons.
                    countEmails = if ((contact.emails?.size ?: 0) > 5) 5 else (contact.emails?.size ?: 0)
                    countEmails--
                    if (contact.emails != null && countEmails >= 0)
                        for (j in 0..countEmails) {
                            f.write(contact.emails!![j])
                            if (j < countEmails)
                                f.write(",")
                        }
                    f.write(";")
                    countPhones = if ((contact.phones?.size ?: 0) > 5) 5 else (contact.phones?.size ?: 0)
                    countPhones--
                    if (contact.phones != null && countPhones >= 0)
                        for (j in 0..countPhones) {
                            f.write(contact.phones!![j])
                            if (j < countPhones)
                                f.write(",")
                        }
                    // Each contact row ends with CRLF.
                    f.write("\r\n")
                }
                f.close()
            } catch (e: IOException) {
                it.onError(e)
                return@create
            }

            it.onSuccess(exportFile)
        }

        return fileSingle
            .flatMap {
                // The file goes as a multipart part named "statuses[]", with media type text/csv
                // and the file's own name as the filename.
                val requestFile = it.asRequestBody("text/csv".toMediaTypeOrNull())
                val body = MultipartBody.Part.createFormData("statuses[]", it.name, requestFile)
                apiInterface.uploadNewContacts(body)
            }
            .compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * Null text fields are sent as empty strings, and the numeric id is sent as its string form.
     */
    override fun editClient(clientModel: ClientInfoModel): Single<EditClientResponse> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        val model = EditClientRequest()
        model.id = clientModel.id.toString()
        model.name = clientModel.name ?: ""
        model.email = clientModel.email ?: ""
        model.phone = clientModel.phone ?: ""
        model.comment = clientModel.comment ?: ""
        model.additional_contacts = clientModel.additional_contacts

        return apiInterface.editClient(model)
            .compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * Uses the same mapping as editClient, except that no id is set.
     */
    override fun createClient(clientModel: ClientInfoModel): Single<EditClientResponse> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        val model = EditClientRequest()
        model.name = clientModel.name ?: ""
        model.email = clientModel.email ?: ""
        model.phone = clientModel.phone ?: ""
        model.comment = clientModel.comment ?: ""
        model.additional_contacts = clientModel.additional_contacts

        return apiInterface.createClient(model)
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun sendOpinion(
        text: String,
        anonymous: Boolean,
        id: Long,
        rating: Int
    ): Single<EditClientResponse> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        val model = SendOpinionRequest()
        model.comment = text
        model.anonymous = anonymous
        model.id = id
        model.rating = rating

        return apiInterface.sendOpinion(model)
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getOpinions(id: Long): Single<OpinionsResponse> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        return apiInterface.getOpinions(id)
            .compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * Offline, the client is read from clientDao by id and mapped to the response type instead of
     * failing.
     */
    override fun getClientInfo(id: Long): Single<ClientInfoResponse> {
        if (!networkService.isConnected())
            return clientDao.getById(id)
                .map {
                    mapToClientInfoNetwork(it)
                }
            .compose(ExecutorSingleTransformer(executorService))

        return apiInterface.getClientInfo(id)
            .compose(ExecutorSingleTransformer(executorService))
    }

}
