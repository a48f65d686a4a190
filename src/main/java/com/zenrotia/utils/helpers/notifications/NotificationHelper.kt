package com.zenrotia.utils.helpers.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ua.midanor.b2b.core.extensions.getCompatColor

class NotificationHelper(private val context: Context) {

    private val notificationManagerCompat = NotificationManagerCompat.from(context)

    fun showNotification(
            notification: Notification,
            notificationId: Int,
            channelId: String,
            channelDescription: String? = null
    ) {
        //If it's on Oreo or above, we need to register Notification Channels before being able to show any sort of notification. To do that we need a channel id, a channel name and a channelImportance
        if (Build.VERSION.SDK_INT >= 26) {
            // A channel is created only once per id. Later calls with another description leave
            // the existing channel unchanged, and Android ignores importance changes made by the
            // app after creation.
            if (notificationManagerCompat.getNotificationChannel(channelId) == null) {
                // channelDescription, or channelId when it is absent, is used as the channel's user-visible name.
                val notificationChannel = NotificationChannel(channelId, channelDescription ?: channelId, NotificationManager.IMPORTANCE_HIGH).apply {
                    enableLights(true)
                    lightColor = Color.GREEN
                    enableVibration(true)
                }
                notificationManagerCompat.createNotificationChannel(notificationChannel)
            }
        }
        //Displaying the notification
        notificationManagerCompat.notify(notificationId, notification)
    }

    /**
     * priority takes effect only below API 26; from API 26 on, the channel importance applies
     * instead.
     */
    fun createNotification(
        title: String? = null,
        message: String? = null,
        channelId: String,
        icon: Int,
        color: Int? = null,
        openIntent: Intent? = null,
        progress: NotificationProgress? = null,
        isEnableSoundAndVibrate: Boolean = true,
        action: ActionData? = null,
        priority: Int = NotificationCompat.PRIORITY_HIGH
    ): Notification {

        val builder =
            NotificationCompat.Builder(context, channelId)
            .setSmallIcon(icon)
            .setContentText(message)
            .setWhen(System.currentTimeMillis())
            .setPriority(priority)
            .setAutoCancel(true)

            title?.let { builder.setContentTitle(it) }
            if (isEnableSoundAndVibrate) { builder.setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_SOUND) }
            color?.let { builder.color = context.getCompatColor(it) }

            openIntent?.let {
                // A request code of its own for each notification, so an earlier notification whose
                // intent matches this one (ignoring extras) keeps its own extras.
                val pendingIntent = PendingIntent.getActivity(context, NotificationID.generateId(), it,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                builder.setContentIntent(pendingIntent)
                // The action reuses the content intent, so tapping it opens the same target.
                // Without openIntent, no action is added.
                if (action != null) {
                    builder.addAction(action.icon, context.getString(action.label), pendingIntent)
                }
            }

        progress?.let { builder.setProgress(it.max, it.progress, it.indeterminate) }

        return builder.build()
    }

    fun removeAllNotifications() {
        notificationManagerCompat.cancelAll()
    }

    fun removeNotification(notificationId: Int) {
        notificationManagerCompat.cancel(notificationId)
    }

    class NotificationProgress(
            val max: Int,
            val progress: Int,
            val indeterminate: Boolean = false
    )

    class ActionData(
        val icon: Int,
        @StringRes
        val label: Int
    )
}
