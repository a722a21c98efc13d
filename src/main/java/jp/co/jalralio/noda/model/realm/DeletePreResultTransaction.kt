/*
 * Deletes the PreResultParams records whose itemcd equals the constructor's itemcd, inside a Realm
 * write transaction.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm

internal class DeletePreResultTransaction(private val itemcd: String) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val datas = realm.where(PreResultParams::class.java).equalTo("itemcd", itemcd).findAll()
        if (datas.size > 0) {
            datas.deleteAllFromRealm()
        }
    }
}
