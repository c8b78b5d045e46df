/*
 * Retrofit client for the charging animation server: getAnimations fetches the animation list,
 * decoded by Gson, and downloadFile streams a file from any URL.
 */
package org.greenrobot.charginganimation.api

import android.content.Context
import okhttp3.ResponseBody
import org.greenrobot.charginganimation.model.Animation
import res.R
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface AnimationsApiService {
    /**
     * The path is relative, so it resolves against the base URL, which Retrofit requires to end in
     * '/'.
     */
    @GET("v1/anims")
    suspend fun getAnimations(): Response<List<Animation>>

    /**
     * The body is not buffered in memory, so the caller reads it while it downloads and must close
     * it.
     */
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>

    companion object {
        /** The module's server, at the base URL that the mn_ca_base_url setting names. */
        fun create(context: Context): AnimationsApiService = Retrofit.Builder()
            .baseUrl(context.getString(R.string.mn_ca_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AnimationsApiService::class.java)
    }
}
