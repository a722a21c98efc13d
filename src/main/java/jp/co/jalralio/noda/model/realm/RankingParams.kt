/*
 * Realm-stored ranking entry; apart from the integer primary key, every field, including the total
 * and dates, is held as text.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every parameter has a default, so Realm gets the no-argument constructor it needs.
 */
open class RankingParams(
    @PrimaryKey
    open var id: Int = 1,
    var appCode: String = "",
    var name: String = "",
    var simpleIntro: String = "",
    var system: String = "",
    var platformId: String = "",
    var total: String = "",
    var rDate: String = "",
    var createdAt: String = "",
    var updatedAt: String = ""
) : RealmObject()
