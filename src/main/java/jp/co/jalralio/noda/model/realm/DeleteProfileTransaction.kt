/*
 * Removes all stored ProfileParams records, and does nothing when none exist.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm

internal object DeleteProfileTransaction : Realm.Transaction {

    override fun execute(realm: Realm) {
        val datas = realm.where(ProfileParams::class.java).findAll()
        if (datas.size > 0) {
            datas.deleteAllFromRealm()
        }
    }
}
