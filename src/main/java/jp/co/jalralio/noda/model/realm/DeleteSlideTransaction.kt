/*
 * Deletes every stored SlideParams object in one Realm call.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm

internal object DeleteSlideTransaction : Realm.Transaction {

    override fun execute(realm: Realm) {
        realm.delete(SlideParams::class.java)
    }
}
