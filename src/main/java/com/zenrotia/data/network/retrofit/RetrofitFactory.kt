/*
 * Hides creation of a configured Retrofit instance behind one method.
 */
package com.zenrotia.data.network.retrofit

import retrofit2.Retrofit

interface RetrofitFactory {

    fun createRetrofit(): Retrofit
}
