/*
 * Checks how MenuListActivity sorts menus into free, in-app-purchase and other sections, and how
 * it shows the upcoming-menu notice and ads. The data comes from the shared store that
 * installAndLoad fills before each test. Some tests change fields in that store, such as openedAt,
 * closedAt, the install date or the ad flag, and then build the activity. Taps go through the tap
 * helper and start asynchronous work, so the tests wait until an activity start is recorded before
 * reading it.
 */
package jp.co.jalralio.noda.activity

import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import jp.co.jalralio.noda.AppStores
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.installAndLoad
import jp.co.jalralio.noda.saveProfile
import jp.co.jalralio.noda.tap
import jp.co.jalralio.noda.texts
import jp.co.jalralio.noda.waitUntil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MenuListActivityTest {
    private val realmManager by lazy { AppStores.realm() }

    @Before
    fun installAndLoad() {
        // Runs before each test, so every test starts from the state installAndLoad leaves in the
        // store.
        installAndLoad(realmManager)
    }

    /**
     * Each call builds a new activity, so it reads the store as it stands at that moment.
     */
    private fun open(): MenuListActivity = Robolectric.buildActivity(MenuListActivity::class.java).setup().get()

    /**
     * Returns the texts inside one section container so that a whole section can be compared as
     * one list.
     */
    private fun section(activity: MenuListActivity, id: Int) = texts(activity.findViewById<ViewGroup>(id))

    private fun setOpenedAt(itemcd: String, openedAt: String) {
        // Realm allows changes to managed objects only inside a write transaction, so the field is
        // set within executeTransaction.
        realmManager.realm.executeTransaction { realmManager.getContentsInfo("NDY", itemcd).openedAt = openedAt }
    }

    @Test
    fun listsOpenMenusBySectionWithNoticeAndAdsAndATapOpensThePreResult() {
        saveProfile(realmManager)
        // With the ad flag set to "1" the icon ads and the advertising2 WebView are expected to
        // appear. The second test leaves it unset and finds advertising2 absent.
        AppStores.spm().showAdFlag = "1"
        val activity = open()

        // A title can span two lines inside one TextView, as the first free entry shows.
        assertEquals(listOf("あなたの本質\nルミナチャート", "特別鑑定・人生の転機"), section(activity, R.id.freeMenusRelativeLayout))
        assertEquals(listOf("あの人との恋の行方", "あの人の気持ち"), section(activity, R.id.IapMenusRelativeLayout))
        assertEquals(listOf("復縁の可能性"), section(activity, R.id.briMenusRelativeLayout))
        assertEquals("出会いの時期", activity.findViewById<TextView>(R.id.noticeFirstMenuTitle).text.toString())
        // Only one menu is upcoming here, so the second notice row is not created at all rather
        // than hidden.
        assertNull(activity.findViewById<View>(R.id.secondNoticeRelativeLayout))
        // Both lists are sorted before comparing because the test does not depend on the order of
        // the icon ads.
        assertEquals(listOf("ルミナ占い", "月の占い", "星読み占い").sorted(), section(activity, R.id.iconAdRelativeLayout).sorted())
        assertEquals("https://appmaker.example/dev/ad_android/TellerFortune/ad2.html", shadowOf(activity.findViewById<WebView>(R.id.advertising2)).lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.findViewById<WebView>(R.id.advertising2).settings.mixedContentMode)

        tap(activity.findViewById<ViewGroup>(R.id.IapMenusRelativeLayout).getChildAt(0))
        // The tap's work finishes asynchronously. peekNextStartedActivity leaves the intent in
        // place, so the nextStartedActivity call below can still take it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PreResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("NDY002", realmManager.getSelectedData().itemcd)
        // The tap also saves the selection and fetches the pre-result data for that menu: three
        // entries for the first paid menu.
        assertEquals(3, realmManager.getPreResult("NDY002").size)
    }

    @Test
    fun withoutProfileATapOpensRegistrationAndARecommendMenuAsksForAReviewFirst() {
        val activity = open()
        assertNull(activity.findViewById<View>(R.id.advertising2))

        // The second free entry is expected to open the review-request dialog before anything
        // else.
        tap(activity.findViewById<ViewGroup>(R.id.freeMenusRelativeLayout).getChildAt(1))
        assertEquals("レビューのお願い", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)

        // Without a saved profile the first free entry leads to registration instead of the
        // pre-result screen.
        tap(activity.findViewById<ViewGroup>(R.id.freeMenusRelativeLayout).getChildAt(0))
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(RegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun tagYearsOpenDaysAfterInstallAndClosedMenusLeaveTheList() {
        // The install date is moved five days back, in the same pattern the app stores, so menus
        // set to open a few days after install count as open.
        val fiveDaysAgo = Calendar.getInstance().also { it.add(Calendar.DATE, -5) }.time
        AppStores.spm().installDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).format(fiveDaysAgo)
        // Closing the first paid menu removes it from the list, and the paid section then shows
        // the entry that was the notice in the first test. The notice moves on to the next
        // upcoming menu.
        realmManager.realm.executeTransaction { realmManager.getContentsInfo("NDY", "NDY002").closedAt = "2021-01-01T00:00:00+09:00" }

        val activity = open()
        assertEquals(listOf("あの人の気持ち", "出会いの時期"), section(activity, R.id.IapMenusRelativeLayout))
        assertEquals("来年の運勢", activity.findViewById<TextView>(R.id.noticeFirstMenuTitle).text.toString())
    }

    @Test
    fun menusOpeningTogetherShareTheNoticeAndNoUpcomingMenuHidesIt() {
        // With this openedAt value the notice description is expected to begin with the install
        // date plus three days, as computed below. This matches the test name, in which a tag year
        // opens days after install.
        setOpenedAt("NDY006", "1003-01-01T00:00:00+09:00")
        val activity = open()
        assertEquals("来年の運勢", activity.findViewById<TextView>(R.id.noticeFirstMenuTitle).text.toString())
        // Two menus that open together fill both notice rows.
        assertEquals("出会いの時期", activity.findViewById<TextView>(R.id.noticeSecondMenuTitle).text.toString())
        val day = Calendar.getInstance(java.util.TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
        // The install date is parsed in the Asia/Tokyo zone so that adding three days gives the
        // same calendar day the activity shows.
        day.time = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).also { it.timeZone = day.timeZone }.parse(AppStores.spm().installDate)!!
        day.add(Calendar.DATE, 3)
        // The month is zero-based in Calendar, so one is added before it is compared with the text
        // that opens the description.
        assertTrue(activity.findViewById<TextView>(R.id.noticeDescription).text.startsWith("${day.get(Calendar.MONTH) + 1}月${day.get(Calendar.DATE)}日"))

        // Setting both menus to open long ago leaves nothing upcoming. The notice container is
        // then kept but given zero height.
        setOpenedAt("NDY006", "2020-01-01T00:00:00+09:00")
        setOpenedAt("NDY007", "2020-01-01T00:00:00+09:00")
        val noNotice = open()
        assertEquals(0, (noNotice.findViewById<RelativeLayout>(R.id.noticeRelativeLayout).layoutParams).height)
    }
}
