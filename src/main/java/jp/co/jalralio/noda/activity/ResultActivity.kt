/*
 * Builds the screen that shows one reading's result. It reads the current selection from
 * realmManager and fills in the title, the profile and the motif and tarot images. It also adds a
 * sub-menu for each result entry and a block for each recommended item. The ad area is shown or
 * removed depending on the item. Sub-menu taps save selection state and start a purchase through
 * billingManager. A successful purchase records an appraisal history entry and reopens this
 * activity. Recommendation taps save a pre-result and move to PreResultActivity. The ProgressBar's
 * visibility acts as a busy flag: taps made while it is visible are ignored.
 */
package jp.co.jalralio.noda.activity

import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import java.util.Locale

import jp.co.jalralio.noda.Prefix
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.commons.CommonMethods
import jp.co.jalralio.noda.make.classes.calculationWebViewFitIncreaseWidth
import jp.co.jalralio.noda.make.classes.loadImage
import jp.co.jalralio.noda.make.classes.makeIconAd
import jp.co.jalralio.noda.make.classes.makeMenuTitle
import jp.co.jalralio.noda.make.classes.makeSubMenu

/**
 * The layout is built once in onCreate; no other lifecycle methods are overridden here.
 */
class ResultActivity : CustomActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)

        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        // The progress bar is handed to initialize before any billing callbacks can fire, because
        // those callbacks hide it again.
        initialize(progressBar)

        val selectedData = realmManager.getSelectedData()
        val appCode = selectedData.appCode
        val itemcd = selectedData.itemcd
        val beforeViewName = selectedData.beforeViewName

        // The view counts as a trial when the previous screen's name contains "Partly"; for
        // example "ResultPartly" gives true. Purchases save "ResultToResult", so a reopened screen
        // is not a trial.
        val isTrial = beforeViewName.contains("Partly")

        val contentElement = realmManager.getContentsInfo(itemcd = itemcd, appCode = appCode)

        val titleRelativeLayout = makeMenuTitle(this
                , idManager
                , contentElement
                , Prefix.displaySize.x
                , true, true, true
                , 0, 0
                , {})
        findViewById<RelativeLayout>(R.id.titleRelativeLayout).addView(titleRelativeLayout)

        var profileElementData = realmManager.getLastProfile()
        // An index above -1 means the screen was opened for a stored appraisal, so that
        // appraisal's profile replaces the latest one. If no profile has the stored id, getProfile
        // gives an empty profile.
        if(selectedData.selectedAppraisalHistoryIndexNumber > -1){
            val appraisalHistoryElement = realmManager.getAppraisalHistory(selectedData.selectedAppraisalHistoryIndexNumber)
            val profileId = appraisalHistoryElement.profileId
            profileElementData = realmManager.getProfile(profileId)
        }

        with(findViewById<TextView>(R.id.fullName)){
            text = profileElementData.fullName
        }
        with(findViewById<TextView>(R.id.birthday)){
            // The birthday must be an eight-character yyyyMMdd string; for example "19850307"
            // becomes "1985年03月07日". Any shorter string makes substring throw.
            text = "${profileElementData.birthday.substring(0, 4)}年${profileElementData.birthday.substring(4, 6)}月${profileElementData.birthday.substring(6, 8)}日"
        }
        with(findViewById<TextView>(R.id.gender)){
            text = profileElementData.gender
        }

        // The partner's fields are written only when the profile has target data; otherwise they
        // keep their layout defaults.
        if(CommonMethods.isInputtedTargetProfile(profileElementData)){
            with(findViewById<TextView>(R.id.targetFullName)){
                text = profileElementData.targetFullName
            }
            with(findViewById<TextView>(R.id.targetBirthday)){
                text = "${profileElementData.targetBirthday.substring(0, 4)}年${profileElementData.targetBirthday.substring(4, 6)}月${profileElementData.targetBirthday.substring(6, 8)}日"
            }
            with(findViewById<TextView>(R.id.targetGender)){
                text = profileElementData.targetGender
            }
        }

        //画像セット
        val resultImageArray = realmManager.getResultImage( itemcd = itemcd )


        // Images are set only when the last array entry is non-null, while the values themselves
        // are read from entry 0.
        if( resultImageArray.last() != null ) {
            //１人
            if (contentElement.person == "1") {
                //motifData
                val(motifNumber,tarotNumber) = resultImageArray[0]!!.motifDataMe.split("_")

                //本人のモチーフ
                loadImage(this, findViewById<ImageView>(R.id.myMotif_1), "res_noda1_00" + motifNumber[0])

                //本人用のタロット
                loadImage(this, findViewById<ImageView>(R.id.myTarot_1), "res_spread1_10" + tarotNumber[1])

                // A one-person item has no partner, so the partner profile block and the partner
                // motif block are removed from the layout rather than just hidden.
                findViewById<RelativeLayout>(R.id.profileTargetRelativeLayout).removeView(findViewById<LinearLayout>(R.id.profileTargetLinearLayout))
                findViewById<RelativeLayout>(R.id.profileTargetRelativeLayout).removeView(findViewById<RelativeLayout>(R.id.motifYouRelativeLayout))

            //２人
            } else {
                //motifData
                val(motifNumber, _) = resultImageArray[0]!!.motifDataMe.split("_")    //本人のモチーフの番号
                // For two people the partner's motif string supplies both the partner motif number
                // and, through its second part, the shared tarot number.
                val(motifYouNumber,tarotNumber) = resultImageArray[0]!!.motifDataYou.split("_") //相手のモチーフと２人用タロットの番号

                //本人のモチーフ
                loadImage(this, findViewById<ImageView>(R.id.myMotif_1), "res_noda1_00" + motifNumber)

                //相手のモチーフ
                loadImage(this, findViewById<ImageView>(R.id.yourMotif_1), "res_noda2_00" + motifYouNumber)

                //２人用のタロットをセット
                loadImage(this, findViewById<ImageView>(R.id.OurTarot), "res_spread2_10" + tarotNumber[1])

                //１人用のタイトルとタロットを隠す
                findViewById<ImageView>(R.id.result_title2_1).visibility = View.GONE
                // GONE, unlike INVISIBLE, also frees the space these views would take in the
                // layout.
                findViewById<ImageView>(R.id.myTarot_1).visibility = View.GONE

            }
        }

        //billingを開始
        billingManager.initialize(context=this,sku=contentElement.itemcd.lowercase(Locale.getDefault()),billingSuccessProcess = {
            progressBar.visibility = View.INVISIBLE
            val sdp = realmManager.getSelectedData()
            // The history entry is saved for the profile this screen shows.
            realmManager.saveAppraisalHistory(
                appCode = "NDY",
                itemcd = sdp.itemcd,
                profileId = profileElementData.id
            )

            val intent = Intent(this, ResultActivity::class.java)
            this.presentNextActivity(this, intent, true, "right")
        },billingFailureProcess = {
            progressBar.visibility = View.INVISIBLE
        })

        // The pre-result and result sub-menu arrays are read in parallel; entry i of one pairs
        // with entry i of the other.
        val preResultArray = realmManager.getPreResult(itemcd= itemcd)
        val resultSubMenuArray = realmManager.getResultSubMenu(itemcd= itemcd)

        //サブメニュー部分の作成
        for(index in 0 until resultSubMenuArray.size){
            // Each sub-menu is wrapped in its own full-width, wrap-content container before being
            // added to the vertical list.
            val subMenuRelativeLayout = RelativeLayout(this)

            val matchParent = this.getMatchParent()
            val wrapContent = this.getWrapContent()

            subMenuRelativeLayout.layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)

            val resultSubMenuElement = resultSubMenuArray[index]!!
            val preResultElement = preResultArray[index]!!

            val subMenu = makeSubMenu( context = this
                , idManager = idManager
                , contentsInfoParams = contentElement
                , preResultParams = preResultElement
                , resultSubMenuParams = resultSubMenuElement
                , appCode = appCode
                , isTrial = isTrial
                , isRecommend  = false
                , seeNextButtonAction = {
                    if (findViewById<ProgressBar>(R.id.progressBar).getVisibility() != View.VISIBLE) {
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

                        // "ResultToResult" is saved before the purchase starts, so the activity
                        // relaunched by the billing success callback sees a name without "Partly".
                        realmManager.saveSelectedData(appCode = appCode, itemcd = itemcd, beforeView = "ResultToResult", urlIndexNumber = -1)

                        billingManager.startPurchase(activity = this, sku= itemcd.lowercase(Locale.getDefault()))
                    }
                })

            // A fresh id from idManager keeps the ids of the generated views unique.
            subMenu.id = idManager.getNewId()

            subMenuRelativeLayout.addView(subMenu)

            findViewById<LinearLayout>(R.id.subMenuLinearLayout).addView(subMenuRelativeLayout)
        }

        //続いて診断されるのをススメル
        val recommendArray = contentElement.recommends.split("_")

        // recommends is an "_"-separated list of item codes; for example "A_B_C" yields three
        // recommendation blocks in that order.
        for(index in 0 until recommendArray.size){
            val tapAction: () -> Unit = {
                if(findViewById<ProgressBar>(R.id.progressBar).getVisibility() != View.VISIBLE){
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

                    // The pre-result for the recommended item is saved first. Only on success does
                    // the selection switch to that item and the screen move to PreResultActivity.
                    // Both outcomes hide the progress bar again.
                    CommonMethods.savePreResult(
                        realmManager= realmManager,
                        appCode = "NDY",
                        itemcd = recommendArray[index],
                        successAction = {
                            realmManager.saveSelectedData(appCode = "NDY", itemcd= recommendArray[index], beforeView = "Result", urlIndexNumber = -1)
                            //次の画面に移動
                            val intent = Intent(this, PreResultActivity::class.java)
                            this.presentNextActivity(this, intent, true, "right")

                            findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                        },
                        errorAction = {
                            findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                        }
                    )
                }
            }

            val recommendContentElement = realmManager.getContentsInfo( itemcd = recommendArray[index], appCode = appCode)
            val menuTitle = makeMenuTitle(this, idManager, recommendContentElement, Prefix.displaySize.x, true, false, false, 0, 0, tapAction)
            findViewById<LinearLayout>(R.id.recommendLinearLayout).addView(menuTitle)

            // Only the first two recommendations get a preview sub-menu (their second one, when
            // they have it), and only outside trial mode. The preview reuses the same tap action
            // as the title.
            if (index < 2 && !isTrial) {
                val recommendResultSubMenuArray = realmManager.getResultSubMenu(itemcd = recommendArray[index])
                val recommendPreResultArray = realmManager.getPreResult(itemcd = recommendArray[index])

                if (recommendResultSubMenuArray.size > 1) {
                    val subMenu = makeSubMenu(context = this, idManager = idManager, contentsInfoParams = recommendContentElement, preResultParams = recommendPreResultArray[1]!!, resultSubMenuParams = recommendResultSubMenuArray[1]!!, appCode = appCode, isTrial = true, isRecommend = true, seeNextButtonAction = tapAction )
                    findViewById<LinearLayout>(R.id.recommendLinearLayout).addView(subMenu)
                }
            }
        }

        val iconAd = makeIconAd( idManager, realmManager, this)
        iconAd.setPadding(0,0,0,100)
        // The bottom padding of 100 keeps the icon ad clear of the screen's lower edge.
        findViewById<RelativeLayout>(R.id.iconAdRelativeLayout).addView(iconAd)

        // A full, paid result gets no banner. The ad WebView and its bottom spacer are removed, so
        // the layout does not reserve space for them.
        if(!isTrial && contentElement.price != "0"){
            findViewById<RelativeLayout>(R.id.subRelativeLayout).removeView(findViewById<View>(R.id.bottomMarginView))
            findViewById<RelativeLayout>(R.id.mainRelativeLayout).removeView(findViewById<WebView>(R.id.advertising3))
        }else{
            if(spm.showAdFlag == "1"){
                if (Build.VERSION.SDK_INT >= 21) {
                    //5.0系Chrome
                    // 「混合ページ」のhttp読み込みは許可しない
                    findViewById<WebView>(R.id.advertising3).settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
                findViewById<WebView>(R.id.advertising3).settings.javaScriptEnabled = true
                val imagePrefixWidth = 640
                val imagePrefixHeight = 96
                val advertisingParams =
                    findViewById<WebView>(R.id.advertising3).layoutParams as RelativeLayout.LayoutParams
                val bottomMarginViewPalams =
                    findViewById<View>(R.id.bottomMarginView).layoutParams as RelativeLayout.LayoutParams
                advertisingParams.width = this.getMatchParent()
                // The banner keeps full width, and its height is the y value that
                // calculationWebViewFitIncreaseWidth returns for a 640×96 image at factor 1.
                advertisingParams.height = calculationWebViewFitIncreaseWidth(this,
                    1f,
                    Point(imagePrefixWidth, imagePrefixHeight)
                ).y
                findViewById<WebView>(R.id.advertising3).layoutParams = advertisingParams
                findViewById<WebView>(R.id.advertising3).loadUrl(
                    Prefix.advertisingUrl(2)
                )
                // The spacer's height is set to the banner's height so content can scroll clear of
                // the banner.
                bottomMarginViewPalams.height = advertisingParams.height
            }else{
                // When showAdFlag is not "1", the ad WebView and spacer are removed just as on a
                // paid result.
                findViewById<RelativeLayout>(R.id.subRelativeLayout).removeView(findViewById<View>(R.id.bottomMarginView))
                findViewById<RelativeLayout>(R.id.mainRelativeLayout).removeView(findViewById<WebView>(R.id.advertising3))
            }
        }

        //戻るを押した際の処理
        findViewById<Button>(R.id.backButton).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View){
                // Back returns to the appraisal history when that screen opened this one; every
                // other origin goes to PreResultActivity.
                if( beforeViewName.contains("AppraisalHistory") ) {
                    val intent = Intent(this@ResultActivity, AppraisalHistoryActivity::class.java)
                    this@ResultActivity.presentNextActivity(this@ResultActivity, intent, true, "right")
                }else{
                    val intent = Intent(this@ResultActivity, PreResultActivity::class.java)
                    this@ResultActivity.presentNextActivity(this@ResultActivity, intent, true, "right")
                }

            }
        })

        findViewById<Button>(R.id.backTopButton).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View){
                // This button always goes to TopActivity, whatever screen opened this one.
                val intent = Intent(this@ResultActivity, TopActivity::class.java)
                this@ResultActivity.presentNextActivity(this@ResultActivity, intent, true, "right")
            }
        })
    }
}
