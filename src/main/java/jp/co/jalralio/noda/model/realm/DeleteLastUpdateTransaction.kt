/*
 * Deletes the LastUpdateParams records for one appCode, passed in at construction, inside a Realm
 * write transaction.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm

internal class DeleteLastUpdateTransaction(private val appCode: String) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val datas = realm.where(LastUpdateParams::class.java).equalTo("appCode", appCode).findAll()
        if (datas.size > 0) {
            datas.deleteAllFromRealm()
        }
    }
}
