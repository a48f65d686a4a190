/*
 * Fetches report form field definitions and submits a report through the shared NetworkClient,
 * adding the current language code to each endpoint path. Both calls run inside client.execute and
 * return its Result.
 */
package ua.midanor.b2b.core_network.sourses

import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.contentType
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.core_network.models.write_us.CreateReportRequest
import ua.midanor.b2b.core_network.models.write_us.WriteUs
import ua.midanor.b2b.core_network.providers.LanguageCodeProvider

class WriteUsRemoteDataSourceImpl(
    private val client: NetworkClient,
    private val languageCodeProvider: LanguageCodeProvider
) : WriteUsRemoteDataSource {

    override suspend fun getFields(): Result<WriteUs> = client.execute {
        // The language code is read on every call, so a language change applies to the next
        // request.
        it.get<WriteUs>(WRITE_US_ENDPOINT + languageCodeProvider.getCode())
    }

    override suspend fun createReport(requestBody: CreateReportRequest): Result<Any> =
        client.execute {
            it.post<Any>(CREATE_REPORT_ENDPOINT + languageCodeProvider.getCode()) {
                contentType(ContentType.Application.Json)
                // The body is sent as JSON. The response is typed as Any, so its content goes
                // unread here.
                body = requestBody
            }
        }

    companion object {
        /**
         * Both paths end with "lang=", so the appended code becomes that query value.
         */
        private const val WRITE_US_ENDPOINT =
            "/cms_reports/report/types?project=cms_mobile&lang="
        private const val CREATE_REPORT_ENDPOINT = "/cms_reports/report?lang="
    }
}
