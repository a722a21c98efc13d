/*
 * Deletes every stored RankingParams object in one Realm call.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm

internal object DeleteRankingTransaction : Realm.Transaction {

    override fun execute(realm: Realm) {
        realm.delete(RankingParams::class.java)
    }
}
