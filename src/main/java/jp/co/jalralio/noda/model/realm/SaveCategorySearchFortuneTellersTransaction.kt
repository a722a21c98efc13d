/*
 * Builds one CategorySearchFortuneTellersParams record from a single JSON object and stores it
 * inside a Realm write transaction.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm
import org.json.JSONObject

internal class SaveCategorySearchFortuneTellersTransaction(private val jsonObject: JSONObject) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val data = realm.createObject(CategorySearchFortuneTellersParams::class.java)
        // Every key read below is required, because getString throws JSONException when a key is
        // absent. The appCode here comes from the JSON key content_key, not from a constructor
        // argument.
        data.appCode = jsonObject.getString("content_key")
        data.fortuneName = jsonObject.getString("fortune_name")
        data.categoryId = jsonObject.getString("category_id")
        data.simpleIntro = jsonObject.getString("simple_intro")
        data.intro = jsonObject.getString("intro")
        data.tellingIntro = jsonObject.getString("telling_intro")
        data.companyId = jsonObject.getString("company_id")
        data.campaignId = jsonObject.getString("campaign_id")
        data.releaseIos = jsonObject.getString("release_ios")
        data.releaseAndroid = jsonObject.getString("release_android")
        data.createdAt = jsonObject.getString("created_at")
        // The source key is updated_at, but the field it fills is named updateAt.
        data.updateAt = jsonObject.getString("updated_at")
        realm.copyToRealm(data)
    }
}
