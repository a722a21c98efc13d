/*
 * Shows each GCM push as a notification. onMessageReceived takes the "message" string from the
 * data bundle, and sendNotification posts it under a fixed title with the default notification
 * sound and auto-cancel, and a tap opens LaunchActivity.
 */
package jp.co.jalralio.noda.gcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import android.support.v4.app.NotificationCompat
import com.google.android.gms.gcm.GcmListenerService
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.activity.LaunchActivity

/**
 * Push通知を受信した場合に呼ばれるGCMリスナーサービスクラス
 */
class MessageListenerService : GcmListenerService() {

    override fun onMessageReceived(from: String, data: Bundle?) {
        // A null bundle or a missing key yields null, and the notification is still posted, only
        // without body text.
        val message = data?.getString("message")
        sendNotification(message)
    }

    /**
     * Push通知を作成
     */
    private fun sendNotification(message: String?) {
        val intent = Intent(this, LaunchActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets this tap intent fire only once. CLEAR_TOP closes any activities above
        // an existing LaunchActivity, and the fixed ID 0 replaces the previous push.
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,PendingIntent.FLAG_ONE_SHOT)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this)
                .setContentTitle("お知らせ")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify( 0 /* ID of notification */, notificationBuilder.build())
    }

}
