/*
 * The program's start (the launcher, notifications and the top screen's top button open it). It
 * stores the install date on the first run, counts the start, and opens the top screen.
 */
package jp.co.jalralio.noda.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.jalralio.noda.R

class LaunchActivity : CustomActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        initialize(findViewById<ProgressBar>(R.id.progressBar))

        // 初回起動時にインストール日時を保存（MenuListActivityとTopActivityが同じ書式で読む）
        if (spm.activationCount == 0) {
            val format = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN)
            format.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
            spm.installDate = format.format(Date())
        }
        // 起動回数（TopActivityが10回目にレビューをお願いする）
        spm.activationCount = spm.activationCount + 1

        presentNextActivity(this, Intent(this, TopActivity::class.java), true, "right")
    }
}
