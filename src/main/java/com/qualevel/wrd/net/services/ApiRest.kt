/*
 * Builds the Retrofit setup for the backend. Because api, okHttpClient and gsonConverterFactory
 * are getters, each read of api creates a new Retrofit and a new OkHttpClient. The access token
 * travels through the preferences store: a response with a non-blank Authorization header
 * overwrites the stored token, and later requests carry that token. Services created from api
 * share these converters, the RxJava 2 adapter and the 30-second connect, write and read timeouts.
 */
package com.qualevel.wrd.net.services

import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.getAccessToken
import com.qualevel.wrd.local.setAccessToken
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.kodein.di.instance
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object ApiRest {

    /**
     * Resolved from the app's Kodein container on first use; both interceptors read or write the
     * token through it.
     */
    private val preferences by MyApp.kodein.instance<SharedPreferences>()

    /** The backend's base URL: the wrd.backend.url setting, else the app's own host. */
    internal val baseUrl: String
        get() = System.getProperty("wrd.backend.url") ?: "https://api.lexicon.example/"

    /**
     * Scalars is registered before Gson, so String and primitive bodies are sent and read as plain
     * text, and only other types reach Gson.
     */
    internal val api: Retrofit
        get() {
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(gsonConverterFactory)
                .client(okHttpClient)
                .build()
        }

    /**
     * Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names.
     */
    private val gsonConverterFactory: Converter.Factory
        get() {
            val gson = GsonBuilder().setStrictness(Strictness.LENIENT).create()

            return GsonConverterFactory.create(gson)
        }

    private val okHttpClient: OkHttpClient
        get() {
            val httpClient = OkHttpClient().newBuilder()
            val logging = HttpLoggingInterceptor()

            logging.level = HttpLoggingInterceptor.Level.BODY
            // Keep the access token out of the logs
            logging.redactHeader("Authorization")

            // Logging is registered ahead of the token interceptor, so it records each request
            // before the Authorization header is added.
            return httpClient.addNetworkInterceptor(logging)
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // As an application interceptor this runs once per call and sees only the
                        // final response, after any redirects or retries.
                        val originalResponse = chain.proceed(chain.request())

                        // The server may hand out a new access token in the response headers
                        if (originalResponse.headers["Authorization"] != null && !originalResponse.headers["Authorization"]!!.isBlank())
                            preferences.setAccessToken(originalResponse.headers["Authorization"]!!)

                        return originalResponse
                    }
                })
                .addNetworkInterceptor { chain ->

                    val requestBuilder = chain.request().newBuilder()

                    val token = preferences.getAccessToken()

                    if (token != null && token.isNotEmpty()) {
                        // The token is sent as the Basic username with an empty password, so the
                        // header is Basic followed by the Base64 of the token and a colon.
                        requestBuilder.header("Authorization", Credentials.basic(token, ""))
                    }

                    chain.proceed(requestBuilder.build())
                }
                .connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .build()
        }
}
