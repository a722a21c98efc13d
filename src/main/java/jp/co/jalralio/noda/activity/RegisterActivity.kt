/*
 * Shows a registration form for the user's own profile and for an optional second person (the
 * "target" fields), and collapses every row whose key is absent from Prefix.useProfiles. onCreate
 * fills the spinners from fixed lists and resets the form with profileAllClear. It then prefills
 * the form from the last stored profile, unless the previous screen's name contains "Register".
 * Clear and submit listeners are wired, and the activity itself is handed to the scroll view and
 * to each spinner. validateProfile reports the first failing rule as a message, validateBirthday
 * clamps a day to its month's length, and any touch that reaches the activity hides the soft
 * keyboard.
 */
package jp.co.jalralio.noda.activity

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout

import jp.co.jalralio.noda.Prefix
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.model.realm.ProfileParams

/**
 * Keeps no saved form state of its own: every read and write goes through findViewById, so the
 * layout's EditText, RadioGroup and RegisterSpinner views are the only record of what the user has
 * entered.
 */
class RegisterActivity : CustomActivity() {

    /**
     * Requires the whole string to consist of characters from ぁ through ゟ; the + quantifier means
     * an empty string never matches, so an empty kana field also fails this check.
     */
    val validateHiragana = """^[ぁ-ゟ]+$""".toRegex()
    /**
     * Anchored like validateHiragana, but over the range 一 through 鿿; an empty string does not
     * match.
     */
    val validateKanji = """^[一-鿿]+$""".toRegex()
    /**
     * Anchored like validateHiragana, but over the range ゠ through ヿ.
     */
    val validateKatakana = """^[゠-ヿ]+$""".toRegex()
    /**
     * Has no ^ or $ anchors; it describes one or more of the listed symbols or \w word characters.
     */
    val validateSimbol = """[-_@+*;:#$%&\w]+""".toRegex()
    /**
     * Holds half-width and full-width Latin letters plus the ASCII space and the ideographic space
     * U+3000, so a name that contains any space counts as non-Japanese.
     */
    val alphabets = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZａｂｃｄｅｆｇｈｉｊｋｌｍｎｏｐｑｒｓｔｕｖｗｘｙｚＡＢＣＤＥＦＧＨＩＪＫＬＭＮＯＰＱＲＳＴＵＶＷＸＹＺ \u3000"
    /**
     * Holds half-width and full-width digits.
     */
    val numbers = "1234567890１２３４５６７８９０"
    /**
     * Besides punctuation and arrows, this set includes ー and the iteration marks ゝゞヽヾ, so a name
     * containing any of them is rejected by isNotJapaneseInput.
     */
    val simbols = "、。，．・：；¥＼~＋-=＝（）\$＄!！？！゛゜\u00b4｀\u00a8＾\uffe3＿ヽヾゝゞ〃仝〆〇ー\u2015\u2010／＼\uff5e\u2225｜…‥‘’“”（）〔〕［］｛｝〈〉《》「」『』【】＋\uff0d±×÷＝≠＜＞≦≧∞∴♂♀°\u2032\u2033℃￥＄￠￡％＃＆＊＠§☆★○●◎◇:◆□■△▲▽▼※〒→←↑↓〓\ufffd"
    /**
     * Scans the character set rather than the text and stops at the first set character found in
     * text; an empty text returns false.
     */
    fun isContainsAlphabet(text: String) : Boolean = alphabets.any { x -> text.contains(x) }
    fun isContainsNumber(text: String) : Boolean = numbers.any { x -> text.contains(x) }
    fun isContainsSimbols(text: String) : Boolean = simbols.any { x -> text.contains(x) }
    /**
     * Rejects only characters that appear in one of the three sets, so kanji, kana and any
     * character outside the sets pass. For example, "山田" gives false, while "Yamada" and "山田1"
     * give true.
     */
    fun isNotJapaneseInput(text: String) : Boolean = isContainsAlphabet(text) || isContainsNumber(text) || isContainsSimbols(text)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        // The progress bar is passed to initialize before any Realm read or listener setup.
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        initialize(progressBar)

        // beforeViewName is read once and then controls three things: the back-button target,
        // whether the form is prefilled, and the value given to the submit listener.
        val selectedDataParams = getRealmManager().getSelectedData()
        val beforeViewName = selectedDataParams.beforeViewName

