/*
 * Builds the result sub-menu as one RelativeLayout whose blocks are stacked top to bottom: a title
 * over a background image, optional images, the body text, and, in trial mode, an image with a tap
 * button and a price on top. Each block after the title gets a rule placing it BELOW the id from
 * idManager.getBeforeId() before it takes its own id from idManager.getNewId(), so the order of
 * these calls decides the stacking. The body text has its line-break markup turned into newlines
 * and is cut short in trial mode. A tap on the button only runs the seeNextButtonAction callback
 * the caller passes in.
 */
package jp.co.jalralio.noda.make.classes

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import jp.co.jalralio.noda.Prefix
import jp.co.jalralio.noda.R
import jp.co.jalralio.noda.commons.getColor
import jp.co.jalralio.noda.commons.then
import jp.co.jalralio.noda.model.IdManager
import jp.co.jalralio.noda.model.realm.ContentsInfoParams
import jp.co.jalralio.noda.model.realm.PreResultParams
import jp.co.jalralio.noda.model.realm.ResultSubMenuParams

/**
 * 結果サブメニューの作成
 */
fun makeSubMenu(
        context: Context,
        idManager: IdManager,
        contentsInfoParams: ContentsInfoParams,
        preResultParams: PreResultParams,
        resultSubMenuParams: ResultSubMenuParams,
        appCode: String,
        isTrial: Boolean,
        isRecommend: Boolean,
        seeNextButtonAction: () -> Unit
): View {

    // Root container that every block is added to; it is returned with match-width, wrap-height
    // params.
    val result = RelativeLayout(context)

    // Converted once and used twice: as the body's top padding and, doubled, as the root's bottom
    // padding.
    val padding = convertDpToPixel(context, 10f)
    val match = ViewGroup.LayoutParams.MATCH_PARENT
    val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
    val bothTitle = RelativeLayout(context)
    val bothTitleParams = RelativeLayout.LayoutParams(match, wrap)
    // === === === サブメニューのタイトル === === ===
    bothTitle.addView(makeImage(context, "result_sub_title_background", Point(match, wrap), 0, 0))
    // Only the plain <br> tag becomes a newline here, while the body below also handles several
    // other break spellings.
    val resultTitle = makeText(context, preResultParams.subMenuTitle.replace("<br>", "\n"),
            17f, Color.WHITE, Point(match, wrap), 0, 0)
    // The cast holds because makeText always sets RelativeLayout.LayoutParams on the view it
    // returns.
    val resultTitleParams = resultTitle.layoutParams as RelativeLayout.LayoutParams
    resultTitleParams.addRule(RelativeLayout.CENTER_IN_PARENT)
    // textAlignment exists only from API 17, so older devices center the text through gravity
    // instead.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        resultTitle.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
    }else{
        resultTitle.gravity = Gravity.CENTER
    }
    resultTitle.id = idManager.getNewId()
    bothTitle.addView(resultTitle, resultTitleParams)

    // The container takes its id after its inner text's id, so the container's id is the newer of
    // the two.
    bothTitle.id = idManager.getNewId()
    result.addView(bothTitle, bothTitleParams)

    // motif
    // imageUrlかmotif画像IDが空でなく、おすすめ表示でなく、imageUrlがteller_imgでないとき
    if((resultSubMenuParams.imageUrl != "" || resultSubMenuParams.cardId != "") && !isRecommend && !resultSubMenuParams.imageUrl.contains("teller_img")) {
        // Scale factor for imageMarginTop: 80% of the display width divided by
        // lineDefaultDisplayWidth (568); for example, a 1080 px display gives 1080 × 0.8 / 568 ≈ 1.52.
        val contentsImageRatio:Double = Prefix.displaySize.x * 0.8 / Prefix.lineDefaultDisplayWidth

        // １つ目の木の印
        val treeTitleH = convertDpToPixel(context, 250f)
        // The image width is twice its height, and both are converted from dp.
        val treeTitleW = treeTitleH * 2
        val treeTitle = RelativeLayout(context)
        val treeTitleParams = RelativeLayout.LayoutParams(match, wrap)
        // The BELOW rule is set before this block takes its own new id, so it points at a block
        // added earlier.
        treeTitleParams.addRule(RelativeLayout.BELOW, idManager.getBeforeId())
        treeTitle.id = idManager.getNewId()
        // The image name depends on whether contentsInfoParams.person is "1".
        val treeTitleImg = makeImage(context, if(contentsInfoParams.person == "1") "result_title3" else "result_title6", Point(treeTitleW, wrap), 0, 0)
        treeTitleImg.x = 0F
        // 黒塗りの木の字をpaddingの設定に従ってずらす
        if(resultSubMenuParams.imageMarginTop != "") {
            // The offset scales with the display; for example, imageMarginTop "20" at ratio 1.52
            // gives (20 × 1.52).toInt() = 30 px of top padding.
            treeTitleImg.setPadding(0, (resultSubMenuParams.imageMarginTop.toFloat() * contentsImageRatio).toInt(), 0, 0)
        }
        treeTitle.addView(treeTitleImg)
        result.addView(treeTitle, treeTitleParams)

        // ２つ目以降の木の印
        val treeImgW = 360
        val treeImgH = wrap
        val treeImages = RelativeLayout(context)
        val treeImagesParams = RelativeLayout.LayoutParams(match, wrap)
        treeImagesParams.addRule(RelativeLayout.BELOW, idManager.getBeforeId())
        treeImages.id = idManager.getNewId()
        // The card number is shifted by 100 to build the image name; for example, cardId "5" gives
        // "res_card_105.png". Without a card id the view stays empty.
        val treeImage = makeImage(context, if (resultSubMenuParams.cardId != "") "res_card_${(resultSubMenuParams.cardId.toInt() + 100)}.png" else "", Point(treeImgW, treeImgH), 0, 0)
        // Centers the 360 px image horizontally; for example, a 1080 px display gives (1080 − 360)
        // / 2 = 360.
        treeImage.x = (Prefix.displaySize.x.toFloat() - treeImgW) / 2
        // 画像をpaddingに従ってずらす
        if(resultSubMenuParams.imageMarginTop != "") {
            treeImage.setPadding(0, (resultSubMenuParams.imageMarginTop.toFloat() * contentsImageRatio).toInt(), 0, 0)
        }
        treeImages.addView(treeImage)
        result.addView(treeImages, treeImagesParams)
    }

    // === === === 本文 === === ===
    val body = resultSubMenuParams.body.replace("<br>", "\n")
            .replace("<br/>", "\n")
            .replace("<br />", "\n")
            .replace("&lt;br&gt;", "\n")
            .replace("<BR>", "\n")
            .replace("-BODYSEP-", "\n")
    // Every branch below assigns this before makeText reads it.
    lateinit var resultBody: String
    if(isTrial){
        // ID１から３までは表示
        if (resultSubMenuParams.id < 4) {
            if(body.contains("__SEPARATE_S__")){
            // "__SEPARATE_S__"が含まれている場合はそこから先を省略表示
                val separateIndexNumber = body.indexOf("__SEPARATE_S__")
                // Keeps the text before the first marker and appends "...", so the marker and
                // everything after it are hidden.
                resultBody = "${body.substring(0, separateIndexNumber)}..."
            }else{
                // 含まれていない場合は前半の特定のパーセント分切り出して表示
                val cutPercentage = 0.3
                // For example, a 50-character body gives (50 × 0.3).toInt() = 15, so the first 15
                // characters plus "..." are shown; an empty body shows only "...".
                val cutIndexNumber = (body.length * cutPercentage).toInt()
                resultBody = "${body.substring(0, cutIndexNumber)}..."
            }
        }else{
            resultBody = ""
        }
    }else{
        // The full text is shown, and every marker is removed.
        resultBody = body.replace("__SEPARATE_S__", "")
    }
    // The body is anchored below the block added just before it and uses a start-aligned color
    // from resources.
    val resultBodyText = makeText(context, resultBody, 18f, getColor(context, R.color.resultBodyColor),
            Point(match, wrap), idManager.getBeforeId(), RelativeLayout.BELOW)
    val resultBodyParams = resultBodyText.layoutParams as RelativeLayout.LayoutParams
    resultBodyParams.topMargin = convertDpToPixel(context, 4f)
    resultBodyParams.leftMargin = convertDpToPixel(context, 30f)
    resultBodyParams.rightMargin = convertDpToPixel(context, 30f)
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        resultBodyText.textAlignment = TextView.TEXT_ALIGNMENT_TEXT_START
    }else{
        resultBodyText.gravity = Gravity.LEFT
    }
    resultBodyText.id = idManager.getNewId()
    resultBodyText.setPadding(0, padding, 0, 0)
    result.addView(resultBodyText, resultBodyParams)

    // ===  === ===  モザイクとカードみるボタンのセット表示 === === ===
    if(isTrial) {
        // Wrapper that holds the mosaic image with the button centered over it.
        val mosaic = RelativeLayout(context)
        val mosaicParams = RelativeLayout.LayoutParams(match, wrap)
        mosaicParams.addRule(RelativeLayout.BELOW, idManager.getBeforeId())
        val mosaicView = makeImage(context, "mosaic4", Point(match, wrap), idManager.getBeforeId(), RelativeLayout.BELOW)
        val mosaicViewParams = mosaicView.layoutParams as RelativeLayout.LayoutParams
        mosaicViewParams.leftMargin = convertDpToPixel(context, 25f)
        mosaicViewParams.rightMargin = convertDpToPixel(context, 25f)
        mosaicView.id = idManager.getNewId()
        mosaic.addView(mosaicView, mosaicViewParams)

        // CARDをさがすボタンをpricceLabelと重なるように
        val seeNextButton = RelativeLayout(context)
        val seeNextButtonParams = RelativeLayout.LayoutParams(match, wrap)
        // Centering the button layer in the wrapper makes it sit on top of the mosaic image.
        seeNextButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        val seeNextButtonImgWidth = convertDpToPixel(context, 294f)
        val seeNextButtonImgHeight = convertDpToPixel(context, 70f)
        val xOffset = 0

        // If the then call yields null, the default button image name after ?: is used.
        val seeNextButtonImgName:String = isRecommend.then("result_recommend_see_next_button") ?: "result_see_next_button"
        val seeNextButtonImg = makeImageButton(context, seeNextButtonImgName, Point(seeNextButtonImgWidth, seeNextButtonImgHeight), xOffset, 0)
        // The click only calls the callback, and no state here changes.
        seeNextButtonImg.setOnClickListener {
            seeNextButtonAction()
        }

        seeNextButtonImg.id = idManager.getNewId()
        val seeNextButtonImgParams = seeNextButtonImg.layoutParams as RelativeLayout.LayoutParams
        seeNextButtonImgParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        seeNextButton.addView(seeNextButtonImg, seeNextButtonImgParams)
        if (!isRecommend) {
            // The price label is added only outside recommend mode, inside the same layer as the
            // button.
            val price = makeText(context, "\u00A5${contentsInfoParams.price}", 22f, Color.WHITE,
                    Point(match, wrap), seeNextButtonImg.id, RelativeLayout.ALIGN_PARENT_BOTTOM)
            val priceParams = price.layoutParams as RelativeLayout.LayoutParams
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                price.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
            }else{
                price.gravity = Gravity.CENTER
            }
            // Lifts the price 3 dp off the bottom edge of the button layer.
            priceParams.bottomMargin = convertDpToPixel(context, 3f)
            seeNextButton.addView(price, priceParams)
        }
        mosaic.addView(seeNextButton, seeNextButtonParams)
        result.addView(mosaic, mosaicParams)
    }

    val resultParams = RelativeLayout.LayoutParams(match, wrap)
    // Bottom padding is twice the 10 dp used elsewhere, which leaves space under the last block.
    result.setPadding(0, 0, 0, padding * 2)
    result.layoutParams = resultParams
    return result
}
