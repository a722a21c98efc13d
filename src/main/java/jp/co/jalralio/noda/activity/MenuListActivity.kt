/*
 * Builds a screen listing menus for "NDY" from records held by realmManager. Each menu whose open
 * window contains the current Tokyo time becomes a tappable title in the free, bri or IAP section,
 * and menus not yet open feed a notice panel that names the earliest upcoming opening. Tapping a
 * title may first ask for a store review; it then saves a pre-result through CommonMethods and
 * moves to the next activity. The ad area is either built and loaded into two WebViews or removed,
 * depending on spm.showAdFlag.
 */
package jp.co.jalralio.noda.activity

import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import jp.co.jalralio.noda.Prefix
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.commons.CommonMethods
import jp.co.jalralio.noda.commons.showAlertDialog
import jp.co.jalralio.noda.make.classes.calculationWebViewFitIncreaseWidth
import jp.co.jalralio.noda.make.classes.convertDpToPixel
import jp.co.jalralio.noda.make.classes.makeIconAd
import jp.co.jalralio.noda.make.classes.makeMenuTitle
import jp.co.jalralio.noda.model.realm.ContentsInfoParams

/**
 * All layout work happens once in onCreate, and the only state kept on the instance is
 * validateMassage.
 */
class MenuListActivity : CustomActivity() {
    /**
     * Set in onCreate when a menu's category appears in Prefix.hasProblemAppleReviewCategory, and
     * later checked in onStart; it stays empty when no such menu exists.
     */
    var validateMassage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_list)
        val bar: ProgressBar= findViewById(R.id.progressBar)
        this.initialize(bar)

        // The last profile, when one exists, is used for purchase lookups, and whether any profile
        // exists is checked again after a successful save.
        val profileDatas = realmManager.getProfile()
        val contentsInfoDatas: MutableList<ContentsInfoParams> = realmManager.getContentsInfo("NDY")
        // Sentinel limit 730 days ahead of now: only menus opening earlier than this can reach the
        // notice panel, and later upcoming ones are ignored.
        val closestOpenedAtCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
        closestOpenedAtCalendar.time = Date()
        closestOpenedAtCalendar.add(Calendar.DATE, 730)
        var closestItemcds = arrayListOf<String>()
        if (  contentsInfoDatas.size > 0) {

            for (contentsInfoParams in contentsInfoDatas) {
                val itemcd = contentsInfoParams.itemcd

                // Defined for every record but run only for menus that are open now; it captures
                // this record's itemcd and contentsInfoParams.
                val addMenuTitle: () -> Unit = {
                    var isPurchase = false
                    if (profileDatas.size > 0) {
                        // A purchase counts only against the last profile's id; with no profile,
                        // isPurchase stays false.
                        isPurchase = realmManager.getAppraisalHistoryFound("NDY", itemcd, profileDatas.last()!!.id)
                    }

                    val successAction: () -> Unit = {
                        realmManager.saveSelectedData("NDY", itemcd,"MenuListActivity", 0)
                        val progress: ProgressBar = findViewById(R.id.progressBar)
                        progress.visibility = View.INVISIBLE

                        val c: Class<*> = (profileDatas.size <= 0).then(RegisterActivity::class.java)
                            ?: PreResultActivity::class.java

                        this.presentNextActivity(
                            this,
                            Intent(this, c),
                            false,
                            "right"
                        )
                    }

                    val errorAction: () -> Unit = {
                        this.connectionError(this) {
                            // Hides the spinner after the connection-error handling, so another
                            // tap can start a new save.
                            val progress: ProgressBar = findViewById(R.id.progressBar)
                            progress.visibility = View.INVISIBLE
                        }
                    }

                    val sendPreResult: () -> Unit = {
                        val progress: ProgressBar = findViewById(R.id.progressBar)
                        if (progress.visibility != View.VISIBLE) {
                            // The spinner's visibility doubles as a busy flag: while it is shown,
                            // further taps are ignored until successAction or errorAction hides it
                            // again.
                            progress.visibility = View.VISIBLE
                            // The result of the save is only reported through the two callbacks,
                            // which take care of navigating or hiding the spinner.
                            CommonMethods.savePreResult(realmManager, "NDY", itemcd,successAction, errorAction)
                        }
                    }

                    val menuTitle: RelativeLayout = makeMenuTitle(
                        this,
                        idManager,
                        contentsInfoParams,
                        Prefix.displaySize.x,
                        false,
                        isPurchase,
                        false,
                        idManager.getBeforeId(),
                        3,
                        {
                            // Menus flagged "recommend" stay locked behind a review request until
                            // spm.isReviewd is true; all other menus go straight to the save.
                            if (contentsInfoParams.flags.contains("recommend")) {
                                if (!spm.isReviewd) {
                                    showAlertDialog(
                                        this,
                                        "レビューのお願い",
                                        "いつもご利用誠にありがとうございます。\nこちらの鑑定は「★５のレビュー」を頂くことで、無料開放される特別メニューとなっております。",
                                        "レビューをする",
                                        "あとで",
                                        {
                                            // The market: scheme opens this app's store page
                                            // through ACTION_VIEW.
                                            val uri: Uri =
                                                Uri.parse("market://details?id=jp.co.jalralio.noda")
                                            val intent = Intent(Intent.ACTION_VIEW, uri)
                                            // The flag is set before the store opens, so the next
                                            // tap on this menu skips the dialog and sends the
                                            // pre-result.
                                            spm.isReviewd = true
                                            startActivity(intent)
                                        },
                                        {}
                                    )
                                } else {
                                    sendPreResult()
                                }
                            } else {
                                sendPreResult()
                            }
                        }
                    )
                    menuTitle.id = idManager.getNewId()

                    val menuTitleParams: RelativeLayout.LayoutParams = menuTitle.layoutParams as RelativeLayout.LayoutParams
                    menuTitleParams.topMargin = convertDpToPixel(this,10F)

                    if (contentsInfoParams.price != "0"){
                        // Paid menus go to the bri section when flagged "bri" and to the IAP
                        // section otherwise; a price of exactly "0" marks a free menu.
                        if(contentsInfoParams.flags.contains("bri")) {
                            findViewById<RelativeLayout>(R.id.briMenusRelativeLayout).addView(menuTitle, menuTitleParams)
                        }
                        else {
                            findViewById<RelativeLayout>(R.id.IapMenusRelativeLayout).addView(menuTitle, menuTitleParams)
                        }
                    } else {
                        findViewById<RelativeLayout>(R.id.freeMenusRelativeLayout).addView(menuTitle, menuTitleParams)
                    }
                }

                // 現在日時を宣言
                val todayCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
                // 公開日時を宣言
                val openedAtCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
                // 終了日時を宣言
                val closedAtCalendar= Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
                // OpenedAtをString型に変換。miriが含まれているため miri 以降（20位以降）を削除
                val openedAtStr = contentsInfoParams.openedAt.substring(0, 19).replace("T", " ")
                // ClosedAtをString型に変換。miriが含まれているため miri 以降（20位以降）を削除
                val closedAtStr = contentsInfoParams.closedAt.substring(0, 19).replace("T", " ")
                // The first 19 characters must be "yyyy-MM-ddTHH:mm:ss". Shorter strings throw.
                // The pattern kk reads hours as 1 to 24, and the times are read as Tokyo time.
                var openedAtDate : Date = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }.parse(openedAtStr)
                // Both parses use the same pattern and zone, so the open and close times can be
                // compared directly with now.
                val closedAtDate : Date = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }.parse(closedAtStr)
                // "Now" is taken once per record, and every comparison for that record uses this
                // same value.
                todayCalendar.time = Date()
                openedAtCalendar.time = openedAtDate
                closedAtCalendar.time = closedAtDate

                // 1年以上が入っていたら 1 〜 999 とタグを付けている。
                val openedAtYear: Int = openedAtCalendar.get(Calendar.YEAR)
                // Years 1000 to 1999 mark an opening relative to install rather than a fixed date,
                // with the last three digits giving the number of days to add.
                if( (openedAtYear / 1000) == 1 ) {
                    // Example: an openedAt year of 1030 gives 1030 % 1000 = 30, so the menu opens
                    // 30 days after the install date.
                    val differenceDays: Int = openedAtYear % 1000
                    // spm.installDate must match "yyyy-MM-dd kk:mm:ss", since it goes through the
                    // same parse.
                    val installDateString: String = spm.installDate
                    val installDate: Date = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }.parse(installDateString)
                    val installDateCalender = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
                    installDateCalender.time = installDate
                    installDateCalender.add(Calendar.DATE, differenceDays)
                    openedAtDate = installDateCalender.time
                    // CalenderをopendAtに設定。
                    openedAtCalendar.time = openedAtDate
                }

                // 次回公開されるメニュー(最も近いメニュー）のStringを設定する。
                val validClosestDate : () -> Unit = {
                    // 公開前のメニューのうち、公開日時が最も近いものを集める。
                    if ( todayCalendar.time.before(openedAtCalendar.time) ) {
                        // Date.toString has one-second resolution, so menus opening in the same
                        // second share the closest slot and are all collected.
                        if (openedAtCalendar.time.toString() == closestOpenedAtCalendar.time.toString()) {
                            closestItemcds.add(itemcd)
                        }
                        else if (openedAtCalendar.time.before(closestOpenedAtCalendar.time)) {
                            // A strictly earlier opening replaces the list and moves the sentinel,
                            // so only the earliest group of itemcds survives the loop.
                            closestItemcds = arrayListOf<String>()
                            closestItemcds.add(itemcd)
                            closestOpenedAtCalendar.time = openedAtDate
                        }
                    }
                }

                // This check comes before the time window, so a menu in such a category is never
                // shown and never counts toward the notice.
                if( Prefix.hasProblemAppleReviewCategory.contains(contentsInfoParams.category) ) {
                    validateMassage = contentsInfoParams.category + "メニューが含まれています。"
                } else if( openedAtCalendar.time.before(todayCalendar.time) && todayCalendar.time.before(closedAtCalendar.time)) {
                    // Both bounds are strict: a menu whose open or close time equals now to the
                    // millisecond is not shown.
                    addMenuTitle()
                } else{
                    // Closed menus also arrive here, but the before-now check inside drops them,
                    // so only menus that have not yet opened are collected.
                    validClosestDate()
                }
            }
        }

        // 次回公開されるメニュー(最も近いメニュー）が存在すれば「お知らせ」欄を
        // 存在しなければ高さを 0 にして非表示化する
        if( closestItemcds.size > 0) {
            // The day is read before the month is moved on, because adding a month can clamp the
            // day, for example Jan 31 becoming Feb 28.
            val closestDate = closestOpenedAtCalendar.get(Calendar.DATE).toString()
            // Calendar.MONTH は 0 始まりのため、1ヶ月進めた月を表示する月とする
            closestOpenedAtCalendar.add(Calendar.MONTH  , 1)
            // Example: a sentinel date of Mar 15 has MONTH 2; after adding one month it reads 3,
            // the display month for March.
            var closestMonth = closestOpenedAtCalendar.get(Calendar.MONTH).toString()
            // 12月は翌月が 0 になるため 12 に補正
            if (closestMonth == "0") {
                // Example: Dec 15 plus one month is Jan 15, where MONTH is 0, so the text is fixed
                // to 12.
                closestMonth = "12"
            }
            val descriptionText = closestMonth + "月" + closestDate + "日に以下のメニューが更新されます。"
            val view: TextView = findViewById(R.id.noticeDescription)
            view.text = descriptionText

            // 最も近い公開予定メニューの1件目を表示
            val firstContentsInfoParams = realmManager.getContentsInfo("NDY",closestItemcds[0])
            // Icon drawables are numbered from 1 in the order of Prefix.menuCategories; a category
            // missing from that list gives -1 + 1 = 0, which means "icon0".
            val firstIconNumber = Prefix.menuCategories.indexOf(firstContentsInfoParams.category) + 1
            // getIdentifier looks the drawable up by name at runtime, so the icon files must
            // follow the "icon" plus number naming.
            findViewById<ImageView>(R.id.noticeFirstMenuIcon).setImageResource(this.resources.getIdentifier("icon" + firstIconNumber, "drawable", this.packageName))
            val firstMenuTitleTextView: TextView = findViewById(R.id.noticeFirstMenuTitle)
            // Titles store line breaks as "<br>", which are turned into newlines for the TextView.
            firstMenuTitleTextView.text = firstContentsInfoParams.name.replace("<br>", "\n")

            // 3つ以上始まる場合は3つ目以降は何もしない。
            if (closestItemcds.size >= 2) {
                val secondContentsInfoParams = realmManager.getContentsInfo("NDY",closestItemcds[1])
                val secondIconNumber = Prefix.menuCategories.indexOf(secondContentsInfoParams.category) + 1
                findViewById<ImageView>(R.id.noticeSecondMenuIcon).setImageResource(this.resources.getIdentifier("icon" + secondIconNumber, "drawable", this.packageName))
                val secondMenuTitleTextView: TextView = findViewById(R.id.noticeSecondMenuTitle)
                secondMenuTitleTextView.text = secondContentsInfoParams.name.replace("<br>", "\n")
            }else {
                val parentLayout = findViewById<RelativeLayout>(R.id.noticeRelativeLayout)
                val secondNoticeRelativeLayout = findViewById<RelativeLayout>(R.id.secondNoticeRelativeLayout)
                parentLayout.removeView(secondNoticeRelativeLayout)
            }
        } else {
            // お知らせ欄の縦幅を強制的に０にする
            val parentLayout : RelativeLayout = findViewById(R.id.noticeRelativeLayout)
            // The panel is collapsed by giving it zero height rather than removing it.
            val parentParams : RelativeLayout.LayoutParams = parentLayout.layoutParams as RelativeLayout.LayoutParams
            parentParams.height = 0
            val setParentLayout  : RelativeLayout = findViewById(R.id.noticeRelativeLayout)
            // The params are assigned back so the new height takes effect in the layout.
            setParentLayout.layoutParams = parentParams
        }

        // Only the exact string "1" turns ads on; any other value removes both ad WebViews.
        if (spm.showAdFlag == "1") {
            val iconAdView = makeIconAd(idManager, realmManager, this)
            findViewById<RelativeLayout>(R.id.iconAdRelativeLayout).addView(iconAdView)

            // Runs after the icon ad is added and sizes and loads both banner WebViews.
            settingAdvertising()
        } else {
            val parentRelativeLayout = findViewById<RelativeLayout>(R.id.advertising2RelativeLayout)
            val advertising2WebView = findViewById<WebView>(R.id.advertising2)
            val subParentRelativeLayout = findViewById<RelativeLayout>(R.id.subRelativeLayout)
            val advertising3WebView = findViewById<WebView>(R.id.advertising3)

            // Each WebView is removed from its own parent, because the two sit in different
            // containers.
            parentRelativeLayout.removeView(advertising2WebView)
            subParentRelativeLayout.removeView(advertising3WebView)
        }

        val backButton : Button = findViewById(R.id.backButton)
        // Back always goes to TopActivity, whatever screen came before.
        backButton.setOnClickListener {
            this.presentNextActivity(
                this,
                Intent(this, TopActivity::class.java),
                true,
                "right"
            )
        }
    }

    override fun onStart() {
        super.onStart()
        if (this.validateMassage != "") {
        }
    }

    /**
     * Sets both banner WebViews the same way: mixed content blocked where supported, JavaScript
     * on, height from a 640×96 ratio, then the URL loaded.
     */
    private fun settingAdvertising() {
        val pixelSize = Prefix.displaySize.x / 320
        val advertising2 = findViewById<WebView>(R.id.advertising2)
        val advertising2Params: RelativeLayout.LayoutParams = advertising2.layoutParams as RelativeLayout.LayoutParams
        val advertising3 = findViewById<WebView>(R.id.advertising3)
        val advertising3Params: RelativeLayout.LayoutParams = advertising3.layoutParams as RelativeLayout.LayoutParams

        // WebViewのmixedContentModeを常に不許可に設定
        if (Build.VERSION.SDK_INT >= 21) {
            // The setting exists from API 21.
            findViewById<WebView>(R.id.advertising2).settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // Blocks http content inside both banners.
            findViewById<WebView>(R.id.advertising3).settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // JavaScriptを有効にする
        findViewById<WebView>(R.id.advertising2).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.advertising3).settings.javaScriptEnabled = true
        // Only the y of the returned Point is used, as the height; the width stays as set in the
        // layout.
        advertising2Params.height = calculationWebViewFitIncreaseWidth(this, 1.0F, Point(640, 96)).y
        advertising3Params.height = calculationWebViewFitIncreaseWidth(this, 1.0F, Point(640, 96)).y
        // The params are assigned back after the height change so the WebViews are laid out again.
        findViewById<WebView>(R.id.advertising2).layoutParams = advertising2Params
        findViewById<WebView>(R.id.advertising3).layoutParams = advertising3Params
        // WebViewを使って広告を 読み込み・表示する
        findViewById<WebView>(R.id.advertising2).loadUrl(Prefix.advertisingUrl(2))
        // Each WebView gets its own slot URL from Prefix.advertisingUrl, 2 and 3 matching the view
        // ids.
        findViewById<WebView>(R.id.advertising3).loadUrl(Prefix.advertisingUrl(3))
    }
}
