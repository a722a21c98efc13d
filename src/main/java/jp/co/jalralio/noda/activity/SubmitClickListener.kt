/*
 * Handles the register button on the profile form: it checks the input, asks for confirmation,
 * then builds a ProfileParams from the form's views, saves it through realmManager and moves to
 * the next screen. Control runs from validateProfile to showAlertDialog, and only the OK callback
 * reads the views. A partner profile is added to the same record when isInputedTargetProfile
 * reports partner input. beforeViewName, set when the listener is made, picks which screen comes
 * next.
 */
package jp.co.jalralio.noda.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Toast
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.commons.showAlertDialog
import jp.co.jalralio.noda.commons.then
import jp.co.jalralio.noda.model.realm.ProfileParams

//クリックリスナー(登録ダイアログ表示)
internal class SubmitClickListener (private val activity : RegisterActivity, private val beforeViewName: String) : View.OnClickListener {
    override fun onClick(v: View) {
        // バリデート
        val result = activity.validateProfile()
        // validateProfile returns the literal "success" when the form is acceptable; any other
        // string is treated as the error message and shown as a Toast in the else branch.
        if (result == "success") {
            // Nothing is read or saved until OK is pressed, and CANCEL leaves the form as it is.
            // The new id is the number of stored profiles plus one, so three saved profiles give
            // id 4. The birthday is year, month and the day from validateBirthday joined with no
            // separator.
            showAlertDialog(activity, "プロフィール登録確認", "このプロフィールで登録してよろしいですか？", "OK", "CANCEL", positiveCallBack = {
                // ここにOKのクリック処理
                val profiles = activity.realmManager.getProfile()
                val profileParams = ProfileParams()
                profileParams.id = profiles.size + 1
                val fullName : EditText = activity.findViewById(R.id.fullName)
                profileParams.fullName = fullName.text.toString()
                val fullNameKana : EditText = activity.findViewById(R.id.fullNameKana)
                profileParams.fullNameKana = fullNameKana.text.toString()
                val lastName : EditText = activity.findViewById(R.id.lastName)
                profileParams.lastName = lastName.text.toString()
                val firstName : EditText = activity.findViewById(R.id.firstName)
                profileParams.firstName = firstName.text.toString()
                val lastNameKana : EditText = activity.findViewById(R.id.lastNameKana)
                profileParams.lastNameKana = lastNameKana.text.toString()
                val firstNameKana : EditText = activity.findViewById(R.id.firstNameKana)
                profileParams.firstNameKana = firstNameKana.text.toString()
                val birthYear: String =activity.findViewById<RegisterSpinner>(R.id.birthYear).selectedItem.toString()
                val birthMonth: String =activity.findViewById<RegisterSpinner>(R.id.birthMonth).selectedItem.toString()
                val birthDay: String = activity.validateBirthday(birthYear, birthMonth, activity.findViewById<RegisterSpinner>(R.id.birthDay).selectedItem.toString())
                profileParams.birthday = birthYear + activity.findViewById<RegisterSpinner>(R.id.birthMonth).selectedItem.toString() + birthDay
                //時と分が不明だった場合は12:00にする
                val birthHour = activity.findViewById<RegisterSpinner>(R.id.birthHour).selectedItem.toString()
                val hour = if (birthHour != "不明") {
                    // An unknown hour becomes "12" and an unknown minute becomes "00". birthtime
                    // is plain string concatenation, so hour "10" with an unknown minute gives
                    // "1000".
                    activity.findViewById<RegisterSpinner>(R.id.birthHour).selectedItem.toString()
                } else {
                    "12"
                }
                val birthMinute = activity.findViewById<RegisterSpinner>(R.id.birthMinute).selectedItem.toString()
                val minute = if (birthMinute != "不明") {
                    activity.findViewById<RegisterSpinner>(R.id.birthMinute).selectedItem.toString()
                } else {
                    "00"
                }
                profileParams.birthtime = hour + minute
                if (birthHour != "不明") {
                    // birthtimeUnknown is set true when either the hour or the minute is 不明, and
                    // is left unassigned when both are known. A stored "1200" therefore needs this
                    // flag to tell a real noon from a default.
                    if (birthMinute == "不明") {
                        profileParams.birthtimeUnknown = true
                    }
                } else {
                    profileParams.birthtimeUnknown = true
                }
                profileParams.fromPref = activity.findViewById<RegisterSpinner>(R.id.fromPref).selectedItem.toString()
                profileParams.blood = activity.findViewById<RegisterSpinner>(R.id.blood).selectedItem.toString()
                profileParams.gender =
                    activity.findViewById<RadioButton>(R.id.genderM).isChecked.then("男性") ?: "女性"
                //相手の情報が入力されていれば保存の対象にする
                if (activity.isInputedTargetProfile()) {
                    // The partner fields are filled only when isInputedTargetProfile is true;
                    // otherwise none of the target properties are assigned before saving. The
                    // steps below repeat the user's own steps against the target view ids.
                    val targetFullName : EditText = activity.findViewById(R.id.targetFullName)
                    profileParams.targetFullName = targetFullName.text.toString()
                    val targetFullNameKana : EditText = activity.findViewById(R.id.targetFullNameKana)
                    profileParams.targetFullNameKana = targetFullNameKana.text.toString()
                    val targetLastName : EditText = activity.findViewById(R.id.targetLastName)
                    profileParams.targetLastName = targetLastName.text.toString()
                    val targetFirstName : EditText = activity.findViewById(R.id.targetFirstName)
                    profileParams.targetFirstName = targetFirstName.text.toString()
                    val targetLastNameKana : EditText = activity.findViewById<EditText>(R.id.targetLastNameKana)
                    profileParams.targetLastNameKana = targetLastNameKana.text.toString()
                    val targetFirstNameKana : EditText = activity.findViewById(R.id.targetFirstNameKana)
                    profileParams.targetFirstNameKana = targetFirstNameKana.text.toString()
                    val targetBirthYear : String = activity.findViewById<RegisterSpinner>(R.id.targetBirthYear).selectedItem.toString()
                    val targetBirthMonth : String = activity.findViewById<RegisterSpinner>(R.id.targetBirthMonth).selectedItem.toString()
                    val targetBirthDay : String = activity.validateBirthday(targetBirthYear, targetBirthMonth, activity.findViewById<RegisterSpinner>(R.id.targetBirthDay).selectedItem.toString())
                    // As with the user's own birthday, the raw month spinner text is joined with
                    // the year and with the day returned by validateBirthday.
                    profileParams.targetBirthday = targetBirthYear + activity.findViewById<RegisterSpinner>(R.id.targetBirthMonth).selectedItem.toString() + targetBirthDay
                    //時と分が不明だった場合は12:00にする
                    val targetBirthHour = activity.findViewById<RegisterSpinner>(R.id.targetBirthHour).selectedItem.toString()
                    val targetHour = if (targetBirthHour != "不明") {
                        activity.findViewById<RegisterSpinner>(R.id.targetBirthHour).selectedItem.toString()
                    } else {
                        "12"
                    }
                    val targetBirthMinute = activity.findViewById<RegisterSpinner>(R.id.targetBirthMinute).selectedItem.toString()
                    val targetMinute =
                        if (targetBirthMinute != "不明") {
                            activity.findViewById<RegisterSpinner>(R.id.targetBirthMinute).selectedItem.toString()
                        } else {
                            "00"
                        }
                    // The same fallbacks apply here: an unknown hour and an unknown minute
                    // together give "1200", with targetBirthtimeUnknown set just below.
                    profileParams.targetBirthtime = targetHour + targetMinute
                    if (targetBirthHour != "不明") {
                        if (targetBirthMinute == "不明") {
                            profileParams.targetBirthtimeUnknown = true
                        }
                    } else {
                        profileParams.targetBirthtimeUnknown = true
                    }
                    profileParams.targetFromPref = activity.findViewById<RegisterSpinner>(R.id.targetFromPref).selectedItem.toString()
                    profileParams.targetBlood = activity.findViewById<RegisterSpinner>(R.id.targetBlood).selectedItem.toString()
                    // Gender is whatever then returns for the checked state of targetGenderM, and
                    // falls back to 女性 when then returns null. The user's own gender is set the
                    // same way from genderM.
                    profileParams.targetGender = activity.findViewById<RadioButton>(R.id.targetGenderM).isChecked.then("男性") ?: "女性"
                }
                // realmに保存
                activity.realmManager.saveProfile(profileParams)
                // 遷移元に応じて次の画面へ
                if (beforeViewName.contains("TopToMenuList")) {
                    // This check must come first because "TopToMenuList" also contains "MenuList",
                    // which would otherwise send the user to PreResult.
                    activity.presentNextActivity(activity, Intent(activity, MenuListActivity::class.java), true, "right")
                } else {
                    // Any other origin containing MenuList or PreResult goes to PreResultActivity,
                    // and everything else goes to TopActivity. Every branch calls
                    // presentNextActivity with the same true and "right" arguments.
                    if (beforeViewName.contains("MenuList") || beforeViewName.contains("PreResult")) {
                        // PreResultへ
                        activity.presentNextActivity(activity, Intent(activity, PreResultActivity::class.java), true, "right")
                    } else {
                        // TopActivityへ
                        activity.presentNextActivity(activity, Intent(activity, TopActivity::class.java), true, "right")
                    }
                }
            }, negativeCallBack = {
                // ここにCANCELのクリック処理
            })
        } else {
            // The message is the string validateProfile returned.
            Toast.makeText(activity, result, Toast.LENGTH_SHORT).show()
        }
    }
}
