/*
 * Displays a static profile screen with a long career history, a personal message and a back
 * button to the top screen. Each text view is looked up twice, once to set its text and once to
 * set its white color. The two calls change separate properties of the same view, so the color
 * does not depend on the text being set first.
 */
package jp.co.jalralio.noda.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import jp.co.jalralio.noda.Prefix
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.commons.getColor

class FortuneTellerActivity : CustomActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_fortune_teller)

    // As on the other informational screens, setup of the progress bar is handed to the inherited
    // initialize.
    findViewById<ProgressBar>(R.id.progressBar).also { initialize(it) }

    // 鑑定歴
    findViewById<TextView>(R.id.fortuneTellerText1).also { textView ->
      textView.text = Prefix.fortuneTellerText1
    }
    // The career text separates its sections with blank lines.
    findViewById<TextView>(R.id.fortuneTellerText1).also {
      it.setTextColor(getColor(this, R.color.whiteColor))
    }

    // 占い師からの一言
    findViewById<TextView>(R.id.fortuneTellerText2).also { textView ->
      textView.text = Prefix.fortuneTellerText2
    }
    // The second block uses the same color resource as the first, so both paragraphs render in one
    // color.
    findViewById<TextView>(R.id.fortuneTellerText2).also {
      it.setTextColor(getColor(this, R.color.whiteColor))
    }

    // 戻るボタンの設定
    findViewById<Button>(R.id.backButton).also { button ->
      button.setOnClickListener {
        // The false flag and the right direction match the introduction screen, and
        // presentNextActivity in the base activity performs the transition.
        presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
      }
    }
  }
}
