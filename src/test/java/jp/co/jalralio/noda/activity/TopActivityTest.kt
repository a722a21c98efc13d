/*
 * Checks TopActivity's buttons and its start-up notices against the stub server. The menu button
 * fetches the menu list and icon ads, then opens registration or the menu list depending on
 * whether a profile exists. The other buttons open their screens directly. On start the screen
 * compares a stored count of released menus and a stored app version with the server's data, shows
 * a dialog for new items and asks for a review on the tenth start.
 */
package jp.co.jalralio.noda.activity

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import jp.co.jalralio.noda.AppStores
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.StubServer
import jp.co.jalralio.noda.loadContents
import jp.co.jalralio.noda.saveProfile
import jp.co.jalralio.noda.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class TopActivityTest {
    private fun start(): TopActivity {
        // The server property is read before the activity is built, so whatever its initialization
        // does happens first.
        StubServer.server
        return Robolectric.buildActivity(TopActivity::class.java).setup().get()
    }

    /**
     * peekNextStartedActivity leaves the intent recorded, so the helper can be polled in waitUntil
     * and then asserted again.
     */
    private fun nextScreen(activity: TopActivity): String? = shadowOf(activity).peekNextStartedActivity()?.component?.className

    @Test
    fun menuButtonFetchesMenusThenOpensRegistrationWithoutProfileAndFetchesAdFlag() {
        val activity = start()
        // The ad flag arrives from the server after start-up, so the test waits for it before
        // pressing anything.
        waitUntil { AppStores.spm().showAdFlag == "1" }

        activity.findViewById<Button>(R.id.menuButton1).performClick()
        waitUntil { nextScreen(activity) != null }

        assertEquals(RegisterActivity::class.java.name, nextScreen(activity))
        assertEquals(View.INVISIBLE, activity.findViewById<ProgressBar>(R.id.progressBar).visibility)
        val realmManager = AppStores.realm()
        // One press of the menu button stores all eight menus and three icon ads, hides the
        // progress bar again and saves "TopToMenuList" as the origin.
        assertEquals(8, realmManager.getContentsInfo("NDY").size)
        assertEquals(3, realmManager.getIconAdData().size)
        assertEquals("TopToMenuList", realmManager.getSelectedData().beforeViewName)
    }

    @Test
    fun menuButtonOpensMenuListWhenAProfileExistsAndOtherButtonsOpenTheirScreens() {
        saveProfile(AppStores.realm())
        val activity = start()
        activity.findViewById<Button>(R.id.menuButton1).performClick()
        waitUntil { nextScreen(activity) != null }
        assertEquals(MenuListActivity::class.java.name, nextScreen(activity))

        val screens = mapOf(R.id.menuButton2 to FortuneTellerActivity::class.java, R.id.menuButton3 to DivinationIntroductionActivity::class.java,
            R.id.menuButton5 to RegisterActivity::class.java, R.id.menuButton6 to AppraisalHistoryActivity::class.java,
            R.id.menuButton7 to FortuneAppNaviActivity::class.java, R.id.topButton to LaunchActivity::class.java)
        for ((button, screen) in screens) {
            // Because peek does not remove intents, the record is cleared before each click so the
            // assertion sees only that button's screen.
            shadowOf(activity).clearNextStartedActivities()
            activity.findViewById<Button>(button).performClick()
            assertEquals(screen.name, nextScreen(activity))
        }
    }

    @Test
    fun connectionFailureShowsTheErrorDialog() {
        // Failing the contents request makes the menu fetch fail. The finally block clears the
        // list so later tests reach the server.
        StubServer.failingPaths += "/contents_info"
        try {
            val activity = start()
            activity.findViewById<Button>(R.id.menuButton1).performClick()
            waitUntil { activity.findViewById<ProgressBar>(R.id.progressBar).visibility == View.INVISIBLE }
            assertEquals("通信環境をお確かめ下さい。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
            // After the failure the menus' last_update is expected to stay empty.
            assertEquals("", AppStores.realm().getLastUpdate("NDY")[0]!!.last_update)
        } finally {
            StubServer.failingPaths.clear()
        }
    }

    @Test
    fun startNoticesNewMenusAndAsksForAReviewOnTheTenthStart() {
        // LaunchActivity runs first so that the install date and start counter exist before
        // TopActivity reads them.
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val realmManager = AppStores.realm()
        loadContents(realmManager)
        val spm = AppStores.spm()
        // The stored count of released menus is set below the server's count, so the start finds
        // new menus and raises the count to 6.
        spm.oldReleasedItemcds = 2
        start()
        waitUntil { spm.oldReleasedItemcds == 6 }
        // The dialog gives the difference: 6 minus 2 is 4 new menus.
        assertEquals("新しく4メニューが公開されました。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        // With the start counter at 10, the next start asks for a review.
        spm.activationCount = 10
        start()
        assertEquals("レビューのお願い", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    @Test
    fun startNoticesANewAppWhenItsVersionChanged() {
        val realmManager = AppStores.realm()
        // A stored app-info record with version "2" is added directly, so the server's data
        // differs and start-up is expected to show the new-app dialog.
        realmManager.realm.executeTransaction { it.copyToRealm(jp.co.jalralio.noda.model.realm.NewAppInfoGeneratorParams(version = "2")) }
        start()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message } == "月の占いがリリースされました。" }
        assertEquals("新着アプリ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }
}
