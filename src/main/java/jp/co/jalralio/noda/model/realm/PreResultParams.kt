package jp.co.jalralio.noda.model.realm

import io.realm.RealmObject

/**
 * 事前結果データ格納用Model
 *
 */
open class PreResultParams(
        //id
        open var id:Int = -1,
        //itemcd
        open var itemcd:String = "",
        //タイトル
        open var subMenuTitle:String = ""):RealmObject(){
}
