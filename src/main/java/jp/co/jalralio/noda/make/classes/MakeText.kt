/*
 * Creates a TextView with the given text, size and color, sized size.x by size.y, carrying one
 * RelativeLayout rule.
 */
package jp.co.jalralio.noda.make.classes

import android.content.Context
import android.graphics.Point
import android.widget.RelativeLayout
import android.widget.TextView

// ラベル系の作成
fun makeText(context: Context, text: String, textSize: Float, textColor: Int,
             size: Point, refID: Int, option: Int): TextView {

    val tv = TextView(context)

    tv.text = text
    tv.textSize = textSize
    tv.setTextColor(textColor)

    val params = RelativeLayout.LayoutParams(size.x, size.y)
    // Passing 0 for both adds rule 0 without an anchor.
    params.addRule(option, refID)

    tv.layoutParams = params

    return tv
}
