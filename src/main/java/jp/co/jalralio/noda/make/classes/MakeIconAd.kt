/*
 * Builds a horizontally scrolling row of app ad entries from the records returned by
 * realmManager.getIconAdData(). Each record becomes a RelativeLayout that holds an image from
 * Prefix.iconAdImageUrl with its display name underneath. Only the first record also gets a
 * "new_app_icon" badge. Tapping an entry opens the store page for that record's packageName, and
 * the record's position is kept in the icon's contentDescription so the click handler can find the
 * record again.
 */
package jp.co.jalralio.noda.make.classes

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import io.realm.RealmResults
import jp.co.jalralio.noda.Prefix
import jp.co.jalralio.noda.model.IdManager
import jp.co.jalralio.noda.model.realm.IconAdDataParams
import jp.co.jalralio.noda.model.realm.RealmManager

/**
 * iconButtonを作る
 *
 * @param context: アプリケーションコンテキスト
 *
 * @return HorizontalScrollView
 */
fun makeIconAd(idManager: IdManager, realmManager: RealmManager, context: Context): HorizontalScrollView {
    val scrollView = HorizontalScrollView(context, null)
    val scrollViewLayoutParems = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
    scrollView.layoutParams = scrollViewLayoutParems

    val linearLayout = LinearLayout(context, null)
    val liearLayoutParems = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
    linearLayout.layoutParams = liearLayoutParems
    linearLayout.orientation = LinearLayout.HORIZONTAL

    val iconAdDatas: RealmResults<IconAdDataParams> = realmManager.getIconAdData()
    // An empty result gives an empty row inside the scroll view.
    val iconAdCount = iconAdDatas.size
    (0 until iconAdCount).forEach { number ->
        val iconRelativeLayout = RelativeLayout(context, null)
        val padding = convertDpToPixel(context, 15f)
        // The padding is 15dp on the left, top and bottom and none on the right, so neighbouring
        // entries are separated only by their left padding.
        iconRelativeLayout.setPadding(padding, padding, 0, padding)
        val iconRelativeLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        val iconAdDataParams = iconAdDatas[number]
        val iconUrl = Prefix.iconAdImageUrl(iconAdDataParams!!.projectName)
        // One fifth of the width stored in Prefix.displaySize; for a width of 1080 pixels, each
        // icon is 216 by 216.
        val iconSize = Prefix.displaySize.x / 5
        val icon = makeImage(context, iconUrl, Point(iconSize, iconSize), 0, 0)
        // A fresh ID is needed because the name text is anchored with RelativeLayout.BELOW to this
        // view.
        icon.id = idManager.getNewId()
        icon.contentDescription = number.toString()
        iconRelativeLayout.addView(icon)
        // すべての項目の一番最初に「NEW」アイコンを差し込む
        if (number == 0) {
            // With iconSize 216 the badge is 144 wide and, through the margin below, starts 108
            // pixels in, halfway across the icon.
            val newIcon = makeImage(context, "new_app_icon", Point((iconSize / 1.5f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT), 0, 0)
            val newIconParams = newIcon.layoutParams as RelativeLayout.LayoutParams
            newIconParams.leftMargin = iconSize / 2
            iconRelativeLayout.addView(newIcon)
        }
        val displayName = makeText(context, iconAdDataParams.displayName, 16f, Color.WHITE, Point(iconSize, ViewGroup.LayoutParams.WRAP_CONTENT), icon.id, RelativeLayout.BELOW)
        // textAlignment exists only from API 17, so older versions center the text with gravity
        // instead.
        if (Build.VERSION.SDK_INT >= 17) {
            displayName.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
        } else {
            displayName.gravity = Gravity.CENTER

        }
        iconRelativeLayout.addView(displayName)
        iconRelativeLayout.setOnClickListener {
            // The index read back from contentDescription picks the record from a query made at
            // click time, not from the results captured when the row was built.
            val indexNumber = icon.contentDescription.toString().toInt()
            val iconAdDatasReload = realmManager.getIconAdData()
            val targetIconAdDataParams = iconAdDatasReload[indexNumber]
            val uri = Uri.parse("market://details?id=${targetIconAdDataParams!!.packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        }
        linearLayout.addView(iconRelativeLayout, iconRelativeLayoutParams)
    }
    scrollView.addView(linearLayout)
    return scrollView
}
