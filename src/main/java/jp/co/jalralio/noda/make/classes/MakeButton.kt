package jp.co.jalralio.noda.make.classes

import android.content.Context
import android.graphics.Point
import android.widget.ImageButton
import android.widget.RelativeLayout

/**
 * 画像をボタンにして表示する
 *
 * @param context: アプリケーションコンテキスト
 * @param imageName: イメージ名
 * @param size: 表示サイズ
 * @param refID: 相対位置指定の基準ID
 * @param option: 位置指示オプション
 *
 * @return ImageButton : 表示したボタン要素
 * */
fun makeImageButton(context: Context, imageName: String, size: Point, refID: Int, option: Int): ImageButton {
    val ib = ImageButton(context, null)
    // getIdentifier returns 0 when no drawable is named imageName, and in that case no background
    // image is shown.
    ib.setBackgroundResource(context.resources.getIdentifier(imageName, "drawable", context.packageName))
    ib.adjustViewBounds = true
    val params = RelativeLayout.LayoutParams(size.x, size.y)
    // option is a RelativeLayout rule such as BELOW, applied relative to the view with refID.
    params.addRule(option, refID)
    ib.layoutParams = params
    return ib
}
