package jp.co.jalralio.noda.model.realm

import io.realm.RealmObject

/**
 * プロフィールRealm保存用Model
 *
 * The persisted fields are those that io.realm.ProfileParamsRealmProxyInterface lists; the target
 * fields hold the partner's profile.
 */
open class ProfileParams(
        open var id: Int = 0,
        open var fullName: String = "",
        open var fullNameKana: String = "",
        open var lastName: String = "",
        open var lastNameKana: String = "",
        open var firstName: String = "",
        open var firstNameKana: String = "",
        open var birthday: String = "",
        open var birthtime: String = "",
        open var birthtimeUnknown: Boolean = false,
        open var fromPref: String = "",
        open var blood: String = "",
        open var gender: String = "",
        open var targetFullName: String = "",
        open var targetFullNameKana: String = "",
        open var targetLastName: String = "",
        open var targetLastNameKana: String = "",
        open var targetFirstName: String = "",
        open var targetFirstNameKana: String = "",
        open var targetBirthday: String = "",
        open var targetBirthtime: String = "",
        open var targetBirthtimeUnknown: Boolean = false,
        open var targetFromPref: String = "",
        open var targetBlood: String = "",
        open var targetGender: String = "") : RealmObject() {
}
