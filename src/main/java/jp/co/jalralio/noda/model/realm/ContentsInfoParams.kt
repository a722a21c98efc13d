package jp.co.jalralio.noda.model.realm

import io.realm.RealmObject

/**
 * 占い項目Realm保存用Model
 *
 * Filled by SaveContentsInfoTransaction; recommends and flags are "_"-joined lists.
 */
open class ContentsInfoParams(
        open var id: Int = 0,
        open var appCode: String = "",
        open var itemcd: String = "",
        open var name: String = "",
        open var caption: String = "",
        open var category: String = "",
        open var person: String = "",
        open var price: String = "",
        open var oldPrice: String = "",
        open var orderNum: String = "",
        open var openedAt: String = "",
        open var closedAt: String = "",
        open var recommends: String = "",
        open var flags: String = "") : RealmObject() {
}
