/*
 * Removes all stored IconAdDataParams records, and does nothing when none exist.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm

internal object DeleteIconAdDataTransaction : Realm.Transaction {

    override fun execute(realm: Realm) {
        val datas = realm.where(IconAdDataParams::class.java).findAll()
        if (datas.size > 0) {
            datas.deleteAllFromRealm()
        }
    }
}
