/*
 * Keeps a SignInModelV3, built from the Koin-injected ApiInterface, in a fragment whose instance
 * is retained, so the model outlives configuration changes of its host.
 */
package com.zenrotia.ui.account.signin.view

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.account.signin.presenter.SignInModelV3

import org.koin.android.ext.android.inject

class SignInWorkerFragment : Fragment() {

    private val apiService: ApiInterface by inject()

    val signInModel = SignInModelV3(apiService)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

}
