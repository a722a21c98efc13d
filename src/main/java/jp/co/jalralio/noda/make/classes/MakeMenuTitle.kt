/*
 * Builds one menu row for a content item as a RelativeLayout and returns it ready for the caller
 * to place. The row stacks a background image, a category icon, an optional NEW badge, a centered
 * name, a player-count image and, when allowed, a purchased badge, with each view positioned
 * relative to the row or to earlier views. It also parses the item's opening time. Unless
 * hideDiscription is set, a touch listener swaps the icon and background to pressed images and
 * runs tapAction on release.
 */
package jp.co.jalralio.noda.make.classes

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.jalralio.noda.Prefix
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.commons.getColor
import jp.co.jalralio.noda.model.IdManager
import jp.co.jalralio.noda.model.realm.ContentsInfoParams

/**
 * Contentsに関する情報を表示するViewを作成します。
 * @param context Context
 * @param idManager Viewに振るIDを発行するIdManager
 * @param contentsInfoParams 作成対象のContentsのパラメータ
 * @param screenWidth screenWidth
 * @param iconDisp アイコンを表示するかどうか
 * @param isPurchased 購入済みかどうか
 * @param hideDiscription 購入済みアイコンやタップ時の処理を無効にするかどうか
 * @param refId 基準にするViewのID
 * @param option refIdに対して適用するRelativeLayoutのルール
 * @param tapAction タップ時の処理
 */
