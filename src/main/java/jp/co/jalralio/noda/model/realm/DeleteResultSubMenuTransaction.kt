/*
 * Deletes only the ResultSubMenuParams records whose itemcd matches the constructor's itemcd, and
 * leaves other items' submenus in place.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm

internal class DeleteResultSubMenuTransaction(private val itemcd: String) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val datas = realm.where(ResultSubMenuParams::class.java).equalTo("itemcd", itemcd).findAll()
        if (datas.size > 0) {
            datas.deleteAllFromRealm()
        }
    }
}
