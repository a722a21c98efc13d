/*
 * Checks ResultActivity, the reading screen, for a bought reading, a trial reading and a
 * two-person reading. The read helper reaches the screen through PreResultActivity's buttons, so
 * the store holds what the real flow saves. Drawn images are identified by the resource entry name
 * they were created from. The last test calls makeSubMenu directly to pin down how trial text is
 * cut and when the price row appears.
 */
package jp.co.jalralio.noda.activity

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import jp.co.jalralio.noda.AppStores
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.make.classes.makeSubMenu
import jp.co.jalralio.noda.model.IdManager
import jp.co.jalralio.noda.model.realm.ContentsInfoParams
import jp.co.jalralio.noda.model.realm.PreResultParams
import jp.co.jalralio.noda.model.realm.ResultSubMenuParams
import jp.co.jalralio.noda.pickMenu
import jp.co.jalralio.noda.saveProfile
import jp.co.jalralio.noda.texts
import jp.co.jalralio.noda.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResultActivityTest {
    private val realmManager by lazy { AppStores.realm() }

    /** Reaches the reading as a user does: the pre-result screen's appraisal or partial button. */
    private fun read(itemcd: String, button: Int): ResultActivity {
        pickMenu(realmManager, itemcd)
        val preResult = Robolectric.buildActivity(PreResultActivity::class.java).setup().get()
        preResult.findViewById<ImageButton>(button).performClick()
        waitUntil { shadowOf(preResult).peekNextStartedActivity() != null }
        // The activity is built directly after the intent is recorded, so it reads the selection
        // and results the pre-result flow just saved.
        return Robolectric.buildActivity(ResultActivity::class.java).setup().get()
    }

    private fun ResultActivity.image(id: Int): String =
        resources.getResourceEntryName(shadowOf(findViewById<ImageView>(id).drawable).createdFromResId)

    @Test
    fun boughtReadingShowsTheFullTextsImagesAndRecommendations() {
        saveProfile(realmManager)
        val activity = read("NDY001", R.id.preResultAppraisalButton)

        assertEquals(listOf("あなたの本質\nルミナチャート"), texts(activity.findViewById(R.id.titleRelativeLayout)))
        assertEquals("山田", activity.findViewById<TextView>(R.id.fullName).text.toString())
        assertEquals("res_noda1_009", activity.image(R.id.myMotif_1))
        assertEquals("res_spread1_107", activity.image(R.id.myTarot_1))
        // A one-person reading does not create the partner block.
        assertNull(activity.findViewById<View>(R.id.profileTargetLinearLayout))
        val subMenus = texts(activity.findViewById(R.id.subMenuLinearLayout))
        assertEquals(listOf("あなたの本質", "山田さん、あなたは周りを照らす光を持っています。\n山田さんの運命数は9です。",
            "あなたの宿命", "山田さん、人との縁があなたを大きく育てます。\n山田さんの運命数は9です。"), subMenus)
        val recommends = texts(activity.findViewById(R.id.recommendLinearLayout))
        // containsAll is used because the test does not depend on the order or the exact set of
        // recommendations.
        assertTrue(recommends.containsAll(listOf("あの人との恋の行方", "あの人の気持ち", "これからの二人")))
        // A recommendation with a single sub-menu has no second one to preview.
        realmManager.deleteResultSubMenu("NDY002")
        realmManager.saveConcourseResultSubMenu(1, "<Name>今の恋の状況</Name>\n<Html>本文</Html>", "NDY002")
        // A new activity is built because the first one has already read the recommendation data.
        val oneSubMenu = Robolectric.buildActivity(ResultActivity::class.java).setup().get()
        assertEquals(listOf("あの人との恋の行方", "あの人の気持ち"), texts(oneSubMenu.findViewById(R.id.recommendLinearLayout)))

        activity.findViewById<Button>(R.id.backButton).performClick()
        // Back from the reading returns to the pre-result screen.
        assertEquals(PreResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun trialReadingCutsTheTextsAndItsBuyButtonStartsThePurchase() {
        saveProfile(realmManager)
        val activity = read("NDY002", R.id.preResultAppraisalPartlyButton)
        val subMenus = activity.findViewById<ViewGroup>(R.id.subMenuLinearLayout)
        // In the trial the body is cut and ends with "...", and the row shows the menu's price.
        assertEquals(listOf("今の恋の状況", "山田さん、恋は静かに、しかし確かに動き始めています。...", "¥1200"), texts(subMenus.getChildAt(0)))

        // Walks the row's views level by level. Each step replaces the current level with the
        // children of its ViewGroups, ifEmpty(null) ends the sequence, and flatten lists every
        // view so the first ImageButton is the buy button.
        val buy = (subMenus.getChildAt(0) as ViewGroup).let { row ->
            generateSequence(listOf<View>(row)) { views -> views.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }
                .flatten().filterIsInstance<ImageButton>().first()
        }
        buy.performClick()
        // The buy button shows the progress bar at once, and the test then waits for the bar to
        // hide again.
        assertEquals(View.VISIBLE, activity.findViewById<ProgressBar>(R.id.progressBar).visibility)
        waitUntil { activity.findViewById<ProgressBar>(R.id.progressBar).visibility == View.INVISIBLE }
        assertEquals("ResultToResult", realmManager.getSelectedData().beforeViewName)
        // The origin is set to "ResultToResult" for the purchase, and no history is written
        // because the purchase is not reported as done.
        assertFalse(realmManager.getAppraisalHistoryFound("NDY", "NDY002", 1))
    }

    @Test
    fun twoPersonReadingShowsThePartnerAndBothMotifs() {
        saveProfile(realmManager, targetName = "佐藤")
        val activity = read("NDY003", R.id.preResultAppraisalPartlyButton)
        assertEquals("佐藤", activity.findViewById<TextView>(R.id.targetFullName).text.toString())
        assertEquals("res_noda1_009", activity.image(R.id.myMotif_1))
        assertEquals("res_noda2_001", activity.image(R.id.yourMotif_1))
        assertEquals("res_spread2_101", activity.image(R.id.OurTarot))
        // In a two-person reading the single-person tarot image is removed from the layout flow,
        // and the shared tarot is shown instead.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.myTarot_1).visibility)
    }

    @Test
    fun trialTextIsCutAtTheMarkerElseAtThirtyPercentAndAnImageNeedsNoCard() {
        val context = AppStores.context
        // Builds one sub-menu row from a one-person content priced 100 and returns its texts; the
        // lambda passed last does nothing.
        fun body(id: Int, text: String, trial: Boolean, imageUrl: String = ""): List<String> {
            val subMenu = ResultSubMenuParams(id = id, body = text, imageUrl = imageUrl)
            return texts(makeSubMenu(context, IdManager(), ContentsInfoParams(person = "1", price = "100"), PreResultParams(subMenuTitle = "T"), subMenu, "NDY", trial, false) {})
        }
        // With the marker, the trial keeps the text before it and adds "..." and the price row;
        // the <br> in the body is expected to appear as a line break.
        assertEquals(listOf("T", "前半<br>...", "¥100").map { it.replace("<br>", "\n") }, body(1, "前半<br>__SEPARATE_S__後半", true))
        // Without the marker, id 3 keeps 30 percent of the text: three of ten characters, then
        // "...".
        assertEquals(listOf("T", "abc...", "¥100"), body(3, "abcdefghij", true))
        // The same text with id 4 shows an empty body, so the id also affects the trial cut.
        assertEquals(listOf("T", "", "¥100"), body(4, "abcdefghij", true))
        // When it is not a trial the marker is removed, the full text is shown and no price row is
        // added.
        assertEquals(listOf("T", "前半後半"), body(4, "前半__SEPARATE_S__後半", false))
        // A row with an image and no trial has only its title and body.
        assertEquals(listOf("T", "本文"), body(1, "本文", false, imageUrl = "https://img.example/motif.png"))
    }
}
