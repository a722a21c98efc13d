/*
 * A connection listener that runs the given action only when billing setup reports OK.
 */
package jp.co.jalralio.noda.model

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class StartConnectionListener(
    private val run: () -> Unit
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any other setup code, and any disconnection, leaves the action unrun without reporting
        // anything.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            run()
        }
    }
    override fun onBillingServiceDisconnected() {
    }

}
