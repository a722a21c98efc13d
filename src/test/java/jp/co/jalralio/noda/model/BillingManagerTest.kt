/*
 * Checks BillingManager against the billing stub. Each purchase() call builds a fresh activity and
 * manager, starts a purchase of ndy002 and waits until the paid or unpaid callback sets outcome.
 * The stub's static testPurchase decides the answer, so unpaid() clears it after each test to keep
 * the tests apart.
 */
package jp.co.jalralio.noda.model

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import jp.co.jalralio.noda.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    @After
    fun unpaid() {
        BillingClient.testPurchase = null
    }

    private fun purchase(): String {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var outcome = ""
        val billingManager = BillingManager()
        billingManager.initialize(activity, "ndy002", { outcome = "paid" }, { outcome = "unpaid" })
        billingManager.startPurchase(activity, "ndy002")
        waitUntil { outcome != "" }
        return outcome
    }

    @Test
    fun theStoreAnswersUnpaidUnlessATestMakesItPaid() {
        assertEquals("unpaid", purchase())
        BillingClient.testPurchase = Purchase("ndy002", "token-1", Purchase.PurchaseState.PURCHASED)
        assertEquals("paid", purchase())
        // A PENDING purchase still comes back unpaid, so that state alone does not count as paid.
        BillingClient.testPurchase = Purchase("ndy002", "token-2", Purchase.PurchaseState.PENDING)
        assertEquals("unpaid", purchase())
    }
}
