/*
 * Checks that LaunchActivity records the first start and counts every start in the AppStores.spm()
 * store. It also checks that the activity hands over to TopActivity and finishes itself. A second
 * launch in the same test shows that the install date is written once while the counter keeps
 * rising.
 */
package jp.co.jalralio.noda.activity

import jp.co.jalralio.noda.AppStores
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    @Test
    fun firstStartStoresInstallDateCountsStartAndOpensTop() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

        val spm = AppStores.spm()
        // The install date must have the form year-month-day hour:minute:second with zero-padded
        // fields; the stored value doubles as the failure message.
        assertTrue(spm.installDate, Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}""").matches(spm.installDate))
        assertEquals(1, spm.activationCount)
        assertEquals(TopActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // isFinishing shows that the launcher closes itself after starting TopActivity, so it is
        // not left on the back stack.
        assertTrue(activity.isFinishing)

        val installDate = spm.installDate
        // The same spm object is read again after a second launch, so the values below come from
        // the shared store rather than a fresh copy.
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        assertEquals(installDate, spm.installDate)
        // The first start gives a count of 1 and the second gives 2, while the install date from
        // the first start is kept unchanged.
        assertEquals(2, spm.activationCount)
    }
}
