/*
 * Realm-stored slide parameters holding an app code, keyed by an integer id that defaults to 1.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class SlideParams(

        @PrimaryKey
        open var id: Int = 1,
        @Required
        open var appCode: String = ""

) : RealmObject()
