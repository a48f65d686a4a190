/*
 * Opens a WebView for a card page whose address and toolbar title come from the intent extras
 * "url" and "title". The cache and history are cleared and JavaScript is enabled before the page
 * loads. Links the page navigates to are loaded back into the same WebView.
 */
package com.zenrotia.ui.payments.cards.add

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.zenrotia.R
import com.zenrotia.utils.setLang
import kotlinx.android.synthetic.main.activity_add_payment_card.*

class ActionPaymentCardActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_add_payment_card)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(false)
        toolbar_title.setOnClickListener { onBackPressed() }
        toolbar_back.setOnClickListener { onBackPressed() }
        // Keep every navigation inside this WebView
        wvAddCard.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                if (url != null && view != null) view.loadUrl(url)
                // Returning true tells the WebView that the host has handled the URL, so the URL
                // is not passed on to another app.
                return true
            }
        }
        wvAddCard.clearCache(true)
        wvAddCard.clearHistory()
        wvAddCard.settings.javaScriptEnabled = true
        wvAddCard.settings.javaScriptCanOpenWindowsAutomatically = true
        // With multiple windows off, a page that opens a new window has it shown in this same
        // WebView.
        wvAddCard.settings.setSupportMultipleWindows(false)
        wvAddCard.settings.setSupportZoom(true)
        wvAddCard.getCertificate()
        val url = intent.getStringExtra("url")
        // A missing or empty url leaves the WebView blank, and a missing title keeps the layout's
        // default text.
        if (!url.isNullOrEmpty()) {
            wvAddCard.loadUrl(url)
        }
        intent.getStringExtra("title")?.let {
            toolbar_title.text = it
        }
    }
}
