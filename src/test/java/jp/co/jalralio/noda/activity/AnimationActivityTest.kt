/*
 * Checks AnimationActivity against the selection stored through saveSelectedData. With a PreResult
 * origin, the screen records a reading and its skip button opens ResultActivity. Partial and
 * history origins record nothing, and backing out before the timer ends starts no screen. Each
 * test first saves one profile, which saveProfile numbers 1.
 */
package jp.co.jalralio.noda.activity

import android.widget.Button
import jp.co.jalralio.noda.AppStores
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.saveProfile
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
class AnimationActivityTest {
    private val realmManager by lazy { AppStores.realm() }

    @Test
    fun recordsTheReadingAndSkipOpensIt() {
        saveProfile(realmManager)
        realmManager.saveSelectedData("NDY", "NDY002", "PreResult", -1)
        val activity = Robolectric.buildActivity(AnimationActivity::class.java).setup().get()
        // The reading is recorded during setup, before any click, and the 1 matches the id of the
        // single saved profile.
        assertTrue(realmManager.getAppraisalHistoryFound("NDY", "NDY002", 1))

        activity.findViewById<Button>(R.id.animationSkipButton).performClick()
        assertEquals(ResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun partialAndHistoryOriginsAreNotRecorded() {
        saveProfile(realmManager)
        for (origin in listOf("Partly + PreResult", "AppraisalHistory")) {
            realmManager.saveSelectedData("NDY", "NDY002", origin, -1)
            // Skipping stops the 5 s timer, which would otherwise open the reading during a later test.
            Robolectric.buildActivity(AnimationActivity::class.java).setup().get().findViewById<Button>(R.id.animationSkipButton).performClick()
        }
        // One check after the loop covers both origins, since they share the item code and profile
        // id.
        assertFalse(realmManager.getAppraisalHistoryFound("NDY", "NDY002", 1))
    }

    @Test
    fun leavingDuringTheWaitOpensNoReading() {
        saveProfile(realmManager)
        realmManager.saveSelectedData("NDY", "NDY002", "PreResult", -1)
        val controller = Robolectric.buildActivity(AnimationActivity::class.java).setup()
        controller.get().onBackPressed()
        controller.pause().stop().destroy()
        // The real clock has to pass the 5 s wait, so a null next activity shows that leaving and
        // destroying cancelled the pending start.
        Thread.sleep(5500)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
