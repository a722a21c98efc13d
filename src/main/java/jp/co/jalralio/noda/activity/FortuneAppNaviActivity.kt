/*
 * Hosts a web view that loads a remote recommendation page, plus a mail-based inquiry action. On
 * startup the code sets the layout, sets up and fades the progress bar, applies the web view
 * settings and only then loads the page, so the settings are in place before the first request.
 * The inquiry button builds a prefilled mail draft that includes device details.
 */
package jp.co.jalralio.noda.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import jp.co.jalralio.noda.Prefix
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.commons.setAlphaAnimation

class FortuneAppNaviActivity : CustomActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_fortune_app_navi)
    findViewById<ProgressBar>(R.id.progressBar).also { initialize(it) }

    // プログレスバーをフェードアウト
    findViewById<ProgressBar>(R.id.progressBar).also {
      // Alpha goes from 1.0 to 0.0, and 5000 and 1000 are passed on unchanged to the commons
      // function.
      setAlphaAnimation(it, 1.0f, 0.0f, 5000, 1000)
    }

    // Android5.0以上対応
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      findViewById<WebView>(R.id.appNaviContent).also { webView ->
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
      }
    }
    // javascriptを有効化
    findViewById<WebView>(R.id.appNaviContent).also { webView ->
      webView.settings.javaScriptEnabled = true
    }

    findViewById<WebView>(R.id.appNaviContent).loadUrl(Prefix.fortuneAppNaviUrl)

    // 戻るボタンの設定
    findViewById<Button>(R.id.backButton).also { button ->
      button.setOnClickListener {
        presentNextActivity(this, Intent(this, TopActivity::class.java), true, "right")
      }
    }

    // お問い合わせボタンのリスナー設定、定型文の設定、メール起動
    findViewById<Button>(R.id.inquiryButton).also { button ->
      button.setOnClickListener {
        val intent: Intent = Intent()
        // SENDTO with a mailto URI limits the handlers to mail apps, and the subject and text
        // extras below prefill the draft.
        intent.action = Intent.ACTION_SENDTO
        intent.type = "text/plain"
        intent.data = Uri.parse("mailto:" + Prefix.inquiryAddress)

        val description = " 【${Build.DEVICE}】　" + "Android ${Build.VERSION.RELEASE}"

        val subject = Prefix.mailTitle
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)

        val body = Prefix.mailBody

        // replace swaps every occurrence of the placeholder for the device string.
        val replacedBody: String = body.replace("<description>", description)

        intent.putExtra(Intent.EXTRA_TEXT, replacedBody)

        // メールアプリがない端末では何もしない
        try {
          startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
      }
    }
  }
}