fun makeMenuTitle(context: Context, idManager: IdManager, contentsInfoParams: ContentsInfoParams, screenWidth: Int,
                  iconDisp: Boolean, isPurchased: Boolean, hideDiscription: Boolean,
                  refId: Int = -99999999, option: Int = 0, tapAction: () -> Unit): RelativeLayout {
    val wrapContent = RelativeLayout.LayoutParams.WRAP_CONTENT
    val matchParent = RelativeLayout.LayoutParams.MATCH_PARENT

    val viewContentsInfo = RelativeLayout(context)

    // 背景画像
    val menuListBg = makeImage(context, "menu_list_bg", Point(matchParent, wrapContent), 0, 0)
    // Added first so every later view draws on top of the background.
    viewContentsInfo.addView(menuListBg, menuListBg.layoutParams as RelativeLayout.LayoutParams)

    // アイコン
    var iconNumber = Prefix.menuCategories.indexOf(contentsInfoParams.category) + 1
    // iconNumber is the 1-based position of the category in Prefix.menuCategories, or 0 when the
    // category is absent (indexOf gives -1). The recommend flag overrides it.
    if (contentsInfoParams.flags.contains("recommend")) iconNumber = 30

    // Integer division, so a 1080 px screen gives a 216 px square icon. Later sizes derive from
    // this value.
    val iconSize: Int = (screenWidth / 5).toInt()
    val icon = makeImage(context, "icon" + iconNumber.toString(), Point(iconSize, iconSize), 0, 0)
    val iconParams = icon.layoutParams as RelativeLayout.LayoutParams
    iconParams.addRule(RelativeLayout.CENTER_IN_PARENT)
    iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    // The id is needed because the name text is positioned RIGHT_OF this icon.
    icon.id = idManager.getNewId()
    viewContentsInfo.addView(icon, iconParams)


    // 日付計算:タイムゾーンを東京に設定
    val today = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    val openedAt = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    val endDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)

    // 文字列を日付オブジェクトに変換
    var dateString = contentsInfoParams.openedAt!!.substring(0, 19).replace("T", " ")
    // The line above throws if openedAt is null or shorter than 19 characters. It keeps the date
    // and time and swaps the T separator for a space. The kk pattern reads hours as 1–24, and
    // parse throws on any other layout.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN)
    val openedAtdate = dateFormat.parse(dateString)
    val endDateDate = dateFormat.parse(dateString)
    today.time = Date()
    openedAt.time = openedAtdate
    endDate.time = endDateDate
    // endDate is 7 × 24 hours after the opening time.
    endDate.add(Calendar.HOUR, 7 * 24)

    // NEWアイコン
    if (contentsInfoParams.flags.contains("new")) {
        // Width is iconSize / 1.7 truncated, e.g. 216 → 127 px, with height following the image.
        val iconAdNew = makeImage(context, "icon_ad_new", Point((iconSize / 1.7).toInt(), wrapContent), 0, 0)
        val adNewParams = iconAdNew.layoutParams as RelativeLayout.LayoutParams
        adNewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        adNewParams.leftMargin = convertDpToPixel(context, 15f)
        iconAdNew.id = idManager.getNewId()
        viewContentsInfo.addView(iconAdNew, adNewParams)
    }

    // HTML line breaks in the name become real newlines. With iconSize 216 on a 1080 px screen,
    // the text gets 864 px to the right of the icon.
    val tvContentsName = makeText(context, contentsInfoParams.name.replace("<br>", "\n"), 15f, getColor(context, R.color.whiteColor),
            Point((screenWidth - iconSize).toInt(), RelativeLayout.LayoutParams.WRAP_CONTENT), icon.id, RelativeLayout.RIGHT_OF)

    val tvParam = tvContentsName.layoutParams as RelativeLayout.LayoutParams
    // textAlignment exists only from API 17, so older devices fall back to gravity.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        tvContentsName.textAlignment = View.TEXT_ALIGNMENT_CENTER
    } else {
        tvContentsName.gravity = Gravity.CENTER
    }
    tvParam.addRule(RelativeLayout.CENTER_IN_PARENT)
    tvContentsName.id = idManager.getNewId()
    viewContentsInfo.addView(tvContentsName, tvParam)

    // 人数アイコン
    val personNum = contentsInfoParams.person
    // The drawable name is built from the person count, so each count needs a matching person<N>
    // image.
    val iconPerson = makeImage(context, "person" + personNum.toString(), Point((iconSize / 1.6).toInt(), wrapContent), 0, 0)
    val personParams = iconPerson.layoutParams as RelativeLayout.LayoutParams
    personParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    personParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    personParams.leftMargin = convertDpToPixel(context, 15f)
    iconPerson.id = idManager.getNewId()
    viewContentsInfo.addView(iconPerson, personParams)


    // 下に少し余計に入れるバッファ
    val viewBuf = View(context)
    // A zero-width view 10 dp tall, placed below the person image, adds extra height at the bottom
    // of the wrap_content row.
    val bufParams = RelativeLayout.LayoutParams(0, convertDpToPixel(context, 10f))
    bufParams.addRule(RelativeLayout.BELOW, iconPerson.id)
    viewContentsInfo.addView(viewBuf, bufParams)

    // The purchased badge appears only for purchased items when the description is not hidden.
    if (!hideDiscription && isPurchased) {
        val imgPurchaed = makeImage(context, "purchased", Point((iconSize / 1.6).toInt(), wrapContent), 0, 0)
        val isPurchasedParams = iconPerson.layoutParams as RelativeLayout.LayoutParams
        isPurchasedParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        isPurchasedParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        imgPurchaed.id = idManager.getNewId()
        viewContentsInfo.addView(imgPurchaed, isPurchasedParams)
    }

    val wrapLayoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)
    // The caller chooses the rule verb and anchor id. The params are set on the row itself, so a
    // RelativeLayout parent honours them when the row is added.
    wrapLayoutParams.addRule(option, refId)
    viewContentsInfo.layoutParams = wrapLayoutParams
    viewContentsInfo.setBackgroundColor(getColor(context, R.color.menuTitleBackgroundColor))

    // Resource ids are resolved once, outside the listener. The _s variants are the pressed
    // images.
    val iconID = context.resources.getIdentifier("icon" + iconNumber, "drawable", context.packageName)
    val iconSID = context.resources.getIdentifier("icon" + iconNumber + "_s", "drawable", context.packageName)
    val menuListBgID = context.resources.getIdentifier("menu_list_bg", "drawable", context.packageName)
    val menuListBgSID = context.resources.getIdentifier("menu_list_bg_s", "drawable", context.packageName)

    if (!hideDiscription) {
        // The listener returns true, so it consumes every event. DOWN shows the pressed images. UP
        // restores the normal images and runs tapAction. Any other action, such as MOVE or CANCEL,
        // just restores the normal images.
        viewContentsInfo.setOnTouchListener { _, event ->
            if (event!!.action == MotionEvent.ACTION_DOWN) {
                icon.setImageResource(iconSID)
                menuListBg.setImageResource(menuListBgSID)
            } else if (event.action == MotionEvent.ACTION_UP) {
                icon.setImageResource(iconID)
                menuListBg.setImageResource(menuListBgID)
                tapAction()
            } else {
                icon.setImageResource(iconID)
                menuListBg.setImageResource(menuListBgID)
            }
            true
        }
    }
    return viewContentsInfo
}
