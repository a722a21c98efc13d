package jp.co.jalralio.noda.model

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.iid.InstanceID
import com.google.firebase.messaging.RemoteMessage
import jp.co.jalralio.noda.AppStores
import jp.co.jalralio.noda.StubServer
import jp.co.jalralio.noda.activity.LaunchActivity
import jp.co.jalralio.noda.fcm.MyMessagingService
import jp.co.jalralio.noda.gcm.MessageListenerService
import jp.co.jalralio.noda.gcm.RefreshTokenListenerService
import jp.co.jalralio.noda.gcm.RegistrationIntentService
import jp.co.jalralio.noda.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private fun posted(): Notification {
        val manager = AppStores.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).allNotifications.single()
    }

    private fun opens(notification: Notification) = shadowOf(notification.contentIntent).savedIntent.component!!.className

    @Test
    fun fcmMessageIsShownWithItsTitleAndBodyAndOpensTheApp() {
        val bundle = Bundle()
        bundle.putString("gcm.n.e", "1")
        bundle.putString("gcm.n.title", "新メニュー")
        bundle.putString("gcm.n.body", "来年の運勢が公開されました")
        Robolectric.buildService(MyMessagingService::class.java).get().onMessageReceived(RemoteMessage(bundle))

        val notification = posted()
        assertEquals("新メニュー", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("来年の運勢が公開されました", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(LaunchActivity::class.java.name, opens(notification))
    }

    @Test
    fun gcmMessageIsShownAndOpensTheApp() {
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "sender").putExtra("message", "鑑定のお知らせ")
        Robolectric.buildService(MessageListenerService::class.java, push).create().startCommand(0, 1)

        val notification = posted()
        assertEquals("お知らせ", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("鑑定のお知らせ", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(LaunchActivity::class.java.name, opens(notification))
    }

    @Test
    fun aRefreshedTokenIsRegisteredWithTheServer() {
        StubServer.server
        Robolectric.buildService(RefreshTokenListenerService::class.java, Intent("com.google.android.gms.iid.InstanceID")).create().startCommand(0, 1)
        val started = shadowOf(AppStores.context).nextStartedService
        assertEquals(RegistrationIntentService::class.java.name, started.component!!.className)

        Robolectric.buildIntentService(RegistrationIntentService::class.java, started).create().handleIntent()
        val token = InstanceID.getInstance(AppStores.context).getToken("YOUR_GCM_SENDER_ID", "GCM", null)
        waitUntil { StubServer.server.registrations.any { it["reg_id"] == token } }
        assertEquals("jp.co.jalralio.noda", StubServer.server.registrations.first { it["reg_id"] == token }["app"])
    }
}
