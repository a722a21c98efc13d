package jp.co.jalralio.noda.model.realm

import io.realm.RealmObject

/**
 * レコード取得最終日のデータ格納用Model
 *
 */
open class  LastUpdateParams(
        open var appCode:String = "",
        open var now:String = "",
        open var last_update:String = ""):RealmObject(){

}
