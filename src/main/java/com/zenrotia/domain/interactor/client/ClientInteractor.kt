/*
 * Serves client data to the app as RxJava Singles that run through ExecutorSingleTransformer,
 * drawing on the remote API, the local ClientDao cache and the device contacts provider. Every
 * method first asks NetworkService whether the device is online: most then fail with
 * NoNetworkException, while getClients and getClientInfo fall back to the database. The full
 * client list and the search results each keep their own page counters in fields. Each successful
 * load moves its counter forward, so one instance holds the paging position between calls until
 * the caller passes reset=true. Device contacts can be read as client records, or written to a
 * semicolon-separated CSV file and uploaded as a multipart part.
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
import com.zenrotia.domain.service.NetworkService
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileWriter
import java.io.IOException

class ClientInteractor(
    private val apiInterface: ApiInterface,
    private val executorService: ExecutorService,
    private val networkService: NetworkService,
    private val clientDao: ClientDao
) {
    /**
     * The next page getClients will request, and the last page the server reported. Loading stops
     * once page passes maxPage.
     */
    private var page = 1
    private var maxPage = 1

    /**
     * Kept apart from page/maxPage so a search never moves the position of the main client list.
     */
    private var searchPage = 1
    private var searchMaxPage = 1

    /**
     * Makes sure the offline error reaches the caller only once while the device stays offline; it
     * is cleared on the first call made while online.
     */
    private var catchNoNetwork = false

    private var lastQuery = ""

    /**
     * The query is not compared with any earlier one, so the caller must pass reset=true when it
     * changes. Example: if the server reports lastPage 3, three calls fetch pages 1 to 3 and the
     * fourth returns an empty list without a request.
     */
    fun searchClients(query: String, reset: Boolean): Single<ArrayList<ClientModel>> {
        //check reset
        if (reset) {
            searchPage = 1
            searchMaxPage = 1
        }

        //check network
        if (!networkService.isConnected()) {
            // The reset above runs before this check, so it still takes effect while offline.
            return Single.error(NoNetworkException())
        }

        //check max page
        if (searchPage > searchMaxPage) {
            return Single.just(arrayListOf())
        }

        //load data
        return apiInterface.searchClients(searchPage, query)
            .map {
                // If the response is not a success, the old maxPage stays in place, but
                // doOnSuccess still moves the page forward.
                if (it.isSuccess) searchMaxPage = it.pagination.lastPage
                it.clients
            }
            .doOnSuccess { searchPage++ }
            .compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * The number of rows returned by the offline database load; 0 means no cached rows have been
     * served yet.
     */
    private var countGetClients = 0

    fun getClients(reset: Boolean): Single<ArrayList<ClientModel>> {
        //check reset
        if (reset) {
            page = 1
            maxPage = 1
        }

        //check network
        if (!networkService.isConnected()) {
            //return error now
            if (countGetClients > 0 && !catchNoNetwork) {
                catchNoNetwork = true
                return Single.error(NoNetworkException())
            }

            //return data from database
            if (countGetClients == 0) {
                return clientDao.getAll(AppStatus.getInstance().companyId)
                    .map {
                        countGetClients = it.size
                        return@map if (it.size > 0) {
                            // The cached rows stand for server page 1, so paging resumes at page 2
                            // when the network returns. Raising maxPage keeps the page > maxPage
                            // check from blocking that request.
                            page++
                            if (maxPage < page) maxPage = page
                            ArrayList(it.mapToClientNetwork())
                        } else {
                            arrayListOf()
                        }
                    }
                    .compose(ExecutorSingleTransformer(executorService))
            }

            //do nothing
            return Single.just(arrayListOf())
        }
        catchNoNetwork = false

        //check max page
        if (page > maxPage) {
            return Single.just(arrayListOf())
        }

        //load data
        return apiInterface.getClients(page)
            .map {
                if (it.isSuccess) maxPage = it.pagination.lastPage
                // Only the first page is written to the database, so the offline fallback can
                // return at most what page 1 held.
                if (it.pagination.currentPage == 1) {
                    clientDao.insert(it.clients.mapToClientDao(AppStatus.getInstance().companyId))
                }
                it.clients
            }
            .doOnSuccess { page++ }
            .compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * Needs a network connection even though the query reads only the local contacts provider.
     * Each contact costs two more queries, one on the phone table and one on the email table, both
     * filtered by contact_id.
     */
    fun getContactsAsClients(context: Context): Single<ArrayList<ClientInfoModel>> {
        //check network
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }

        //do task
        return Single.create<ArrayList<ClientInfoModel>> { emitter ->
            val clients = ArrayList<ClientInfoModel>()
            try {
                val cursor = context.contentResolver
                    .query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
                if (cursor != null && cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        val id = cursor.getString(cursor.getColumnIndex("_id"))
                        val name = cursor.getString(cursor.getColumnIndex("display_name"))
                        val phones = ArrayList<String>()
                        val emails = ArrayList<String>()
                        var pCursor = context.contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            "contact_id = ?", arrayOf(id), null
                        )
                        while (pCursor!!.moveToNext()) {
                            val phoneNumber =
                                pCursor.getString(pCursor.getColumnIndex("data1"))
                            phones.add(phoneNumber)
                        }
                        pCursor!!.close()
                        pCursor = context.contentResolver.query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                            "contact_id = ?", arrayOf(id), null
                        )
                        while (pCursor!!.moveToNext()) {
                            val email = pCursor.getString(pCursor.getColumnIndex("data1"))
                            emails.add(email)
                        }
                        pCursor!!.close()
                        // Contacts with neither a phone number nor an email are skipped.
                        if (!(phones.size > 0 || emails.size > 0)) {
                            continue
                        }

                        var new_name = name
                        // Names longer than 254 characters are cut down. Example: a 300-character
                        // name keeps its first 254 characters.
                        if (name != null && (name.isNotEmpty()) && name.length > 254) {
                            new_name = name.substring(0, 254)
                        }
                        // Only the first phone and the first email are kept; import_id holds the
                        // row id of the contact.
                        clients.add(ClientInfoModel().apply {
                            this.name = new_name
                            if (phones.size > 0)
                                this.phone = phones[0]
                            if (emails.size > 0)
                                this.email = emails[0]
                            this.import_id = id
                        })
                    }
                }
                cursor?.close()
            } catch (e: NumberFormatException) {
                emitter.onError(e)
            }

            emitter.onSuccess(clients)
        }
            .compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * Each contact becomes one CRLF-ended row of three fields: name, emails and phones. Example:
     * name Ann with emails [a, b] and no phones gives "Ann;a,b;".
     */
    fun uploadNewContacts(contactsList: ArrayList<ContactModel>): Single<ImportNewContactsResponse> {
        //check network
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }

        //create file and upload it
        return Single.create<File> { emitter ->
            if (contactsList.size == 0) {
                // An empty list fails before any file is written.
                emitter.onError(IllegalArgumentException("Contacts list is empty"))
                return@create
            }
            try {
                // The same file name is reused, so each call overwrites the previous export.
                val file = File(App.appContext.getExternalFilesDir(null), "import_contacts.csv")
                val fileWritter = FileWriter(file)
                for (item in contactsList) {
                    fileWritter.write(item.name + ";")

                    //at most 5 emails, comma separated
                    val lng = if ((item.emails?.size ?: 0) > 5) 5 else (item.emails?.size ?: 0)
                    // lng caps the count at 5, and lng - 1 >= 0 keeps an empty list out of the
                    // do-while. The loop writes indices 0 to lng-1 with commas between. Example: 7
                    // emails gives lng 5, so five addresses and four commas.
                    if (item.emails != null && lng - 1 >= 0) {
                        var i = 0
                        do {
                            val index = i++
                            fileWritter.write(item.emails!![index])
                            if (index < lng - 1) fileWritter.write(",")
                        } while (index < lng - 1);
                    }
                    // Written even when there are no emails, so every row keeps its three fields.
                    fileWritter.write(";")
                    //at most 5 phones, comma separated
                    val lng2 = if ((item.phones?.size ?: 0) > 5) 5 else (item.phones?.size ?: 0)
                    if (item.phones != null && lng2 - 1 >= 0) {
                        var i = 0
                        do {
                            val index = i++
                            fileWritter.write(item.phones!![index])
                            if (index < lng2 - 1) fileWritter.write(",")
                        } while (index < lng2 - 1);
                    }
                    fileWritter.write("\r\n")
                }
                fileWritter.close()
                emitter.onSuccess(file)
            } catch (e: IOException) {
                emitter.onError(e)
            }
        }.flatMap { file ->
            val requestFile = file.asRequestBody("text/csv".toMediaTypeOrNull())
            // The CSV is sent as a text/csv part under the form field "statuses[]", with the
            // file's own name.
            val body = MultipartBody.Part.createFormData("statuses[]", file.name, requestFile)
            apiInterface.uploadNewContacts(body)
        }.compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * Null fields from the model are sent as empty strings, and the numeric id is sent as text.
     */
    fun editClient(clientModel: ClientInfoModel): Single<EditClientResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        val request = EditClientRequest()
        request.id = clientModel.id.toString()
        request.name = clientModel.name ?: ""
        request.email = clientModel.email ?: ""
        request.phone = clientModel.phone ?: ""
        request.comment = clientModel.comment ?: ""
        request.additional_contacts = clientModel.additional_contacts

        return apiInterface.editClient(request).compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * Uses the same field mapping as editClient but leaves id unset.
     */
    fun createClient(clientModel: ClientInfoModel): Single<EditClientResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        val request = EditClientRequest()
        request.name = clientModel.name ?: ""
        request.email = clientModel.email ?: ""
        request.phone = clientModel.phone ?: ""
        request.comment = clientModel.comment ?: ""
        request.additional_contacts = clientModel.additional_contacts

        return apiInterface.createClient(request).compose(ExecutorSingleTransformer(executorService))
    }

    fun sendOpinion(
        text: String, anonymous: Boolean, id: Long, rating: Int
    ): Single<EditClientResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        val request = SendOpinionRequest()
        request.comment = text
        request.anonymous = anonymous
        request.id = id
        request.rating = rating

        return apiInterface.sendOpinion(request).compose(ExecutorSingleTransformer(executorService))
    }

    fun getOpinions(id: Long): Single<OpinionsResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.getOpinions(id).compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * While offline, the client is read from the cache and converted to the same response type, so
     * callers handle both paths alike. The cache holds only clients that came from page 1 of
     * getClients.
     */
    fun getClientInfo(id: Long): Single<ClientInfoResponse> {
        if (!networkService.isConnected()) {
            return clientDao.getById(id).map {
                return@map it.mapToClientInfoNetwork()
            }.compose(ExecutorSingleTransformer(executorService))
        }
        return apiInterface.getClientInfo(id).compose(ExecutorSingleTransformer(executorService))
    }

}
