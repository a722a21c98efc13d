/*
 * Realm transaction that saves a ResultImageParams row with id fixed at 1 for an item code,
 * storing the two motif strings.
 */
package jp.co.jalralio.noda.model.realm

import kotlin.jvm.internal.Ref

internal class RealmManagerSaveResultImage3(
    private val itemcd: String,
    private val motifDataMe: Ref.ObjectRef<String>,
    private val motifDataYou: Ref.ObjectRef<String>
) : io.realm.Realm.Transaction {

    override fun execute(realm: io.realm.Realm) {
        val param = realm.createObject(ResultImageParams::class.java)
        param.id = 1
        param.itemcd = itemcd
        // Values come from the Ref holders at execute time, not from when the transaction was
        // constructed.
        param.motifDataMe = motifDataMe.element
        param.motifDataYou = motifDataYou.element
        realm.copyToRealm(param)
    }
}
