/*
 * Checks RegisterActivity, the profile form. Each test saves a selection whose origin names the
 * screen that opened the form, then types into fields, picks spinner positions and submits. The
 * submit helper confirms the dialog, runs the main looper and reads back the last saved profile.
 * After saving, the activity opens the screen that matches the origin. One test widens the global
 * Prefix.useProfiles list to reach every validation check and restores it afterwards.
 */
package jp.co.jalralio.noda.activity

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import jp.co.jalralio.noda.AppStores
import jp.co.jalralio.noda.Prefix
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.model.realm.ProfileParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    private val realmManager by lazy { AppStores.realm() }

    private fun open(beforeViewName: String): RegisterActivity {
        // The third argument becomes beforeViewName, which decides where the form goes after
        // saving or on back.
        realmManager.saveSelectedData("NDY", "NDY002", beforeViewName, -1)
        return Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
    }

    private fun RegisterActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Spinner values are chosen by position, so the expected values depend on the order of each
     * spinner's items.
     */
    private fun RegisterActivity.pick(id: Int, position: Int) = findViewById<RegisterSpinner>(id).setSelection(position)

    private fun RegisterActivity.submitAndConfirm(): ProfileParams {
        findViewById<ImageButton>(R.id.submitButton).performClick()
        // Submitting a valid form first asks for confirmation, and nothing is saved until the
        // positive button is pressed.
        assertEquals("このプロフィールで登録してよろしいですか？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The button's handler runs through the main looper, so it is idled before the store is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return realmManager.getLastProfile()
    }

    private fun nextScreen(activity: RegisterActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun savesTheProfileWithPartnerAndOpensTheScreenForItsOrigin() {
        val activity = open("TopToMenuList")
        // Under the default Prefix.useProfiles the kana row is kept but given zero height.
        assertEquals(0, activity.findViewById<View>(R.id.fullNameKanaRelative).layoutParams.height)

        activity.type(R.id.fullName, "山田花子")
        activity.pick(R.id.birthYear, 90)
        activity.pick(R.id.birthMonth, 1)
        activity.pick(R.id.birthDay, 30)
        activity.pick(R.id.birthHour, 11)
        activity.pick(R.id.blood, 2)
        activity.type(R.id.targetFullName, "佐藤")
        activity.findViewById<RadioButton>(R.id.targetGenderM).isChecked = true
        // No minute is picked here. The expected time 1000 comes with birthtimeUnknown set, while
        // the third test picks a minute as well and gets 1030 with the flag off.
        val profile = activity.submitAndConfirm()

        assertEquals(1, realmManager.getProfile().size)
        assertEquals("山田花子", profile.fullName)
        // The expected day is February's last day, so the picked day is brought within the month,
        // as birthdayDayIsClampedToTheMonth checks directly.
        assertEquals("19900228", profile.birthday)
        assertEquals("1000", profile.birthtime)
        assertTrue(profile.birthtimeUnknown)
        // No gender button is checked for the user, and the saved gender is the female value.
        assertEquals("女性", profile.gender)
        assertEquals("O型", profile.blood)
        assertEquals("佐藤", profile.targetFullName)
        // The partner's birthday and time were never picked, yet they are saved as 19700101 and
        // 1200 because a partner name was typed.
        assertEquals("19700101", profile.targetBirthday)
        assertEquals("1200", profile.targetBirthtime)
        assertEquals("男性", profile.targetGender)
        // An origin of "TopToMenuList" sends the user on to MenuListActivity after saving.
        assertEquals(MenuListActivity::class.java.name, nextScreen(activity))

        val again = open("PreResult")
        // Reopening the form fills it from the saved profile, including the spinner's selected
        // item.
        assertEquals("山田花子", again.findViewById<EditText>(R.id.fullName).text.toString())
        assertEquals("佐藤", again.findViewById<EditText>(R.id.targetFullName).text.toString())
        assertEquals("O型", again.findViewById<RegisterSpinner>(R.id.blood).selectedItem)
        again.findViewById<ImageButton>(R.id.clearButton).performClick()
        assertEquals("", again.findViewById<EditText>(R.id.fullName).text.toString())
        again.findViewById<Button>(R.id.backButton).performClick()
        // With "PreResult" as origin, the back button returns to PreResultActivity.
        assertEquals(PreResultActivity::class.java.name, nextScreen(again))
    }

    @Test
    fun invalidInputIsToldAsAToastAndNothingIsSaved() {
        val activity = open("TopToTop")
        activity.findViewById<ImageButton>(R.id.submitButton).performClick()
        // An invalid form shows the first error as a toast and does not open the confirmation
        // dialog.
        assertEquals("あなたの「名前」を入力してください。", ShadowToast.getTextOfLatestToast())
        activity.type(R.id.fullName, "山田花子ちゃんです")
        activity.findViewById<ImageButton>(R.id.submitButton).performClick()
        // The nine-character name breaks the eight-character limit, and nothing is saved after
        // either failure.
        assertEquals("あなたの「名前」は８文字以内で入力してください。", ShadowToast.getTextOfLatestToast())
        assertEquals(0, realmManager.getProfile().size)
    }

    @Test
    fun knownTimeIsKeptAndNoPartnerIsSavedWhenNoneIsTyped() {
        val activity = open("TopToTop")
        activity.type(R.id.fullName, "山田")
        activity.pick(R.id.birthHour, 11)
        activity.pick(R.id.birthMinute, 31)
        activity.findViewById<RadioButton>(R.id.genderM).isChecked = true
        val profile = activity.submitAndConfirm()
        assertEquals("1030", profile.birthtime)
        assertFalse(profile.birthtimeUnknown)
        assertEquals("男性", profile.gender)
        // Without a partner name the partner fields are saved as empty strings rather than as the
        // defaults from the first test.
        assertEquals("", profile.targetFullName)
        assertEquals("", profile.targetBirthday)
        assertEquals(TopActivity::class.java.name, nextScreen(activity))
    }

    @Test
    fun validationRunsItsChecksInOrderWhenEveryFieldIsUsed() {
        // The copy is taken before the list is changed, so the finally block can put back exactly
        // the entries that were there.
        val used = ArrayList(Prefix.useProfiles)
        Prefix.useProfiles.addAll(listOf("fullNameKana", "lastName", "firstName", "lastNameKana", "firstNameKana", "targetFullNameKana",
            "targetLastName", "targetFirstName", "targetLastNameKana", "targetFirstNameKana"))
        try {
            val activity = open("TopToTop")
            // Each entry is ((field id, text), expected message). The text is typed cumulatively,
            // and validateProfile returns the first failing check's message, or "success". The
            // order of the messages is therefore the order of the checks. Success comes with the
            // partner's split-name fields empty, and typing the partner's last name then brings up
            // the partner first-name check.
            val steps = listOf(
                R.id.fullName to "山田" to "あなたの「名前(かな)」を入力してください。",
                R.id.fullNameKana to "ヤマダ" to "あなたの「名前(かな)」にひらがな以外が入力されています。",
                R.id.fullNameKana to "やまだ" to "あなたの「姓」を入力してください。",
                R.id.lastName to "Yamada" to "あなたの「姓」に日本語以外が入力されています。",
                R.id.lastName to "山田" to "あなたの「名」を入力してください。",
                R.id.firstName to "花子" to "あなたの「姓(かな)」を入力してください。",
                R.id.lastNameKana to "やまだ" to "あなたの「名(かな)」を入力してください。",
                R.id.firstNameKana to "はなこ" to "あの人の「名前」を入力してください。",
                R.id.targetFullName to "佐藤" to "あの人の「名前(かな)」を入力してください。",
                R.id.targetFullNameKana to "さとう" to "success",
                R.id.targetLastName to "佐藤" to "あの人の「名」を入力してください。")
            // field destructures to the inner pair of id and text, and expected to the message.
            for ((field, expected) in steps) {
                activity.type(field.first, field.second)
                assertEquals(expected, activity.validateProfile())
            }
        } finally {
            // Prefix.useProfiles is global, so it is restored even when an assertion fails, to
            // keep the other tests on the default fields.
            Prefix.useProfiles.clear()
            Prefix.useProfiles.addAll(used)
        }
    }

    @Test
    fun birthdayDayIsClampedToTheMonth() {
        val activity = open("TopToTop")
        // Each call returns the day limited to the month's length. 2023 is not a leap year, so 31
        // becomes 28. 2000 is divisible by 400 and allows 29. 1900 is divisible by 100 but not 400
        // and gives 28. 2024 is a leap year and keeps 29. April caps at 30, and a day already in
        // range comes back unchanged.
        assertEquals("28", activity.validateBirthday("2023", "02", "31"))
        assertEquals("29", activity.validateBirthday("2000", "02", "30"))
        assertEquals("28", activity.validateBirthday("1900", "02", "29"))
        assertEquals("29", activity.validateBirthday("2024", "02", "29"))
        assertEquals("30", activity.validateBirthday("2023", "04", "31"))
        assertEquals("15", activity.validateBirthday("2023", "04", "15"))
    }
}
