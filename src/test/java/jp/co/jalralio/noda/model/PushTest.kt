/*
 * Robolectric tests for three push paths: an FCM message handed to MyMessagingService, a GCM
 * intent started on MessageListenerService, and a token refresh. In the refresh path, the listener
 * starts RegistrationIntentService, which sends the token to StubServer. Both message tests use
 * assertPosted to check for one notification with the expected title and text, whose content
 * intent targets LaunchActivity.
 */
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
    /** The one notification posted shows the title and text and opens the app. */
    private fun assertPosted(title: String, text: String) {
        val manager = AppStores.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() throws when no notification or more than one was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(title, notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(text, notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(LaunchActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun fcmMessageIsShownWithItsTitleAndBodyAndOpensTheApp() {
        val bundle = Bundle()
        // The gcm.n. keys are where RemoteMessage reads notification fields, and gcm.n.e set to 1
        // marks the message as carrying a notification.
        bundle.putString("gcm.n.e", "1")
        bundle.putString("gcm.n.title", "新メニュー")
        bundle.putString("gcm.n.body", "来年の運勢が公開されました")
        Robolectric.buildService(MyMessagingService::class.java).get().onMessageReceived(RemoteMessage(bundle))
        assertPosted("新メニュー", "来年の運勢が公開されました")
    }

    @Test
    fun gcmMessageIsShownAndOpensTheApp() {
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "sender").putExtra("message", "鑑定のお知らせ")
        Robolectric.buildService(MessageListenerService::class.java, push).create().startCommand(0, 1)
        // The GCM path posts the fixed title お知らせ with the pushed message as its text.
        assertPosted("お知らせ", "鑑定のお知らせ")
    }

    @Test
    fun aRefreshedTokenIsRegisteredWithTheServer() {
        StubServer.server
        Robolectric.buildService(RefreshTokenListenerService::class.java, Intent("com.google.android.gms.iid.InstanceID")).create().startCommand(0, 1)
        // The refresh listener only starts RegistrationIntentService. Robolectric records started
        // services without running them, so the test runs that intent itself.
        val started = shadowOf(AppStores.context).nextStartedService
        assertEquals(RegistrationIntentService::class.java.name, started.component!!.className)

        Robolectric.buildIntentService(RegistrationIntentService::class.java, started).create().handleIntent()
        // The InstanceID stub keeps one token per sender and scope in preferences, so asking again
        // with this pair returns the token already stored for it.
        val token = InstanceID.getInstance(AppStores.context).getToken("YOUR_GCM_SENDER_ID", "GCM", null)
        waitUntil { StubServer.server.registrations.any { it["reg_id"] == token } }
        assertEquals("jp.co.jalralio.noda", StubServer.server.registrations.first { it["reg_id"] == token }["app"])
    }
}
