/*
 * A singleton product-details listener that does nothing for any response. For OK it iterates the
 * list with an empty lambda.
 */
package jp.co.jalralio.noda.model

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

internal object QuerySkuDetailsEmpty2 : SkuDetailsResponseListener {
        override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
            val responseCode = billingResult.responseCode
            // Codes other than OK match no branch; a null list skips the loop.
            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // skuDetailsListの中身に情報が入っているよ。
                    skuDetailsList?.forEach {

                    }
                }
            }
        }
    }
