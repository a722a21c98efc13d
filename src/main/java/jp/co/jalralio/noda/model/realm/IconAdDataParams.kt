package jp.co.jalralio.noda.model.realm

import io.realm.RealmObject

/**
 * アイコン広告Realm保存用Model
 *
 */
open class IconAdDataParams(
        open var id: Int = 0,
        open var packageName: String = "",
        open var displayName: String = "",
        open var projectName: String = "") : RealmObject(){


}
