/*
 * A singleton consume listener whose callback ignores both the result and the token.
 */
package jp.co.jalralio.noda.model

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener

internal object ResetBillingListener : ConsumeResponseListener {
    override fun onConsumeResponse(billingResult: BillingResult, outToken: String) {
        // 空っぽ。
    }
}
