/*
 * Realm-stored selection parameters; default values give the no-argument constructor Realm
 * requires, and there is no primary key.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.RealmObject

open class SelectedDataParams(

        var appCode: String = "",
        var itemcd: String = "",
        var beforeViewName: String = "",
        var selectedAppraisalHistoryIndexNumber: Int = 0

) : RealmObject()
