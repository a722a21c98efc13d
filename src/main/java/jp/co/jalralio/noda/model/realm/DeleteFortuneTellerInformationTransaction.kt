/*
 * Deletes only the FortuneTellerInformationParams records whose appCode matches the constructor's
 * code, inside a Realm write transaction, and leaves other codes' records untouched.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm

internal class DeleteFortuneTellerInformationTransaction(private val appCode: String) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val datas = realm.where(FortuneTellerInformationParams::class.java).equalTo("appCode", appCode).findAll()
        if (datas.size > 0) {
            datas.deleteAllFromRealm()
        }
    }
}
