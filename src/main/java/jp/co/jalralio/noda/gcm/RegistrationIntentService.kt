/*
 * Fetches a GCM registration token and sends it, with the app's package name, to
 * Prefix.gcmAddTermUrl through ApiConnectManager, together with a user name and password. The
 * server's success or failure is only logged, and so is any exception.
 */
package jp.co.jalralio.noda.gcm

import android.app.IntentService
import android.content.Intent
import android.util.Log
import com.google.android.gms.iid.InstanceID
import jp.co.jalralio.noda.Prefix
import jp.co.jalralio.noda.model.ApiConnectManager

/**
 * トークンを登録するサービスクラス
 */
class RegistrationIntentService : IntentService("Registration Service") {

    override fun onHandleIntent(intent: Intent) {
        val appName: String = "jp.co.jalralio.noda"
        val userName: String = "YOUR_API_USER"
        val password: String = "YOUR_API_PASSWORD"
        try {
            val instanceID: InstanceID = InstanceID.getInstance(this)
            val senderId = "YOUR_GCM_SENDER_ID"
            val scope = "GCM"
            // getToken blocks on the network, which is allowed here because onHandleIntent runs on
            // the IntentService's worker thread.
            val token = instanceID.getToken(senderId, scope, null)
            val postData = mutableListOf( "reg_id" to token, "app" to appName)
            val apiConnectManager = ApiConnectManager()
            apiConnectManager.getApiResponseToString(Prefix.gcmAddTermUrl, postData, userName, password,
                    {Log.i("GCM : ", "add success gcm registration id")},
                    {Log.i("GCM : ", "add failuer gcm registration id")})
            // Reached only if neither getToken nor the request call threw; it says nothing about
            // the server's answer, which only the callbacks report.
            Log.i("WUA", "GCM Registration Token obtained")
        } catch (e: Exception) {
            Log.d("WUA", "Failed to get token", e)
        }

    }

}
