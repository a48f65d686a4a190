/*
 * Builds one shared Picasso lazily and hands the same instance to every caller; getPicasso is an
 * instance shortcut to the companion's with. Its downloader adds a Bearer header only to requests
 * whose host equals the host of the file_chat_url string, and it reads the token from AppStatus on
 * every connection.
 */
package com.zenrotia.utils.helpers

import android.content.Context
import android.net.Uri
import com.squareup.picasso.Picasso
import com.squareup.picasso.UrlConnectionDownloader
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import java.net.HttpURLConnection

/**
 * One Picasso for the app whose requests to the chat file host carry the signed-in token, so
 * files sent in chats can be shown.
 */
class PicassoHelper {

    fun getPicasso(context: Context): Picasso? = with(context)

    companion object {
        // Null only until the first call to with; after that the same instance is always returned.
        private var picasso: Picasso? = null

        // @Synchronized keeps two first calls on different threads from each building a Picasso.
        @JvmStatic
        @Synchronized
        fun with(context: Context): Picasso? {
            if (picasso == null) {
                // Only the application context is kept, so the singleton never holds on to an
                // Activity passed in.
                val appContext = context.applicationContext
                val fileHost = Uri.parse(appContext.getString(R.string.file_chat_url)).host
                picasso = Picasso.Builder(appContext)
                    .downloader(object : UrlConnectionDownloader(appContext) {
                        override fun openConnection(path: Uri): HttpURLConnection {
                            val connection = super.openConnection(path)
                            // Read per connection, not once at build time, so a token set after
                            // sign-in applies to later loads; a null or empty token sends no
                            // header.
                            val token = AppStatus.getInstance().token
                            if (path.host == fileHost && !token.isNullOrEmpty()) {
                                connection.setRequestProperty("Authorization", "Bearer $token")
                            }
                            return connection
                        }
                    })
                    .build()
            }
            return picasso
        }
    }
}
