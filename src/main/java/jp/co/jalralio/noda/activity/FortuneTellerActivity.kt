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
      textView.text = "鑑定歴１7年以上。\n" +
          "10代の終わりにタロット占いを受けたことをきっかけに占いに目覚め、いままで販売員、飲食店のマネージャー カフェプロデューサー 外資系生命保険会社営業を経験する傍ら、鑑定を行っていた。\n" +
          "\n" +
          "2011年2月に会社を辞め、将来を考えていたところ、2011年の東日本大震災を目の当たりにして生かされた命に意味を強く感じ、「人の役に立つため」占い師として生きていくことを決意。\n" +
          "\n" +
          "2011年8月に占いサロンマトリカをオープン。\n" +
          "鑑定実績人数はサロン開業以来約8000人以上年間850人以上を鑑定する。\n" +
          "\n" +
          "「言葉の力」を信じ、クライアントの人生に可能性を見いだし、悩みが解決する独自手法にたどり着く。\n" +
          "当たることや伝わる鑑定を大切にし、人に寄り添いながら、人生を明るい未来に導いている。\n" +
          "豊かで楽しい占い師が増えるよう後進の育成を行い、独自手法の[マトリカ式スムルタロット占術]を伝授している。\n" +
          "\n" +
          "\n" +
          "※1　2011年8月～2019年5月の対面鑑定実績 (株)トライアングル調べ\n" +
          "\n" +
          "\n" +
          "■テレビ\n" +
          "・CCnet『RealIntention』2018年12月1日出演\n" +
          "\n" +
          " ■ラジオ ・FM PiPi『PiPi Twilight Way』2018年4月23日出演\n" +
          "\n" +
          "■雑誌\n" +
          "地域情報雑誌KELLY　2017年9月号　2017年9月23日発売\n" +
          "\n" +
          "■講座その他\n" +
          "『マトリカ式スムルタロット占術講座』 2012年7月18日他　開催\n" +
          "2019年6月1日　クローバー出版オンラインサロン\n" +
          "「6か月実践　一流タロット占い師養成プログラム」リリース"
    }
    // The career text joins lines that end in line breaks with bare line-break strings, so its
    // sections are separated by blank lines when rendered.
    findViewById<TextView>(R.id.fortuneTellerText1).also {
      it.setTextColor(getColor(this, R.color.whiteColor))
    }

    // 占い師からの一言
    findViewById<TextView>(R.id.fortuneTellerText2).also { textView ->
      textView.text = "皆様、初めまして。\n" +
          "占い師　星野美月と申します。\n" +
          "\n" +
          "私は、人生が幸せになるための道筋をつける鑑定を日々お届けしています。\n" +
          "私は人生に無駄な経験などないと強く信じています。そして未来はいかようにも造ることができると考えています。\n" +
          "\n" +
          "占いという漢字の意味をご存じでしょうか？\n" +
          "「占」という漢字はトと口が上下で合わさった漢字です。ここでいう「ト」は下の口を刺す鍵の役割があります。\n" +
          "口は祝詞を入れる器の意味。そして「うらない」は「裏成り（うらなり）」の言葉が変化したものとも言われます。裏成りとは真実という意味です。\n" +
          "\n" +
          "古代の政治は真実を把握し、表に真実を出さないことで戦略を立て、民をまとめていた……占いを政治や戦略につかっていたのです。 あなたの人生に占いという戦略を。\n" +
          "今のご自身の「困り事に対して」使うイメージをお持ちください。\n" +
          "きっと助けになり、「穏やかな日々」をもたらしてくれるはずです。\n" +
          "その力添えができたらとても光栄です。"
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
