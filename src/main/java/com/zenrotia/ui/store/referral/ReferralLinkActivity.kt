/*
 * Shows a shareable referral link for a company, either reusing the link cached in AppStatus or
 * generating a new one from the company id passed through the launching intent. Generation runs
 * ReferralLinkHelper.createShortDynamicLink on a new background thread, and the result is
 * delivered on the main thread. There it is cached, shown, and the progress state is cleared. An
 * error instead shows its message in a snackbar. The copy and share buttons, and tapping the link
 * itself, all read whatever text is currently in the link view, and onDestroy drops any pending
 * generation.
 */
package com.zenrotia.ui.store.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.utils.setLang
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ReferralLinkActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key that carries the company id from start() to onCreate.
         */
        private const val KEY_COMPANY_ID = "KEY_COMPANY_ID"

        /**
         * Starts this screen for the given company; the id is used only when no referral link is
         * cached yet.
         */
        fun start(context: Context, companyId: String) {
            val intent = Intent(context, ReferralLinkActivity::class.java)
            intent.putExtra(KEY_COMPANY_ID, companyId)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the in-flight generation request so onDestroy can drop it.
     */
    private val compositeSubscription = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_referral_link)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.windowBackgroundColor)
        }
        // A cached link is shown directly and no request or progress state is started; once any
        // link is stored, later visits never regenerate it.
        if (hasSavedReferralLink()) {
            findViewById<TextView>(R.id.textReferralLink)!!.text = savedReferralLink
        } else {
            val companyId = intent.getStringExtra(KEY_COMPANY_ID)
            // Without a company id nothing is generated, and the link view keeps its layout text.
            if (companyId != null) {
                generateNewReferralLink(companyId)
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        findViewById<TextView>(R.id.buttonCopyLink).setOnClickListener { copyLinkToClipboard() }
        findViewById<TextView>(R.id.buttonShareLink).setOnClickListener { shareLink() }
        findViewById<TextView>(R.id.textReferralLink).setOnClickListener { copyLinkToClipboard() }
    }

    private val savedReferralLink: String
        get() = AppStatus.getInstance().referralLink

    private fun hasSavedReferralLink(): Boolean {
        return AppStatus.getInstance().hasReferralLink()
    }

    private fun storeReferralLinkForFuture(link: String) {
        AppStatus.getInstance().putReferralLink(link)
    }

    private fun generateNewReferralLink(companyId: String) {
        val referralLinkHelper = ReferralLinkHelper()
        // The blocking helper call runs inside fromCallable, so any exception it throws reaches
        // the error callback instead of crashing the activity.
        val disposable = Single.fromCallable { referralLinkHelper.createShortDynamicLink(companyId) }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onReferralLinkRetrieved(it)
            }, {
                onGenerateReferralLinkError(it)
            })

        compositeSubscription.add(disposable)

        // Called after subscribe, yet it still runs before either callback, because observeOn
        // posts results to the main looper and they wait until this method returns.
        showProgress(true)
    }

    private fun showProgress(isInProgress: Boolean) {
        // While loading, the link text and the copy/share buttons are hidden, so neither action
        // can copy or share an empty link.
        findViewById<TextView>(R.id.textReferralLink)!!.visibility = if (isInProgress) View.GONE else View.VISIBLE
        findViewById<ProgressBar>(R.id.progress)!!.visibility = if (isInProgress) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.buttonsContainer)!!.visibility = if (isInProgress) View.GONE else View.VISIBLE
    }

    private fun onReferralLinkRetrieved(link: String) {
        // Caching the link first means the next launch takes the cached branch in onCreate and
        // skips the network call.
        storeReferralLinkForFuture(link)
        findViewById<TextView>(R.id.textReferralLink)!!.text = link
        showProgress(false)
    }

    private fun onGenerateReferralLinkError(throwable: Throwable) {
        Snackbar.make(findViewById<TextView>(R.id.textReferralLink)!!, throwable.message.toString(), Snackbar.LENGTH_LONG).show()
        showProgress(false)
    }

    private fun copyLinkToClipboard() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the displayed text, not the cached value, so it works the same for both the
        // cached and the freshly generated link.
        val clip = ClipData.newPlainText("referral_link", findViewById<TextView>(R.id.textReferralLink)!!.text.toString())
        clipboard.setPrimaryClip(clip)
        Snackbar.make(findViewById<TextView>(R.id.textReferralLink)!!, R.string.action_copy_to_buffer_label, Snackbar.LENGTH_SHORT)
            .show()
    }

    private fun shareLink() {
        val builder = ShareCompat.IntentBuilder
            .from(this)
            .setChooserTitle(getString(R.string.action_share_link))
            .setType("text/plain")
        val intent = builder.setText(findViewById<TextView>(R.id.textReferralLink)!!.text.toString()).intent
        // Wraps the plain-text share intent in a system chooser so the user picks the target app
        // each time.
        startActivity(Intent.createChooser(intent, getString(R.string.action_share_link)))
    }

    override fun onDestroy() {
        // clear disposes the pending request, so its callbacks cannot touch views of a destroyed
        // activity.
        compositeSubscription.clear()
        super.onDestroy()
    }
}
