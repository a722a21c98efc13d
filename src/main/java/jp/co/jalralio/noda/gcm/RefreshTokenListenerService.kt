/*
 * Reacts to an Instance ID token refresh by starting RegistrationIntentService, which fetches and
 * registers the new token.
 */
package jp.co.jalralio.noda.gcm

import android.content.Intent
import com.google.android.gms.iid.InstanceIDListenerService

/**
 * Instance IDが更新されたときに呼ばれるコールバックサービスクラス
 */
class RefreshTokenListenerService : InstanceIDListenerService() {

    override fun onTokenRefresh() {
        val intent = Intent(this, RegistrationIntentService::class.java)
        startService(intent)
    }
}
