/*
 * Deletes every stored AppraisalHistoryParams object inside a Realm write transaction.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm

internal object DeleteAppraisalHistoryTransaction : Realm.Transaction {

    override fun execute(realm: Realm) {
        realm.delete(AppraisalHistoryParams::class.java)
    }
}
