/*
 * A minimal screen that borrows the menu list layout and passes that layout's progressBar to
 * CustomActivity's initialize.
 */
package jp.co.jalralio.noda.activity

import android.os.Bundle
import android.widget.ProgressBar
import jp.co.jalralio.noda.R

//テンプレートActivity
class TemplateActivity : CustomActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //適当な設定ファイルを読み込む(メニュー一覧のを流用)
        setContentView(R.layout.activity_menu_list)
        //初期化処理
        val progressBar : ProgressBar = findViewById(R.id.progressBar)
        // This works only because activity_menu_list contains a view with the id progressBar.
        initialize(progressBar)
    }
}
