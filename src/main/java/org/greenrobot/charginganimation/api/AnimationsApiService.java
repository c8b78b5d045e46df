package org.greenrobot.charginganimation.api;

import ab.d_2;

import fc.i0_2;

import java.util.List;

import org.greenrobot.charginganimation.model.Animation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface AnimationsApiService {
    /**
     * Relative path, resolved against the Retrofit base URL. The response body is the animation
     * list.
     */
    @GET("v1/anims")
    Object getAnimations(d_2<? super Response<List<Animation>>> continuation);

    @Streaming
    @GET
    Object downloadFile(@Url String url, d_2<? super Response<i0_2>> continuation);
}
