/*
 * Builds a screen listing past appraisals, grouped by profile, from the history records returned
 * by realmManager. A new header is added each time the profile id changes: the owner's name,
 * birthday and gender, plus the target person's details when they were entered. Under each header,
 * a menu title is added for each distinct item code. Tapping a title runs getResult, which saves a
 * chain of results one after another, then records the selection and opens ResultActivity. The
 * progress bar both shows progress and blocks repeated taps.
 */
package jp.co.jalralio.noda.activity

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import jp.co.jalralio.noda.Prefix
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.commons.CommonMethods
import jp.co.jalralio.noda.commons.getColor
import jp.co.jalralio.noda.make.classes.makeImage
import jp.co.jalralio.noda.make.classes.makeMenuTitle
import jp.co.jalralio.noda.make.classes.makeText
import jp.co.jalralio.noda.model.realm.ContentsInfoParams

class AppraisalHistoryActivity : CustomActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appraisal_history)
        val bar = findViewById<ProgressBar>(R.id.progressBar)
        initialize(bar)
        val appraisalHistoryDatas = realmManager.getAppraisalHistory()
        // With no history only this message is shown; the loop below then adds nothing, and the
        // back button is still wired.
        if (appraisalHistoryDatas.size == 0) {
            val noHistory = makeText(this, "鑑定履歴はございません。", 18f, getColor(this, R.color.whiteColor), Point(getWrapContent(), getWrapContent()), 0, 0)
            // Padding is 10% of the display width on each side, e.g. a 1080 px wide display gives
            // 108 px.
            val profileSideMargin = (Prefix.displaySize.x * .1).toInt()
            noHistory.setPadding(profileSideMargin, 0, profileSideMargin, 0)
            findViewById<LinearLayout>(R.id.appraisalHistoryLinearLayout).addView(noHistory)
        }
        // Headers are added only when the profile id differs from the previous record's, so
        // records for one profile get a single header only if they are consecutive in the returned
        // order.
        var presentProfileID = 0
        // Item codes already shown under the current profile header, used to skip repeated
        // appraisals of the same item.
        var overlapCheckItemcds: ArrayList<String> = arrayListOf()
        appraisalHistoryDatas.forEach {appraisalHistoryParams ->
            val itemcd = appraisalHistoryParams.itemcd
            if (presentProfileID != appraisalHistoryParams.profileId) {
                val profileParams = realmManager.getProfile(appraisalHistoryParams.profileId)
                val profileSideMargin = (Prefix.displaySize.x * .05).toInt()
                var profileLinearLayout = LinearLayout(this, null)
                profileLinearLayout.orientation = LinearLayout.VERTICAL
                findViewById<LinearLayout>(R.id.appraisalHistoryLinearLayout).addView(makeImage(this, "appraisal_history_1", Point(getMatchParent(), getWrapContent()), 0, 0))
                // The birthday must hold at least 8 characters in yyyyMMdd order, since substring
                // throws on a shorter string; "19850412" becomes 1985年04月12日.
                val profileMeText = "名前：" + profileParams.fullName + "\n" +
                        "生年月日：" + profileParams.birthday.substring(0,4) + "年" + profileParams.birthday.substring(4,6) + "月" + profileParams.birthday.substring(6,8) + "日" +
                        "\n" + "性別：" + profileParams.gender
                val profileMe = makeText(this, profileMeText, 20f, getColor(this, R.color.whiteColor), Point(getMatchParent(), getWrapContent()), 0, 0)
                profileMe.setPadding(profileSideMargin, 0, profileSideMargin, 0)
                findViewById<LinearLayout>(R.id.appraisalHistoryLinearLayout).addView(profileMe)
                // The target person's block is added only when CommonMethods judges the target
                // profile as filled in.
                if(CommonMethods.isInputtedTargetProfile(profileParams)) {
                    findViewById<LinearLayout>(R.id.appraisalHistoryLinearLayout).addView(makeImage(this, "appraisal_history_2", Point(getMatchParent(), getWrapContent()), 0, 0))
                    val profileYouText = "名前：" + profileParams.targetFullName + "\n" +
                            "生年月日：" + profileParams.targetBirthday.substring(0,4) + "年" + profileParams.targetBirthday.substring(4,6) + "月" + profileParams.targetBirthday.substring(6,8) + "日" +
                            "\n" + "性別：" + profileParams.targetGender
                    val profileYou = makeText(this, profileYouText, 20f, getColor(this, R.color.whiteColor), Point(getMatchParent(), getWrapContent()), 0, 0)
                    profileYou.setPadding(profileSideMargin, 0, profileSideMargin, 0)
                    findViewById<LinearLayout>(R.id.appraisalHistoryLinearLayout).addView(profileYou)
                }
                // The list is reset per profile, so the same item code can appear again under a
                // different profile.
                overlapCheckItemcds = ArrayList()
                presentProfileID = appraisalHistoryParams.profileId
            }
            // Only the first record of each item code within a profile block gets a menu title;
            // later duplicates are skipped.
            if (!overlapCheckItemcds.contains(itemcd)) {
                val appCode = appraisalHistoryParams.appCode
                val contentsInfoParams = realmManager.getContentsInfo(appCode, itemcd)
                val menuTitle = makeMenuTitle(this, idManager, contentsInfoParams,Prefix.displaySize.x, true,false, false, idManager.getBeforeId(), 3) {
                    val bar = findViewById<ProgressBar>(R.id.progressBar)
                    // A visible bar means a fetch is already running, so a second tap does nothing
                    // until success or error hides it again.
                    if (bar.visibility != View.VISIBLE) {
                        bar.visibility = View.VISIBLE
                        getResult(appCode, contentsInfoParams, appraisalHistoryParams.profileId, {
                            bar.visibility = View.INVISIBLE
                            // The selection is stored before navigation, tagged with the history
                            // record's id.
                            realmManager.saveSelectedData(appCode, itemcd, "AppraisalHistory", appraisalHistoryParams.id)
                            presentNextActivity(this, Intent(this, ResultActivity::class.java), false, "right")
                        }, {
                            bar.visibility = View.INVISIBLE
                            connectionError(this) {}
                        })
                    }
                }
                findViewById<LinearLayout>(R.id.appraisalHistoryLinearLayout).addView(menuTitle)
                overlapCheckItemcds.add(itemcd)
            }
        }
        // Back always returns to TopActivity.
        findViewById<Button>(R.id.backButton).setOnClickListener {
            presentNextActivity(this, Intent(this, TopActivity::class.java), true, "right")
        }
    }

    // Saves the selected result and both recommended results, then their pre-results and the icon ad data
    fun getResult(appCode: String, contentsInfoParams: ContentsInfoParams, profileId: Int, successAction: () -> Unit, errorAction: () -> Unit) {
        // recommends must hold at least two codes joined by "_", e.g. "A01_B02" gives ["A01",
        // "B02"]; with fewer parts, indexing [1] throws.
        val recommends = contentsInfoParams.recommends.split("_")
        // Each save starts only after the previous one succeeds. The first failure calls
        // errorAction and stops the chain, and successAction runs only after all six steps finish.
        CommonMethods.saveResult(realmManager, contentsInfoParams, profileId, {
            CommonMethods.saveResult(realmManager, realmManager.getContentsInfo(appCode, recommends[0]), profileId, {
                CommonMethods.saveResult(realmManager, realmManager.getContentsInfo(appCode, recommends[1]), profileId, {
                    CommonMethods.savePreResult(realmManager, appCode, recommends[0], {
                        CommonMethods.savePreResult(realmManager, appCode, recommends[1], {
                            CommonMethods.saveIconAdData(realmManager, {successAction()}, {errorAction()})
                        }, {errorAction()})
                    }, {errorAction()})
                }, {errorAction()})
            }, {errorAction()})
        }, {errorAction()})
    }
}
