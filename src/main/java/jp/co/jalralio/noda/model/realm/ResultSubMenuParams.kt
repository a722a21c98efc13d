/*
 * Realm model for one result sub-menu entry: title, body, card id and an image's URL, size,
 * margins and mode, all kept as strings.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.RealmObject

/**
 * Defaulting every parameter lets Realm build empty instances that callers then fill in.
 */
open class ResultSubMenuParams(var id: Int = 0,
                               var itemcd: String = "",
                               var title: String = "",
                               var body: String = "",
                               var imageUrl: String = "",
                               var imageWidth: String = "",
                               var imageHeight: String = "",
                               var imageMarginTop: String = "",
                               var imageMarginLeft: String = "",
                               var imageMode: String = "",
                               var cardId: String = ""): RealmObject() {
}
