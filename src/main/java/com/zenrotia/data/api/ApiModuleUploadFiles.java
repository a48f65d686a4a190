/*
 * Creates an ApiInterfaceUploadFiles Retrofit service rooted at AppConst.urlGlobal, building a
 * fresh OkHttp client and Retrofit instance on every call. Its interceptor adds the current
 * language as X-LANGUAGE, the app User-Agent and a Bearer token read per request. It sets no
 * explicit Content-Type. ReCapchaKt.reCaptcha may adjust the builder before the request proceeds.
 */
package com.zenrotia.data.api;

import com.zenrotia.application.AppConst;
import com.zenrotia.application.AppStatus;
import com.zenrotia.data.network.api.ApiInterfaceUploadFiles;
import com.zenrotia.domain.ReCapchaKt;
import com.zenrotia.utils.helpers.LocaleHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiModuleUploadFiles
{
	public static ApiInterfaceUploadFiles getApiInterfaceUploadFiles()
	{
		HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
		logging.setLevel(HttpLoggingInterceptor.Level.NONE);


		// The timeouts are 60 s for connect and read and 120 s for write, so sending a request
		// body may take twice as long as waiting for the response before the call fails.
		OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
					Request request = chain.request();
					Request.Builder builder = request.newBuilder()
							.addHeader("X-LANGUAGE", LocaleHelper.Companion.getLang())
							.addHeader("User-Agent", AppConst.userAgent)
							.addHeader("Authorization", "Bearer " + AppStatus.getInstance().getToken())
							.method(request.method(), request.body());
					ReCapchaKt.reCaptcha(builder, chain);
					return chain.proceed(builder.build());
				}
		).addInterceptor(logging)
				.readTimeout(60, TimeUnit.SECONDS)
				.writeTimeout(120, TimeUnit.SECONDS)
				.connectTimeout(60, TimeUnit.SECONDS)
				.build();

		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(AppConst.urlGlobal)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.client(client)
				.build();
		return retrofit.create(ApiInterfaceUploadFiles.class);
	}
}
