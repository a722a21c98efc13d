/*
 * Deletes only the ContentsInfoParams records whose appCode equals the code given at construction,
 * leaving records for other codes in place.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm

internal class DeleteContentsInfoTransaction(private val appCode: String) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val datas = realm.where(ContentsInfoParams::class.java).equalTo("appCode", appCode).findAll()
        if (datas.size > 0) {
            datas.deleteAllFromRealm()
        }
    }
}
