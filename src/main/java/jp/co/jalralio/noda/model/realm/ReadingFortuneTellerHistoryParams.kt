/*
 * Realm-stored history record holding an id and app code, with no primary key.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.RealmObject

open class ReadingFortuneTellerHistoryParams(
    var id: Int = 0,
    var appCode: String = "",
) : RealmObject()
