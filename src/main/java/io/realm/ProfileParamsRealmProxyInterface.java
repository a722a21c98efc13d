/*
 * Declares the accessors for a record of one person's profile fields plus a parallel set of fields
 * prefixed "target". Each field is a realmGet$ reader paired with a realmSet$ writer. The
 * interface holds no state or logic, so implementing classes supply the storage.
 */
package io.realm;

public interface ProfileParamsRealmProxyInterface {
    /**
     * id is the only int field, and the two birthtimeUnknown flags are the only booleans. Every
     * other field is a String, so birthday, birthtime and gender values get no format checking
     * here.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$fullName();
    public void realmSet$fullName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$fullNameKana();
    public void realmSet$fullNameKana(String value);
    public String realmGet$lastNameKana();
    public void realmSet$lastNameKana(String value);
    public String realmGet$firstNameKana();
    public void realmSet$firstNameKana(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$birthday();
    public void realmSet$birthday(String value);
    public String realmGet$birthtime();
    public void realmSet$birthtime(String value);
    /**
     * This flag is stored apart from the birthtime String and nothing here ties the two together,
     * so keeping them consistent falls to callers.
     */
    public boolean realmGet$birthtimeUnknown();
    public void realmSet$birthtimeUnknown(boolean value);
    public String realmGet$fromPref();
    public void realmSet$fromPref(String value);
    public String realmGet$blood();
    public void realmSet$blood(String value);
    /**
     * The target group mirrors the profile fields one-for-one with the same types, but it has no
     * counterpart to id.
     */
    public String realmGet$targetFullName();
    public void realmSet$targetFullName(String value);
    public String realmGet$targetLastName();
    public void realmSet$targetLastName(String value);
    public String realmGet$targetFirstName();
    public void realmSet$targetFirstName(String value);
    public String realmGet$targetFullNameKana();
    public void realmSet$targetFullNameKana(String value);
    public String realmGet$targetLastNameKana();
    public void realmSet$targetLastNameKana(String value);
    public String realmGet$targetFirstNameKana();
    public void realmSet$targetFirstNameKana(String value);
    public String realmGet$targetFromPref();
    public void realmSet$targetFromPref(String value);
    public String realmGet$targetGender();
    public void realmSet$targetGender(String value);
    public String realmGet$targetBirthday();
    public void realmSet$targetBirthday(String value);
    public String realmGet$targetBirthtime();
    public void realmSet$targetBirthtime(String value);
    public boolean realmGet$targetBirthtimeUnknown();
    public void realmSet$targetBirthtimeUnknown(boolean value);
    public String realmGet$targetBlood();
    public void realmSet$targetBlood(String value);
}
