package jp.co.jalralio.noda.model

import android.os.Build
import android.util.Log
import com.github.kittinunf.fuel.android.core.Json
import com.github.kittinunf.fuel.android.extension.responseJson
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import org.json.JSONObject

class ApiConnectManager {

    /**
     * json and str keep the last successful result; a failure leaves the previous value in place.
     */
    var json = JSONObject()
    var str = ""

    lateinit var naturalJson:Json

    private var request = Request()

    init {
        // Older Android versions need a custom TLS socket factory
        if (Build.VERSION.SDK_INT < 19){
            // FuelManager.instance is shared, so this socket factory applies to every Fuel request
            // in the app, not just this manager.
            val manager: FuelManager = FuelManager.instance
            manager.socketFactory = TLSSocketFactory()
            val manager2:FuelManager = FuelManager.instance
            manager2.socketFactory = TLSSocketFactory()
        }
        json = JSONObject()
        str = ""
        request = Request()
    }

    fun getApiResponse(url:String,authId:String,authPassword: String,successAction: ()->Unit,failureAction: ()->Unit){
        // The returned request replaces the stored one, so cancel() and resume() only reach the
        // most recent call; an earlier call still in flight will still run its callbacks.
        request = url.httpPost().authenticate(authId,authPassword).responseJson{ request, response, result ->
            when(result) {
                is Result.Success -> {
                    // obj() needs a JSON object body; a top-level array would not fit here, so use
                    // getApiResponseToNaturalJson for that.
                    json = result.value.obj()
                    successAction()
                }
                is Result.Failure -> {
                    Log.d("log",result.toString())
                    failureAction()
                }
            }
        }
    }

    fun getApiResponseProtocolGet(url:String,authId:String,authPassword: String,successAction: ()->Unit,failureAction: ()->Unit){
        request = url.httpGet().authenticate(authId,authPassword).responseJson{ request, response, result ->
            when(result) {
                is Result.Success -> {
                    json = result.value.obj()
                    successAction()
                }
                is Result.Failure -> {
                    Log.d("log",result.toString())
                    failureAction()
                }
            }
        }
    }

    fun getApiResponseToNaturalJson(url:String,authId:String,authPassword: String,successAction: ()->Unit,failureAction: ()->Unit){
        request = url.httpPost().authenticate(authId,authPassword).responseJson{ request, response, result ->
            when(result) {
                is Result.Success -> {
                    // naturalJson stays uninitialized until the first success, so reading it
                    // before successAction runs throws.
                    naturalJson = result.value
                    successAction()
                }
                is Result.Failure -> {
                    failureAction()
                }
            }
        }
    }

    fun getApiResponse(url:String,params: List<Pair<String, String>>?,authId:String,authPassword: String,successAction: ()->Unit,failureAction: ()->Unit){

        // A null params list sends the POST with no form parameters.
        request = url.httpPost(params).authenticate(authId,authPassword).responseJson{ request, response, result ->
            when(result) {
                is Result.Success -> {
                    json = result.value.obj()
                    successAction()
                }
                is Result.Failure -> {
                    failureAction()
                }
            }
        }
    }

    fun getApiResponseToString(url:String,params: List<Pair<String, String>>?,authId:String,authPassword: String,successAction: ()->Unit,failureAction: ()->Unit){

        request = url.httpPost(params).authenticate(authId,authPassword).responseJson{ request, response, result ->
            when(result) {
                is Result.Success -> {
                    // Stores the raw body text, so the caller gets the response even when its JSON
                    // shape is not an object.
                    str = result.value.content
                    successAction()
                }
                is Result.Failure -> {
                    failureAction()
                }
            }
        }
    }

    /**
     * Cancels the stored request just like cancel(); nothing is restarted here.
     */
    fun resume(){
        request.cancel()
    }

    fun cancel(){
        request.cancel()
    }
}