        // Keys are paired with registerProfileRelatives by index, so both lists must keep the same
        // order and the same length (22 entries each).
        val registerProfiles = arrayListOf<String>(
            "fullName", "fullNameKana", "lastName", "firstName",
            "lastNameKana", "firstNameKana", "birthday", "birthtime",
            "fromPref", "blood", "gender",
            "targetFullName", "targetFullNameKana", "targetLastName", "targetFirstName",
            "targetLastNameKana", "targetFirstNameKana", "targetBirthday", "targetBirthtime",
            "targetFromPref", "targetBlood", "targetGender")

        // The row order here must match registerProfiles entry for entry, or the wrong row would
        // be collapsed.
        var registerProfileRelatives = arrayListOf<RelativeLayout>(
            findViewById(R.id.fullNameRelative),
            findViewById(R.id.fullNameKanaRelative),
            findViewById(R.id.lastNameRelative),
            findViewById(R.id.firstNameRelative),
            findViewById(R.id.lastNameKanaRelative),
            findViewById(R.id.firstNameKanaRelative),
            findViewById(R.id.birthdayRelative),
            findViewById(R.id.birthtimeRelative),
            findViewById(R.id.fromPrefRelative),
            findViewById(R.id.bloodRelative),
            findViewById(R.id.genderRelative),
            findViewById(R.id.targetFullNameRelative),
            findViewById(R.id.targetFullNameKanaRelative),
            findViewById(R.id.targetLastNameRelative),
            findViewById(R.id.targetFirstNameRelative),
            findViewById(R.id.targetLastNameKanaRelative),
            findViewById(R.id.targetFirstNameKanaRelative),
            findViewById(R.id.targetBirthdayRelative),
            findViewById(R.id.targetBirthtimeRelative),
            findViewById(R.id.targetFromPrefRelative),
            findViewById(R.id.targetBloodRelative),
            findViewById(R.id.targetGenderRelative))

        // A row whose key is not in Prefix.useProfiles gets height 0. It stays in the layout but
        // takes no space. Because this runs in onCreate, before the first layout pass, the new
        // height applies without an explicit relayout.
        for (i in 0..registerProfiles.size - 1) {
            val name = registerProfiles[i]
            val linear = registerProfileRelatives[i]
            if (!Prefix.useProfiles.contains(name)) {
                linear.getLayoutParams().height = 0
            }
        }

        val backButton = findViewById<Button>(R.id.backButton)
        // The order of the checks matters: "TopToMenuList" is tested before "MenuList" because any
        // name containing the first also contains the second. Any name matching none of the checks
        // falls back to TopActivity.
        backButton.setOnClickListener {
            if (beforeViewName.contains("TopToMenuList")) {
                presentNextActivity(this, Intent(this, TopActivity::class.java), true, "right")
            } else if (beforeViewName.contains("MenuList")) {
                presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
            } else if (beforeViewName.contains("PreResult")) {
                presentNextActivity(this, Intent(this, PreResultActivity::class.java), true, "right")
            } else {
                presentNextActivity(this, Intent(this, TopActivity::class.java), true, "right")
            }
        }

        // Builds 200 four-digit year strings, so index 0 is "1900" and index 70 is "1970"; the
        // index 70 is what profileAllClear selects.
        var birthYearList = arrayListOf<String>()
        for (i in 1900..2099) {
            birthYearList.add(String.format("%04d", i))
        }
        // Zero-padded strings such as "03" let getPosition match the two-character slices of a
        // stored yyyyMMdd birthday exactly.
        var birthMonthList = arrayListOf<String>()
        for (i in 1..12) {
            birthMonthList.add(String.format("%02d", i))
        }
        var birthDayList = arrayListOf<String>()
        for (i in 1..31) {
            birthDayList.add(String.format("%02d", i))
        }

        // "不明" sits at index 0, which shifts every hour by one: "00" is at index 1 and "23" at
        // index 24. Index 0 therefore means the time is unknown.
        var birthHourList = arrayListOf<String>("不明")
        for (i in 0..23) {
            birthHourList.add(String.format("%02d", i))
        }
        // Same layout as the hour list, with "不明" at index 0 and "00" through "59" at indexes 1 to
        // 60.
        var birthMinuteList = arrayListOf<String>("不明")
        for (i in 0..59) {
            birthMinuteList.add(String.format("%02d", i))
        }

