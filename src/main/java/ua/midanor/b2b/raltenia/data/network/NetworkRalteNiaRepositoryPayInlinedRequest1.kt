/*
 * Internal TypeBase subclass whose generic type argument is fixed to HttpResponse.
 */
package ua.midanor.b2b.raltenia.data.network

import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeBase

internal class NetworkRalteNiaRepositoryPayInlinedRequest1 : TypeBase<HttpResponse>()
