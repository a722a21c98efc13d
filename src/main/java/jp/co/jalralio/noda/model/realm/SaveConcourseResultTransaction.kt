/*
 * Stores the ResultSubMenuParams object currently held by the given reference into Realm during a
 * write transaction.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm
import kotlin.jvm.internal.Ref

internal class SaveConcourseResultTransaction(private val resultSubMenuParams: Ref.ObjectRef<ResultSubMenuParams>) : Realm.Transaction {

    override fun execute(realm: Realm) {
        realm.copyToRealm(resultSubMenuParams.element)
    }
}
