package jp.co.jalralio.noda.model.realm

import io.realm.RealmObject

/**
 * 占い情報Realm保存用モデルクラス
 *
 */
open class FortuneTellerInformationParams(
        //appコード
        open var appCode:String = "",
        //占い名
        open var fortuneName:String = "",
        //カテゴリID
        open var categoryId:String = "",
        //簡易紹介文
        open var simpleIntro:String = "",
        //紹介文
        open var intro:String = "",
        //占い紹介文
        open var tellingIntro:String = "",
        //企業ID
        open var companyId:String = "",
        //キャンペーンID
        open var campaignId:String = "",
        //iOSリリース状態
        open var releaseIos:String = "",
        //Androidリリース状態
        open var releaseAndroid:String = "",
        //作成日
        open var createdAt:String = "",
        //更新日
        open var updateAt:String = ""):RealmObject(){
}
