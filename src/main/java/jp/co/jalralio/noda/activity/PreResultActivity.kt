/*
 * Builds the trial-result screen for one menu item. It reads the selected item code and the stored
 * profiles from the Realm manager, then fills in the caption, the prices, the menu title, the
 * latest profile and a numbered list of pre-result sub-menu titles. Whether the latest profile
 * already has an appraisal history for this item decides two things: whether the partial-appraisal
 * button is removed and whether the full appraisal is charged. Both appraisal buttons share one
 * handler. It sends the user to registration when a profile or a required partner is missing, and
 * it uses the progress bar's visibility as a busy flag, so a tap during work is ignored. Otherwise
 * it calls getResult, which stores results step by step and reports once, through success or
 * error. A paid full appraisal then starts the purchase, and the BillingManager callbacks set up
 * in onCreate either save the history and open the result screen or only hide the progress bar.
 */
package jp.co.jalralio.noda.activity

import android.content.Intent
import android.graphics.Paint
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import jp.co.jalralio.noda.Prefix
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.commons.CommonMethods
import jp.co.jalralio.noda.commons.getColor
import jp.co.jalralio.noda.commons.showAlertDialog
import jp.co.jalralio.noda.make.classes.makeMenuTitle
import jp.co.jalralio.noda.make.classes.makeText
import jp.co.jalralio.noda.model.BillingManager
import jp.co.jalralio.noda.model.realm.ContentsInfoParams
import jp.co.jalralio.noda.model.realm.ProfileParams

// 結果お試し画面クラス
class PreResultActivity: CustomActivity() {

    /**
     * Set to "NDY" in onCreate and passed to every Realm lookup and save on this screen, except
     * the profile-change handler, which writes the same literal directly.
     */
    lateinit var appCode: String
    /**
     * Copied from the stored selected data in onCreate; being lateinit, it throws
     * UninitializedPropertyAccessException if read before that assignment, which all click and
     * billing callbacks come after.
     */
    lateinit var itemcd: String

    /**
     * Runs all setup in one pass; the click handlers capture isPurchase as computed here, and it
     * is never reassigned, so charging is judged by the history as it stood when the screen
     * opened, while the billing success callback re-reads selected data and profiles itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        /********************************************/
        /**              初期処理                  **/
        /********************************************/
        super.onCreate(savedInstanceState)

        // ビュー紐付け
        setContentView(R.layout.activity_pre_result)

        // 初期処理
        val progressBar = findViewById(R.id.progressBar) as ProgressBar
        // The progress bar is handed over before anything else; the rest of this screen also
        // treats its visibility as the busy flag for appraisal requests.
        initialize(progressBar)

        // selectedDataの内容を取得
        val selectedDataParams = getRealmManager().getSelectedData()

        // ProfileのListをDBから取得
        val profileDatas = getRealmManager().getProfile()

        // コンテンツコードセット
        this.appCode = "NDY"

        // アイテムコードセット
        this.itemcd = selectedDataParams.itemcd

        // 最新のプロフィールで過去に鑑定済みかどうか
        var isPurchase = false
        // With no stored profile the history lookup is skipped and isPurchase stays false, so the
        // item counts as not yet appraised.
        if (profileDatas.size > 0) {
            // Only the last profile in the list is checked, the same one shown on screen and used
            // for saves; true means this item was already appraised for it, which later removes
            // the partial button and skips billing.
            isPurchase = getRealmManager().getAppraisalHistoryFound(this.appCode, this.itemcd, profileDatas.last()!!.id)
        }

        // コンテンツ情報を取得（コンテンツコード・アイテムコードより取得）
        val contentsInfoParams: ContentsInfoParams = getRealmManager().getContentsInfo(this.appCode, this.itemcd)

        /********************************************/
        /**              アピール文                **/
        /********************************************/
        // アピール文
        val attractivinessTextView = findViewById(R.id.attractiviness) as TextView
        // Price views are appended to this caption's parent layout only when price is not the
        // string "0"; prices are compared as strings everywhere here.
        attractivinessTextView.text = contentsInfoParams.caption

