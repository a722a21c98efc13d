/*
 * Maps the ProfileParams model onto a Realm table of 25 columns: one int id, two booleans and 22
 * strings. It also moves data between that table, JSON and plain objects. ProfileParamsColumnInfo
 * looks up each property's column index by name once, and each realmGet$/realmSet$ accessor reads
 * or writes the bound row through those indexes via the ProxyState that realm$injectObjectContext
 * sets up. The static helpers run in both directions: JSON objects and streams, unmanaged
 * instances and iterators of models become rows, while createDetachedCopy turns a row back into a
 * plain ProfileParams. The property list is repeated in the column info, FIELD_NAMES, the expected
 * schema and every copy, JSON, insert and toString routine, so adding or renaming a property means
 * editing each of them in the same order.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.jalralio.noda.model.realm.ProfileParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for ProfileParams whenever an instance is backed by a row: every realmGet$/realmSet$
 * override here goes to the row held in proxyState rather than to state kept by ProfileParams
 * itself. Instances come only from package code, through the package-private constructor, once the
 * object context for the row is in place.
 */
public class ProfileParamsRealmProxy extends ProfileParams
    implements RealmObjectProxy, ProfileParamsRealmProxyInterface {

    /**
     * Resolved column indexes for the 25 ProfileParams properties. Indexes are looked up by
     * property name rather than assumed from declaration order, so the accessors stay correct even
     * if the stored table keeps its columns in another order.
     */
    static final class ProfileParamsColumnInfo extends ColumnInfo {
        /**
         * One index per property, named after it; set by the schema constructor and afterwards
         * changed only through copy, which must assign every one of them.
         */
        long idIndex;
        long fullNameIndex;
        long fullNameKanaIndex;
        long lastNameIndex;
        long lastNameKanaIndex;
        long firstNameIndex;
        long firstNameKanaIndex;
        long birthdayIndex;
        long birthtimeIndex;
        long birthtimeUnknownIndex;
        long fromPrefIndex;
        long bloodIndex;
        long genderIndex;
        long targetFullNameIndex;
        long targetFullNameKanaIndex;
        long targetLastNameIndex;
        long targetLastNameKanaIndex;
        long targetFirstNameIndex;
        long targetFirstNameKanaIndex;
        long targetBirthdayIndex;
        long targetBirthtimeIndex;
        long targetBirthtimeUnknownIndex;
        long targetFromPrefIndex;
        long targetBloodIndex;
        long targetGenderIndex;

        /**
         * Builds the index set from a live schema. The 25 passed to super sizes the base class for
         * the 25 addColumnDetails calls below; adding a property means raising it in step with
         * FIELD_NAMES and createExpectedObjectSchemaInfo.
         */
        ProfileParamsColumnInfo(OsSchemaInfo schemaInfo) {
            super(25);
            // The object schema is fetched by the literal "ProfileParams", the same string
            // getSimpleClassName returns and the schema builder registers; if these ever disagree
            // the lookup targets a different class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProfileParams");
            // addColumnDetails records the column under its property name and returns its index,
            // which the matching getter and setter then use on every read and write.
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.fullNameIndex = addColumnDetails("fullName", objectSchemaInfo);
            this.fullNameKanaIndex = addColumnDetails("fullNameKana", objectSchemaInfo);
            this.lastNameIndex = addColumnDetails("lastName", objectSchemaInfo);
            this.lastNameKanaIndex = addColumnDetails("lastNameKana", objectSchemaInfo);
            this.firstNameIndex = addColumnDetails("firstName", objectSchemaInfo);
            this.firstNameKanaIndex = addColumnDetails("firstNameKana", objectSchemaInfo);
            this.birthdayIndex = addColumnDetails("birthday", objectSchemaInfo);
            this.birthtimeIndex = addColumnDetails("birthtime", objectSchemaInfo);
            this.birthtimeUnknownIndex = addColumnDetails("birthtimeUnknown", objectSchemaInfo);
            this.fromPrefIndex = addColumnDetails("fromPref", objectSchemaInfo);
            this.bloodIndex = addColumnDetails("blood", objectSchemaInfo);
            this.genderIndex = addColumnDetails("gender", objectSchemaInfo);
            this.targetFullNameIndex = addColumnDetails("targetFullName", objectSchemaInfo);
            this.targetFullNameKanaIndex = addColumnDetails("targetFullNameKana", objectSchemaInfo);
            this.targetLastNameIndex = addColumnDetails("targetLastName", objectSchemaInfo);
            this.targetLastNameKanaIndex = addColumnDetails("targetLastNameKana", objectSchemaInfo);
            this.targetFirstNameIndex = addColumnDetails("targetFirstName", objectSchemaInfo);
            this.targetFirstNameKanaIndex = addColumnDetails("targetFirstNameKana", objectSchemaInfo);
            this.targetBirthdayIndex = addColumnDetails("targetBirthday", objectSchemaInfo);
            this.targetBirthtimeIndex = addColumnDetails("targetBirthtime", objectSchemaInfo);
            this.targetBirthtimeUnknownIndex = addColumnDetails("targetBirthtimeUnknown", objectSchemaInfo);
            this.targetFromPrefIndex = addColumnDetails("targetFromPref", objectSchemaInfo);
            this.targetBloodIndex = addColumnDetails("targetBlood", objectSchemaInfo);
            this.targetGenderIndex = addColumnDetails("targetGender", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). super(src, mutable) handles the base part; the
         * per-property index fields are declared only in this class, so copy(src, this) must fill
         * them in.
         */
        ProfileParamsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance with the same indexes and the requested mutability, built
         * through the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProfileParamsColumnInfo(this, mutable);
        }

        /**
         * Overwrites every index in rawDst with the one from rawSrc. Both arguments must really be
         * ProfileParamsColumnInfo, or the casts throw ClassCastException. A field left out of this
         * list would keep the long default 0 in a fresh copy, and its accessor would then read
         * whichever column has index 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProfileParamsColumnInfo src = (ProfileParamsColumnInfo) rawSrc;
            final ProfileParamsColumnInfo dst = (ProfileParamsColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.fullNameIndex = src.fullNameIndex;
            dst.fullNameKanaIndex = src.fullNameKanaIndex;
            dst.lastNameIndex = src.lastNameIndex;
            dst.lastNameKanaIndex = src.lastNameKanaIndex;
            dst.firstNameIndex = src.firstNameIndex;
            dst.firstNameKanaIndex = src.firstNameKanaIndex;
            dst.birthdayIndex = src.birthdayIndex;
            dst.birthtimeIndex = src.birthtimeIndex;
            dst.birthtimeUnknownIndex = src.birthtimeUnknownIndex;
            dst.fromPrefIndex = src.fromPrefIndex;
            dst.bloodIndex = src.bloodIndex;
            dst.genderIndex = src.genderIndex;
            dst.targetFullNameIndex = src.targetFullNameIndex;
            dst.targetFullNameKanaIndex = src.targetFullNameKanaIndex;
            dst.targetLastNameIndex = src.targetLastNameIndex;
            dst.targetLastNameKanaIndex = src.targetLastNameKanaIndex;
            dst.targetFirstNameIndex = src.targetFirstNameIndex;
            dst.targetFirstNameKanaIndex = src.targetFirstNameKanaIndex;
            dst.targetBirthdayIndex = src.targetBirthdayIndex;
            dst.targetBirthtimeIndex = src.targetBirthtimeIndex;
            dst.targetBirthtimeUnknownIndex = src.targetBirthtimeUnknownIndex;
            dst.targetFromPrefIndex = src.targetFromPrefIndex;
            dst.targetBloodIndex = src.targetBloodIndex;
            dst.targetGenderIndex = src.targetGenderIndex;
        }
    }

    /**
     * Built once during class initialization, before the FIELD_NAMES block runs; that order is
     * harmless because createExpectedObjectSchemaInfo does not read FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Index set for the bound row's table, taken from the object context during injection; it is
     * null before that, so no accessor may run earlier.
     */
    private ProfileParamsColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this proxy. It must stay without an initializer: the
     * constructor body already calls setConstructionFinished on it, so it is assigned during
     * superclass construction, and an explicit "= null" here would run after that and wipe the
     * injected state, making the constructor throw NullPointerException.
     */
    private ProxyState<ProfileParams> proxyState;

    /**
     * The 25 property names, in the same order as the schema builder. Wrapped with
     * unmodifiableList, so a caller of getFieldNames that tries add or remove gets
     * UnsupportedOperationException and the shared list cannot drift.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled in schema order: id first, then the twelve profile fields, then the twelve
        // target* fields.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("fullName");
        fieldNames.add("fullNameKana");
        fieldNames.add("lastName");
        fieldNames.add("lastNameKana");
        fieldNames.add("firstName");
        fieldNames.add("firstNameKana");
        fieldNames.add("birthday");
        fieldNames.add("birthtime");
        fieldNames.add("birthtimeUnknown");
        fieldNames.add("fromPref");
        fieldNames.add("blood");
        fieldNames.add("gender");
        fieldNames.add("targetFullName");
        fieldNames.add("targetFullNameKana");
        fieldNames.add("targetLastName");
        fieldNames.add("targetLastNameKana");
        fieldNames.add("targetFirstName");
        fieldNames.add("targetFirstNameKana");
        fieldNames.add("targetBirthday");
        fieldNames.add("targetBirthtime");
        fieldNames.add("targetBirthtimeUnknown");
        fieldNames.add("targetFromPref");
        fieldNames.add("targetBlood");
        fieldNames.add("targetGender");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so only code in io.realm creates proxies. By the time this body runs,
     * proxyState must already exist; setConstructionFinished switches every realmSet$ method from
     * its construction branch to the normal branch that writes straight to the row.
     */
    ProfileParamsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the row described by the current object context. The null check makes it
     * run once: a second call keeps the first binding instead of replacing it.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is read at the moment of construction, so whoever creates the proxy must
        // already have filled it with this object's realm, row, column info and flags.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Cast without a check: the context's column info must be the ProfileParamsColumnInfo for
        // this table, or a ClassCastException ends construction.
        this.columnInfo = (ProfileParamsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ProfileParams>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The flags copied here govern construction: acceptDefaultValue decides whether realmSet$
        // calls made before construction finishes are written or dropped, and the exclude list
        // travels with the proxy state.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the integer column as a long and narrows it with an int cast. Values written through
     * realmSet$id always fit, but a stored long outside the int range wraps: 4294967297 (2^32 + 1)
     * keeps only its low 32 bits and comes back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Checked on every read, so a proxy whose Realm can no longer be used fails here instead
        // of reading from its row.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Writes the id. While construction is under way, the value goes through the table with the
     * row's index and a trailing true that marks it as a default, but only if defaults are
     * accepted; otherwise it is dropped without error. Once construction has finished, the write
     * goes straight through the row.
     */
    public void realmSet$id(int value) {
        // isUnderConstruction holds from injection until the constructor's setConstructionFinished
        // call.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            }
            // Returning here skips the validity check below: during construction the table is
            // written without calling checkIfValid.
            return;
        }

        // Normal path: validate the Realm, then write through the row; no range check is needed
        // because an int always fits the long column.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    /**
     * Returns the fullName column of the bound row via fullNameIndex. The column is declared
     * required, and every setter of this class refuses null before writing to it.
     */
    public String realmGet$fullName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fullNameIndex);
    }

    /**
     * Rejects null in both branches, but only where a write would happen: under construction with
     * defaults not accepted, the method returns before the null check. Example:
     * realmSet$fullName(null) during construction with acceptDefaultValue false returns quietly,
     * while the same call after construction throws IllegalArgumentException.
     */
    public void realmSet$fullName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fullName' to null.");
                }
                row.getTable().setString(columnInfo.fullNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'fullName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.fullNameIndex, value);
    }

    /**
     * Reads fullNameKana, position 2 in FIELD_NAMES, through fullNameKanaIndex; the list position
     * and the column index need not match, since the index was looked up by name.
     */
    public String realmGet$fullNameKana() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fullNameKanaIndex);
    }

    /**
     * Same two-phase write as realmSet$fullName, aimed at fullNameKanaIndex; the
     * IllegalArgumentException names 'fullNameKana', which is how a JSON import that fails on a
     * null points at the offending key.
     */
    public void realmSet$fullNameKana(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fullNameKana' to null.");
                }
                row.getTable().setString(columnInfo.fullNameKanaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'fullNameKana' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.fullNameKanaIndex, value);
    }

    /**
     * Reads lastName through lastNameIndex after the validity check; the string comes from the
     * stored column on each call, so two calls may differ if a write changed the row in between.
     */
    public String realmGet$lastName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lastNameIndex);
    }

    /**
     * Writes lastName. After construction a null throws before setString, so a rejected call never
     * touches the column; under construction the same check guards the table-level write.
     */
    public void realmSet$lastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastName' to null.");
                }
                row.getTable().setString(columnInfo.lastNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lastName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.lastNameIndex, value);
    }

    /**
     * Reads lastNameKana, position 4 of the 25 names and the fifth property added in
     * createExpectedObjectSchemaInfo.
     */
    public String realmGet$lastNameKana() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lastNameKanaIndex);
    }

    /**
     * Writes lastNameKana through lastNameKanaIndex; during construction the table and row index
     * come from row.getTable() and row.getIndex(), not from the row's own setter.
     */
    public void realmSet$lastNameKana(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastNameKana' to null.");
                }
                row.getTable().setString(columnInfo.lastNameKanaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lastNameKana' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.lastNameKanaIndex, value);
    }

    /**
     * Reads firstName via firstNameIndex; toString prints it as {firstName:...}, and only the JSON
     * key "firstName" is routed here by the JSON helpers.
     */
    public String realmGet$firstName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.firstNameIndex);
    }

    /**
     * Writes firstName. copy passes the source getter's result straight in, so a null firstName on
     * an unmanaged source surfaces here as IllegalArgumentException.
     */
    public void realmSet$firstName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'firstName' to null.");
                }
                row.getTable().setString(columnInfo.firstNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'firstName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.firstNameIndex, value);
    }

    /**
     * Reads firstNameKana, the seventh name in FIELD_NAMES (position 6), through
     * firstNameKanaIndex.
     */
    public String realmGet$firstNameKana() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.firstNameKanaIndex);
    }

    /**
     * Writes firstNameKana; like the other string setters it does not trim or check length or
     * format, so an empty string is stored as given.
     */
    public void realmSet$firstNameKana(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'firstNameKana' to null.");
                }
                row.getTable().setString(columnInfo.firstNameKanaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'firstNameKana' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.firstNameKanaIndex, value);
    }

    /**
     * Reads birthday as stored text: the column is a STRING, so no date parsing or validation
     * happens in this class.
     */
    public String realmGet$birthday() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.birthdayIndex);
    }

    /**
     * Writes birthday exactly as passed; a JSON number under "birthday" has already been turned
     * into text by getString or nextString before it reaches this setter.
     */
    public void realmSet$birthday(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'birthday' to null.");
                }
                row.getTable().setString(columnInfo.birthdayIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'birthday' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.birthdayIndex, value);
    }

    /**
     * Reads birthtime, a STRING column independent of birthtimeUnknown; nothing in this class
     * keeps the two consistent.
     */
    public String realmGet$birthtime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.birthtimeIndex);
    }

    /**
     * Writes birthtime through birthtimeIndex; null is refused even when birthtimeUnknown is true,
     * since the two columns are checked separately.
     */
    public void realmSet$birthtime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'birthtime' to null.");
                }
                row.getTable().setString(columnInfo.birthtimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'birthtime' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.birthtimeIndex, value);
    }

    /**
     * Reads the first of the two BOOLEAN columns via getBoolean; the return type is primitive, so
     * there is no null case.
     */
    public boolean realmGet$birthtimeUnknown() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.birthtimeUnknownIndex);
    }

    /**
     * Writes birthtimeUnknown. A primitive boolean cannot be null, so unlike the string setters
     * there is no null check in either phase; the construction branch uses setBoolean with the
     * default flag true.
     */
    public void realmSet$birthtimeUnknown(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.birthtimeUnknownIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.birthtimeUnknownIndex, value);
    }

    /**
     * Reads fromPref via fromPrefIndex, position 10 in FIELD_NAMES, right after the boolean at
     * position 9.
     */
    public String realmGet$fromPref() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fromPrefIndex);
    }

    /**
     * Writes fromPref; the exception text names 'fromPref', the same literal used as its JSON key
     * and schema property name.
     */
    public void realmSet$fromPref(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fromPref' to null.");
                }
                row.getTable().setString(columnInfo.fromPrefIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'fromPref' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.fromPrefIndex, value);
    }

    /**
     * Reads blood through bloodIndex; it is stored as free text, and no set of allowed values is
     * enforced here.
     */
    public String realmGet$blood() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bloodIndex);
    }

    /**
     * Writes blood; any non-null string is accepted, including one that differs from an earlier
     * value only by case.
     */
    public void realmSet$blood(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'blood' to null.");
                }
                row.getTable().setString(columnInfo.bloodIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'blood' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.bloodIndex, value);
    }

    /**
     * Reads gender via genderIndex, the last of the thirteen properties before the target* group
     * begins at position 13.
     */
    public String realmGet$gender() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.genderIndex);
    }

    /**
     * Writes gender; as a STRING column it takes any non-null text, and on the normal path the
     * null check runs after checkIfValid.
     */
    public void realmSet$gender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
                }
                row.getTable().setString(columnInfo.genderIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.genderIndex, value);
    }

    /**
     * Reads targetFullName, first of the twelve target* properties. Each of them has its own
     * column and index field, separate from its counterpart without the prefix, so a write to
     * fullName never changes this column.
     */
    public String realmGet$targetFullName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetFullNameIndex);
    }

    /**
     * Writes targetFullName; it has the same shape as realmSet$fullName, and only the index field
     * and the name in the exception differ.
     */
    public void realmSet$targetFullName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'targetFullName' to null.");
                }
                row.getTable().setString(columnInfo.targetFullNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetFullName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetFullNameIndex, value);
    }

    /**
     * Reads targetFullNameKana, position 14, through targetFullNameKanaIndex.
     */
    public String realmGet$targetFullNameKana() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetFullNameKanaIndex);
    }

    /**
     * Writes targetFullNameKana; a JSON null for this key reaches here from
     * createOrUpdateUsingJsonObject and is rejected with IllegalArgumentException.
     */
    public void realmSet$targetFullNameKana(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'targetFullNameKana' to null.");
                }
                row.getTable().setString(columnInfo.targetFullNameKanaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetFullNameKana' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetFullNameKanaIndex, value);
    }

    /**
     * Reads targetLastName via targetLastNameIndex, position 15 of 25.
     */
    public String realmGet$targetLastName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetLastNameIndex);
    }

    /**
     * Writes targetLastName. During construction with acceptDefaultValue true the value goes to
     * the table flagged as a default; otherwise only post-construction calls reach the row.
     */
    public void realmSet$targetLastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'targetLastName' to null.");
                }
                row.getTable().setString(columnInfo.targetLastNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetLastName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetLastNameIndex, value);
    }

    /**
     * Reads targetLastNameKana through targetLastNameKanaIndex, position 16 in FIELD_NAMES.
     */
    public String realmGet$targetLastNameKana() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetLastNameKanaIndex);
    }

    /**
     * Writes targetLastNameKana as passed, with no check that it agrees with targetLastName.
     */
    public void realmSet$targetLastNameKana(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'targetLastNameKana' to null.");
                }
                row.getTable().setString(columnInfo.targetLastNameKanaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetLastNameKana' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetLastNameKanaIndex, value);
    }

    /**
     * Reads targetFirstName via targetFirstNameIndex, a column separate from firstName.
     */
    public String realmGet$targetFirstName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetFirstNameIndex);
    }

    /**
     * Writes targetFirstName. On the normal path checkIfValid runs before the null check, so on a
     * Realm that can no longer be used, the validity failure comes first even for a null value.
     */
    public void realmSet$targetFirstName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'targetFirstName' to null.");
                }
                row.getTable().setString(columnInfo.targetFirstNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetFirstName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetFirstNameIndex, value);
    }

    /**
     * Reads targetFirstNameKana, position 18, the last of the name-related target* columns.
     */
    public String realmGet$targetFirstNameKana() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetFirstNameKanaIndex);
    }

    /**
     * Writes targetFirstNameKana; the construction branch reaches the table only when
     * acceptDefaultValue is true.
     */
    public void realmSet$targetFirstNameKana(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'targetFirstNameKana' to null.");
                }
                row.getTable().setString(columnInfo.targetFirstNameKanaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetFirstNameKana' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetFirstNameKanaIndex, value);
    }

    /**
     * Reads targetBirthday as stored text, a STRING column like birthday.
     */
    public String realmGet$targetBirthday() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetBirthdayIndex);
    }

    /**
     * Writes targetBirthday without interpreting it; any non-null text is stored.
     */
    public void realmSet$targetBirthday(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'targetBirthday' to null.");
                }
                row.getTable().setString(columnInfo.targetBirthdayIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetBirthday' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetBirthdayIndex, value);
    }

    /**
     * Reads targetBirthtime, which is independent of targetBirthtimeUnknown.
     */
    public String realmGet$targetBirthtime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetBirthtimeIndex);
    }

    /**
     * Writes targetBirthtime through targetBirthtimeIndex; null is refused whatever
     * targetBirthtimeUnknown holds.
     */
    public void realmSet$targetBirthtime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'targetBirthtime' to null.");
                }
                row.getTable().setString(columnInfo.targetBirthtimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetBirthtime' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetBirthtimeIndex, value);
    }

    /**
     * Reads the second BOOLEAN column, position 21, as a primitive.
     */
    public boolean realmGet$targetBirthtimeUnknown() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.targetBirthtimeUnknownIndex);
    }

    /**
     * Writes targetBirthtimeUnknown. There is no null check because the parameter is primitive,
     * and both JSON helpers refuse a JSON null for this key before calling it.
     */
    public void realmSet$targetBirthtimeUnknown(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.targetBirthtimeUnknownIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.targetBirthtimeUnknownIndex, value);
    }

    /**
     * Reads targetFromPref via targetFromPrefIndex, position 22.
     */
    public String realmGet$targetFromPref() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetFromPrefIndex);
    }

    /**
     * Writes targetFromPref; the exception names 'targetFromPref', matching its JSON key.
     */
    public void realmSet$targetFromPref(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'targetFromPref' to null.");
                }
                row.getTable().setString(columnInfo.targetFromPrefIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetFromPref' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetFromPrefIndex, value);
    }

    /**
     * Reads targetBlood via targetBloodIndex, free text like blood.
     */
    public String realmGet$targetBlood() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetBloodIndex);
    }

    /**
     * Writes targetBlood; any non-null string is accepted.
     */
    public void realmSet$targetBlood(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'targetBlood' to null.");
                }
                row.getTable().setString(columnInfo.targetBloodIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetBlood' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetBloodIndex, value);
    }

    /**
     * Reads targetGender, the last of the 25 properties (position 24).
     */
    public String realmGet$targetGender() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetGenderIndex);
    }

    /**
     * Writes targetGender, the last setter; a property added after it needs its own getter and
     * setter following the same two-phase pattern.
     */
    public void realmSet$targetGender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'targetGender' to null.");
                }
                row.getTable().setString(columnInfo.targetGenderIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetGender' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetGenderIndex, value);
    }

    /**
     * Describes the table this class expects: the class name, then each property with its type and
     * three flags marking it as not a primary key, not indexed and required. The 25 given to the
     * Builder matches the 25 addPersistedProperty calls.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProfileParams", 25, 0);
        // id is the only INTEGER property; with the primary-key flag false it carries no
        // uniqueness, so two rows may hold the same id.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("fullName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("fullNameKana", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("lastName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("lastNameKana", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("firstName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("firstNameKana", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("birthday", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("birthtime", RealmFieldType.STRING, false, false, true);
        // birthtimeUnknown and targetBirthtimeUnknown are the only BOOLEAN properties; their
        // required flag matches the primitive accessors.
        builder.addPersistedProperty("birthtimeUnknown", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("fromPref", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("blood", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("gender", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetFullName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetFullNameKana", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetLastName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetLastNameKana", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetFirstName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetFirstNameKana", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetBirthday", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetBirthtime", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetBirthtimeUnknown", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("targetFromPref", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetBlood", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetGender", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built at class initialization, the same instance on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh index set from the given schema; each call repeats the name lookups.
     */
    public static ProfileParamsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProfileParamsColumnInfo(schemaInfo);
    }

    /**
     * Literal class name used for the schema; it must match the strings in the column info
     * constructor and the builder.
     */
    public static String getSimpleClassName() {
        return "ProfileParams";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates one new managed row and fills it from json. Only keys that are present are applied,
     * in schema order, and absent keys leave the new row's values as created. A JSON null on id or
     * on a boolean throws here, and a null on a string key is passed to the setter, which throws;
     * in either case the fields set before the failing key stay written. Unknown keys are ignored.
     */
    @SuppressWarnings("cast")
    public static ProfileParams createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclude list: no field is excluded when the object is created.
        final List<String> excludeFields = Collections.emptyList();
        // The second argument is true here, whereas copy passes false. The returned object is a
        // proxy whose construction has finished, so each realmSet$ below takes the normal,
        // direct-write branch.
        ProfileParams obj = realm.createObjectInternal(ProfileParams.class, true, excludeFields);
        final ProfileParamsRealmProxyInterface objProxy = (ProfileParamsRealmProxyInterface) obj;
        // has is false for a missing key, so a missing id keeps the row's initial value instead of
        // raising.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // getInt coerces its input: a JSON number 7.9 gives 7 and a numeric string "12"
                // gives 12, while a non-numeric value throws JSONException.
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("fullName")) {
            if (json.isNull("fullName")) {
                // A JSON null is handed to the proxy setter, which throws IllegalArgumentException
                // naming the key.
                objProxy.realmSet$fullName(null);
            } else {
                // getString coerces non-string values to text, so a JSON number 12 is stored as
                // "12".
                objProxy.realmSet$fullName((String) json.getString("fullName"));
            }
        }
        if (json.has("fullNameKana")) {
            if (json.isNull("fullNameKana")) {
                objProxy.realmSet$fullNameKana(null);
            } else {
                objProxy.realmSet$fullNameKana((String) json.getString("fullNameKana"));
            }
        }
        if (json.has("lastName")) {
            if (json.isNull("lastName")) {
                objProxy.realmSet$lastName(null);
            } else {
                objProxy.realmSet$lastName((String) json.getString("lastName"));
            }
        }
        if (json.has("lastNameKana")) {
            if (json.isNull("lastNameKana")) {
                objProxy.realmSet$lastNameKana(null);
            } else {
                objProxy.realmSet$lastNameKana((String) json.getString("lastNameKana"));
            }
        }
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                objProxy.realmSet$firstName(null);
            } else {
                objProxy.realmSet$firstName((String) json.getString("firstName"));
            }
        }
        if (json.has("firstNameKana")) {
            if (json.isNull("firstNameKana")) {
                objProxy.realmSet$firstNameKana(null);
            } else {
                objProxy.realmSet$firstNameKana((String) json.getString("firstNameKana"));
            }
        }
        if (json.has("birthday")) {
            if (json.isNull("birthday")) {
                objProxy.realmSet$birthday(null);
            } else {
                objProxy.realmSet$birthday((String) json.getString("birthday"));
            }
        }
        if (json.has("birthtime")) {
            if (json.isNull("birthtime")) {
                objProxy.realmSet$birthtime(null);
            } else {
                objProxy.realmSet$birthtime((String) json.getString("birthtime"));
            }
        }
        if (json.has("birthtimeUnknown")) {
            if (json.isNull("birthtimeUnknown")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'birthtimeUnknown' to null.");
            } else {
                // getBoolean accepts JSON true and false and the strings "true" and "false" in any
                // case; anything else throws JSONException.
                objProxy.realmSet$birthtimeUnknown((boolean) json.getBoolean("birthtimeUnknown"));
            }
        }
        if (json.has("fromPref")) {
            if (json.isNull("fromPref")) {
                objProxy.realmSet$fromPref(null);
            } else {
                objProxy.realmSet$fromPref((String) json.getString("fromPref"));
            }
        }
        if (json.has("blood")) {
            if (json.isNull("blood")) {
                objProxy.realmSet$blood(null);
            } else {
                objProxy.realmSet$blood((String) json.getString("blood"));
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                objProxy.realmSet$gender(null);
            } else {
                objProxy.realmSet$gender((String) json.getString("gender"));
            }
        }
        if (json.has("targetFullName")) {
            if (json.isNull("targetFullName")) {
                objProxy.realmSet$targetFullName(null);
            } else {
                objProxy.realmSet$targetFullName((String) json.getString("targetFullName"));
            }
        }
        if (json.has("targetFullNameKana")) {
            if (json.isNull("targetFullNameKana")) {
                objProxy.realmSet$targetFullNameKana(null);
            } else {
                objProxy.realmSet$targetFullNameKana((String) json.getString("targetFullNameKana"));
            }
        }
        if (json.has("targetLastName")) {
            if (json.isNull("targetLastName")) {
                objProxy.realmSet$targetLastName(null);
            } else {
                objProxy.realmSet$targetLastName((String) json.getString("targetLastName"));
            }
        }
        if (json.has("targetLastNameKana")) {
            if (json.isNull("targetLastNameKana")) {
                objProxy.realmSet$targetLastNameKana(null);
            } else {
                objProxy.realmSet$targetLastNameKana((String) json.getString("targetLastNameKana"));
            }
        }
        if (json.has("targetFirstName")) {
            if (json.isNull("targetFirstName")) {
                objProxy.realmSet$targetFirstName(null);
            } else {
                objProxy.realmSet$targetFirstName((String) json.getString("targetFirstName"));
            }
        }
        if (json.has("targetFirstNameKana")) {
            if (json.isNull("targetFirstNameKana")) {
                objProxy.realmSet$targetFirstNameKana(null);
            } else {
                objProxy.realmSet$targetFirstNameKana((String) json.getString("targetFirstNameKana"));
            }
        }
        if (json.has("targetBirthday")) {
            if (json.isNull("targetBirthday")) {
                objProxy.realmSet$targetBirthday(null);
            } else {
                objProxy.realmSet$targetBirthday((String) json.getString("targetBirthday"));
            }
        }
        if (json.has("targetBirthtime")) {
            if (json.isNull("targetBirthtime")) {
                objProxy.realmSet$targetBirthtime(null);
            } else {
                objProxy.realmSet$targetBirthtime((String) json.getString("targetBirthtime"));
            }
        }
        if (json.has("targetBirthtimeUnknown")) {
            if (json.isNull("targetBirthtimeUnknown")) {
                // Same null rule as birthtimeUnknown: a primitive column has no way to hold null,
                // so the JSON null is refused before any setter call.
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetBirthtimeUnknown' to null.");
            } else {
                objProxy.realmSet$targetBirthtimeUnknown((boolean) json.getBoolean("targetBirthtimeUnknown"));
            }
        }
        if (json.has("targetFromPref")) {
            if (json.isNull("targetFromPref")) {
                objProxy.realmSet$targetFromPref(null);
            } else {
                objProxy.realmSet$targetFromPref((String) json.getString("targetFromPref"));
            }
        }
        if (json.has("targetBlood")) {
            if (json.isNull("targetBlood")) {
                objProxy.realmSet$targetBlood(null);
            } else {
                objProxy.realmSet$targetBlood((String) json.getString("targetBlood"));
            }
        }
        if (json.has("targetGender")) {
            if (json.isNull("targetGender")) {
                objProxy.realmSet$targetGender(null);
            } else {
                objProxy.realmSet$targetGender((String) json.getString("targetGender"));
            }
        }
        // Returns the managed proxy, already holding the applied values.
        return obj;
    }

    /**
     * Parses one JSON object from the stream into a plain ProfileParams and only then copies it
     * into the Realm, so no row is created until the closing brace has been read. Keys may come in
     * any order, a repeated key overwrites the earlier value (for {"id":1,"id":2} the copy gets id
     * 2), and unknown keys are skipped. TargetApi(11) matches android.util.JsonReader, which first
     * appeared in API level 11.
     */
    @TargetApi(11)
    public static ProfileParams createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain instance, not a proxy: its setters write to ProfileParams's own state, so
        // nothing during parsing touches the database.
        ProfileParams obj = new ProfileParams();
        final ProfileParamsRealmProxyInterface objProxy = (ProfileParamsRealmProxyInterface) obj;
        // beginObject throws if the stream is not positioned at an object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null is consumed with skipValue before throwing, so the reader has already
                // moved past this value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt also parses a quoted number, but throws NumberFormatException for a
                    // value such as 1.5 that is not an exact int.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("fullName")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString returns numbers as their text as well, so 12 arrives as "12".
                    objProxy.realmSet$fullName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    // The null is kept on the plain object for now; nothing in this method rejects
                    // it, and copy's proxy setter does if the copy reaches it.
                    objProxy.realmSet$fullName(null);
                }
            } else if (name.equals("fullNameKana")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fullNameKana((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fullNameKana(null);
                }
            } else if (name.equals("lastName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastName(null);
                }
            } else if (name.equals("lastNameKana")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastNameKana((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastNameKana(null);
                }
            } else if (name.equals("firstName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$firstName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$firstName(null);
                }
            } else if (name.equals("firstNameKana")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$firstNameKana((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$firstNameKana(null);
                }
            } else if (name.equals("birthday")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$birthday((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$birthday(null);
                }
            } else if (name.equals("birthtime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$birthtime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$birthtime(null);
                }
            } else if (name.equals("birthtimeUnknown")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'birthtimeUnknown' to null.");
                } else {
                    // nextBoolean accepts only a literal true or false token; a quoted "true"
                    // throws IllegalStateException.
                    objProxy.realmSet$birthtimeUnknown((boolean) reader.nextBoolean());
                }
            } else if (name.equals("fromPref")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fromPref((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fromPref(null);
                }
            } else if (name.equals("blood")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$blood((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$blood(null);
                }
            } else if (name.equals("gender")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$gender((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$gender(null);
                }
            } else if (name.equals("targetFullName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$targetFullName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$targetFullName(null);
                }
            } else if (name.equals("targetFullNameKana")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$targetFullNameKana((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$targetFullNameKana(null);
                }
            } else if (name.equals("targetLastName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$targetLastName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$targetLastName(null);
                }
            } else if (name.equals("targetLastNameKana")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$targetLastNameKana((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$targetLastNameKana(null);
                }
            } else if (name.equals("targetFirstName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$targetFirstName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$targetFirstName(null);
                }
            } else if (name.equals("targetFirstNameKana")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$targetFirstNameKana((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$targetFirstNameKana(null);
                }
            } else if (name.equals("targetBirthday")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$targetBirthday((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$targetBirthday(null);
                }
            } else if (name.equals("targetBirthtime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$targetBirthtime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$targetBirthtime(null);
                }
            } else if (name.equals("targetBirthtimeUnknown")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'targetBirthtimeUnknown' to null.");
                } else {
                    objProxy.realmSet$targetBirthtimeUnknown((boolean) reader.nextBoolean());
                }
            } else if (name.equals("targetFromPref")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$targetFromPref((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$targetFromPref(null);
                }
            } else if (name.equals("targetBlood")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$targetBlood((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$targetBlood(null);
                }
            } else if (name.equals("targetGender")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$targetGender((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$targetGender(null);
                }
            } else {
                // skipValue discards the whole value, nested objects and arrays included, so an
                // unknown key cannot leave the reader out of step.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the caller's reader just after this object.
        reader.endObject();
        // The managed copy is what the caller gets back; the plain obj is not kept.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed ProfileParams for object in realm. An object already managed by a Realm on
     * another thread is refused, and one already managed by a Realm at the same path is returned
     * as it is. Otherwise a copy made earlier in this pass, found through cache, is reused, and
     * only then is a new row made by copy.
     */
    public static ProfileParams copyOrUpdate(Realm realm, ProfileParams object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Thread ids must match: an object managed on another thread is refused with
            // IllegalArgumentException rather than read here.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file path means the same database, so the object is already stored there
            // and no copy is made; a different path on the same thread falls through to a copy.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the copies made so far, so a source met twice in one pass
        // yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProfileParams) cachedRealmObject;
        } else {
            // Reached only for objects that are neither managed at this path nor already copied in
            // this pass.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Makes a new row and copies all 25 values into it through the accessors. The source is put in
     * cache before its fields are copied, so any later lookup of the same source in this pass
     * returns this row. Strings are passed on as read, so a null in an unmanaged source makes the
     * matching proxy setter throw, after the row already exists.
     */
    public static ProfileParams copy(Realm realm, ProfileParams newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProfileParams) cachedRealmObject;
        } else {
            // Created with false as the second argument, unlike the JSON path, and with nothing
            // excluded.
            ProfileParams realmObject = realm.createObjectInternal(ProfileParams.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final ProfileParamsRealmProxyInterface realmObjectSource = (ProfileParamsRealmProxyInterface) newObject;
            final ProfileParamsRealmProxyInterface realmObjectCopy = (ProfileParamsRealmProxyInterface) realmObject;
            // Values come from the source's own accessors, so an unmanaged source supplies its own
            // state and a managed one reads from its row.
            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$fullName(realmObjectSource.realmGet$fullName());
            realmObjectCopy.realmSet$fullNameKana(realmObjectSource.realmGet$fullNameKana());
            realmObjectCopy.realmSet$lastName(realmObjectSource.realmGet$lastName());
            realmObjectCopy.realmSet$lastNameKana(realmObjectSource.realmGet$lastNameKana());
            realmObjectCopy.realmSet$firstName(realmObjectSource.realmGet$firstName());
            realmObjectCopy.realmSet$firstNameKana(realmObjectSource.realmGet$firstNameKana());
            realmObjectCopy.realmSet$birthday(realmObjectSource.realmGet$birthday());
            realmObjectCopy.realmSet$birthtime(realmObjectSource.realmGet$birthtime());
            realmObjectCopy.realmSet$birthtimeUnknown(realmObjectSource.realmGet$birthtimeUnknown());
            realmObjectCopy.realmSet$fromPref(realmObjectSource.realmGet$fromPref());
            realmObjectCopy.realmSet$blood(realmObjectSource.realmGet$blood());
            realmObjectCopy.realmSet$gender(realmObjectSource.realmGet$gender());
            realmObjectCopy.realmSet$targetFullName(realmObjectSource.realmGet$targetFullName());
            realmObjectCopy.realmSet$targetFullNameKana(realmObjectSource.realmGet$targetFullNameKana());
            realmObjectCopy.realmSet$targetLastName(realmObjectSource.realmGet$targetLastName());
            realmObjectCopy.realmSet$targetLastNameKana(realmObjectSource.realmGet$targetLastNameKana());
            realmObjectCopy.realmSet$targetFirstName(realmObjectSource.realmGet$targetFirstName());
            realmObjectCopy.realmSet$targetFirstNameKana(realmObjectSource.realmGet$targetFirstNameKana());
            realmObjectCopy.realmSet$targetBirthday(realmObjectSource.realmGet$targetBirthday());
            realmObjectCopy.realmSet$targetBirthtime(realmObjectSource.realmGet$targetBirthtime());
            realmObjectCopy.realmSet$targetBirthtimeUnknown(realmObjectSource.realmGet$targetBirthtimeUnknown());
            realmObjectCopy.realmSet$targetFromPref(realmObjectSource.realmGet$targetFromPref());
            realmObjectCopy.realmSet$targetBlood(realmObjectSource.realmGet$targetBlood());
            realmObjectCopy.realmSet$targetGender(realmObjectSource.realmGet$targetGender());
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through the raw Table.native* setters, bypassing proxy accessors
     * on the target side, and returns the row index. If object is already managed by a Realm at
     * the same path, its existing row index is returned with nothing written and no cache entry.
     * Otherwise the row is created, cached and filled; a null string is skipped, so that column
     * keeps the value the new row was created with.
     */
    public static long insert(Realm realm, ProfileParams object, Map<RealmModel,Long> cache) {
        // Only the path is compared here, not the thread.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProfileParams.class);
        // The native table pointer is taken once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        // Indexes come from the realm's own schema rather than from a proxy, so they fit this
        // table even when the source is unmanaged.
        ProfileParamsColumnInfo columnInfo = (ProfileParamsColumnInfo) realm.getSchema().getColumnInfo(ProfileParams.class);
        // createRow returns the new row's index, which every write below and the return value use.
        long rowIndex = OsObject.createRow(table);
        // Cached before the fields are written, mapping the source to its row index.
        cache.put(object, rowIndex);
        // The int id widens to long without loss; the trailing false marks each write as not a
        // default.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((ProfileParamsRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$fullName = ((ProfileParamsRealmProxyInterface) object).realmGet$fullName();
        if (realmGet$fullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullNameIndex, rowIndex, realmGet$fullName, false);
        }
        String realmGet$fullNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$fullNameKana();
        if (realmGet$fullNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullNameKanaIndex, rowIndex, realmGet$fullNameKana, false);
        }
        String realmGet$lastName = ((ProfileParamsRealmProxyInterface) object).realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
        }
        String realmGet$lastNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$lastNameKana();
        if (realmGet$lastNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameKanaIndex, rowIndex, realmGet$lastNameKana, false);
        }
        String realmGet$firstName = ((ProfileParamsRealmProxyInterface) object).realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
        }
        String realmGet$firstNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$firstNameKana();
        if (realmGet$firstNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameKanaIndex, rowIndex, realmGet$firstNameKana, false);
        }
        String realmGet$birthday = ((ProfileParamsRealmProxyInterface) object).realmGet$birthday();
        if (realmGet$birthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthdayIndex, rowIndex, realmGet$birthday, false);
        }
        String realmGet$birthtime = ((ProfileParamsRealmProxyInterface) object).realmGet$birthtime();
        if (realmGet$birthtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthtimeIndex, rowIndex, realmGet$birthtime, false);
        }
        // Booleans are written unconditionally; a primitive has no null case to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.birthtimeUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface) object).realmGet$birthtimeUnknown(), false);
        String realmGet$fromPref = ((ProfileParamsRealmProxyInterface) object).realmGet$fromPref();
        if (realmGet$fromPref != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromPrefIndex, rowIndex, realmGet$fromPref, false);
        }
        String realmGet$blood = ((ProfileParamsRealmProxyInterface) object).realmGet$blood();
        if (realmGet$blood != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bloodIndex, rowIndex, realmGet$blood, false);
        }
        String realmGet$gender = ((ProfileParamsRealmProxyInterface) object).realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
        }
        String realmGet$targetFullName = ((ProfileParamsRealmProxyInterface) object).realmGet$targetFullName();
        if (realmGet$targetFullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetFullNameIndex, rowIndex, realmGet$targetFullName, false);
        }
        String realmGet$targetFullNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$targetFullNameKana();
        if (realmGet$targetFullNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetFullNameKanaIndex, rowIndex, realmGet$targetFullNameKana, false);
        }
        String realmGet$targetLastName = ((ProfileParamsRealmProxyInterface) object).realmGet$targetLastName();
        if (realmGet$targetLastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLastNameIndex, rowIndex, realmGet$targetLastName, false);
        }
        String realmGet$targetLastNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$targetLastNameKana();
        if (realmGet$targetLastNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLastNameKanaIndex, rowIndex, realmGet$targetLastNameKana, false);
        }
        String realmGet$targetFirstName = ((ProfileParamsRealmProxyInterface) object).realmGet$targetFirstName();
        if (realmGet$targetFirstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetFirstNameIndex, rowIndex, realmGet$targetFirstName, false);
        }
        String realmGet$targetFirstNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$targetFirstNameKana();
        if (realmGet$targetFirstNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetFirstNameKanaIndex, rowIndex, realmGet$targetFirstNameKana, false);
        }
        String realmGet$targetBirthday = ((ProfileParamsRealmProxyInterface) object).realmGet$targetBirthday();
        if (realmGet$targetBirthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetBirthdayIndex, rowIndex, realmGet$targetBirthday, false);
        }
        String realmGet$targetBirthtime = ((ProfileParamsRealmProxyInterface) object).realmGet$targetBirthtime();
        if (realmGet$targetBirthtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetBirthtimeIndex, rowIndex, realmGet$targetBirthtime, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.targetBirthtimeUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface) object).realmGet$targetBirthtimeUnknown(), false);
        String realmGet$targetFromPref = ((ProfileParamsRealmProxyInterface) object).realmGet$targetFromPref();
        if (realmGet$targetFromPref != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetFromPrefIndex, rowIndex, realmGet$targetFromPref, false);
        }
        String realmGet$targetBlood = ((ProfileParamsRealmProxyInterface) object).realmGet$targetBlood();
        if (realmGet$targetBlood != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetBloodIndex, rowIndex, realmGet$targetBlood, false);
        }
        String realmGet$targetGender = ((ProfileParamsRealmProxyInterface) object).realmGet$targetGender();
        if (realmGet$targetGender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetGenderIndex, rowIndex, realmGet$targetGender, false);
        }
        // The index of the row just created.
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, pointer and column info are fetched once for the whole iterator.
     * An element already in cache is skipped, so a source that appears twice gives one row, and a
     * managed element of the same Realm path is cached under its existing index and not rewritten.
     * Example: for unmanaged a and b iterated as a, b, a, two rows are created and the third step
     * does nothing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProfileParams.class);
        long tableNativePtr = table.getNativePtr();
        ProfileParamsColumnInfo columnInfo = (ProfileParamsColumnInfo) realm.getSchema().getColumnInfo(ProfileParams.class);
        ProfileParams object = null;
        while (objects.hasNext()) {
            // Each element is cast to ProfileParams, so an iterator holding another model class
            // fails with ClassCastException.
            object = (ProfileParams) objects.next();
            // Checked before the managed test, so an element seen earlier in this pass is not
            // examined again.
            if(cache.containsKey(object)) {
                continue;
            } else if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // The existing row index is recorded so that callers resolving this object through
                // cache find its row.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Same row creation and field writes as the single-object insert, applied per element.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((ProfileParamsRealmProxyInterface) object).realmGet$id(), false);
            String realmGet$fullName = ((ProfileParamsRealmProxyInterface) object).realmGet$fullName();
            if (realmGet$fullName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fullNameIndex, rowIndex, realmGet$fullName, false);
            }
            String realmGet$fullNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$fullNameKana();
            if (realmGet$fullNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fullNameKanaIndex, rowIndex, realmGet$fullNameKana, false);
            }
            String realmGet$lastName = ((ProfileParamsRealmProxyInterface) object).realmGet$lastName();
            if (realmGet$lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
            }
            String realmGet$lastNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$lastNameKana();
            if (realmGet$lastNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameKanaIndex, rowIndex, realmGet$lastNameKana, false);
            }
            String realmGet$firstName = ((ProfileParamsRealmProxyInterface) object).realmGet$firstName();
            if (realmGet$firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
            }
            String realmGet$firstNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$firstNameKana();
            if (realmGet$firstNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameKanaIndex, rowIndex, realmGet$firstNameKana, false);
            }
            String realmGet$birthday = ((ProfileParamsRealmProxyInterface) object).realmGet$birthday();
            if (realmGet$birthday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.birthdayIndex, rowIndex, realmGet$birthday, false);
            }
            String realmGet$birthtime = ((ProfileParamsRealmProxyInterface) object).realmGet$birthtime();
            if (realmGet$birthtime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.birthtimeIndex, rowIndex, realmGet$birthtime, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.birthtimeUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface) object).realmGet$birthtimeUnknown(), false);
            String realmGet$fromPref = ((ProfileParamsRealmProxyInterface) object).realmGet$fromPref();
            if (realmGet$fromPref != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fromPrefIndex, rowIndex, realmGet$fromPref, false);
            }
            String realmGet$blood = ((ProfileParamsRealmProxyInterface) object).realmGet$blood();
            if (realmGet$blood != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bloodIndex, rowIndex, realmGet$blood, false);
            }
            String realmGet$gender = ((ProfileParamsRealmProxyInterface) object).realmGet$gender();
            if (realmGet$gender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
            }
            String realmGet$targetFullName = ((ProfileParamsRealmProxyInterface) object).realmGet$targetFullName();
            if (realmGet$targetFullName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetFullNameIndex, rowIndex, realmGet$targetFullName, false);
            }
            String realmGet$targetFullNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$targetFullNameKana();
            if (realmGet$targetFullNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetFullNameKanaIndex, rowIndex, realmGet$targetFullNameKana, false);
            }
            String realmGet$targetLastName = ((ProfileParamsRealmProxyInterface) object).realmGet$targetLastName();
            if (realmGet$targetLastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetLastNameIndex, rowIndex, realmGet$targetLastName, false);
            }
            String realmGet$targetLastNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$targetLastNameKana();
            if (realmGet$targetLastNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetLastNameKanaIndex, rowIndex, realmGet$targetLastNameKana, false);
            }
            String realmGet$targetFirstName = ((ProfileParamsRealmProxyInterface) object).realmGet$targetFirstName();
            if (realmGet$targetFirstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetFirstNameIndex, rowIndex, realmGet$targetFirstName, false);
            }
            String realmGet$targetFirstNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$targetFirstNameKana();
            if (realmGet$targetFirstNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetFirstNameKanaIndex, rowIndex, realmGet$targetFirstNameKana, false);
            }
            String realmGet$targetBirthday = ((ProfileParamsRealmProxyInterface) object).realmGet$targetBirthday();
            if (realmGet$targetBirthday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetBirthdayIndex, rowIndex, realmGet$targetBirthday, false);
            }
            String realmGet$targetBirthtime = ((ProfileParamsRealmProxyInterface) object).realmGet$targetBirthtime();
            if (realmGet$targetBirthtime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetBirthtimeIndex, rowIndex, realmGet$targetBirthtime, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.targetBirthtimeUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface) object).realmGet$targetBirthtimeUnknown(), false);
            String realmGet$targetFromPref = ((ProfileParamsRealmProxyInterface) object).realmGet$targetFromPref();
            if (realmGet$targetFromPref != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetFromPrefIndex, rowIndex, realmGet$targetFromPref, false);
            }
            String realmGet$targetBlood = ((ProfileParamsRealmProxyInterface) object).realmGet$targetBlood();
            if (realmGet$targetBlood != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetBloodIndex, rowIndex, realmGet$targetBlood, false);
            }
            String realmGet$targetGender = ((ProfileParamsRealmProxyInterface) object).realmGet$targetGender();
            if (realmGet$targetGender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetGenderIndex, rowIndex, realmGet$targetGender, false);
            }
        }
    }

    /**
     * Same flow as the single-object insert, with one difference in the field writes: each string
     * column is always written, with the value when present and with nativeSetNull otherwise,
     * instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, ProfileParams object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProfileParams.class);
        long tableNativePtr = table.getNativePtr();
        ProfileParamsColumnInfo columnInfo = (ProfileParamsColumnInfo) realm.getSchema().getColumnInfo(ProfileParams.class);
        // This call also creates a new row, and the cache entry is made before the fields are
        // written.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((ProfileParamsRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$fullName = ((ProfileParamsRealmProxyInterface) object).realmGet$fullName();
        if (realmGet$fullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullNameIndex, rowIndex, realmGet$fullName, false);
        } else {
            // The null branch writes through nativeSetNull rather than leaving the column as
            // created.
            Table.nativeSetNull(tableNativePtr, columnInfo.fullNameIndex, rowIndex, false);
        }
        String realmGet$fullNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$fullNameKana();
        if (realmGet$fullNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullNameKanaIndex, rowIndex, realmGet$fullNameKana, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullNameKanaIndex, rowIndex, false);
        }
        String realmGet$lastName = ((ProfileParamsRealmProxyInterface) object).realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, rowIndex, false);
        }
        String realmGet$lastNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$lastNameKana();
        if (realmGet$lastNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameKanaIndex, rowIndex, realmGet$lastNameKana, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameKanaIndex, rowIndex, false);
        }
        String realmGet$firstName = ((ProfileParamsRealmProxyInterface) object).realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, rowIndex, false);
        }
        String realmGet$firstNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$firstNameKana();
        if (realmGet$firstNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameKanaIndex, rowIndex, realmGet$firstNameKana, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameKanaIndex, rowIndex, false);
        }
        String realmGet$birthday = ((ProfileParamsRealmProxyInterface) object).realmGet$birthday();
        if (realmGet$birthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthdayIndex, rowIndex, realmGet$birthday, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.birthdayIndex, rowIndex, false);
        }
        String realmGet$birthtime = ((ProfileParamsRealmProxyInterface) object).realmGet$birthtime();
        if (realmGet$birthtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthtimeIndex, rowIndex, realmGet$birthtime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.birthtimeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.birthtimeUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface) object).realmGet$birthtimeUnknown(), false);
        String realmGet$fromPref = ((ProfileParamsRealmProxyInterface) object).realmGet$fromPref();
        if (realmGet$fromPref != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromPrefIndex, rowIndex, realmGet$fromPref, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromPrefIndex, rowIndex, false);
        }
        String realmGet$blood = ((ProfileParamsRealmProxyInterface) object).realmGet$blood();
        if (realmGet$blood != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bloodIndex, rowIndex, realmGet$blood, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bloodIndex, rowIndex, false);
        }
        String realmGet$gender = ((ProfileParamsRealmProxyInterface) object).realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.genderIndex, rowIndex, false);
        }
        String realmGet$targetFullName = ((ProfileParamsRealmProxyInterface) object).realmGet$targetFullName();
        if (realmGet$targetFullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetFullNameIndex, rowIndex, realmGet$targetFullName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetFullNameIndex, rowIndex, false);
        }
        String realmGet$targetFullNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$targetFullNameKana();
        if (realmGet$targetFullNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetFullNameKanaIndex, rowIndex, realmGet$targetFullNameKana, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetFullNameKanaIndex, rowIndex, false);
        }
        String realmGet$targetLastName = ((ProfileParamsRealmProxyInterface) object).realmGet$targetLastName();
        if (realmGet$targetLastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLastNameIndex, rowIndex, realmGet$targetLastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetLastNameIndex, rowIndex, false);
        }
        String realmGet$targetLastNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$targetLastNameKana();
        if (realmGet$targetLastNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLastNameKanaIndex, rowIndex, realmGet$targetLastNameKana, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetLastNameKanaIndex, rowIndex, false);
        }
        String realmGet$targetFirstName = ((ProfileParamsRealmProxyInterface) object).realmGet$targetFirstName();
        if (realmGet$targetFirstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetFirstNameIndex, rowIndex, realmGet$targetFirstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetFirstNameIndex, rowIndex, false);
        }
        String realmGet$targetFirstNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$targetFirstNameKana();
        if (realmGet$targetFirstNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetFirstNameKanaIndex, rowIndex, realmGet$targetFirstNameKana, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetFirstNameKanaIndex, rowIndex, false);
        }
        String realmGet$targetBirthday = ((ProfileParamsRealmProxyInterface) object).realmGet$targetBirthday();
        if (realmGet$targetBirthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetBirthdayIndex, rowIndex, realmGet$targetBirthday, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetBirthdayIndex, rowIndex, false);
        }
        String realmGet$targetBirthtime = ((ProfileParamsRealmProxyInterface) object).realmGet$targetBirthtime();
        if (realmGet$targetBirthtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetBirthtimeIndex, rowIndex, realmGet$targetBirthtime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetBirthtimeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.targetBirthtimeUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface) object).realmGet$targetBirthtimeUnknown(), false);
        String realmGet$targetFromPref = ((ProfileParamsRealmProxyInterface) object).realmGet$targetFromPref();
        if (realmGet$targetFromPref != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetFromPrefIndex, rowIndex, realmGet$targetFromPref, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetFromPrefIndex, rowIndex, false);
        }
        String realmGet$targetBlood = ((ProfileParamsRealmProxyInterface) object).realmGet$targetBlood();
        if (realmGet$targetBlood != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetBloodIndex, rowIndex, realmGet$targetBlood, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetBloodIndex, rowIndex, false);
        }
        String realmGet$targetGender = ((ProfileParamsRealmProxyInterface) object).realmGet$targetGender();
        if (realmGet$targetGender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetGenderIndex, rowIndex, realmGet$targetGender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetGenderIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: it skips cached and same-path managed elements as the bulk
     * insert does, and always writes strings as the single insertOrUpdate does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProfileParams.class);
        long tableNativePtr = table.getNativePtr();
        ProfileParamsColumnInfo columnInfo = (ProfileParamsColumnInfo) realm.getSchema().getColumnInfo(ProfileParams.class);
        ProfileParams object = null;
        while (objects.hasNext()) {
            object = (ProfileParams) objects.next();
            if(cache.containsKey(object)) {
                continue;
            } else if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // One row for each element not skipped above, cached before its fields are set.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((ProfileParamsRealmProxyInterface) object).realmGet$id(), false);
            String realmGet$fullName = ((ProfileParamsRealmProxyInterface) object).realmGet$fullName();
            if (realmGet$fullName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fullNameIndex, rowIndex, realmGet$fullName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fullNameIndex, rowIndex, false);
            }
            String realmGet$fullNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$fullNameKana();
            if (realmGet$fullNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fullNameKanaIndex, rowIndex, realmGet$fullNameKana, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fullNameKanaIndex, rowIndex, false);
            }
            String realmGet$lastName = ((ProfileParamsRealmProxyInterface) object).realmGet$lastName();
            if (realmGet$lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, rowIndex, false);
            }
            String realmGet$lastNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$lastNameKana();
            if (realmGet$lastNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameKanaIndex, rowIndex, realmGet$lastNameKana, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastNameKanaIndex, rowIndex, false);
            }
            String realmGet$firstName = ((ProfileParamsRealmProxyInterface) object).realmGet$firstName();
            if (realmGet$firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, rowIndex, false);
            }
            String realmGet$firstNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$firstNameKana();
            if (realmGet$firstNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameKanaIndex, rowIndex, realmGet$firstNameKana, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstNameKanaIndex, rowIndex, false);
            }
            String realmGet$birthday = ((ProfileParamsRealmProxyInterface) object).realmGet$birthday();
            if (realmGet$birthday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.birthdayIndex, rowIndex, realmGet$birthday, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.birthdayIndex, rowIndex, false);
            }
            String realmGet$birthtime = ((ProfileParamsRealmProxyInterface) object).realmGet$birthtime();
            if (realmGet$birthtime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.birthtimeIndex, rowIndex, realmGet$birthtime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.birthtimeIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.birthtimeUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface) object).realmGet$birthtimeUnknown(), false);
            String realmGet$fromPref = ((ProfileParamsRealmProxyInterface) object).realmGet$fromPref();
            if (realmGet$fromPref != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fromPrefIndex, rowIndex, realmGet$fromPref, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fromPrefIndex, rowIndex, false);
            }
            String realmGet$blood = ((ProfileParamsRealmProxyInterface) object).realmGet$blood();
            if (realmGet$blood != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bloodIndex, rowIndex, realmGet$blood, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bloodIndex, rowIndex, false);
            }
            String realmGet$gender = ((ProfileParamsRealmProxyInterface) object).realmGet$gender();
            if (realmGet$gender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.genderIndex, rowIndex, false);
            }
            String realmGet$targetFullName = ((ProfileParamsRealmProxyInterface) object).realmGet$targetFullName();
            if (realmGet$targetFullName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetFullNameIndex, rowIndex, realmGet$targetFullName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetFullNameIndex, rowIndex, false);
            }
            String realmGet$targetFullNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$targetFullNameKana();
            if (realmGet$targetFullNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetFullNameKanaIndex, rowIndex, realmGet$targetFullNameKana, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetFullNameKanaIndex, rowIndex, false);
            }
            String realmGet$targetLastName = ((ProfileParamsRealmProxyInterface) object).realmGet$targetLastName();
            if (realmGet$targetLastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetLastNameIndex, rowIndex, realmGet$targetLastName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetLastNameIndex, rowIndex, false);
            }
            String realmGet$targetLastNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$targetLastNameKana();
            if (realmGet$targetLastNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetLastNameKanaIndex, rowIndex, realmGet$targetLastNameKana, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetLastNameKanaIndex, rowIndex, false);
            }
            String realmGet$targetFirstName = ((ProfileParamsRealmProxyInterface) object).realmGet$targetFirstName();
            if (realmGet$targetFirstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetFirstNameIndex, rowIndex, realmGet$targetFirstName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetFirstNameIndex, rowIndex, false);
            }
            String realmGet$targetFirstNameKana = ((ProfileParamsRealmProxyInterface) object).realmGet$targetFirstNameKana();
            if (realmGet$targetFirstNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetFirstNameKanaIndex, rowIndex, realmGet$targetFirstNameKana, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetFirstNameKanaIndex, rowIndex, false);
            }
            String realmGet$targetBirthday = ((ProfileParamsRealmProxyInterface) object).realmGet$targetBirthday();
            if (realmGet$targetBirthday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetBirthdayIndex, rowIndex, realmGet$targetBirthday, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetBirthdayIndex, rowIndex, false);
            }
            String realmGet$targetBirthtime = ((ProfileParamsRealmProxyInterface) object).realmGet$targetBirthtime();
            if (realmGet$targetBirthtime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetBirthtimeIndex, rowIndex, realmGet$targetBirthtime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetBirthtimeIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.targetBirthtimeUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface) object).realmGet$targetBirthtimeUnknown(), false);
            String realmGet$targetFromPref = ((ProfileParamsRealmProxyInterface) object).realmGet$targetFromPref();
            if (realmGet$targetFromPref != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetFromPrefIndex, rowIndex, realmGet$targetFromPref, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetFromPrefIndex, rowIndex, false);
            }
            String realmGet$targetBlood = ((ProfileParamsRealmProxyInterface) object).realmGet$targetBlood();
            if (realmGet$targetBlood != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetBloodIndex, rowIndex, realmGet$targetBlood, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetBloodIndex, rowIndex, false);
            }
            String realmGet$targetGender = ((ProfileParamsRealmProxyInterface) object).realmGet$targetGender();
            if (realmGet$targetGender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetGenderIndex, rowIndex, realmGet$targetGender, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetGenderIndex, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed row into a plain ProfileParams under a depth limit, with a cache shared
     * across one detach pass. A currentDepth above maxDepth, or a null source, gives null, so with
     * maxDepth 0 only the top call at depth 0 copies. The cache records the shallowest depth at
     * which each source was copied.
     */
    public static ProfileParams createDetachedCopy(ProfileParams realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProfileParams unmanagedObject;
        // First visit: the plain object is created and registered at this depth before copying, so
        // any re-entry during this pass finds it.
        if (cachedObject == null) {
            unmanagedObject = new ProfileParams();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProfileParams)cachedObject.object;
            }
            // Met at a shallower depth than before, so the same plain instance is refilled and its
            // minDepth lowered. Example: first copied at depth 2 and met again at depth 1,
            // minDepth becomes 1; a later visit at depth 3 then returns the cached instance
            // untouched, since 3 >= 1.
            unmanagedObject = (ProfileParams)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final ProfileParamsRealmProxyInterface unmanagedCopy = (ProfileParamsRealmProxyInterface) unmanagedObject;
        final ProfileParamsRealmProxyInterface realmSource = (ProfileParamsRealmProxyInterface) realmObject;
        // Each getter validates the source's Realm, so detaching from a Realm that can no longer
        // be used fails on the first field.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$fullName(realmSource.realmGet$fullName());
        unmanagedCopy.realmSet$fullNameKana(realmSource.realmGet$fullNameKana());
        unmanagedCopy.realmSet$lastName(realmSource.realmGet$lastName());
        unmanagedCopy.realmSet$lastNameKana(realmSource.realmGet$lastNameKana());
        unmanagedCopy.realmSet$firstName(realmSource.realmGet$firstName());
        unmanagedCopy.realmSet$firstNameKana(realmSource.realmGet$firstNameKana());
        unmanagedCopy.realmSet$birthday(realmSource.realmGet$birthday());
        unmanagedCopy.realmSet$birthtime(realmSource.realmGet$birthtime());
        unmanagedCopy.realmSet$birthtimeUnknown(realmSource.realmGet$birthtimeUnknown());
        unmanagedCopy.realmSet$fromPref(realmSource.realmGet$fromPref());
        unmanagedCopy.realmSet$blood(realmSource.realmGet$blood());
        unmanagedCopy.realmSet$gender(realmSource.realmGet$gender());
        unmanagedCopy.realmSet$targetFullName(realmSource.realmGet$targetFullName());
        unmanagedCopy.realmSet$targetFullNameKana(realmSource.realmGet$targetFullNameKana());
        unmanagedCopy.realmSet$targetLastName(realmSource.realmGet$targetLastName());
        unmanagedCopy.realmSet$targetLastNameKana(realmSource.realmGet$targetLastNameKana());
        unmanagedCopy.realmSet$targetFirstName(realmSource.realmGet$targetFirstName());
        unmanagedCopy.realmSet$targetFirstNameKana(realmSource.realmGet$targetFirstNameKana());
        unmanagedCopy.realmSet$targetBirthday(realmSource.realmGet$targetBirthday());
        unmanagedCopy.realmSet$targetBirthtime(realmSource.realmGet$targetBirthtime());
        unmanagedCopy.realmSet$targetBirthtimeUnknown(realmSource.realmGet$targetBirthtimeUnknown());
        unmanagedCopy.realmSet$targetFromPref(realmSource.realmGet$targetFromPref());
        unmanagedCopy.realmSet$targetBlood(realmSource.realmGet$targetBlood());
        unmanagedCopy.realmSet$targetGender(realmSource.realmGet$targetGender());

        // Returns the plain copy, either newly made or the refilled cached instance.
        return unmanagedObject;
    }

    /**
     * Renders every column as {name:value} in schema order, joined by commas inside "ProfileParams
     * = proxy[...]"; a row with id 3 starts as ProfileParams = proxy[{id:3},{fullName:... . An
     * object that is not valid prints "Invalid object" instead of reaching any getter.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because the realmGet$ calls below would otherwise fail on an object that
        // is no longer valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProfileParams = proxy[");
        stringBuilder.append("{id:");
        // Values come through the getters, so each one re-validates the Realm; a null String would
        // print as null through StringBuilder.append.
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullName:");
        stringBuilder.append(realmGet$fullName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullNameKana:");
        stringBuilder.append(realmGet$fullNameKana());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(realmGet$lastName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastNameKana:");
        stringBuilder.append(realmGet$lastNameKana());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        stringBuilder.append(realmGet$firstName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstNameKana:");
        stringBuilder.append(realmGet$firstNameKana());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthday:");
        stringBuilder.append(realmGet$birthday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthtime:");
        stringBuilder.append(realmGet$birthtime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthtimeUnknown:");
        stringBuilder.append(realmGet$birthtimeUnknown());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromPref:");
        stringBuilder.append(realmGet$fromPref());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blood:");
        stringBuilder.append(realmGet$blood());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetFullName:");
        stringBuilder.append(realmGet$targetFullName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetFullNameKana:");
        stringBuilder.append(realmGet$targetFullNameKana());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetLastName:");
        stringBuilder.append(realmGet$targetLastName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetLastNameKana:");
        stringBuilder.append(realmGet$targetLastNameKana());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetFirstName:");
        stringBuilder.append(realmGet$targetFirstName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetFirstNameKana:");
        stringBuilder.append(realmGet$targetFirstNameKana());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetBirthday:");
        stringBuilder.append(realmGet$targetBirthday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetBirthtime:");
        stringBuilder.append(realmGet$targetBirthtime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetBirthtimeUnknown:");
        stringBuilder.append(realmGet$targetBirthtimeUnknown());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetFromPref:");
        stringBuilder.append(realmGet$targetFromPref());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetBlood:");
        stringBuilder.append(realmGet$targetBlood());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetGender:");
        stringBuilder.append(realmGet$targetGender());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run; package code reaches the realm and the
     * row through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's location, not its values: Realm path, table name and row index, combined
     * with the 17/31 scheme. The long index is folded as rowIndex ^ (rowIndex >>> 32) and cast to
     * int: 5 gives 5, while 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 4294967296, whose low 32
     * bits are 0. This agrees with equals, which compares the same three parts.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality by location: two proxies are equal when they point at the same row index of the
     * same table in the same Realm path, whatever their field values. getClass must match exactly,
     * so a plain ProfileParams is never equal to a proxy, even with identical values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProfileParamsRealmProxy aProfileParams = (ProfileParamsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProfileParams.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null and one non-null
        // count as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProfileParams.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, as plain longs.
        if (proxyState.getRow$realm().getIndex() != aProfileParams.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
