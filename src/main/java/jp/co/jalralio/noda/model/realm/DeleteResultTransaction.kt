/*
 * Removes every stored ResultParams record, and does nothing when none exist.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm

internal object DeleteResultTransaction : Realm.Transaction {

    override fun execute(realm: Realm) {
        val datas = realm.where(ResultParams::class.java).findAll()
        if (datas.size > 0) {
            datas.deleteAllFromRealm()
        }
    }
}
