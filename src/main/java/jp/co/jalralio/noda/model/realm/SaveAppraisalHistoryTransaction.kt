/*
 * Adds one AppraisalHistoryParams row inside a Realm write transaction, recording the appCode and
 * itemcd used by a profile.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm

internal class SaveAppraisalHistoryTransaction(private val historyCount: Int,
                                               private val appCode: String,
                                               private val itemcd: String,
                                               private val profileId: Int) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val historyData = realm.createObject(AppraisalHistoryParams::class.java)
        // The id is one past the count the caller passes, e.g. a historyCount of 4 gives id 5, so
        // ids stay sequential only if the caller supplies the current row count.
        historyData.id = historyCount + 1
        historyData.appCode = appCode
        historyData.itemcd = itemcd
        historyData.profileId = profileId
        realm.copyToRealm(historyData)
    }
}
