/*
 * Contract for sending an FCM token remotely, with success or failure carried in a Result.
 */
package ua.midanor.b2b.core_network.sourses

import ua.midanor.b2b.core_network.models.RegisterFirebaseTokenResponse

interface FirebaseRemoteDataSource {
    suspend fun saveFcmToken(token: String): Result<RegisterFirebaseTokenResponse>
}
