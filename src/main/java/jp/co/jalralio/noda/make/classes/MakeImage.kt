/*
 * Creates image views and computes sizes for them. makeImage builds a FIT_XY ImageView placed by
 * one RelativeLayout rule and passes a non-empty name to loadImage. loadImage prefers a bundled
 * drawable named after the last path segment and otherwise has Picasso load the string as a URL.
 * The other functions convert between dp and pixels and size content to a share of the screen
 * width.
 */
package jp.co.jalralio.noda.make.classes

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import com.squareup.picasso.Picasso

/**
 * URL末尾のファイル名と同名のdrawableがあればそれを、なければURLから画像を読み込む
 */
fun loadImage(context: Context, view: ImageView, url: String) {
    val regex = Regex(".png")
    // For "a/b/icon.png" the last segment is "icon.png", and removing the match leaves "icon"; a
    // plain name such as "new_app_icon" has no slash and is used whole.
    val imageName = regex.replace(url.split("/")[url.split("/").size - 1], "")
    val resourceId = context.resources.getIdentifier(imageName, "drawable", context.packageName)
    // getIdentifier returns 0 when no drawable has that name, and only then is the network load
    // used.
    if (resourceId == 0) {
        Picasso.get()
                .load(url)
                .into(view)
    }else {
        view.setImageResource(resourceId)
    }
}

/**
 * 画像を張り付ける単一メソットパターン
 *
 * @param context: アプリケーションコンテキスト
 * @param imageName: イメージ名
 * @param size: 表示サイズ
 * @param refID: 相対位置指定の基準ID
 * @param option: 位置指示オプション
 *
 * @return ImageView : 表示したイメージ要素
 * */
fun makeImage(context: Context, imageName: String, size: Point, refID: Int, option: Int): ImageView {
    val iv = ImageView(context, null)
    if ("" != imageName) {
        loadImage(context, iv, imageName)
    }
    iv.adjustViewBounds = true
    iv.scaleType = ImageView.ScaleType.FIT_XY
    val params = RelativeLayout.LayoutParams(size.x, size.y)
    params.addRule(option, refID)
    iv.layoutParams = params
    return iv
}

/**
 * pixelからdpへ変換
 */
fun convertPixelToDp(context: Context, pixel: Float): Int {
    val r = context.resources
    return (pixel / r.displayMetrics.density).toInt()
}

/**
 * Dpからpixelに変換する
 */
fun convertDpToPixel(context: Context, dp: Float): Int {
    val r = context.resources
    // With density 2.0, 15dp gives 30px; toInt drops any fraction.
    val px = dp * r.displayMetrics.density
    return px.toInt()
}

/**
 * 画面幅にincreaseWidthを掛けた幅と、コンテンツの縦横比に合わせた高さを返す
 */
fun calculationWebViewFitIncreaseWidth(context: Context, increaseWidth: Float, contentPixcelSize: Point): Point {
    val windowManager by lazy { context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    val display: Point by lazy {
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        point
    }
    // With a screen 1080 pixels wide, increaseWidth 0.5 and content of 400x200, the ratio is 2.0,
    // which gives 540 by 270.
    val imageRatio:Float = contentPixcelSize.x.toFloat() / contentPixcelSize.y
    val imageWidth = (display.x * increaseWidth).toInt()
    val imageHeight = (display.x / imageRatio * increaseWidth).toInt()
    return Point(imageWidth, imageHeight)
}
