// Stand-in for the ihsanbal LoggingInterceptor (not served on Maven Central): hands on to OkHttp's
// HttpLoggingInterceptor, logging requests and responses to android.util.Log under their tags.
package com.ihsanbal.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptor private constructor(builder: Builder) : Interceptor {

    /**
     * Level names match OkHttp's, so valueOf maps them one to one. Each line goes to Log.i, under
     * the response tag when it starts with "<--".
     */
    private val delegate = HttpLoggingInterceptor { message ->
        Log.i(if (message.startsWith("<--")) builder.responseTag else builder.requestTag, message)
    }.setLevel(if (builder.loggable) HttpLoggingInterceptor.Level.valueOf(builder.level.name) else HttpLoggingInterceptor.Level.NONE)

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)

    class Builder {
        internal var loggable = false
        internal var level = Level.BASIC
        internal var requestTag = "Request"
        internal var responseTag = "Response"

        fun loggable(loggable: Boolean) = apply { this.loggable = loggable }

        fun setLevel(level: Level) = apply { this.level = level }

        fun request(tag: String) = apply { requestTag = tag }

        fun response(tag: String) = apply { responseTag = tag }

        fun build() = LoggingInterceptor(this)
    }
}