        // 金額がある場合は金額をアピール文の後ろに表示する
        if(contentsInfoParams.price != "0") {
            // 変更値段
            val updatePriceTextView = makeText(
                this,
                (if(contentsInfoParams.oldPrice != contentsInfoParams.price){ "→" } else { "" }) + contentsInfoParams.price + "円",
                18.0f,
                getColor(this, R.color.preResultTextColor),
                Point(getWrapContent(), getWrapContent()),
                0,
                0
            )
            // The id must exist before the old-price view is placed with LEFT_OF it; the new price
            // sits at the parent's right edge with a 50-pixel right margin, and its text gets the
            // "→" prefix only when oldPrice differs from price.
            updatePriceTextView.id = getIdManager().getNewId()
            (updatePriceTextView.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            (updatePriceTextView.layoutParams as RelativeLayout.LayoutParams).setMargins(0, 0, 50, 0)

            // 変更前値段
            val beforePriceTextView = makeText(
                this,
                contentsInfoParams.oldPrice + "円",
                18.0f,
                getColor(this, R.color.colorAccent),
                Point(getWrapContent(), getWrapContent()),
                0,
                0
            )
            // Built even when both prices match, but added to the layout only when they differ.
            beforePriceTextView.id = getIdManager().getNewId()
            // Assigning flags replaces every paint flag with strike-through alone, which also
            // clears anti-aliasing, so the next line turns that back on.
            beforePriceTextView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // Without this the struck-through old price would be drawn with jagged edges.
            beforePriceTextView.paint.isAntiAlias = true

            // Example: oldPrice "1000" and price "500" show "1000円" struck through just left of
            // "→500円"; with equal prices only the new-price view appears, without the arrow.
            if(contentsInfoParams.price != contentsInfoParams.oldPrice) {
                (beforePriceTextView.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.LEFT_OF, updatePriceTextView.id)
                (findViewById(R.id.attractivinessRelativeLayout) as RelativeLayout).addView(beforePriceTextView, beforePriceTextView.layoutParams as RelativeLayout.LayoutParams)
            }
            (findViewById(R.id.attractivinessRelativeLayout) as RelativeLayout).addView(updatePriceTextView, updatePriceTextView.layoutParams as RelativeLayout.LayoutParams)
        }

        /********************************************/
        /**              タイトル					  **/
        /********************************************/
        // リクエスト品目名をタイトルとして定義
        val requestMenuTitle = makeMenuTitle(this, getIdManager(), contentsInfoParams, Prefix.displaySize.x, true, isPurchase, true, 0, 0, {})

        // 品目名を親ビューに追加
        (findViewById(R.id.titleRelativeLayout) as RelativeLayout).addView(requestMenuTitle)

        /********************************************/
        /**              プロフィール				  **/
        /********************************************/
        // 最新のプロフィール（リストの末尾を取得、未登録なら空のプロフィール）
        val profileParams: ProfileParams = getRealmManager().getLastProfile()

        // お名前を表示
        val fullNameTextView = findViewById(R.id.fullName) as TextView
        // Name, birthday and gender come from the last profile, the same profile checked for
        // history above; with none stored they stay empty.
        fullNameTextView.text = profileParams.fullName

        // 生年月日を表示
        val birthdayTextView = findViewById(R.id.birthday) as TextView
        // birthday is sliced as four, two and two characters, so it needs at least eight
        // characters; "19900215" becomes "1990年02月15日", and a shorter string makes substring
        // throw; with no profile stored it is left empty.
        if (profileDatas.size > 0) birthdayTextView.text = profileParams.birthday!!.substring(0, 4) + "年" + profileParams.birthday!!.substring(4, 6) + "月" + profileParams.birthday!!.substring(6, 8) + "日"

        // 性別を表示
        val genderTextView = findViewById(R.id.gender) as TextView
        // Shown as the stored text, with no conversion.
        genderTextView.text = profileParams.gender

        // 相手を追加している場合は
        if(CommonMethods.isInputtedTargetProfile(profileParams)) {
            // 相手のお名前を表示
            val targetFullNameTextView = findViewById(R.id.targetFullName) as TextView
            // Filled only when CommonMethods.isInputtedTargetProfile accepts the profile, the same
            // test the appraisal handler uses to block two-person menus.
            targetFullNameTextView.text = profileParams.targetFullName

            // 相手の生年月日を表示
            val targetBirthdayTextView = findViewById(R.id.targetBirthday) as TextView
            // Same eight-character slicing as the user's birthday, so targetBirthday must follow
            // that layout.
            targetBirthdayTextView.text = profileParams.targetBirthday!!.substring(0, 4) + "年" + profileParams.targetBirthday!!.substring(4, 6) + "月" + profileParams.targetBirthday!!.substring(6, 8) + "日"

            // 相手の性別を表示
            val targetGenderTextView = findViewById(R.id.targetGender) as TextView
            targetGenderTextView.text = profileParams.targetGender
        } else {
            // Without a partner, the three partner views get empty text, so no text the layout may
            // give them is shown.
            val targetFullNameTextView = findViewById(R.id.targetFullName) as TextView
            targetFullNameTextView.text = ""
            val targetBirthdayTextView = findViewById(R.id.targetBirthday) as TextView
            targetBirthdayTextView.text = ""
            val targetGenderTextView = findViewById(R.id.targetGender) as TextView
            targetGenderTextView.text = ""
        }

        /********************************************/
        /**              鑑定項目名セット			  **/
        /********************************************/
        // お試し結果リスト
        val preResultDatas = getRealmManager().getPreResult(this.itemcd)

        // Each row is numbered from one (index 0 prints "1.") and is placed BELOW the id that
        // getBeforeId() returns at that moment; an empty pre-result list adds no rows.
        for((index, element) in preResultDatas.withIndex()) {
            // 番号
            val subMenuIndexNumberTextView = makeText(
                this,
                (index + 1).toString() + ".",
                16.0f,
                getColor(this, R.color.preResultTextColor),
                Point(getWrapContent(), getWrapContent()),
                getIdManager().getBeforeId(),
                RelativeLayout.BELOW
            )
            // The id is set straight away because the title beside it refers to it with RIGHT_OF.
            subMenuIndexNumberTextView.id = getIdManager().getNewId()
            (findViewById(R.id.subMenuTitleRelativeLayout) as RelativeLayout).addView(subMenuIndexNumberTextView)

            // 品目名
            val subMenuTitleTextView = makeText(
                this,
                element!!.subMenuTitle.replace("<br>",""),
                16.0f,
                getColor(this, R.color.preResultTextColor),
                Point(getMatchParent(), getWrapContent()),
                getIdManager().getBeforeId(),
                RelativeLayout.ALIGN_TOP
            )
            // The title's ALIGN_TOP anchor comes from getBeforeId(), read after the number's id
            // was issued; it takes the remaining width, and its "<br>" tags are removed rather
            // than turned into line breaks.
            subMenuTitleTextView.id = getIdManager().getNewId()
            (subMenuTitleTextView.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.RIGHT_OF, subMenuIndexNumberTextView.id)
            (findViewById(R.id.subMenuTitleRelativeLayout) as RelativeLayout).addView(subMenuTitleTextView, subMenuTitleTextView.layoutParams as RelativeLayout.LayoutParams)
        }

        /********************************************/
        /**            Google内購入設定			  **/
        /********************************************/
        // BillingManagerを作成しフィールドへセット
        setBillingManager(BillingManager())

        // 作成したBillingManagerを初期化
        getBillingManager().initialize(
            this,
            contentsInfoParams.itemcd!!.toLowerCase(),
            {
                // 購入成功時
                // 現在のselectedDataを取得
                val sdp = getRealmManager().getSelectedData()

                // 現在のProfileを取得
                val pd = getRealmManager().getProfile()

                // 購入履歴を保存
                getRealmManager().saveAppraisalHistory(this.appCode, sdp.itemcd, pd.last()!!.id)

                // プログレスバー不可視化
                (findViewById(R.id.progressBar) as ProgressBar).visibility = View.INVISIBLE

                // 結果画面へ遷移
                presentNextActivity(this, Intent(this, ResultActivity::class.java), true, "right")
            },
            {
                // 購入失敗時
                // プログレスバー不可視化
                (findViewById(R.id.progressBar) as ProgressBar).visibility = View.INVISIBLE
            }
        )

        /********************************************/
        /**              鑑定ボタン				  **/
        /********************************************/
        // 鑑定ボタン押下時の処理を定義（「鑑定する」・「絞ってみる」ボタン両方に使う）
        val touchAppraisalButtonAction: (beforeViewName: String) -> Unit = { beforeViewName ->
            if (profileDatas.size <= 0) {
                // プロフィールが登録されていない場合はポップアップを出して、プロフィール登録画面へ遷移させる
                showAlertDialog(
                    this,
                    "プロフィールが登録されていません。",
                    "OKを押すとプロフィール登録画面へ移動します。",
                    "OK",
                    {
                        // プロフィールが登録されていない場合はプロフィール登録画面へ遷移
                        getRealmManager().saveSelectedData(this.appCode, this.itemcd, beforeViewName + " - PreResult", -1)
                        // The saved view name records the button used, so the partial button
                        // stores "Partly + PreResult - PreResult"; this path passes -1 and false,
                        // whereas the profile-change handler passes 0 and true.
                        presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "right")
                    }
                )
            } else if (!CommonMethods.isInputtedTargetProfile(profileDatas.last()!!) && contentsInfoParams.person == "2") {
                // 二人用の場合に相手を入力しないで鑑定しようとした場合
                showAlertDialog(
                    this,
                    "プロフィール情報が不足しています。",
                    "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。",
                    "OK",
                    {
                        // プロフィール登録画面へ遷移
                        getRealmManager().saveSelectedData(this.appCode, this.itemcd, beforeViewName + " - PreResult", -1)
                        // Only person "2" is checked here, while getResult treats every value
                        // other than "1" as two-person; past this branch a request starts only if
                        // the progress bar is not visible, so repeated taps during work do
                        // nothing.
                        presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "right")
                    }
                )
            } else if ((findViewById(R.id.progressBar) as ProgressBar).visibility != View.VISIBLE) {
                // プログレスバー可視化
                (findViewById(R.id.progressBar) as ProgressBar).visibility = View.VISIBLE

                // 鑑定部分のみか結果データか
                if (beforeViewName.contains("Partly")) {
                    // 結果を作成し保存する
                    getResult(
                        this.appCode,
                        contentsInfoParams,
                        profileParams,
                        {
                            // 生成成功時
                            // プログレスバー不可視化
                            (findViewById(R.id.progressBar) as ProgressBar).visibility = View.INVISIBLE

                            // リクエストコンテンツ情報を保存する
                            getRealmManager().saveSelectedData(this.appCode, this.itemcd, beforeViewName, -1)

                            // 鑑定画結果へ遷移
                            presentNextActivity(this, Intent(this, ResultActivity::class.java), false, "right")
                        },
                        {
                            // 作成に失敗したらエラーメッセージを出す
                            connectionError(this, {
                                // プログレスバー不可視化
                                (findViewById(R.id.progressBar) as ProgressBar).visibility = View.INVISIBLE
                            })
                        }
                    )
                } else {
                    // 結果を作成し保存する
                    getResult(this.appCode, contentsInfoParams, profileParams, {
                        // 結果生成時

                        if (!isPurchase && contentsInfoParams.price != "0") {
                            // 負担金が発生する場合（過去に同じ人を鑑定した場合は発生しない）

                            // リクエストコンテンツ情報を保存する
                            getRealmManager().saveSelectedData(this.appCode, this.itemcd, "PreResult", -1)

                            // 課金APIを呼び出す
                            getBillingManager().startPurchase(this, this.itemcd.toLowerCase())
                        } else {
                            // 負担金が発生しない場合

                            // プログレスバー不可視化
                            (findViewById(R.id.progressBar) as ProgressBar).visibility = View.INVISIBLE

                            // リクエストコンテンツ情報を保存する
                            getRealmManager().saveSelectedData(this.appCode, this.itemcd, "PreResult", -1)

                            // 過去に鑑定したかどうか履歴を保存
                            getRealmManager().saveAppraisalHistory(this.appCode, this.itemcd, profileDatas.last()!!.id)

                            // 鑑定結果へ遷移
                            presentNextActivity(this, Intent(this, ResultActivity::class.java), false, "right")
                        }
                    }, {
                        // 作成に失敗したらエラーメッセージを出す
                        connectionError(this, {
                            // プログレスバー不可視化
                            (findViewById(R.id.progressBar) as ProgressBar).visibility = View.INVISIBLE
                        })
                    })
                }
            }
        }

        /********************************************/
        /**              変更ボタン				  **/
        /********************************************/
        // プロフィール変更ボタン押下時の処理
        val touchProfileChangeButtonAction: (view: View) -> Unit = {
            // プロフィール登録画面へ遷移
            getRealmManager().saveSelectedData("NDY", this.itemcd, "PreResult", 0)
            presentNextActivity(this, Intent(this, RegisterActivity::class.java), true, "right")
        }

        // 各種イベントセット
        (findViewById(R.id.preResultAppraisalButton) as ImageButton).setOnClickListener { touchAppraisalButtonAction("PreResult") }
        (findViewById(R.id.preResultAppraisalPartlyButton) as ImageButton).setOnClickListener { touchAppraisalButtonAction("Partly + PreResult") }
        (findViewById(R.id.preResultProfileChangeButton) as ImageButton).setOnClickListener(touchProfileChangeButtonAction)

        /********************************************/
        /**              戻るボタン				  **/
        /********************************************/
        // 戻るボタン押下時の処理
        val touchBackButtonAction: (view: View) -> Unit = { v ->
            // メニューリスト画面へ遷移
            presentNextActivity(this, Intent(this, MenuListActivity::class.java), true, "right")
        }

        // 各種イベントセット
        (findViewById(R.id.backButton) as Button).setOnClickListener(touchBackButtonAction)

        /********************************************/
        /**            トップへ戻るボタン			  **/
        /********************************************/
        // トップへ戻るボタン押下時の処理
        val touchBackTopButtonAction: (view: View) -> Unit = { v ->
            // トップ画面へ遷移
            presentNextActivity(this, Intent(this, TopActivity::class.java), true, "right")
        }

        // 各種イベントセット
        (findViewById(R.id.backTopButton) as Button).setOnClickListener(touchBackTopButtonAction)

        /********************************************/
        /**            項目により非表示にする	      **/
        /********************************************/
        if(isPurchase || contentsInfoParams.price == "0") {
            (findViewById(R.id.preResultAppraisalPartlyButtonRelativeLayout) as RelativeLayout).removeView(findViewById(R.id.preResultAppraisalPartlyButton) as ImageButton)
        }

    }

    /**
     * Chains the saves so that each starts only inside the previous one's success callback: the
     * main result, then the result and pre-result for recommends[0], then icon ad data, and for
     * two-person menus the result and pre-result for recommends[1]. The first failure calls
     * errorAction once and stops the chain, and successAction runs once at the end. recommends is
     * split on "_", so "A_B" yields "A" and "B".
     */
    fun getResult(appCode: String,contentsInfoParams: ContentsInfoParams, profileParams: ProfileParams, successAction: () -> Unit, errorAction: () -> Unit) {
        // リクエストコンテンツコード
        val recommends = contentsInfoParams.recommends.split("_")

        // 結果データをDBに登録
        CommonMethods.saveResult(getRealmManager(), contentsInfoParams, profileParams.id, {
            // 推奨コンテンツの結果データをDBに登録
            CommonMethods.saveResult(getRealmManager(), getRealmManager().getContentsInfo(appCode, recommends[0]), profileParams.id, {
                // お試し結果データをDBに登録
                CommonMethods.savePreResult(getRealmManager(), appCode, recommends[0], {
                    // お試し結果画面で使用する広告データをDBに登録
                    CommonMethods.saveIconAdData(getRealmManager(), {
                        // One-person menus finish here using only recommends[0]; any other person
                        // value goes on to recommends[1], which requires at least two
                        // "_"-separated parts, or the index throws.
                        if (contentsInfoParams.person == "1") {
                            // １人用メニューの場合はこの段階で終了する
                            successAction()
                        } else {
                            // ２人用メニューの場合は２つ目の推奨コンテンツでも結果を出す
                            // 結果データをDBに登録
                            CommonMethods.saveResult(getRealmManager(), getRealmManager().getContentsInfo(appCode, recommends[1]), profileParams.id, {
                                // お試し結果データをDBに登録
                                CommonMethods.savePreResult(getRealmManager(), appCode, recommends[1], {
                                    // The only success exit for two-person menus, reached after
                                    // all six saves.
                                    successAction()
                                }) {
                                    // The second pre-result save failed.
                                    errorAction()
                                }
                            }) {
                                // The second recommended result save failed, so its pre-result is
                                // never attempted.
                                errorAction()
                            }
                        }
                    }) {
                        // The ad data save failed, so even one-person menus report an error here.
                        errorAction()
                    }
                }) {
                    // The first pre-result save failed, so ad data is never saved.
                    errorAction()
                }
            }) {
                // The first recommended result save failed.
                errorAction()
            }
        }) {
            // The main result save failed, so no later step starts.
            errorAction()
        }
    }
}
