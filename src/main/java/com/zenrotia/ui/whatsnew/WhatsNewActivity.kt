/*
 * Shows a tutorial web page in a WebView, with a toolbar and an OK button that closes the screen.
 * onCreate applies the language and sends toolbar clicks to back navigation. It also keeps link
 * navigation inside the WebView, picks the page URL by language and chooses the toolbar icon from
 * an intent extra. onResume reapplies the language and resets the button text.
 */
package com.zenrotia.ui.whatsnew

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zenrotia.R
import com.zenrotia.databinding.ActivityWhatsNewBinding
import com.zenrotia.utils.helpers.LocaleHelper
import com.zenrotia.utils.setLang

class WhatsNewActivity : AppCompatActivity(R.layout.activity_whats_new) {

    private val binding by viewBinding(ActivityWhatsNewBinding::bind)
    /**
     * Appended as the type query parameter in both page URLs.
     */
    private val versionWhatsNew = "photos"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)


        binding.toolbarTitle.setOnClickListener {
            onBackPressed()
        }

        binding.toolbarBack.setOnClickListener {
            onBackPressed()
        }
        binding.wvAddCard.webViewClient = object : WebViewClient() {
            // Loading the url into the same view and returning true keeps clicked links inside
            // this WebView. A null url or view only cancels the navigation.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                if (url == null || view == null) {
                    return true
                }
                view.loadUrl(url)
                return true
            }
        }

        with(binding.wvAddCard) {
            clearCache(true)
            clearHistory()
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setSupportMultipleWindows(true)
            settings.setSupportZoom(true)
            certificate
            isVerticalScrollBarEnabled = true
        }
        var getUrl = "https://shop.example/landing/apps-tutorial?type=$versionWhatsNew"

        // Only the "uk" language switches to the /ua/ path. Every other language keeps the default
        // page.
        if (LocaleHelper.getLang() == "uk") getUrl =
            "https://shop.example/ua/landing/apps-tutorial?type=$versionWhatsNew"

        if (getUrl.isNotEmpty()) {
            binding.wvAddCard.loadUrl(getUrl)
        }

        // The extra defaults to true when absent, so the close icon shows unless the caller passes
        // false.
        if (intent.getBooleanExtra("isFromMain", true).not()) {
            binding.toolbarBack.setImageResource(R.drawable.ic_arrow_back)
        } else {
            binding.toolbarBack.setImageResource(R.drawable.ic_close)
        }
        binding.btnOk.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        setLang()
        // Reading the string again after setLang picks up the label in the current language.
        binding.btnOk.text = getString(R.string.ok_understand_label)
    }
}
