/*
 * Shows a fixed introduction to the divination method. After the layout is set, the progress bar
 * is passed to the inherited initialize. Three text views are then filled with this app's copy
 * from Prefix and colored white, and a back button returns to the top screen.
 */
package jp.co.jalralio.noda.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.ProgressBar
import android.widget.Button
import jp.co.jalralio.noda.Prefix
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.commons.getColor

class DivinationIntroductionActivity : CustomActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_divination_introduction)

    // The progress bar goes through the inherited initialize before any text is assigned.
    findViewById<ProgressBar>(R.id.progressBar).also { initialize(it) }

    // 占いの紹介について
    findViewById<TextView>(R.id.divinationIntroduction1).also { textView ->
      textView.text = Prefix.divinationIntroduction1
    }
    findViewById<TextView>(R.id.divinationIntroduction1).also {
      // The color comes from the commons getColor helper with this activity as the context, and
      // the same resource is applied to all three text blocks.
      it.setTextColor(getColor(this, R.color.whiteColor))
    }

    // マトリカチャートについて
    findViewById<TextView>(R.id.divinationIntroduction2).also { textView ->
      textView.text = Prefix.divinationIntroduction2
    }
    findViewById<TextView>(R.id.divinationIntroduction2).also {
      it.setTextColor(getColor(this, R.color.whiteColor))
    }

    // 現状や気持ちのタロットについて
    findViewById<TextView>(R.id.divinationIntroduction3).also { textView ->
      textView.text = Prefix.divinationIntroduction3
    }
    findViewById<TextView>(R.id.divinationIntroduction3).also {
      it.setTextColor(getColor(this, R.color.whiteColor))
    }

    // 戻るボタンの設定
    findViewById<Button>(R.id.backButton).also { button ->
      button.setOnClickListener {
        // Back navigation targets TopActivity with false and the direction string right, while the
        // app guide screen passes true.
        presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
      }
    }
  }
}
