/*
 * Deletes every stored SelectedDataParams object inside a Realm write transaction.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm

internal object DeleteSelectedDataTransaction : Realm.Transaction {

    override fun execute(realm: Realm) {
        realm.delete(SelectedDataParams::class.java)
    }
}
