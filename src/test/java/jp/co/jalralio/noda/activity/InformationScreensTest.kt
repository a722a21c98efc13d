/*
 * Checks the information-only screens by building each activity with Robolectric and reading its
 * views and the intents it starts. The fortune-teller and introduction screens must show the
 * Prefix texts and start TopActivity from their back button. The app guide must load
 * Prefix.fortuneAppNaviUrl into a WebView that blocks mixed content, and its inquiry button must
 * start a mail draft. The template screen only has to inflate the layout that holds the progress
 * bar and the free-menu container.
 */
package jp.co.jalralio.noda.activity

import android.content.Intent
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import jp.co.jalralio.noda.Prefix
import jp.co.jalralio.noda.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InformationScreensTest {
    @Test
    fun fortuneTellerShowsThisAppsTellerAndGoesBackToTop() {
        // setup() runs the activity through create, start and resume, so the views are already
        // bound when they are read.
        val activity = Robolectric.buildActivity(FortuneTellerActivity::class.java).setup().get()
        assertEquals(Prefix.fortuneTellerText1, activity.findViewById<TextView>(R.id.fortuneTellerText1).text.toString())
        assertEquals(Prefix.fortuneTellerText2, activity.findViewById<TextView>(R.id.fortuneTellerText2).text.toString())
        activity.findViewById<Button>(R.id.backButton).performClick()
        // nextStartedActivity removes the recorded intent it returns, so each test reads it only
        // once after a click.
        assertEquals(TopActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun introductionShowsThisAppsMethodAndGoesBackToTop() {
        val activity = Robolectric.buildActivity(DivinationIntroductionActivity::class.java).setup().get()
        // The three Prefix strings are compared as one list against the three TextViews in the
        // same order, so a swapped id fails with both sides shown.
        assertEquals(listOf(Prefix.divinationIntroduction1, Prefix.divinationIntroduction2, Prefix.divinationIntroduction3),
            listOf(R.id.divinationIntroduction1, R.id.divinationIntroduction2, R.id.divinationIntroduction3).map { activity.findViewById<TextView>(it).text.toString() })
        activity.findViewById<Button>(R.id.backButton).performClick()
        assertEquals(TopActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun appGuideLoadsTheRecommendedAppsAndTheInquiryDraftsAMail() {
        val activity = Robolectric.buildActivity(FortuneAppNaviActivity::class.java).setup().get()
        assertEquals(Prefix.fortuneAppNaviUrl, shadowOf(activity.findViewById<WebView>(R.id.appNaviContent)).lastLoadedUrl)
        // The guide's WebView is expected to refuse mixed content whatever URL it loads.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.findViewById<WebView>(R.id.appNaviContent).settings.mixedContentMode)

        activity.findViewById<Button>(R.id.inquiryButton).performClick()
        // The inquiry click starts a mail draft rather than another screen, so the intent's
        // action, data and extras are checked instead of its component.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // ACTION_SENDTO takes the address from the data URI, so a mailto scheme plus
        // Prefix.inquiryAddress is expected there rather than in an extra.
        assertEquals("mailto:" + Prefix.inquiryAddress, mail.dataString)
        assertEquals(Prefix.mailTitle, mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body is also passed as the failure message. It must open with the app name, carry
        // the device-information marker and contain no literal <description> token.
        assertTrue(body, body.startsWith("平素は" + Prefix.appName) && body.contains("◆端末情報： 【") && !body.contains("<description>"))
    }

    @Test
    fun templateOpensWithTheMenuListLayout() {
        val activity = Robolectric.buildActivity(TemplateActivity::class.java).setup().get()
        assertNotNull(activity.findViewById<ProgressBar>(R.id.progressBar))
        assertNotNull(activity.findViewById(R.id.freeMenusRelativeLayout))
    }
}
