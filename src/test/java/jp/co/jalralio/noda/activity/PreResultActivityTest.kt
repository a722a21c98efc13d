/*
 * Checks PreResultActivity, the screen reached after choosing a menu, from its display through the
 * appraisal flow. The flow ends in ResultActivity, a purchase, a registration prompt or the
 * connection-error dialog. Tests choose a menu with pickMenu, optionally save a profile, build the
 * activity and press the full or partial appraisal button. Paid menus depend on
 * BillingClient.testPurchase and the stub server's failing paths, which are static and shared, so
 * they are reset after every test.
 */
package jp.co.jalralio.noda.activity

import android.app.AlertDialog
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import jp.co.jalralio.noda.AppStores
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.StubServer
import jp.co.jalralio.noda.pickMenu
import jp.co.jalralio.noda.saveProfile
import jp.co.jalralio.noda.texts
import jp.co.jalralio.noda.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class PreResultActivityTest {
    private val realmManager by lazy { AppStores.realm() }

    @After
    fun reset() {
        // Both values outlive a single test, so leaving them set would make later tests see a
        // purchase or failing requests.
        BillingClient.testPurchase = null
        StubServer.failingPaths.clear()
    }

    private fun open(itemcd: String): PreResultActivity {
        pickMenu(realmManager, itemcd)
        return Robolectric.buildActivity(PreResultActivity::class.java).setup().get()
    }

    /**
     * Clicks a button and waits until the progress bar is no longer visible or a dialog has
     * appeared, so it returns on success and on error.
     */
    private fun PreResultActivity.appraise(button: Int = R.id.preResultAppraisalButton) {
        findViewById<ImageButton>(button).performClick()
        waitUntil { findViewById<ProgressBar>(R.id.progressBar).visibility != View.VISIBLE || ShadowAlertDialog.getLatestAlertDialog() != null }
    }

    /**
     * Returns null when nothing was started; the call also removes the recorded intent it returns.
     */
    private fun nextScreen(activity: PreResultActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun freeMenuShowsItsTrialAndTheAppraisalSavesHistoryAndOpensTheReading() {
        saveProfile(realmManager)
        val activity = open("NDY001")
        assertEquals("生まれ持った数字があなたの本質を語ります。", activity.findViewById<TextView>(R.id.attractiviness).text.toString())
        assertEquals(listOf("1.", "あなたの本質", "2.", "あなたの宿命"), texts(activity.findViewById(R.id.subMenuTitleRelativeLayout)))
        // The birthday comes from the saved profile and is shown in the screen's own date format.
        assertEquals("1990年02月15日", activity.findViewById<TextView>(R.id.birthday).text.toString())
        // A free menu gets no partial button, so only paid menus offer the trial reading.
        assertNull(activity.findViewById<View>(R.id.preResultAppraisalPartlyButton))

        activity.appraise()
        assertEquals(ResultActivity::class.java.name, nextScreen(activity))
        // A finished free appraisal records history for the menu and stores its two result
        // sub-menus before the reading opens.
        assertTrue(realmManager.getAppraisalHistoryFound("NDY", "NDY001", 1))
        assertEquals(2, realmManager.getResultSubMenu("NDY001").size)
    }

    @Test
    fun paidMenuEndsUnpaidWithNothingUnlockedUntilTheStoreAnswersPaid() {
        saveProfile(realmManager)
        val activity = open("NDY002")
        val prices = activity.findViewById<ViewGroup>(R.id.attractivinessRelativeLayout)
        assertEquals(listOf("二人の恋がこれからどう動くのかを読み解きます。", "1500円", "→1200円"), texts(prices))
        // The second text in the price area is the original price, and it must be drawn struck
        // through.
        assertTrue((prices.getChildAt(1) as TextView).paint.flags and Paint.STRIKE_THRU_TEXT_FLAG != 0)

        activity.appraise()
        // With no test purchase set, the store does not report a purchase, so no screen opens and
        // no history is written.
        assertNull(nextScreen(activity))
        assertFalse(realmManager.getAppraisalHistoryFound("NDY", "NDY002", 1))

        BillingClient.testPurchase = Purchase("ndy002", "token-1", Purchase.PurchaseState.PURCHASED)
        activity.appraise()
        // History is written only after the store reports the purchase, which happens
        // asynchronously, so the test waits for it before checking the next screen.
        waitUntil { realmManager.getAppraisalHistoryFound("NDY", "NDY002", 1) }
        assertEquals(ResultActivity::class.java.name, nextScreen(activity))
    }

    @Test
    fun partialButtonOpensTheReadingInTrialModeAndOnlyTwoPersonMenusReadTheSecondRecommend() {
        saveProfile(realmManager)
        val activity = open("NDY002")
        activity.appraise(R.id.preResultAppraisalPartlyButton)
        assertEquals(ResultActivity::class.java.name, nextScreen(activity))
        // The partial button records its origin as "Partly + PreResult", and ResultActivity reads
        // that value to show the trial.
        assertEquals("Partly + PreResult", realmManager.getSelectedData().beforeViewName)
        assertEquals(2, realmManager.getPreResult("NDY003").size)
        // For the first paid menu the partial flow fetches pre-result data for the next menu (two
        // entries) but none for the first free menu.
        assertEquals(0, realmManager.getPreResult("NDY001").size)

        // A profile with a partner is needed so that the two-person menu can run its partial flow.
        saveProfile(realmManager, "山田", targetName = "佐藤")
        val pair = open("NDY003")
        pair.appraise(R.id.preResultAppraisalPartlyButton)
        assertEquals(2, realmManager.getPreResult("NDY004").size)
        // The two-person reading also stores a result image whose partner motif field is expected
        // to be "1_01".
        assertEquals("1_01", realmManager.getResultImage("NDY003")[0]!!.motifDataYou)
    }

    @Test
    fun noProfileOrNoPartnerForATwoPersonMenuAsksToRegister() {
        val noProfile = open("NDY001")
        // With no profile the birthday field stays empty, and pressing appraise only shows the
        // unregistered-profile dialog.
        assertEquals("", noProfile.findViewById<TextView>(R.id.birthday).text.toString())
        noProfile.findViewById<ImageButton>(R.id.preResultAppraisalButton).performClick()
        assertEquals("プロフィールが登録されていません。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)

        saveProfile(realmManager)
        val activity = open("NDY003")
        activity.findViewById<ImageButton>(R.id.preResultAppraisalButton).performClick()
        // A two-person menu without a partner in the profile shows a different dialog, about
        // missing profile information.
        assertEquals("プロフィール情報が不足しています。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        // The dialog button's handler is delivered through the main looper, so the looper is idled
        // before the started activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(RegisterActivity::class.java.name, nextScreen(activity))
        // Registration is opened with "PreResult - PreResult" as its origin, so it can return to
        // this screen.
        assertEquals("PreResult - PreResult", realmManager.getSelectedData().beforeViewName)
    }

    @Test
    fun aFailedStepOrTheResultErrorBodyStopsTheChainWithTheConnectionError() {
        // A profile with an empty name is expected to end in the connection-error dialog, with no
        // history written.
        saveProfile(realmManager, name = "")
        val activity = open("NDY001")
        activity.appraise()
        assertEquals("通信環境をお確かめ下さい。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertFalse(realmManager.getAppraisalHistoryFound("NDY", "NDY001", 1))

        saveProfile(realmManager)
        val failing = open("NDY002")
        // Only the pre-result request fails in this second case. @After clears the list again.
        StubServer.failingPaths += "/preresult"
        // Icon ads are cleared first, so a count of zero afterwards shows that the chain stopped
        // before it fetched them again.
        realmManager.deleteIconAdData()
        failing.appraise(R.id.preResultAppraisalPartlyButton)
        assertNull(nextScreen(failing))
        assertEquals(0, realmManager.getIconAdData().size)
    }
}
