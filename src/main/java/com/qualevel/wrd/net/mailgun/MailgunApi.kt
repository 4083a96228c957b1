/*
 * Builds the Retrofit client for the Mailgun HTTP API. getApi takes its base URL from the
 * "wrd.mailgun.url" system property or falls back to the EU endpoint, then adds scalar and lenient
 * Gson converters, an RxJava2 call adapter and an OkHttp client from getOkHttpClient. That client
 * logs full request and response bodies and adds Basic auth to each request, choosing the key by
 * path. Each call to getApi builds a fresh Retrofit and a fresh client, so no state is shared
 * between calls.
 */
package com.qualevel.wrd.net.mailgun

import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import java.util.concurrent.TimeUnit
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object MailgunApi {

    internal fun getApi(): Retrofit {
        // Retrofit asks converter factories in the order they were added, so scalars handles
        // String and primitive bodies first and Gson takes everything else.
        return Retrofit.Builder()
                .baseUrl(System.getProperty("wrd.mailgun.url") ?: "https://api.eu.mailgun.net/v3/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(getGsonConverterFactory())
                .client(getOkHttpClient())
                .build()

    }

    /**
     * Lenient strictness lets Gson accept malformed JSON such as unquoted names or single-quoted
     * strings.
     */
    private fun getGsonConverterFactory(): GsonConverterFactory {
        val gson = GsonBuilder()
                .setStrictness(Strictness.LENIENT)
                .create()
        return GsonConverterFactory.create(gson)
    }


    private fun getOkHttpClient(): OkHttpClient {

        val okHttpClient = OkHttpClient().newBuilder()
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY

        okHttpClient.addNetworkInterceptor(logging)

        // Any encoded path containing "messages", such as ".../mg.mailer.example/messages", gets
        // the second key. header() replaces any Authorization header already on the request.
        okHttpClient.addNetworkInterceptor { chain ->
            var apiKey = "YOUR_MAILGUN_API_KEY"
            // Sending messages uses its own key
            if (chain.request().url.encodedPath.contains("messages")) {
                apiKey = "YOUR_MAILGUN_MESSAGES_API_KEY"
            }

            val credentials = Credentials.basic(
                "api",
                apiKey
            )

            val request = chain.request()
            chain.proceed(
                request.newBuilder().header("Authorization", credentials)
                    .build()
            )
        }
        // Connect, write and read each time out after 10 seconds.
        okHttpClient
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)

        return okHttpClient.build()
    }

}
