/*
 * Removes every NewAppInfoGeneratorParams record inside a Realm write transaction, and skips the
 * delete when the query is empty.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm

internal object DeleteNewAppInfoGeneratorTransaction : Realm.Transaction {

    override fun execute(realm: Realm) {
        val datas = realm.where(NewAppInfoGeneratorParams::class.java)
                .findAll()
        if (datas.size > 0) {
            datas.deleteAllFromRealm()
        }
    }
}
