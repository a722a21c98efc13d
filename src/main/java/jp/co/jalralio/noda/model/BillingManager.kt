/*
 * Wraps a Play Billing client to buy one in-app product and reports the outcome through two
 * callbacks. initialize must run first: it stores the context and callbacks and builds the client,
 * whose purchase listener acknowledges the returned purchases and then picks a callback.
 * startPurchase then connects, queries the product details, and launches the purchase flow from
 * the cached details. The query first consumes every owned in-app purchase through consumeAsync.
 * queryStatus and mySkuDetailsList carry results out of the asynchronous callbacks back to
 * startPurchase, and endConnection closes the client.
 */
package jp.co.jalralio.noda.model

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

import jp.co.jalralio.noda.commons.CommonMethods

class BillingManager : AcknowledgePurchaseResponseListener {

    /**
     * Built in initialize; any use before that throws, because the property is lateinit.
     */
    lateinit var billingClient : BillingClient
    /**
     * Replaced only when both the details query and the consume pass succeed; getSkuDetails
     * searches it.
     */
    private var mySkuDetailsList : List<SkuDetails> = ArrayList()
    /**
     * startPurchase sets Processing and querySkuList may change it to Success or Failure;
     * startPurchase reads it in the end callback to choose between launching the flow and failing.
     */
    private var queryStatus = QueryStatus.Never

    lateinit var context : Context
    lateinit var billingSuccessProcess : (()->Unit)
    lateinit var billingFailureProcess : (()->Unit)

    // 設定，startPurchaseより速やかに呼び出しておくこと。
    fun initialize(context: Context, sku: String, billingSuccessProcess : () -> Unit, billingFailureProcess : () -> Unit){
        this.context = context
        this.billingSuccessProcess = billingSuccessProcess
        this.billingFailureProcess = billingFailureProcess
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(object : PurchasesUpdatedListener {
                override fun onPurchasesUpdated(
                    billingResult: BillingResult?,
                    purchases: List<Purchase>?
                ) {
                    // A cancelled or error response code, or a null list, goes straight to the
                    // failure callback.
                    if (billingResult!!.responseCode ==  BillingClient.BillingResponseCode.OK && purchases != null) {
                        // With one PENDING and one PURCHASED purchase this becomes true and
                        // success runs; with only PENDING purchases, failure runs.
                        var purchased = false
                        for (purchase in purchases) {
                            // Runs for every purchase before the outcome is decided, so each
                            // PURCHASED one that is not yet acknowledged is acknowledged here.
                            handlePurchase(purchase)
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                purchased = true
                            }
                        }
                        if (purchased) {
                            billingSuccessProcess()
                        }
                        else {
                            billingFailureProcess()
                        }
                    }
                    else {
                        billingFailureProcess()
                    }
                }
            })
            .build()
    }

    // 購入開始プロセス(初期化すんでないとエラーだぞ)
    fun startPurchase(activity: Activity, sku: String) {
        // Each call opens a connection; everything else happens inside the setup callback.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult?) {
                if (billingResult!!.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryStatus = QueryStatus.Processing
                    querySkuList(sku) {
                        run {
                            // If the consume pass failed, queryStatus is still Processing, so this
                            // test is false and the failure callback runs.
                            if (queryStatus == QueryStatus.Success) {
                                // プロダクト詳細を取得する。
                                val skuDetail = getSkuDetails(sku)
                                // When no details match the sku, neither callback is called and no
                                // flow starts.
                                if(skuDetail != null){
                                    val flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetail)
                                        .build()
                                    billingClient.launchBillingFlow(activity, flowParams)
                                }
                            } else {
                                billingFailureProcess()
                            }
                        }
                    }
                }
                else {
                    billingFailureProcess()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Requests INAPP details for the single sku. Every branch ends by calling endProcess, and the
     * outcome is left in queryStatus and mySkuDetailsList.
     */
    fun querySkuList(sku : String, endProcess : () -> Unit) {
        val skuList = mutableListOf<String>()
        skuList.add(sku)
        val q = SkuDetailsParams.newBuilder()
        q.setSkusList(skuList)
            .setType(BillingClient.SkuType.INAPP)
        billingClient.querySkuDetailsAsync(q.build(), object : SkuDetailsResponseListener{
            override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
                val resultCode = billingResult.responseCode
                if (resultCode == BillingClient.BillingResponseCode.OK){
                    // On an OK query, owned purchases are consumed before the details are stored;
                    // the !! throws if the list is null.
                    consumeAsync({ run{
                        mySkuDetailsList = skuDetailsList!!
                        queryStatus = QueryStatus.Success
                        endProcess()
                    }}, {
                        // A consume failure leaves queryStatus and mySkuDetailsList unchanged, so
                        // the caller sees Processing.
                        run{ endProcess() }
                    })
                }
                else{
                    queryStatus = QueryStatus.Failure
                    endProcess()
                }
            }
        })
    }

    /**
     * A linear scan in which the last matching entry wins; returns null for an empty list or when
     * nothing matches.
     */
    private fun getSkuDetails(sku : String) : SkuDetails? {
        var result : SkuDetails? = null
        for (skudetail in mySkuDetailsList) {
            if (skudetail.sku == sku) {
                result = skudetail
            }
        }
        return result
    }

    // 支払い処理終了プロセス
    fun endConnection() {
        billingClient.endConnection()
    }

    /**
     * Receives the result of the acknowledgement started in handlePurchase; the body does nothing
     * with it.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult?) {
    }

    /**
     * Returns a label for the purchase state; "error" remains for any state outside the three
     * matched.
     */
    fun handlePurchase(purchase : Purchase) : String{
        var result = "error"

        when (purchase.purchaseState) {
            // 状態が異常ってば
            Purchase.PurchaseState.UNSPECIFIED_STATE -> run{
                result = "unspecified state"
            }
            // 購入資格を得たね
            Purchase.PurchaseState.PURCHASED -> run{
                result = "purchased"
                // Only purchased and unacknowledged purchases are acknowledged; pending ones are
                // left as they are.
                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, this)
                }
            }
            // 保留だね
            Purchase.PurchaseState.PENDING -> run{
                result = "pending"
            }
        }

        return result
    }

    /**
     * Lists the owned in-app purchases, consumes each one, counts the responses and non-OK
     * results, then calls successProcess only if no response failed.
     */
    fun consumeAsync(successProcess : ()->Unit, failureProcess : ()->Unit){
        val purchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        // Fixes how many responses are expected; with no purchases it is 0, so the wait condition
        // counter != count is false from the start.
        val count = purchases.purchasesList.size

        var counter = 0
        var failureCounter = 0

        for (purchase in purchases.purchasesList) {
            // 次消費プロセス
            val consumeParams =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .setDeveloperPayload(purchase.developerPayload)
                    .build()
            // Each response increments counter, and a non-OK response also increments
            // failureCounter.
            val onConsumeResponse = ConsumeResponseListener { billingResult, _ ->
                if(billingResult.responseCode != BillingClient.BillingResponseCode.OK){failureCounter++}
                counter++
            }
            billingClient.consumeAsync(consumeParams, onConsumeResponse)
        }
        // 全ての消費応答が返るまで待ってから結果を通知する
        CommonMethods.wait({counter != count}, {
            // For example, with three purchases where one response is non-OK, failureCounter is 1
            // and failureProcess runs.
            if(failureCounter == 0){ successProcess() }
            else { failureProcess() }
        })

    }
}
