/*
 * Registers a default notification channel on construction for API 26 and up, reading name and
 * description from string resources; the ids are kept for posting, and the companion can hold one
 * shared helper.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.dallaren.creatorphotowatch.R

class NotificationChannelHelper(var context: Context) {
    val channelId = "channel_default"
    val notificationId = 101

    // init block implements the code that should be performed at construction time
    init {
        // Notification channels exist only on API 26 or higher
        if (Build.VERSION.SDK_INT >= 26) {
            val nchName = context.getString(R.string.channel_name)
            val nchDescription = context.resources.getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val nch = NotificationChannel(channelId, nchName, importance)
            nch.description = nchDescription

            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists keeps its importance, so constructing the
            // helper again only refreshes name and description.
            nm.createNotificationChannel(nch)
        }
    }

    companion object {
        @JvmField var instance: NotificationChannelHelper? = null
    }
}
