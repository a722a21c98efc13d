/*
 * Reports a purchase to a server. The app code, item code, purchase id and price go into a
 * query-string URL, which is requested through ApiConnectManager.
 */
package jp.co.jalralio.noda.model

import android.util.Log
import jp.co.jalralio.noda.Prefix

class SendPurchaseData {
    fun send(appCode: String, itemcd: String, purchaseId: String, price: Int) {
        val apiConnectManager = ApiConnectManager()
        val url = Prefix.sendPurchaseDataUrl() + "system=" + "2" +
                "&content_key=" + appCode + "&menu_key=" + itemcd + "&purchase_id=" + purchaseId + "&price=$price"

        // Both callbacks only write to the log, so send gives its caller no sign of success or
        // failure.
        apiConnectManager.getApiResponseToString(
            url,
            null,
            "YOUR_API_USER",
            "YOUR_API_PASSWORD",
            {
                Log.d("purchase : ", purchaseId)
            },
            {
                Log.d("purchase : ", "failuer")
            }
        )
    }
}
