/*
 * Records a selection (app code, item code, previous view name and history index) as a new Realm
 * object inside a write transaction.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm

internal class SaveSelectedDataTransaction(private val appCode : String,private val itemcd : String, private val beforeViewName : String, private val selectedAppraisalHistoryIndexNumber : Int) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // The object is managed, so the assignments below persist when the transaction commits.
        val slectedDataParams = realm.createObject(SelectedDataParams::class.java)
        slectedDataParams.appCode = appCode
        slectedDataParams.itemcd = itemcd
        slectedDataParams.beforeViewName = beforeViewName
        slectedDataParams.selectedAppraisalHistoryIndexNumber = selectedAppraisalHistoryIndexNumber
        realm.copyToRealm(slectedDataParams)
    }
}
