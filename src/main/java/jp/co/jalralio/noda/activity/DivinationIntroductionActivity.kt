/*
 * Shows a fixed introduction to the divination method. After the layout is set, the progress bar
 * is passed to the inherited initialize. Three text views are then filled with hard-coded copy and
 * colored white, and a back button returns to the top screen.
 */
package jp.co.jalralio.noda.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.ProgressBar
import android.widget.Button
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
      textView.text = "人が生まれ持った“数字”からあなたの本質やあの人との宿縁を読み解く星野美月の秘術。\n" +
          "本鑑定では同業すら嫉妬してしまうほどの的中力を誇る星野美月オリジナルの『マトリカ占術』を再現いたします。\n" +
          "誰もが経験したことのない驚愕の的中力をその目でお確かめ下さい。"
    }
    findViewById<TextView>(R.id.divinationIntroduction1).also {
      // The color comes from the commons getColor helper with this activity as the context, and
      // the same resource is applied to all three text blocks.
      it.setTextColor(getColor(this, R.color.whiteColor))
    }

    // マトリカチャートについて
    findViewById<TextView>(R.id.divinationIntroduction2).also { textView ->
      textView.text = "・マトリカチャート\n\n" +
          "あなたやあの人の生年月日から、その人の本質や人生での宿命、2人の間にある宿縁などを読み解いてまいります。"
    }
    findViewById<TextView>(R.id.divinationIntroduction2).also {
      it.setTextColor(getColor(this, R.color.whiteColor))
    }

    // 現状や気持ちのタロットについて
    findViewById<TextView>(R.id.divinationIntroduction3).also { textView ->
      textView.text = "・今の恋状況やあの人の想いを見る現状や気持ちのタロット\n\n" +
          "マトリカチャート上にタロットをスプレッドし、現状がどうなっているのか、あの人がどんな想いをいただいているのかを読み解いてまいります。\n"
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
