package jp.co.jalralio.noda.model.realm

import io.realm.RealmObject

/**
 * 鑑定履歴Realm保存用Model
 */
open class AppraisalHistoryParams(
        open var id: Int = 0,
        open var appCode: String = "",
        open var itemcd: String = "",
        open var profileId: Int = 0) : RealmObject() {
}
