package jp.co.jalralio.noda.make.classes

import android.content.Context
import android.graphics.Point
import android.widget.EditText
import android.widget.RelativeLayout

/**
 * 入力フォームを作る
 *
 * @param context: アプリケーションコンテキスト
 * @param defaultValue:初期表示文字
 * @param textSize: 表示文字サイズ
 * @param textColor: 表示文字色
 * @param size: 表示サイズ
 * @param refID: 相対位置指定の基準ID
 * @param option: 位置指示オプション
 *
 * @return EditText : 表示したEditTextレイアウト要素
 */
fun makeEditText(context: Context, defaultValue: String, textSize: Float, textColor: Int, size: Point, refID: Int, option: Int): EditText {
    val etv = EditText(context, null)
    // The float overload takes the size in sp.
    etv.setTextSize(textSize)
    etv.setTextColor(textColor)
    val layoutParams = RelativeLayout.LayoutParams(size.x, size.y)
    // option is a RelativeLayout rule applied relative to the view with refID.
    layoutParams.addRule(option, refID)
    etv.layoutParams = layoutParams
    return etv
}
