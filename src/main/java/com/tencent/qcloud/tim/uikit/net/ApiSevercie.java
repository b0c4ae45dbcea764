/*
 * Retrofit POST to public/oss_token; upload_type, ext and num go as query parameters, and the body
 * comes back unparsed.
 */
package com.tencent.qcloud.tim.uikit.net;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiSevercie {

    //http request interface
    @POST("public/oss_token")
    Call<ResponseBody> doQNToken(@Query("upload_type") String upload_type, @Query("ext") String ext, @Query("num") int num);
}
