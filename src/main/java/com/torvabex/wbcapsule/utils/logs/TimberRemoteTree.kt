/*
 * Ships Timber log calls to a remote endpoint, but only while the REMOTE_LOG_ENABLED build flag is
 * on. Each log call builds a RemoteLog with a readable priority name, the stack trace if there is
 * one, and a timestamp in the device's time zone. It wraps that together with the device details
 * into one JSON object and posts it asynchronously through the tree's one OkHttp client.
 */
package com.torvabex.wbcapsule.utils.logs

import android.util.Log
import com.google.gson.Gson
import com.torvabex.wbcapsule.BuildConfig
import com.torvabex.wbcapsule.data.remote.ApiClient
import com.torvabex.wbcapsule.model.domain.logs.DeviceDetails
import com.torvabex.wbcapsule.model.domain.logs.RemoteLog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import timber.log.Timber
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Sends every log, with the device details, as JSON to "logs" on the API server. The post runs on
 * OkHttp's own threads; a failed post is dropped without logging again.
 */
class TimberRemoteTree(private val deviceDetails: DeviceDetails) : Timber.Tree() {

    private val client = OkHttpClient()
    /**
     * Computed once when the tree is constructed, so a later change to the base URL does not reach
     * an existing tree.
     */
    private val url = ApiClient.baseUrl() + "logs"

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (!BuildConfig.REMOTE_LOG_ENABLED) return
        val remoteLog = RemoteLog(
            priority = priorityName(priority),
            tag = tag,
            message = message,
            throwable = t?.let { Log.getStackTraceString(it) },
            time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        )
        // The body is a single object with the two keys "log" and "device".
        val json = Gson().toJson(mapOf("log" to remoteLog, "device" to deviceDetails))
        val request = Request.Builder()
            .url(url)
            .post(json.toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}
            // Closing the response releases its connection; the body is never read.
            override fun onResponse(call: Call, response: Response) = response.close()
        })
    }

    /**
     * Values outside the android.util.Log constants are sent as their number, e.g. 7 becomes "7".
     */
    private fun priorityName(priority: Int): String = when (priority) {
        Log.VERBOSE -> "VERBOSE"
        Log.DEBUG -> "DEBUG"
        Log.INFO -> "INFO"
        Log.WARN -> "WARN"
        Log.ERROR -> "ERROR"
        Log.ASSERT -> "ASSERT"
        else -> priority.toString()
    }
}
