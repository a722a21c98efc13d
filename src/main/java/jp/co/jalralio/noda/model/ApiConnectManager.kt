/*
 * Sends authenticated HTTP requests with Fuel and stores the result in public fields for the
 * caller's callbacks to read. Each method starts an asynchronous request with the given id and pw
 * and saves its handle. On success it fills `json`, `naturalJson` or `str`, then calls
 * successAction. On failure it calls only errorAction. One instance shares these fields across
 * calls, so results must be read inside or after the success callback.
 */
package jp.co.jalralio.noda.model

import android.os.Build
import android.util.Log
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.extensions.authenticate
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import org.json.JSONObject

class ApiConnectManager {

    /**
     * Set only on success by the two getApiResponse overloads and getApiResponseProtocolGet, so
     * after a failure it still holds the previous response.
     */
    var json = JSONObject()
    /**
     * Raw response body text, written only by getApiResponseToString.
     */
    var str = ""

    /**
     * Reading this before the first successful getApiResponseToNaturalJson throws
     * UninitializedPropertyAccessException.
     */
    lateinit var naturalJson:FuelJson

    /**
     * Holds only the most recent request, because each call overwrites it. An earlier request
     * still in flight can then no longer be cancelled through this class.
     */
    private var request: CancellableRequest? = null

    init {
        // Older Android versions need a custom TLS socket factory
        if (Build.VERSION.SDK_INT < 19){
            val manager: FuelManager = FuelManager.instance
            manager.socketFactory = TLSSocketFactory()
        }
        json = JSONObject()
        str = ""
        request = null
    }

    fun getApiResponse(url:String,id:String,pw: String,successAction: ()->Unit,errorAction: ()->Unit){
        request = url.httpPost().authenticate(id,pw).responseJson{ request, response, result ->
            when(result) {
                is Result.Success -> {
                    // Assigned before successAction runs, so the callback can read the parsed
                    // object from `json`.
                    json = result.value.obj()
                    successAction()
                }
                is Result.Failure -> {
                    // Failures are logged with tag "log" here and in getApiResponseProtocolGet.
                    // The other methods report errors through errorAction alone.
                    Log.d("log",result.toString())
                    errorAction()
                }
            }
        }
    }

    fun getApiResponseProtocolGet(url:String,id:String,pw: String,successAction: ()->Unit,errorAction: ()->Unit){
        request = url.httpGet().authenticate(id,pw).responseJson{ request, response, result ->
            when(result) {
                is Result.Success -> {
                    json = result.value.obj()
                    successAction()
                }
                is Result.Failure -> {
                    Log.d("log",result.toString())
                    errorAction()
                }
            }
        }
    }

    fun getApiResponseToNaturalJson(url:String,id:String,pw: String,successAction: ()->Unit,errorAction: ()->Unit){
        request = url.httpPost().authenticate(id,pw).responseJson{ request, response, result ->
            when(result) {
                is Result.Success -> {
                    // Keeps the whole FuelJson rather than one JSONObject.
                    naturalJson = result.value
                    successAction()
                }
                is Result.Failure -> {
                    errorAction()
                }
            }
        }
    }

    fun getApiResponse(url:String,postData: List<Pair<String, String>>?,id:String,pw: String,successAction: ()->Unit,errorAction: ()->Unit){

        // A null postData list sends the POST with no form parameters.
        request = url.httpPost(postData).authenticate(id,pw).responseJson{ request, response, result ->
            when(result) {
                is Result.Success -> {
                    json = result.value.obj()
                    successAction()
                }
                is Result.Failure -> {
                    errorAction()
                }
            }
        }
    }

    fun getApiResponseToString(url:String,postData: List<Pair<String, String>>?,id:String,pw: String,successAction: ()->Unit,errorAction: ()->Unit){

        request = url.httpPost(postData).authenticate(id,pw).responseJson{ request, response, result ->
            when(result) {
                is Result.Success -> {
                    // The body still goes through JSON handling, but only its raw text is kept.
                    str = result.value.content
                    successAction()
                }
                is Result.Failure -> {
                    errorAction()
                }
            }
        }
    }

    fun resume(){
        request?.cancel()
    }

    /**
     * Stops only the request saved in `request`, and does nothing before the first call.
     */
    fun cancel(){
        request?.cancel()
    }
}
