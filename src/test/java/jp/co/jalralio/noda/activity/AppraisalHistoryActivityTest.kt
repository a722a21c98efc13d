/*
 * Checks the reading history screen in two cases. With nothing stored, it shows a single message
 * and its back button opens TopActivity. With readings, it lists each profile's card followed by
 * its menu names, and a tap on a reading row opens ResultActivity again. loadContents supplies the
 * menu names, and the two saveProfile calls give ids 1 and 2, which the saveAppraisalHistory calls
 * refer to.
 */
package jp.co.jalralio.noda.activity

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import jp.co.jalralio.noda.AppStores
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.loadContents
import jp.co.jalralio.noda.saveProfile
import jp.co.jalralio.noda.tap
import jp.co.jalralio.noda.texts
import jp.co.jalralio.noda.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppraisalHistoryActivityTest {
    private val realmManager by lazy { AppStores.realm() }

    @Test
    fun withoutHistoryItSaysSoAndBackGoesToTop() {
        val activity = Robolectric.buildActivity(AppraisalHistoryActivity::class.java).setup().get()
        assertEquals(listOf("鑑定履歴はございません。"), texts(activity.findViewById(R.id.appraisalHistoryLinearLayout)))
        activity.findViewById<Button>(R.id.backButton).performClick()
        assertEquals(TopActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun readingsAreGroupedByProfileWithoutRepeatsAndATapReadsAgain() {
        loadContents(realmManager)
        saveProfile(realmManager, "山田")
        saveProfile(realmManager, "鈴木", targetName = "佐藤")
        realmManager.saveAppraisalHistory("NDY", "NDY001", 1)
        realmManager.saveAppraisalHistory("NDY", "NDY003", 2)
        realmManager.saveAppraisalHistory("NDY", "NDY002", 2)
        // NDY003 is saved a second time for profile 2, and the expected list below still shows
        // only two menu rows under that profile.
        realmManager.saveAppraisalHistory("NDY", "NDY003", 2)

        val activity = Robolectric.buildActivity(AppraisalHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<LinearLayout>(R.id.appraisalHistoryLinearLayout)
        // Profile 2 is listed before profile 1, and its partner's card follows its own. A stored
        // birthday of 19900215 is shown as 1990年02月15日.
        assertEquals(listOf("名前：鈴木\n生年月日：1990年02月15日\n性別：女性", "名前：佐藤\n生年月日：1988年07月04日\n性別：男性",
            "あの人の気持ち", "あの人との恋の行方", "名前：山田\n生年月日：1990年02月15日\n性別：女性", "あなたの本質\nルミナチャート"), texts(list))

        // The rows respond to a lifted finger rather than a click, so the tap helper sends
        // ACTION_UP to child 4.
        tap(list.getChildAt(4) as ViewGroup)
        // The next screen starts only after a callback reaches the main looper, so the test waits
        // for it instead of checking at once.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("AppraisalHistory", realmManager.getSelectedData().beforeViewName)
        // The tap records the origin as AppraisalHistory and stores 3 as the selected history
        // index.
        assertEquals(3, realmManager.getSelectedData().selectedAppraisalHistoryIndexNumber)
        assertEquals(2, realmManager.getResultSubMenu("NDY003").size)
    }
}
