/*
 * Base activity that the app's screens extend for shared setup, navigation and error dialogs.
 * Subclasses must call initialize in onCreate before using realmManager or spm, since it
 * initialises Realm, opens the manager's Realm and stores the display size in Prefix.displaySize;
 * onDestroy then closes that Realm. Navigation goes through presentNextActivity, which can run a
 * callback and finish the current screen before the next one starts.
 */
package jp.co.jalralio.noda.activity

import android.content.Context
import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.widget.FrameLayout
import android.widget.ProgressBar

import io.realm.Realm

import jp.co.jalralio.noda.Prefix
import jp.co.jalralio.noda.commons.showAlertDialog
import jp.co.jalralio.noda.model.BillingManager
import jp.co.jalralio.noda.model.IdManager
import jp.co.jalralio.noda.model.SharedPreferencesManager
import jp.co.jalralio.noda.model.realm.RealmManager

/** このクラスについて：画面の共通処理を行うクラス */

open class CustomActivity : AppCompatActivity() {

    /** 状態管理クラス */
    val spm = SharedPreferencesManager()
    @JvmField val realmManager = RealmManager()
    @JvmField val idManager = IdManager()

    /** 定数 */
    @JvmField val matchParent = FrameLayout.LayoutParams.MATCH_PARENT
    @JvmField val wrapContent = FrameLayout.LayoutParams.WRAP_CONTENT

    /** プログレスバー */
    var progressBarVariable: ProgressBar?    = null

    /** 課金クラスを定義 */
    @JvmField var billingManager: BillingManager       = BillingManager()

    /** 画面から呼ばれるアクセサ */
    fun getRealmManager() = realmManager
    fun getIdManager() = idManager
    fun getMatchParent() = matchParent
    fun getWrapContent() = wrapContent
    fun getBillingManager() = billingManager
    fun setBillingManager(billingManager: BillingManager) { this.billingManager = billingManager }

    /** Booleanの拡張関数 */
    inline fun <T> Boolean.then(other: T): T? = if (this) other else null

    /** 共通処理メソッド */
    fun initialize(progressBarVariable: ProgressBar) {

        // Realm.init has to run before realmManager.initRealm, because Realm cannot be used until
        // it has been initialised with a context.
        Realm.init(this)
        realmManager.initRealm()
        spm.init(this)

        /** ディスプレイのサイズを取得 */
        val windowManager = this.windowManager
        val display = windowManager.defaultDisplay
        // Writes the display size into the shared Prefix.displaySize object in place rather than
        // returning it, so other code reads it from there.
        display.getSize(Prefix.displaySize)

        this.progressBarVariable = progressBarVariable
    }

    /**
     * 次の画面に遷移するメソッド
     * @param context
     * @param intent intent
     * @param isFinish 画面を終了させる場合はtrue
     * @param fadeType アニメーションの種類 ("right")
     */
    fun presentNextActivity(context: Context, intent: Intent, isFinish: Boolean, fadeType: String) {

        if (fadeType == "") {

        } else {

        }

        // isFinishにtrueが指定された場合自クラスを終了
        if (isFinish) {
            finish()
        }

        // 次の画面に遷移
        context.startActivity(intent)
    }

    /**
     * Same as the four-argument version, but runs advanceAction first, before this activity is
     * finished and the next one is started.
     */
    fun presentNextActivity(context: Context, intent: Intent, isFinish: Boolean, fadeType: String, advanceAction: () -> Unit) {

        if (fadeType == "") {

        } else {

        }

        // 遷移の前に呼び出す処理
        advanceAction()

        // isFinishにtrueが指定された場合自クラスを終了
        if (isFinish) {
            finish()
        }

        // 次の画面に遷移
        context.startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with realmManager.initRealm in initialize, so each screen closes the Realm it
        // opened.
        realmManager.closeRealm()
    }

    fun connectionError(context: Context, action: () -> Unit) {

        showAlertDialog(context, "サーバーとの通信に失敗しました。", "通信環境をお確かめ下さい。", "ok", { action() })
    }

}
