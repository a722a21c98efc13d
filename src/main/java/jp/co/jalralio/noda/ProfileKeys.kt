/*
 * Translates one shared set of eighteen profile field names into the parameter names each
 * fortune-telling engine expects when a profile is looked up. Each engine gets its own map, all
 * keyed by the same uppercase names: nine for the user (FULLNAME through GENDER) and nine for the
 * partner, spelled the same with a TARGET_ prefix. A caller picks the map for the engine in use
 * and looks up a shared key to get that engine's field name, e.g. concourseKeys["TARGET_BIRTHDAY"]
 * gives "pbirthday". A key absent from a map yields null from Map.get, so adding a shared key
 * means adding it to all five maps.
 */
package jp.co.jalralio.noda

/** このクラスについて：占いエンジンからプロフィール検索するためのキーバリューパック */

class ProfileKeys {
    /** 連鑑 */
    val rensaKeys: MutableMap<String, String>
    /** 接話 */
    val setsuwaKeys: MutableMap<String, String>
    /** TELSYS */
    val telsysKeys: MutableMap<String, String>
    /** 紫苑 */
    val sionKeys: MutableMap<String, String>
    /** コンコース */
    val concourseKeys: MutableMap<String, String>

    /**
     * All five maps are built fresh for each instance, so entries a caller adds or changes through
     * these MutableMap references stay local to that ProfileKeys object; the properties themselves
     * are val and cannot be pointed at another map.
     */
    init {
        // Engine field names here are the shared key lowercased with its words split by
        // underscores, e.g. LASTNAMEKANA becomes last_name_kana, and partner fields keep the
        // target_ prefix.
        rensaKeys = mutableMapOf("FULLNAME"        to "full_name",
                                 "LASTNAME"        to "last_name",
                                 "FIRSTNAME"       to "first_name",
                                 "LASTNAMEKANA"    to "last_name_kana",
                                 "FIRSTNAMEKANA"   to "first_name_kana",
                                 "BIRTHDAY"        to "birthday",
                                 "BIRTHTIME"       to "birthtime",
                                 "FROMPREF"        to "from_pref",
                                 "GENDER"          to "gender",
                                 "TARGET_FULLNAME"      to "target_full_name",
                                 "TARGET_LASTNAME"      to "target_last_name",
                                 "TARGET_FIRSTNAME"     to "target_first_name",
                                 "TARGET_LASTNAMEKANA"  to "target_last_name_kana",
                                 "TARGET_FIRSTNAMEKANA" to "target_first_name_kana",
                                 "TARGET_BIRTHDAY"      to "target_birthday",
                                 "TARGET_BIRTHTIME"     to "target_birthtime",
                                 "TARGET_FROMPREF"      to "target_from_pref",
                                 "TARGET_GENDER"        to "target_gender")

        // Holds exactly the same pairs as rensaKeys, so a change that should apply to both engines
        // has to be made in both maps.
        setsuwaKeys = mutableMapOf("FULLNAME"        to "full_name",
                                   "LASTNAME"        to "last_name",
                                   "FIRSTNAME"       to "first_name",
                                   "LASTNAMEKANA"    to "last_name_kana",
                                   "FIRSTNAMEKANA"   to "first_name_kana",
                                   "BIRTHDAY"        to "birthday",
                                   "BIRTHTIME"       to "birthtime",
                                   "FROMPREF"        to "from_pref",
                                   "GENDER"          to "gender",
                                   "TARGET_FULLNAME"      to "target_full_name",
                                   "TARGET_LASTNAME"      to "target_last_name",
                                   "TARGET_FIRSTNAME"     to "target_first_name",
                                   "TARGET_LASTNAMEKANA"  to "target_last_name_kana",
                                   "TARGET_FIRSTNAMEKANA" to "target_first_name_kana",
                                   "TARGET_BIRTHDAY"      to "target_birthday",
                                   "TARGET_BIRTHTIME"     to "target_birthtime",
                                   "TARGET_FROMPREF"      to "target_from_pref",
                                   "TARGET_GENDER"        to "target_gender")

        // Partner fields reuse the user field name with a trailing 2, e.g. LASTNAME maps to lname
        // and TARGET_LASTNAME to lname2, and the two full-name keys map to nickname and nickname2.
        telsysKeys = mutableMapOf("FULLNAME"           to "nickname",
                                  "LASTNAME"           to "lname",
                                  "FIRSTNAME"          to "fname",
                                  "LASTNAMEKANA"       to "klname",
                                  "FIRSTNAMEKANA"      to "kfname",
                                  "BIRTHDAY"           to "birthday",
                                  "BIRTHTIME"          to "birthtime",
                                  "FROMPREF"           to "place",
                                  "GENDER"             to "gender",
                                  "TARGET_FULLNAME"      to "nickname2",
                                  "TARGET_LASTNAME"      to "lname2",
                                  "TARGET_FIRSTNAME"     to "fname2",
                                  "TARGET_LASTNAMEKANA"  to "klname2",
                                  "TARGET_FIRSTNAMEKANA" to "kfname2",
                                  "TARGET_BIRTHDAY"      to "birthday2",
                                  "TARGET_BIRTHTIME"     to "birthtime2",
                                  "TARGET_FROMPREF"      to "place2",
                                  "TARGET_GENDER"        to "gender2")

        // Shares lname, fname, place and birthday with telsysKeys but differs on names: FULLNAME
        // maps to fullname, and the two kana keys map to nickname and nickname_, told apart only
        // by the trailing underscore; partner fields add 2 before that underscore, giving
        // nickname2_.
        sionKeys = mutableMapOf("FULLNAME"        to "fullname",
                                "LASTNAME"        to "lname",
                                "FIRSTNAME"       to "fname",
                                "LASTNAMEKANA"    to "nickname",
                                "FIRSTNAMEKANA"   to "nickname_",
                                "BIRTHDAY"        to "birthday",
                                "BIRTHTIME"       to "birthtime",
                                "FROMPREF"        to "place",
                                "GENDER"          to "gender",
                                "TARGET_FULLNAME"      to "fullname2",
                                "TARGET_LASTNAME"      to "lname2",
                                "TARGET_FIRSTNAME"     to "fname2",
                                "TARGET_LASTNAMEKANA"  to "nickname2",
                                "TARGET_FIRSTNAMEKANA" to "nickname2_",
                                "TARGET_BIRTHDAY"      to "birthday2",
                                "TARGET_BIRTHTIME"     to "birthtime2",
                                "TARGET_FROMPREF"      to "place2",
                                "TARGET_GENDER"        to "gender2")

        // Partner fields here use a leading p instead of a trailing 2, e.g. FROMPREF maps to pref
        // and TARGET_FROMPREF to ppref, and GENDER maps to sex rather than gender.
        concourseKeys = mutableMapOf("FULLNAME"        to "name",
                                     "LASTNAME"        to "sei",
                                     "FIRSTNAME"       to "mei",
                                     "LASTNAMEKANA"    to "seik",
                                     "FIRSTNAMEKANA"   to "meik",
                                     "BIRTHDAY"        to "birthday",
                                     "BIRTHTIME"       to "birthtime",
                                     "FROMPREF"        to "pref",
                                     "GENDER"          to "sex",
                                     "TARGET_FULLNAME"      to "pname",
                                     "TARGET_LASTNAME"      to "psei",
                                     "TARGET_FIRSTNAME"     to "pmei",
                                     "TARGET_LASTNAMEKANA"  to "pseik",
                                     "TARGET_FIRSTNAMEKANA" to "pmeik",
                                     "TARGET_BIRTHDAY"      to "pbirthday",
                                     "TARGET_BIRTHTIME"     to "pbirthtime",
                                     "TARGET_FROMPREF"      to "ppref",
                                     "TARGET_GENDER"        to "psex")
    }
}
