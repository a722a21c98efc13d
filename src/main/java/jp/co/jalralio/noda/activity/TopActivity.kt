/*
 * Builds the top menu screen, wiring each button to open another activity and, when the ad flag is
 * set, showing an ad web view. The first menu button fetches contents and icon ad data through
 * CommonMethods in sequence before deciding where to go. Every time the screen starts, onStart
 * runs three checks against realmManager and spm that can each raise an alert dialog: newly opened
 * menus, a review request, and a new-app notice. The stored count of open menus in spm is what
 * lets later starts detect newly opened menus.
 */
package jp.co.jalralio.noda.activity

import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.widget.RelativeLayout
import jp.co.jalralio.noda.Prefix
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.commons.CommonMethods
import jp.co.jalralio.noda.commons.showAlertDialog
import jp.co.jalralio.noda.make.classes.calculationWebViewFitIncreaseWidth
import kotlinx.android.synthetic.main.activity_top.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TopActivity : CustomActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_top)

        progressBar.also {
            initialize(it)
        }


        // Chooses the next screen from stored profiles: if any exist it goes to MenuListActivity;
        // with none it records "TopToMenuList" as the selected data and opens RegisterActivity
        // instead.
        val showNextActivity = {
            val profileDatas = realmManager.getProfile()
            if (profileDatas.size > 0) {
                presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
            } else {
                realmManager.saveSelectedData("NDY", "", "TopToMenuList", -1)
                presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "right")
            }
        }

        topButton.also {
            it.setOnClickListener{
                presentNextActivity(this, Intent(this, LaunchActivity::class.java), true, "right")
            }
        }
        menuButton1.also {
            it.setOnClickListener {
                // The progress bar doubles as a busy flag, so taps made while a fetch is running
                // are ignored.
                if (progressBar.visibility != View.VISIBLE) {
                    progressBar.visibility = View.VISIBLE
                    // Contents info must be saved before icon ad data is requested, and navigation
                    // happens only after both succeed. A failure in either step hides the progress
                    // bar and shows the connection error instead.
                    CommonMethods.saveContentsInfo(realmManager, "NDY", {
                        CommonMethods.saveIconAdData(realmManager, {
                            progressBar.visibility = View.INVISIBLE
                            showNextActivity.invoke()
                        }, {
                            progressBar.visibility = View.INVISIBLE
                            this.connectionError(this, {})
                        })
                    }, {
                        progressBar.visibility = View.INVISIBLE
                        this.connectionError(this, {})
                    })
                }
            }
        }
        menuButton2.also {
            it.setOnClickListener{
                presentNextActivity(this, Intent(this, FortuneTellerActivity::class.java), false, "right")
            }
        }
        menuButton3.also {
            it.setOnClickListener{
                presentNextActivity(this, Intent(this, DivinationIntroductionActivity::class.java), false, "right")
            }
        }
        menuButton5.also {
            it.setOnClickListener{
                // Registration is also reachable from here, marked "TopToTop" rather than
                // "TopToMenuList" so the two entry paths stay distinguishable in saved data.
                realmManager.saveSelectedData("NDY", "", "TopToTop", -1)
                presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "right")

            }
        }
        menuButton6.also {
            it.setOnClickListener{
                presentNextActivity(this, Intent(this, AppraisalHistoryActivity::class.java), false, "right")
            }
        }
        menuButton7.also {
            it.setOnClickListener{
                presentNextActivity(this, Intent(this, FortuneAppNaviActivity::class.java), false, "right")
            }
        }

        // Both callbacks are empty, so the outcome of this save has no effect on this screen.
        CommonMethods.saveAppManagerReleaseFlag(realmManager, spm, {}, {})

        // Only the value "1" enables the ad; the height is recomputed from the current display
        // before the URL loads.
        if (spm.showAdFlag == "1") {
            val advertising1Params = advertising1.layoutParams as RelativeLayout.LayoutParams
            if (Build.VERSION.SDK_INT >= 21) advertising1.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            advertising1.settings.javaScriptEnabled = true
            advertising1Params.height = calculationWebViewFitIncreaseWidth(this, 1f, Point(640, 96)).y
            advertising1.layoutParams = advertising1Params
            advertising1.loadUrl(Prefix.advertisingUrl(1))
        } else {
            // With ads off, the web view is taken out of the layout entirely rather than left
            // empty.
            mainRelativeLayout.removeView(advertising1)
        }
    }

    /**
     * These checks repeat on every start, not just creation, so returning to this screen can show
     * their dialogs again.
     */
    override fun onStart() {
        super.onStart()
        checkReleasedItemcds()
        checkReviewRequest()
        checkNewAppInfoGenerator()
    }

    fun checkNewAppInfoGenerator() {
        // The version is captured before the refresh so it can be compared with what
        // saveNewAppInfoGenerator stores.
        val oldNewAppInfoGeneratorParams = realmManager.getNewAppInfoGenerator()
        val oldVersion = oldNewAppInfoGeneratorParams.version

        CommonMethods.saveNewAppInfoGenerator(realmManager, {
            val newAppInfoGeneratorParams = realmManager.getNewAppInfoGenerator()
            // An empty old version means nothing was stored before, so the first fetch never
            // alerts. The dialog appears only when the version changed and this app's package is
            // listed in showAlertApps.
            if (oldVersion != "" && oldVersion != newAppInfoGeneratorParams.version) {
                if (newAppInfoGeneratorParams.showAlertApps.contains("jp.co.jalralio.noda")) {
                    val title = (newAppInfoGeneratorParams.type == "NewApp").then("新着アプリ") ?:"人気アプリ"
                    val lifecycle = (newAppInfoGeneratorParams.type == "NewApp").then("リリース") ?:"リニューアル"
                    showAlertDialog(this, title, "${newAppInfoGeneratorParams.name}が${lifecycle}されました。", "ダウンロード", "あとで", {
                        val uri = Uri.parse("market://details?id=${newAppInfoGeneratorParams.packageName}")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        this.startActivity(intent)
                    }, {})
                }
            }
        }, {})
    }

    fun checkReviewRequest() {
        // The prompt fires only when the count is exactly 10; any other count just prints a
        // message.
        if (spm.activationCount == 10) {
            showAlertDialog(this, "レビューのお願い", "いつもご利用いただき誠にありがとうございます。\nよろしければレビューにご協力いただけないでしょうか。\n先生の励みになりますので是非よろしくお願いいたします。", "Storeへ", "あとで", {
                val uri = Uri.parse("market://details?id=jp.co.jalralio.noda")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                this.startActivity(intent)
            }, {})
        } else {
            val message = "${spm.activationCount}回目の起動です。"
            print(message)
        }
    }

    /**
     * Counts the "NDY" contents whose open window contains the current time, then compares that
     * count with the one saved from the previous run.
     */
    fun checkReleasedItemcds() {
        var releasedItemcds = 0
        val contentsInfoDatas = realmManager.getContentsInfo("NDY")
        for (contentsInfoParams in contentsInfoDatas) {
            val calendarNow = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            val calendarOpenedAt = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            val calendarClosedAt = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)

            // The first 19 characters are kept and the "T" separator is turned into a space to
            // match the parse pattern. This requires each stored string to be at least 19
            // characters long. The times are read as Tokyo time, like the calendars above.
            val openedAtString = contentsInfoParams.openedAt.substring(0, 19).replace("T", " ")
            val closedAtString = contentsInfoParams.closedAt.substring(0, 19).replace("T", " ")
            val openedAt = SimpleDateFormat("yyyy-MM-dd kk:mm:ss",Locale.JAPAN).apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }.parse(openedAtString)
            val closedAt = SimpleDateFormat("yyyy-MM-dd kk:mm:ss",Locale.JAPAN).apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }.parse(closedAtString)

            calendarNow.time = Date()
            calendarOpenedAt.time = openedAt
            calendarClosedAt.time = closedAt

            val openedAtYear = calendarOpenedAt[Calendar.YEAR]
            // For example, an opening year of 1003 gives 1003 / 1000 == 1 and elapsedDay 3, so the
            // opening moves to 3 days after spm.installDate. A normal year such as 2000 gives 2
            // and is used unchanged.
            if (openedAtYear / 1000 == 1) { // 100X年がセットされていた場合、初期登録日からX日後にオープン設定
                val elapsedDay = openedAtYear % 1000
                val installDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss",Locale.JAPAN).apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }.parse(spm.installDate)

                val calenderInstallDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
                calenderInstallDate.time = installDate
                calenderInstallDate.add(Calendar.DATE, elapsedDay)
                calendarOpenedAt.time = calenderInstallDate.time

            }

            // Both comparisons are strict, so an item is not counted at the exact opening or
            // closing instant.
            if (calendarOpenedAt.time.before(calendarNow.time) && calendarNow.time.before(calendarClosedAt.time)) {
                releasedItemcds += 1
            }
        }

        // A saved count of 0 is treated as a first run and never alerts. For example, a saved 5
        // and a current 7 announce 2 new menus. Both branches store the current count, so a drop
        // in the count is recorded without any message.
        if (spm.oldReleasedItemcds < releasedItemcds && spm.oldReleasedItemcds != 0) {
            val newReleaseItemcds = releasedItemcds - spm.oldReleasedItemcds
            showAlertDialog(this, "お知らせ", "新しく${newReleaseItemcds}メニューが公開されました。", "OK") {}
            spm.oldReleasedItemcds = releasedItemcds
        } else {
            spm.oldReleasedItemcds = releasedItemcds
        }
    }
}
