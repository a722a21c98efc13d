package jp.co.jalralio.noda.model.realm

import io.realm.RealmObject

/**
 * カテゴリ検索占い師Realm保存用Model
 */
open class CategorySearchFortuneTellersParams(
        open var appCode: String = "",
        open var fortuneName: String = "",
        open var categoryId: String = "",
        open var simpleIntro: String = "",
        open var intro: String = "",
        open var tellingIntro: String = "",
        open var companyId: String = "",
        open var campaignId: String = "",
        open var releaseIos: String = "",
        open var releaseAndroid: String = "",
        open var createdAt: String = "",
        open var updateAt: String = "") : RealmObject() {
}
