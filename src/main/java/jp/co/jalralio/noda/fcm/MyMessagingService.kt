/*
 * Turns incoming FCM messages that carry a notification payload into system notifications whose
 * tap opens LaunchActivity. On Android O and later it makes sure a high-importance channel exists
 * and posts through NotificationManager with ID 100. On older versions it builds a notification
 * without a channel, with a timestamp and ticker text, and posts through NotificationManagerCompat
 * with ID 1. Each branch reuses its ID, so a new message replaces the previous notification
 * instead of adding another.
 */
package jp.co.jalralio.noda.fcm

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.activity.LaunchActivity

class MyMessagingService : FirebaseMessagingService() {
    @SuppressLint("RestrictedApi")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only messages that carry a notification payload are shown. Data-only messages are
        // ignored.
        if( remoteMessage.notification != null ) {
            val notificationData = remoteMessage.notification!!
            val title = notificationData.title
            val body = notificationData.body

            // From O on, a notification must name a channel or it is not shown, so this branch
            // creates a channel and uses it.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The same ID is used to look up the channel, create it and build against it;
                // changing it in only one place would post to a channel that does not exist.
                val id: String = "foreground_channnel"
                val notifyDescription: String = "この通知の詳細情報を設定します"
                // The channel is created only once and later messages reuse it; its visible name
                // is the app's name, not a message's title.
                if(null == notificationManager.getNotificationChannel(id)) {
                    val mChannel = NotificationChannel(id, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
                    mChannel.description = notifyDescription
                    notificationManager.createNotificationChannel(mChannel)
                }
                val builder = NotificationCompat.Builder(this, id)

                builder.setContentTitle(title)
                builder.setContentText(body)
                builder.setSmallIcon(R.mipmap.ic_launcher)

                val intent = Intent(this, LaunchActivity::class.java)
                // Request code 0 with FLAG_UPDATE_CURRENT makes every message reuse one
                // PendingIntent, which is updated rather than created anew.
                val contentIntent = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                builder.setContentIntent(contentIntent)

                val notification = builder.build()
                notificationManager.notify(100, notification)
            } else {
                // Below O there are no channels, so the builder is created without a channel ID.
                val builder = NotificationCompat.Builder(applicationContext)

                builder.setContentTitle(title)
                builder.setContentText(body)
                builder.setSmallIcon(R.mipmap.ic_launcher)

                // 通知日時を設定
                val`when` = System.currentTimeMillis()
                builder.setWhen(`when`)

                // ステータスバーに表示されるテキストを設定
                builder.setTicker("Ticker")

                val intent = Intent(this, LaunchActivity::class.java)
                val contentIntent = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                builder.setContentIntent(contentIntent)

                val manager = NotificationManagerCompat.from(applicationContext)
                manager.notify(1, builder.build())
            }
        }
    }
}
