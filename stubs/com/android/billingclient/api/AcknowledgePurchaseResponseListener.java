/*
 * Stand-in for Play Billing 2.x (com.android.billingclient:billing); see BillingClient.java in this folder.
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
