/*
 * Hosts a web-based CKEditor page in a WebView so a product description can be edited as HTML and
 * returned to the caller as an activity result. The caller launches it through start, which passes
 * the description and product id as extras. onCreate escapes the description, loads the page and,
 * once loading finishes, pushes the text into the editor instance named product. Save runs a
 * delayed script that calls back into MyJavaScriptInterface.processHTML, which returns the page
 * HTML and finishes. Paste inserts clipboard content into the editor and logs an analytics event.
 */
package com.zenrotia.ui.goods.ckeditor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import kotlinx.android.synthetic.main.activity_ckeditor.*

class CKEditorActivity : AppCompatActivity() {

    // onCreate replaces this with the intent extra, which is null when the caller sends none;
    // onPageFinished then falls back to an empty string.
    private var descriptionText: String? = "<html><body></body></html>"
    private var product_id: String? = ""
    private val TAG = "CKEditorActivity"

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super
            .onCreate(savedInstanceState)
        setLang()

        setContentView(R.layout.activity_ckeditor)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        findViewById<TextView>(R.id.toolbar_title).setOnClickListener { onBackPressed() }
        findViewById<AppCompatImageView>(R.id.toolbar_back).setOnClickListener { onBackPressed() }

        descriptionText = intent.getStringExtra(KEY_DESCRIPTION_TEXT)
        product_id = intent.getStringExtra(PRODUCT_ID)
        // The text must be escaped before it is spliced into the single-quoted setData script, or
        // a quote or newline would end the JavaScript string early; for example, it's becomes
        // it\'s.
        descriptionText = descriptionText?.let { escapeJs(it) }

        wv_main.clearCache(true); wv_main.clearHistory()
        with(wv_main.settings) {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
            setSupportZoom(true)
            allowContentAccess = true
            allowFileAccess = true
            allowFileAccessFromFileURLs = true
            allowUniversalAccessFromFileURLs = true
            loadsImagesAutomatically = true
        }
        // Exposes processHTML to page scripts as window.Android, and the save flow calls it by
        // that name.
        wv_main.addJavascriptInterface(MyJavaScriptInterface(), "Android")

        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        // Save and paste stay hidden until onPageFinished, so neither can run scripts against an
        // editor that has not loaded yet.
        progressBar.visible()
        val saveButton = findViewById<AppCompatButton>(R.id.saveButton)
        saveButton.gone()
        val pasteButton = findViewById<Button>(R.id.pasteButton)
        pasteButton.gone()

        wv_main.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                // This runs each time a page finishes loading, so the editor receives the starting
                // description only once the page is ready.
                wv_main.loadUrl("javascript:CKEDITOR.instances.product.setData('${descriptionText.orEmpty()}')")
                progressBar.gone()
                saveButton.visible()
                pasteButton.visible()
            }
        }
        wv_main.loadUrl("https://my.shop.example/util/ckeditor")

        saveButton.setOnClickListener {
            wv_main.loadUrl("javascript:CKEDITOR.instances.product.getData()")
            try {
                // read the edited page back through the JavaScript interface after a short delay
                Handler(Looper.getMainLooper()).postDelayed({
                    // processHTML receives the innerHTML of the whole html element, not only the
                    // editor data, and finishes the activity.
                    wv_main.loadUrl("javascript:window.Android.processHTML(document.getElementsByTagName('html')[0].innerHTML);")
                }, 1000)
                Log.d("TEST", wv_main.url.toString())
            } catch (e: Exception) {
                Log.e("TEST", "processHTML: >>> ${e.message}")
            }
        }

        pasteButton.setOnClickListener {
            try {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // There are three outcomes: no clip, a clip without text/plain read as HTML, or a
                // plain-text clip. Any exception along the way also ends in the empty-buffer
                // toast.
                if (!clipboard.hasPrimaryClip())
                    toast(getString(R.string.keyboard_buffer_empty))
                else if (!clipboard.primaryClipDescription!!.hasMimeType(MIMETYPE_TEXT_PLAIN) && clipboard.primaryClip!!.itemCount > 0) {
                    val item = clipboard.primaryClip!!.getItemAt(0)
                    val text = item.htmlText.orEmpty()
                    if (text.isEmpty()) {
                        toast(getString(R.string.keyboard_buffer_empty))
                        return@setOnClickListener
                    }
                    // An analytics failure is caught and logged, so it never blocks the insert
                    // that follows.
                    try {
                        FirebaseHelper(null)
                            .firebaseBundle()
                            .also {it.putString("product_id", product_id)}
                            .also {FirebaseAnalytics.getInstance(this).logEvent("product_details_paste_description", it)}
                    } catch (e: Exception) {Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")}
                    wv_main.loadUrl("javascript:CKEDITOR.instances.product.insertHtml( '${escapeJs(text)}' )")
                } else if (clipboard.primaryClip!!.itemCount > 0) {
                    val item = clipboard.primaryClip!!.getItemAt(0)
                    val text = item.text.toString()
                    if (text.isEmpty()) {
                        toast(getString(R.string.keyboard_buffer_empty))
                        return@setOnClickListener
                    }
                    try {
                        FirebaseHelper(null)
                            .firebaseBundle()
                            .also {it.putString("product_id", product_id)}
                            .also { FirebaseAnalytics.getInstance(this).logEvent("product_details_paste_description", it) }
                    } catch (e: Exception) { Log.e(TAG, "FirebaseAnalytics >>> ${e.message}") }
                    // Plain text is escaped and wrapped in a paragraph; for example, a clip of
                    // it's becomes insertHtml( '<p> it\'s </p>' ).
                    wv_main.loadUrl("javascript:CKEDITOR.instances.product.insertHtml( '<p> ${escapeJs(text)} </p>' )")
                } else {
                    toast(getString(R.string.keyboard_buffer_empty))
                }
            } catch (e: Exception) {
                toast(getString(R.string.keyboard_buffer_empty))
            }
        }
    }

    // Makes text safe to place inside a single-quoted JavaScript string
    private fun escapeJs(text: String): String = text
        .replace("\\", "\\\\")
        .replace("'", "\\'")
        .replace("\n", "\\n")
        .replace("\r", "\\r")
        .replace("\u2028", "\\u2028")
        .replace("\u2029", "\\u2029")

    // Methods marked @JavascriptInterface are callable from page JavaScript through the Android
    // object, and WebView invokes them on a background thread rather than the UI thread.
    inner class MyJavaScriptInterface {
        @JavascriptInterface
        fun processHTML(html: String) {
            val intent = Intent()
            intent.putExtra(KEY_DESCRIPTION_TEXT, html)
            // The result carries the HTML under KEY_DESCRIPTION_TEXT, the same key that start uses
            // for the incoming description.
            setResult(RESULT_OK, intent)
            finish()
        }
        @JavascriptInterface
        fun getData() {

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
          android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    companion object {
        /**
         * This is the request code passed to startActivityForResult, distinct from the 1011 used
         * by DescriptionEditorActivity.
         */
        val DESCRIPTION = 1001
        val KEY_DESCRIPTION_TEXT = "KEY_DESCRIPTION_TEXT"
        val PRODUCT_ID = "PRODUCT_ID"

        fun start(context: Activity, description: String?, product_id: String?) {
            val intent = Intent(context, CKEditorActivity::class.java)
            intent.putExtra(KEY_DESCRIPTION_TEXT, description)
            intent.putExtra(PRODUCT_ID, product_id)
            // REORDER_TO_FRONT brings an existing instance of this activity in the task forward
            // instead of creating another one.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivityForResult(intent, DESCRIPTION)
        }
    }
}
