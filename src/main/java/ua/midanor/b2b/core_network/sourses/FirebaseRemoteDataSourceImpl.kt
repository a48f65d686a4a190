/*
 * Sends an FCM token and a platform string to the account registration endpoint as a JSON body.
 * NetworkClient.execute performs the request and returns its outcome as a Result.
 */
package ua.midanor.b2b.core_network.sourses

import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.contentType
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.core_network.models.RegisterFirebaseTokenResponse

class FirebaseRemoteDataSourceImpl(
    private val client: NetworkClient,
    private val platform: String,
) : FirebaseRemoteDataSource {
    override suspend fun saveFcmToken(token: String): Result<RegisterFirebaseTokenResponse> {
        // The request keys are fixed and the platform comes from the constructor, so each instance
        // registers tokens for one platform.
        val request = hashMapOf("gcm_token" to token, "platform" to platform)
        return client.execute {
            it.post(END_POINT) {
                contentType(ContentType.Application.Json)
                body = request
            }
        }
    }

    companion object {
        private const val END_POINT = "/api/_/account/v1/register_gcm_token"
    }
}
