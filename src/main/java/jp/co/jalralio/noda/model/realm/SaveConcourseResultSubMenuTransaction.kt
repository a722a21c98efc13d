/*
 * Stores the ResultSubMenuParams held in the given reference into Realm, and reads the reference's
 * element only when the transaction runs.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm
import kotlin.jvm.internal.Ref

internal class SaveConcourseResultSubMenuTransaction(private val resultSubMenuParams: Ref.ObjectRef<ResultSubMenuParams>) : Realm.Transaction {

    override fun execute(realm: Realm) {
        realm.copyToRealm(resultSubMenuParams.element)
    }
}
