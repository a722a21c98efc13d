/*
 * Realm transaction that stores a profile by creating a new managed ProfileParams and copying
 * every field onto it from the caller's ProfileParams. The fields cover the user's own name, kana,
 * birth data, prefecture and gender, plus the same set for a target person.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm

internal class RealmManagerSaveProfile1(
    private val profile: ProfileParams
) : io.realm.Realm.Transaction {

    override fun execute(realm: Realm) {
        // The passed-in profile only supplies values; the row that gets stored is a freshly
        // created managed object, not the caller's instance.
        val params = realm.createObject(ProfileParams::class.java)
        params.id = profile.id
        params.fullName = profile.fullName
        params.lastName = profile.lastName
        params.lastNameKana = profile.lastNameKana
        params.firstName = profile.firstName
        params.firstNameKana = profile.firstNameKana
        params.birthday = profile.birthday
        params.birthtime = profile.birthtime
        params.birthtimeUnknown = profile.birthtimeUnknown
        params.fromPref = profile.fromPref
        params.gender = profile.gender
        // Fields with the target prefix mirror the user's fields above and are copied in the same
        // order.
        params.targetFullName = profile.targetFullName
        params.targetLastName = profile.targetLastName
        params.targetLastNameKana = profile.targetLastNameKana
        params.targetFirstName = profile.targetFirstName
        params.targetFirstNameKana = profile.targetFirstNameKana
        params.targetBirthday = profile.targetBirthday
        params.targetBirthtime = profile.targetBirthtime
        params.targetBirthtimeUnknown = profile.targetBirthtimeUnknown
        params.targetFromPref = profile.targetFromPref
        params.targetGender = profile.targetGender
        realm.copyToRealm(params)
    }
}
