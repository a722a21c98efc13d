package jp.co.jalralio.noda.model.realm

import io.realm.RealmObject

/**
 * 新アプリ表示用モデルクラス
 *
 */
open class NewAppInfoGeneratorParams(
        //バージョン
        open var version:String = "",
        //アプリ名
        open var name:String = "",
        //パッケージ名
        open var packageName:String = "",
        //新アプリリスト
        open var showAlertApps:String = "",
        //種別
        open var type:String = ""):RealmObject() {
}