        var fromPrefList = arrayListOf<String>("東京", "千葉", "大阪")
        // This list holds the blood-type labels and backs bloodAdapter; the stored blood value is
        // matched against these labels exactly.
        var genderList = arrayListOf<String>("A型", "B型", "O型", "AB型")

        val yearAdapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, birthYearList)
        val monthAdapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, birthMonthList)
        val dayAdapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, birthDayList)
        val hourAdapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, birthHourList)
        val minuteAdapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, birthMinuteList)
        val fromPrefAdapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, fromPrefList)
        val bloodAdapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, genderList)

        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        hourAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        minuteAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        fromPrefAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        bloodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // The spinners are looked up as RegisterSpinner and receive the adapters built above.
        val birthYearSpinner = findViewById<RegisterSpinner>(R.id.birthYear)
        birthYearSpinner.setAdapter(yearAdapter)
        val birthMonthSpinner = findViewById<RegisterSpinner>(R.id.birthMonth)
        birthMonthSpinner.setAdapter(monthAdapter)
        val birthDaySpinner = findViewById<RegisterSpinner>(R.id.birthDay)
        birthDaySpinner.setAdapter(dayAdapter)
        val birthHourSpinner = findViewById<RegisterSpinner>(R.id.birthHour)
        birthHourSpinner.setAdapter(hourAdapter)
        val birthMinuteSpinner = findViewById<RegisterSpinner>(R.id.birthMinute)
        birthMinuteSpinner.setAdapter(minuteAdapter)
        val fromPrefSpinner = findViewById<RegisterSpinner>(R.id.fromPref)
        fromPrefSpinner.setAdapter(fromPrefAdapter)
        val bloodSpinner = findViewById<RegisterSpinner>(R.id.blood)
        bloodSpinner.setAdapter(bloodAdapter)

        // The target spinners reuse the same adapter instances, so a given position means the same
        // value for the user and for the target.
        val targetBirthYearSpinner = findViewById<RegisterSpinner>(R.id.targetBirthYear)
        targetBirthYearSpinner.setAdapter(yearAdapter)
        val targetBirthMonthSpinner = findViewById<RegisterSpinner>(R.id.targetBirthMonth)
        targetBirthMonthSpinner.setAdapter(monthAdapter)
        val targetBirthDaySpinner = findViewById<RegisterSpinner>(R.id.targetBirthDay)
        targetBirthDaySpinner.setAdapter(dayAdapter)
        val targetBirthHourSpinner = findViewById<RegisterSpinner>(R.id.targetBirthHour)
        targetBirthHourSpinner.setAdapter(hourAdapter)
        val targetBirthMinuteSpinner = findViewById<RegisterSpinner>(R.id.targetBirthMinute)
        targetBirthMinuteSpinner.setAdapter(minuteAdapter)
        val targetFromPrefSpinner = findViewById<RegisterSpinner>(R.id.targetFromPref)
        targetFromPrefSpinner.setAdapter(fromPrefAdapter)
        val targetBloodSpinner = findViewById<RegisterSpinner>(R.id.targetBlood)
        targetBloodSpinner.setAdapter(bloodAdapter)

        // The form is reset before prefilling, so any field the prefill skips (for example, all
        // target fields when no target profile exists) starts from the defaults set by
        // profileAllClear.
        profileAllClear()

        // Prefill needs at least one stored profile and a previous screen name without "Register";
        // otherwise the form stays at its cleared defaults.
        if (getRealmManager().getProfile().size > 0) {
            if (!beforeViewName.contains("Register")) {
                val profile = getRealmManager().getLastProfile()
                findViewById<EditText>(R.id.fullName).setText(profile.fullName)
                findViewById<EditText>(R.id.fullNameKana).setText(profile.fullNameKana)
                findViewById<EditText>(R.id.lastName).setText(profile.lastName)
                findViewById<EditText>(R.id.firstName).setText(profile.firstName)
                findViewById<EditText>(R.id.lastNameKana).setText(profile.lastNameKana)
                findViewById<EditText>(R.id.firstNameKana).setText(profile.firstNameKana)
                // The stored birthday must have at least 8 characters in yyyyMMdd form, or
                // substring throws. For example, "19850307" yields "1985", "03" and "07", which
                // select positions 85, 2 and 6. A slice missing from its adapter makes getPosition
                // return -1.
                findViewById<RegisterSpinner>(R.id.birthYear).setSelection(
                    yearAdapter.getPosition(profile.birthday.substring(0, 4)))
                findViewById<RegisterSpinner>(R.id.birthMonth).setSelection(
                    monthAdapter.getPosition(profile.birthday.substring(4, 6)))
                findViewById<RegisterSpinner>(R.id.birthDay).setSelection(
                    dayAdapter.getPosition(profile.birthday.substring(6, 8)))
                // When the time is unknown, index 0 ("不明") is selected. Otherwise birthtime is
                // read as HHmm: "0930" gives "09" at position 10 and "30" at position 31, because
                // of the extra first entry.
                if (profile.birthtimeUnknown) {
                    findViewById<RegisterSpinner>(R.id.birthHour).setSelection(0)
                    findViewById<RegisterSpinner>(R.id.birthMinute).setSelection(0)
                } else {
                    findViewById<RegisterSpinner>(R.id.birthHour).setSelection(
                        hourAdapter.getPosition(profile.birthtime.substring(0, 2)))
                    findViewById<RegisterSpinner>(R.id.birthMinute).setSelection(
                        minuteAdapter.getPosition(profile.birthtime.substring(2, 4)))
                }
                // Prefecture and blood type are matched by their exact label text.
                findViewById<RegisterSpinner>(R.id.fromPref).setSelection(
                    fromPrefAdapter.getPosition(profile.fromPref))
                findViewById<RegisterSpinner>(R.id.blood).setSelection(
                    bloodAdapter.getPosition(profile.blood))
                // Only the exact string "男性" selects genderM; any other value, including an empty
                // one, selects genderF.
                findViewById<RadioGroup>(R.id.genderButton).check(
                    if (profile.gender == "男性") findViewById<RadioButton>(R.id.genderM).getId()
                    else findViewById<RadioButton>(R.id.genderF).getId()
                )
                // Target fields are filled only when isTargetProfileFound sees enough of a stored
                // target name; otherwise they keep the values set by profileAllClear.
                if (isTargetProfileFound(profile)) {
                    findViewById<EditText>(R.id.targetFullName).setText(profile.targetFullName)
                    findViewById<EditText>(R.id.targetFullNameKana).setText(profile.targetFullNameKana)
                    findViewById<EditText>(R.id.targetLastName).setText(profile.targetLastName)
                    findViewById<EditText>(R.id.targetFirstName).setText(profile.targetFirstName)
                    findViewById<EditText>(R.id.targetLastNameKana).setText(profile.targetLastNameKana)
                    findViewById<EditText>(R.id.targetFirstNameKana).setText(profile.targetFirstNameKana)
                    // Uses the same yyyyMMdd slicing and adapter positions as the user's birthday,
                    // so targetBirthday also needs at least 8 characters.
                    findViewById<RegisterSpinner>(R.id.targetBirthYear).setSelection(
                        yearAdapter.getPosition(profile.targetBirthday.substring(0, 4)))
                    findViewById<RegisterSpinner>(R.id.targetBirthMonth).setSelection(
                        monthAdapter.getPosition(profile.targetBirthday.substring(4, 6)))
                    findViewById<RegisterSpinner>(R.id.targetBirthDay).setSelection(
                        dayAdapter.getPosition(profile.targetBirthday.substring(6, 8)))
                    // Mirrors the user's time logic, reading targetBirthtime as HHmm against the
                    // hour and minute lists that start with "不明".
                    if (profile.targetBirthtimeUnknown) {
                        findViewById<RegisterSpinner>(R.id.targetBirthHour).setSelection(0)
                        findViewById<RegisterSpinner>(R.id.targetBirthMinute).setSelection(0)
                    } else {
                        findViewById<RegisterSpinner>(R.id.targetBirthHour).setSelection(
                            hourAdapter.getPosition(profile.targetBirthtime.substring(0, 2)))
                        findViewById<RegisterSpinner>(R.id.targetBirthMinute).setSelection(
                            minuteAdapter.getPosition(profile.targetBirthtime.substring(2, 4)))
                    }
                    findViewById<RegisterSpinner>(R.id.targetFromPref).setSelection(
                        fromPrefAdapter.getPosition(profile.targetFromPref))
                    findViewById<RegisterSpinner>(R.id.targetBlood).setSelection(
                        bloodAdapter.getPosition(profile.targetBlood))
                    findViewById<RadioGroup>(R.id.targetGenderButton).check(
                        if (profile.targetGender == "男性") findViewById<RadioButton>(R.id.targetGenderM).getId()
                        else findViewById<RadioButton>(R.id.targetGenderF).getId()
                    )
                }
            }
        }

        val clearButton = findViewById<ImageButton>(R.id.clearButton)
        // Clearing resets the fields through the same method onCreate uses. The gender radio
        // groups are not touched by it.
        clearButton.setOnClickListener {
            profileAllClear()
        }

        val submitButton = findViewById<ImageButton>(R.id.submitButton)
        // The listener receives this activity and the beforeViewName read at startup.
        submitButton.setOnClickListener(SubmitClickListener(this, beforeViewName))

        // The scroll view and every spinner are given this activity, for both the user's block and
        // the target block.
        findViewById<RegisterScrollView>(R.id.scrollView).setTargetActivity(this)
        findViewById<RegisterSpinner>(R.id.birthYear).setTargetSpinnerActivity(this)
        findViewById<RegisterSpinner>(R.id.birthMonth).setTargetSpinnerActivity(this)
        findViewById<RegisterSpinner>(R.id.birthDay).setTargetSpinnerActivity(this)
        findViewById<RegisterSpinner>(R.id.birthHour).setTargetSpinnerActivity(this)
        findViewById<RegisterSpinner>(R.id.birthMinute).setTargetSpinnerActivity(this)
        findViewById<RegisterSpinner>(R.id.fromPref).setTargetSpinnerActivity(this)
        findViewById<RegisterSpinner>(R.id.blood).setTargetSpinnerActivity(this)
        findViewById<RegisterSpinner>(R.id.targetBirthYear).setTargetSpinnerActivity(this)
        findViewById<RegisterSpinner>(R.id.targetBirthMonth).setTargetSpinnerActivity(this)
        findViewById<RegisterSpinner>(R.id.targetBirthDay).setTargetSpinnerActivity(this)
        findViewById<RegisterSpinner>(R.id.targetBirthHour).setTargetSpinnerActivity(this)
        findViewById<RegisterSpinner>(R.id.targetBirthMinute).setTargetSpinnerActivity(this)
        findViewById<RegisterSpinner>(R.id.targetFromPref).setTargetSpinnerActivity(this)
        findViewById<RegisterSpinner>(R.id.targetBlood).setTargetSpinnerActivity(this)
    }

    /**
     * Resets every text field to empty and every spinner to a fixed index. The birth year goes to
     * index 70 ("1970"). Month and day go to "01". Hour and minute go to "不明". Prefecture and
     * blood go to the first label. The gender radio groups are left as they are.
     */
    fun profileAllClear() {
        findViewById<EditText>(R.id.fullName).setText("")
        findViewById<EditText>(R.id.fullNameKana).setText("")
        findViewById<EditText>(R.id.lastName).setText("")
        findViewById<EditText>(R.id.lastNameKana).setText("")
        findViewById<EditText>(R.id.firstName).setText("")
        findViewById<EditText>(R.id.firstNameKana).setText("")
        findViewById<RegisterSpinner>(R.id.birthYear).setSelection(70)
        findViewById<RegisterSpinner>(R.id.birthMonth).setSelection(0)
        findViewById<RegisterSpinner>(R.id.birthDay).setSelection(0)
        findViewById<RegisterSpinner>(R.id.birthHour).setSelection(0)
        findViewById<RegisterSpinner>(R.id.birthMinute).setSelection(0)
        findViewById<RegisterSpinner>(R.id.fromPref).setSelection(0)
        findViewById<RegisterSpinner>(R.id.blood).setSelection(0)
        findViewById<EditText>(R.id.targetFullName).setText("")
        findViewById<EditText>(R.id.targetFullNameKana).setText("")
        findViewById<EditText>(R.id.targetLastName).setText("")
        findViewById<EditText>(R.id.targetLastNameKana).setText("")
        findViewById<EditText>(R.id.targetFirstName).setText("")
        findViewById<EditText>(R.id.targetFirstNameKana).setText("")
        findViewById<RegisterSpinner>(R.id.targetBirthYear).setSelection(70)
        findViewById<RegisterSpinner>(R.id.targetBirthMonth).setSelection(0)
        findViewById<RegisterSpinner>(R.id.targetBirthDay).setSelection(0)
        findViewById<RegisterSpinner>(R.id.targetBirthHour).setSelection(0)
        findViewById<RegisterSpinner>(R.id.targetBirthMinute).setSelection(0)
        findViewById<RegisterSpinner>(R.id.targetFromPref).setSelection(0)
        findViewById<RegisterSpinner>(R.id.targetBlood).setSelection(0)
    }

    /**
     * Runs the checks in a fixed order and returns the message for the first failure, or "success"
     * when none fails. Each field is checked only when its key is in Prefix.useProfiles. The
     * presence check comes before the length check, and the length is String.length (UTF-16 units)
     * compared with Prefix.inputEditTextLength.
     */
    fun validateProfile(): String {
        if (Prefix.useProfiles.contains("fullName")) {
            if (findViewById<EditText>(R.id.fullName).text.toString() == "") {
                return "あなたの「名前」を入力してください。"
            } else {
                if (findViewById<EditText>(R.id.fullName).text.toString().length > Prefix.inputEditTextLength) {
                    return "あなたの「名前」は８文字以内で入力してください。"
                }
            }
        }
        if (Prefix.useProfiles.contains("fullNameKana")) {
            if (findViewById<EditText>(R.id.fullNameKana).text.toString() == "") {
                return "あなたの「名前(かな)」を入力してください。"
            } else {
                if (findViewById<EditText>(R.id.fullNameKana).text.toString().length > Prefix.inputEditTextLength) {
                    return "あなたの「名前（かな）」は８文字以内で入力してください。"
                }
            }
        }
        // By this point an enabled fullNameKana has already passed the presence check above, so
        // this hiragana test only ever sees non-empty text.
        if (!validateHiragana.matches(findViewById<EditText>(R.id.fullNameKana).text.toString()) &&
            Prefix.useProfiles.contains("fullNameKana")) {
            return "あなたの「名前(かな)」にひらがな以外が入力されています。"
        }

        // The split name fields get three checks: required, length limit, and the
        // isNotJapaneseInput character test; the kana fields get only the first two here.
        if (Prefix.useProfiles.contains("lastName")) {
            if (findViewById<EditText>(R.id.lastName).text.toString() == "") {
                return "あなたの「姓」を入力してください。"
            } else {
                if (findViewById<EditText>(R.id.lastName).text.toString().length > Prefix.inputEditTextLength) {
                    return "あなたの「姓」は${Prefix.inputEditTextLength}文字以内で入力してください。"
                }
                if (isNotJapaneseInput(findViewById<EditText>(R.id.lastName).text.toString())) {
                    return "あなたの「姓」に日本語以外が入力されています。"
                }
            }
        }
        if (Prefix.useProfiles.contains("firstName")) {
            if (findViewById<EditText>(R.id.firstName).text.toString() == "") {
                return "あなたの「名」を入力してください。"
            } else {
                if (findViewById<EditText>(R.id.firstName).text.toString().length > Prefix.inputEditTextLength) {
                    return "あなたの「名」は${Prefix.inputEditTextLength}文字以内で入力してください。"
                }
                if (isNotJapaneseInput(findViewById<EditText>(R.id.firstName).text.toString())) {
                    return "あなたの「名」に日本語以外が入力されています。"
                }
            }
        }
        // Both kana parts are checked for presence and length before either is checked for
        // hiragana, so an empty firstNameKana is reported before a non-hiragana lastNameKana.
        if (Prefix.useProfiles.contains("lastNameKana")) {
            if (findViewById<EditText>(R.id.lastNameKana).text.toString() == "") {
                return "あなたの「姓(かな)」を入力してください。"
            } else {
                if (findViewById<EditText>(R.id.lastNameKana).text.toString().length > Prefix.inputEditTextLength) {
                    return "あなたの「姓(かな)」は８文字以内で入力してください。"
                }
            }
        }
        if (Prefix.useProfiles.contains("firstNameKana")) {
            if (findViewById<EditText>(R.id.firstNameKana).text.toString() == "") {
                return "あなたの「名(かな)」を入力してください。"
            } else {
                if (findViewById<EditText>(R.id.firstNameKana).text.toString().length > Prefix.inputEditTextLength) {
                    return "あなたの「名(かな)」は８文字以内で入力してください。"
                }
            }
        }
        // Both hiragana tests run after the kana presence checks, so an enabled kana field
        // reaching them is never empty.
        if (!validateHiragana.matches(findViewById<EditText>(R.id.lastNameKana).text.toString()) &&
            Prefix.useProfiles.contains("lastNameKana")) {
            return "あなたの「姓(かな)」にひらがな以外が入力されています。"
        }
        if (!validateHiragana.matches(findViewById<EditText>(R.id.firstNameKana).text.toString()) &&
            Prefix.useProfiles.contains("firstNameKana")) {
            return "あなたの「名(かな)」にひらがな以外が入力されています。"
        }

        // targetNameのバリデーション
        if (Prefix.useProfiles.contains("targetFullName") &&
            Prefix.useProfiles.contains("targetFullNameKana")) {

            // Reached only when both targetFullName and targetFullNameKana are enabled; the
            // target's full name is then required and length-limited like the user's.
            if (Prefix.useProfiles.contains("targetFullName")) {
                if (findViewById<EditText>(R.id.targetFullName).text.toString() == "") {
                    return "あの人の「名前」を入力してください。"
                } else {
                    if (findViewById<EditText>(R.id.targetFullName).text.toString().length > Prefix.inputEditTextLength) {
                        return "あの人の「名前」は８文字以内で入力してください。"
                    }
                }
            }
            if (Prefix.useProfiles.contains("targetFullNameKana")) {
                if (findViewById<EditText>(R.id.targetFullNameKana).text.toString() == "") {
                    return "あの人の「名前(かな)」を入力してください。"
                } else {

                    if (findViewById<EditText>(R.id.targetFullNameKana).text.toString().length > Prefix.inputEditTextLength) {
                        return "あの人の「名前(かな）」は８文字以内で入力してください。"
                    }
                }
            }
        }
        // This hiragana test runs even when the pair check above was skipped, but only for
        // non-empty text, so a blank target kana passes here.
        if (Prefix.useProfiles.contains("targetFullNameKana")) {
            if (findViewById<EditText>(R.id.targetFullNameKana).text.toString() != "") {
                if (!validateHiragana.matches(findViewById<EditText>(R.id.targetFullNameKana).text.toString()) &&
                    Prefix.useProfiles.contains("targetFullNameKana")) {
                    return "あの人の「名前(かな)」にひらがな以外が入力されています。"
                }
            }
        }
        // The split target name is validated only once any part of it has been entered
        if (findViewById<EditText>(R.id.targetLastName).text.toString() != "" ||
                    findViewById<EditText>(R.id.targetLastNameKana).text.toString() != "" ||
                    findViewById<EditText>(R.id.targetFirstName).text.toString() != "" ||
                    findViewById<EditText>(R.id.targetFirstNameKana).text.toString() != "") {

            // After any split target part has been typed, each enabled part becomes required and
            // is checked like the user's split name: length, and isNotJapaneseInput for the kanji
            // parts.
            if (Prefix.useProfiles.contains("targetLastName")) {
                if (findViewById<EditText>(R.id.targetLastName).text.toString() == "") {
                    return "あの人の「姓」を入力してください。"
                } else {
                    if (findViewById<EditText>(R.id.targetLastName).text.toString().length > Prefix.inputEditTextLength) {
                        return "あの人の「姓」は${Prefix.inputEditTextLength}文字以内で入力してください。"
                    }
                    if (isNotJapaneseInput(findViewById<EditText>(R.id.targetLastName).text.toString())) {
                        return "あの人の「姓」に日本語以外が入力されています。"
                    }
                }
            }
            if (Prefix.useProfiles.contains("targetFirstName")) {
                if (findViewById<EditText>(R.id.targetFirstName).text.toString() == "") {
                    return "あの人の「名」を入力してください。"
                } else {
                    if (findViewById<EditText>(R.id.targetFirstName).text.toString().length > Prefix.inputEditTextLength) {
                        return "あの人の「名」は${Prefix.inputEditTextLength}文字以内で入力してください。"
                    }
                    if (isNotJapaneseInput(findViewById<EditText>(R.id.targetFirstName).text.toString())) {
                        return "あの人の「名」に日本語以外が入力されています。"
                    }
                }
            }
            // The target kana parts get only presence and length checks here; their hiragana
            // checks follow after all presence checks.
            if (Prefix.useProfiles.contains("targetLastNameKana")) {
                if (findViewById<EditText>(R.id.targetLastNameKana).text.toString() == "") {
                    return "あの人の「姓(かな)」を入力してください。"
                } else {
                    if (findViewById<EditText>(R.id.targetLastNameKana).text.toString().length > Prefix.inputEditTextLength) {
                        return "あの人の「姓(かな)」は８文字以内で入力してください。"
                    }
                }
            }
            if (Prefix.useProfiles.contains("targetFirstNameKana")) {
                if (findViewById<EditText>(R.id.targetFirstNameKana).text.toString() == "") {
                    return "あの人の「名(かな)」を入力してください。"
                } else {
                    if (findViewById<EditText>(R.id.targetFirstNameKana).text.toString().length > Prefix.inputEditTextLength) {
                        return "あの人の「名(かな)」は８文字以内で入力してください。"
                    }
                }
            }
            Prefix.useProfiles.contains("targetLastName")
            // Both kana parts are enabled and non-empty by this point, so a failure here means a
            // character outside ぁ through ゟ.
            if (!validateHiragana.matches(findViewById<EditText>(R.id.targetLastNameKana).text.toString()) &&
                Prefix.useProfiles.contains("targetLastNameKana")) {
                return "あの人の「姓(かな)」にひらがな以外が入力されています。"
            }
            if (!validateHiragana.matches(findViewById<EditText>(R.id.targetFirstNameKana).text.toString()) &&
                Prefix.useProfiles.contains("targetFirstNameKana")) {
                return "あの人の「名(かな)」にひらがな以外が入力されています。"
            }
        }

        // The only return value that is not a user-facing error message.
        return "success"
    }

    /**
     * Counts a stored target as present when either full-name field is non-empty, or both split
     * parts of the same script are non-empty. For example, a targetLastName of "田中" with an empty
     * targetFirstName and empty full names gives false.
     */
    fun isTargetProfileFound(profile: ProfileParams): Boolean {
        if (profile.targetFullName != "" ||
            profile.targetFullNameKana != "" ||
            (profile.targetLastName != "" && profile.targetFirstName != "") ||
            (profile.targetLastNameKana != "" && profile.targetFirstNameKana != "")) {

            return true
        }
        return false
    }

    /**
     * Applies the same rule as isTargetProfileFound, but to the current EditText contents instead
     * of a stored profile.
     */
    fun isInputedTargetProfile(): Boolean {
        if (findViewById<EditText>(R.id.targetFullName).text.toString() != "" ||
            findViewById<EditText>(R.id.targetFullNameKana).text.toString() != "") {

            return true
        } else {
            if ((findViewById<EditText>(R.id.targetLastName).text.toString() != "" && findViewById<EditText>(R.id.targetFirstName).text.toString() != "") ||
                (findViewById<EditText>(R.id.targetLastNameKana).text.toString() != "" && findViewById<EditText>(R.id.targetFirstNameKana).text.toString() != "")) {

                return true
            }
            return false
        }
    }

    /**
     * Clamps the day to the month's length and returns it as two digits. February gets 29 days
     * under the Gregorian leap rule. Traces: ("2023","02","31") gives "28", ("2000","02","30")
     * gives "29", ("1900","02","29") gives "28". All three strings must parse as integers, and the
     * month must be 1 to 12, or toInt or the list index throws.
     */
    fun validateBirthday(yearStr: String, monthStr: String, dayStr: String): String {

        val year = yearStr.toInt()
        val month = monthStr.toInt()
        var day = dayStr.toInt()

        var februaryDays = 28
        // A year divisible by 4 is a leap year unless it is divisible by 100; years divisible by
        // 400 are leap years again, so 2000 gets 29 days and 1900 gets 28.
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            februaryDays = 29
        }
        val maxDays = arrayListOf(31, februaryDays ,31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        if (day > maxDays[month-1]) {
            day = maxDays[month-1]
        }

        return String.format("%02d", day)
    }

    public fun hideInputBoard() {
        // The keyboard is hidden using the focused view's window token; with no focused view,
        // nothing happens.
        val view = (getCurrentFocus())
        if (view != null) {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    /**
     * The activity receives only touches that its views do not consume, such as taps on empty
     * space. The keyboard is hidden before the event goes to the default handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        hideInputBoard()
        return super.onTouchEvent(event!!)
    }
}
