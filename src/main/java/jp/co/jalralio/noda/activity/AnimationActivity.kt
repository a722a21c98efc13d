/*
 * Shows a waiting screen with a progress bar, records the appraisal in history, then moves to
 * ResultActivity after a five-second timer or when the skip button is pressed, whichever comes
 * first. It relies on CustomActivity.initialize having set up Realm before any realmManager reads,
 * and takes the app and item codes from the saved selection data.
 */
package jp.co.jalralio.noda.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ProgressBar

import jp.co.jalralio.noda.R

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AnimationActivity : CustomActivity() {

    // 5秒タイマー（画面破棄時に止める）
    private var timer: Job? = null

    /** onCreateメソッド */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Xmlと連携
        setContentView(R.layout.activity_animation)

        // プログレスバーを設定
        val bar = findViewById<ProgressBar>(R.id.progressBar)

        // クラスの初期化
        initialize(bar)

        // 保存された前画面情報を取得
        val selectedDataParams = realmManager.getSelectedData()
        val appCode       = selectedDataParams.appCode
        val itemcd        = selectedDataParams.itemcd
        val beforeViewName = selectedDataParams.beforeViewName
        val profileDatas  = realmManager.getProfile()

        // スキップボタンが押されたかどうか判定（タイマーとスキップの先に来た方だけが遷移する）
        val skipped = AtomicBoolean(false)

        /** 画面遷移メソッド */
        fun showNextActivity() {

            presentNextActivity(this, Intent(this, ResultActivity::class.java), true, "right")
        }

        // パーシャルと占い履歴からの遷移は占い履歴に追加しない
        if (!beforeViewName.contains("Partly") && !beforeViewName.contains("AppraisalHistory")) {

            // profileDatas.last() throws if no profile is stored, so at least one profile must
            // exist before this screen opens.
            realmManager.saveAppraisalHistory(appCode, itemcd, profileDatas.last()!!.id)
        }

        // タイマーで画面遷移
        if (itemcd != "" && appCode != "") {

            // The timer only starts when both codes are non-empty; otherwise the screen waits for
            // the skip button.
            timer = GlobalScope.launch {

                val job = launch { delay(5000) }
                job.join()

                // スキップされていなければ遷移
                if (skipped.compareAndSet(false, true)) {

                    showNextActivity()
                }
            }
        }

        // ボタンイベント
        findViewById<Button>(R.id.animationSkipButton).setOnClickListener {

            if (skipped.compareAndSet(false, true)) showNextActivity()
        }
    }

    override fun onDestroy() {

        // 戻る・破棄の後はタイマーから遷移しない
        timer?.cancel()
        super.onDestroy()
    }

    override fun onStart() {

        super.onStart()

        // ログの表示
        Log.d("activity:", "animation")
    }
}
