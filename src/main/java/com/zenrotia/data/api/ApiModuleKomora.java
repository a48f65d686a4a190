/*
 * Builds a Retrofit service for ApiInterfaceKomora on the host named by the file_chat_url string
 * resource. Each call makes a new OkHttp client and a new Retrofit instance, with Gson conversion
 * and RxJava2 call adapters. The client's interceptor stamps auth, agent and multipart
 * content-type headers on every request.
 */
package com.zenrotia.data.api;

import com.zenrotia.R;
import com.zenrotia.application.App;
import com.zenrotia.application.AppConst;
import com.zenrotia.application.AppStatus;
import com.zenrotia.data.network.api.ApiInterfaceKomora;
import com.zenrotia.domain.ReCapchaKt;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiModuleKomora
{
	public static ApiInterfaceKomora getApiInterfaceKomora()
	{
		HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
		// Level NONE keeps the logging interceptor in the chain but makes it write nothing.
		logging.setLevel(HttpLoggingInterceptor.Level.NONE);


		// The token is read each time a request runs, not when the client is built, so a later
		// token change reaches requests made through an existing service. reCaptcha gets the
		// builder and the chain before the request is built and sent.
		OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
					Request request = chain.request();
					Request.Builder builder = request.newBuilder()
							.addHeader("Authorization", "Bearer " + AppStatus.getInstance().getToken())
							.addHeader("User-Agent", AppConst.userAgent)
							.addHeader("Content-Type", "multipart/form-data")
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
				.baseUrl(App.Companion.getAppContext().getString(R.string.file_chat_url))
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.client(client)
				.build();
		return retrofit.create(ApiInterfaceKomora.class);
	}

}
