/*
 * Shows one company opinion (review) received through the launching Intent, fills the detail
 * screen from it, and refreshes it from the presenter each time the activity starts. onCreate
 * reads the model and the isBigl flag, binds it at once and logs an analytics event; onStart asks
 * the presenter to reload, and onCompanyOpinionInfo rebinds with the fresh model and rebuilds the
 * comment list. The overflow PopupMenu built in bind sends publish, show/hide, dispute and resolve
 * actions, and the presenter's publish, show/hide and comment callbacks call onStart again so the
 * screen reloads. The opinion field is shared by bind and the analytics code, so it is replaced
 * before every rebind.
 */
package com.zenrotia.ui.opinions.company.details

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.network.opinions.CompanyOpinionCommentModel
import com.zenrotia.data.model.network.opinions.CompanyOpinionModel
import com.zenrotia.data.model.network.opinions.CompanyOpinionResult
import com.zenrotia.ui.opinions.company.CompanyOpinionsAdapter
import com.zenrotia.ui.opinions.company.DialogHelper
import com.zenrotia.ui.opinions.company.dispute.DisputeOpinionActivity
import com.zenrotia.ui.opinions.company.resolve.ResolveOpinionActivity
import com.zenrotia.ui.orders.info.OrderInfoActivity
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.Utils
import com.zenrotia.utils.getUk
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.snackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.DateTimeHelper

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Date

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements CompanyOpinionInfoView so the presenter can push progress, errors and results back;
 * the presenter is bound in onCreate and unbound in onDestroy, and its callbacks may only arrive
 * between those two calls.
 */
class CompanyOpinionInfoActivity : AppCompatActivity(), CompanyOpinionInfoView {
    companion object{
        /**
         * Intent extra name under which callers must put the parcelable CompanyOpinionModel;
         * without it opinion stays null, bind never runs and onStart never loads anything.
         */
        const val COMPANY_OPINION_MODEL_KEY = "CompanyOpinionInfoActivity"
    }

    /**
     * Resolved lazily by Koin as a ViewModel, so the same presenter instance outlives
     * configuration changes while each new activity instance binds itself to it again.
     */
    private val presenter: CompanyOpinionInfoPresenter by viewModel()
    /**
     * Latest model shown on screen; null until the Intent extra or a presenter result supplies
     * one, and overwritten by every reload.
     */
    private var opinion : CompanyOpinionModel? = null
    /**
     * Declared nullable but always given a non-null value in onCreate, which is why the later
     * isBigl!! reads do not throw; it picks between the bigl and company analytics event names and
     * is forwarded to the dispute screen.
     */
    private var isBigl: Boolean? = false

    private var TAG:String = "CompanyOpinionInfoActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_company_opinion_info)
        // Binding happens before the first bind and before onStart's load, so presenter callbacks
        // always have a view to reach.
        presenter.bindView(this)

        setSupportActionBar(findViewById(R.id.toolbar))
        // The standard up arrow is turned off; the toolbar's own title text and back image both
        // act as back instead.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        findViewById<TextView>(R.id.toolbar_title).setOnClickListener {
            onBackPressed()
       }

        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            onBackPressed()
        }

        // getParcelableExtra returns null when the extra is missing, which leaves the screen
        // unbound.
        opinion = intent.getParcelableExtra(COMPANY_OPINION_MODEL_KEY)
        // Defaults to false when the caller did not pass the flag.
        isBigl = intent.getBooleanExtra("isBigl",false)

        // Binds the passed-in copy right away so the screen is filled while the reload started in
        // onStart is still running.
        opinion?.let{
            bind(it)
        }

        // Analytics failures are caught and only logged, so they never stop the screen from
        // opening.
        try {
            val firebaseHelper = FirebaseHelper(null)
            val bundle = firebaseHelper.firebaseBundle()
            if(isBigl!!) {
                FirebaseAnalytics.getInstance(this).logEvent("review_details_bigl", bundle)
            }else{
                FirebaseAnalytics.getInstance(this).logEvent("review_details_company", bundle)
            }
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
        }

    }

    /**
     * Rebuilds the whole screen from the model and may run many times (once from onCreate, again
     * after each reload). Several issue views are reset to gone before the branches re-show what
     * applies, and every call creates a new PopupMenu and new click listeners that replace the
     * earlier ones. Both callers set the opinion field to the same object before calling, so the
     * places below that read opinion instead of model see the same data.
     */
    fun bind(model: CompanyOpinionModel){

        // Status text is capitalised and then passed through getUk; with an empty status the view
        // is cleared and hidden.
        if(!model.status_literal.isNullOrEmpty()){
            findViewById<TextView>(R.id.tv_status).text = model.status_literal!!.capitalize().getUk()
            findViewById<View>(R.id.tv_status).visible()
        }else{
            findViewById<TextView>(R.id.tv_status).text = ""
            findViewById<View>(R.id.tv_status).gone()
        }

        // Status 7 colours the text orange and status 1 uses the accent colour; status 2 and every
        // other value fall back to grey.
        if(model.status == 2){
            findViewById<TextView>(R.id.tv_status).setTextColor(ContextCompat.getColor(this,R.color.grey_counter))
        }else if(model.status == 7){
            findViewById<TextView>(R.id.tv_status).setTextColor(ContextCompat.getColor(this,R.color.orange))
        }else if(model.status == 1){
            findViewById<TextView>(R.id.tv_status).setTextColor(ContextCompat.getColor(this,R.color.colorAccent))
        }else{
            findViewById<TextView>(R.id.tv_status).setTextColor(ContextCompat.getColor(this,R.color.grey_counter))
        }

        findViewById<TextView>(R.id.tv_time).text = DateTimeHelper.formatDateForChat(model.date_created,true)
		findViewById<TextView>(R.id.tv_name).text = model.author_name
        findViewById<SimpleRatingBar>(R.id.ratingBar).rating = model.rating.toFloat()

        // Maps rating 1 to 5 onto a label; any other value leaves the label empty. For ratings 1
        // and 2 with a resolved issue the stars are cleared and the label struck through, e.g.
        // rating 2 resolved shows 0 stars and the bad label crossed out.
        var ratingStr = ""
        if(model.rating == 1){
            ratingStr = getString(R.string.rate_awful_label)
            if(model.is_opinion_issue_resolved){
                findViewById<SimpleRatingBar>(R.id.ratingBar).rating = 0f
                findViewById<TextView>(R.id.tv_rating_label).paintFlags =  findViewById<TextView>(R.id.tv_rating_label).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }else if(model.rating == 2){
            ratingStr = getString(R.string.rate_bad_label)
            if(model.is_opinion_issue_resolved){
                findViewById<SimpleRatingBar>(R.id.ratingBar).rating = 0f
                findViewById<TextView>(R.id.tv_rating_label).paintFlags =  findViewById<TextView>(R.id.tv_rating_label).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }else if(model.rating ==3){
            ratingStr = getString(R.string.rate_fine_label)
        }else if(model.rating ==4){
            ratingStr = getString(R.string.rate_ok_label)
        }else if(model.rating ==5){
            ratingStr = getString(R.string.rate_excellent_label)
        }

        findViewById<TextView>(R.id.tv_rating_label).text = ratingStr

        if(!model.comment_work.isNullOrEmpty()){
            findViewById<View>(R.id.tv_opinion).visible()
            findViewById<TextView>(R.id.tv_opinion).text = model.comment_work
        }else{
            findViewById<View>(R.id.tv_opinion).gone()
        }

        // Hides every issue-related view first so only the matching branch below shows its parts.
        // The branches are tested in the order new, resolved, resolving, so a model with more than
        // one of those flags gets only the first match.
        findViewById<View>(R.id.tv_left_time).gone()
        findViewById<View>(R.id.tv_case).gone()
        findViewById<CardView>(R.id.cvHeader).gone()
        findViewById<CardView>(R.id.cvHeader2).gone()

        findViewById<TextView>(R.id.tvResolveIssue).gone()

        // New issue: the resolve button shows only when status is not 2, fewer than 2 resolving
        // attempts were used and left_time is positive. E.g. count 1 and left_time 5 shows it;
        // left_time 0 hides it and shows tv_left_time instead.
        if(model.is_opinion_issue_new){
            findViewById<CardView>(R.id.cvHeader).visible()

            findViewById<TextView>(R.id.tv_case).setBackgroundResource(R.color.coral_opacity_50)
            findViewById<TextView>(R.id.tv_case).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_16dp_wrapped, 0, 0, 0)
            findViewById<TextView>(R.id.tv_case).text = getText(R.string.opinion_problem_label)

            if(model.left_time <= 0){
                findViewById<View>(R.id.tv_left_time).visible()
            }else{
                findViewById<View>(R.id.tv_left_time).gone()
            }

            if(model.status == 2 || model.resolving_issues_times_count >=  2 || model.left_time <=0){
                findViewById<TextView>(R.id.tvResolveIssue).gone()
            }else{
                findViewById<TextView>(R.id.tvResolveIssue).visible()
            }
            // tv_case is styled above but hidden again here, so in this branch only the header
            // card carries the issue state.
            findViewById<TextView>(R.id.tv_case).gone()

            findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.ic_impr_white_24dp_wrapped)
            findViewById<LinearLayout>(R.id.llImage).setBackgroundResource(R.drawable.circle_coral)

            findViewById<TextView>(R.id.tvTitle).text = opinion?.opinion_issue_status_title.getUk()
            findViewById<TextView>(R.id.tvDescription).text = getString(R.string.resolve_issue_with_client_text)

            // Opens the resolve screen for this opinion id; the same target is reachable from the
            // popup menu.
            findViewById<TextView>(R.id.tvResolveIssue).setOnClickListener {
                resolveIssue(model.id)
            }
        }else if(model.is_opinion_issue_resolved){
            findViewById<CardView>(R.id.cvHeader).visible()

            findViewById<TextView>(R.id.tv_case).setBackgroundResource(R.color.green_light)
            findViewById<TextView>(R.id.tv_case).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_16dp_wrapped, 0, 0, 0)
            findViewById<TextView>(R.id.tv_case).text = getText(R.string.opinion_resolved_label)

            findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.ic_check_double_white_24dp_wrapped)
            findViewById<LinearLayout>(R.id.llImage).setBackgroundResource(R.drawable.circle_green)

            findViewById<TextView>(R.id.tvTitle).text = opinion?.opinion_issue_status_title.getUk()
            findViewById<TextView>(R.id.tvDescription).text = getString(R.string.opinion_congrats_resolved_label)
        }else if(model.is_opinion_issue_resolving) {
            findViewById<CardView>(R.id.cvHeader).visible()

            findViewById<TextView>(R.id.tv_case).setBackgroundResource(R.color.orange_opacity_20)
            findViewById<TextView>(R.id.tv_case).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_time_16dp_wrapped, 0, 0, 0)
            findViewById<TextView>(R.id.tv_case).text = getText(R.string.opinion_resolving_label)

            findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.ic_time_white_24dp_wrapped)
            findViewById<LinearLayout>(R.id.llImage).setBackgroundResource(R.drawable.circle_orange)

            findViewById<TextView>(R.id.tvTitle).text = opinion?.opinion_issue_status_title.getUk()
            findViewById<TextView>(R.id.tvDescription).text = "${opinion?.resolving_title}\n${opinion?.resolving_message}"

            // When the issue cannot be resolved again, a countdown based on the newest issue
            // replaces the resolve button.
            if (!opinion!!.is_opinion_issue_can_be_resolved) {
                // Pick the most recently created issue
                var max_date: Date? = null
                var lastIssue: CompanyOpinionModel.OpinionIssuesModel? = null
                // opinion_issues must be non-null here or the !! throws. Dates are compared with a
                // strict greater-than, so among issues with equal date_created the first one in
                // list order is kept.
                if (!opinion!!.opinion_issues!!.isEmpty()) {
                    for (item in opinion!!.opinion_issues!!) {
                        if (max_date == null) {
                            max_date = DateTimeHelper.parseDateTime(item.date_created)
                            lastIssue = item
                        } else if (DateTimeHelper.parseDateTime(item.date_created) > max_date) {
                            max_date = DateTimeHelper.parseDateTime(item.date_created)
                            lastIssue = item
                        }
                    }
                }
                if (lastIssue != null) {
                    // A 3-day window is passed to countDownDaysForOver. The result is truncated by
                    // toInt and worded with Utils.Decline, which picks among the d1, d2 and d3
                    // string forms by that number; e.g. a result of 2.7 prints 2 with the form
                    // chosen for 2.
                    val daysEnd = 3L
                    val daysLeft = DateTimeHelper.countDownDaysForOver(lastIssue.date_created, daysEnd)
                    findViewById<TextView>(R.id.tvResolveIssueTimer).text =
                            getString(R.string.avaible_to_edit_issue_text) + " ${daysLeft.toInt()} " + Utils.Decline(daysLeft.toInt(), getString(R.string.d1), getString(R.string.d2), getString(R.string.d3))
                    // The timer is made visible only while fewer than 2 resolving attempts have
                    // been used.
                    if (model.resolving_issues_times_count < 2) {
                        findViewById<TextView>(R.id.tvResolveIssueTimer).visible()
                    }
                    findViewById<TextView>(R.id.tvResolveIssue).gone()
                }
            } else {
                findViewById<TextView>(R.id.tvResolveIssueTimer).gone()

                // Same visibility rule for the resolve button as in the new-issue branch.
                if (model.status == 2 || model.resolving_issues_times_count >= 2 || model.left_time <= 0) {
                    findViewById<TextView>(R.id.tvResolveIssue).gone()
                } else {
                    findViewById<TextView>(R.id.tvResolveIssue).visible()
                }

                findViewById<TextView>(R.id.tvResolveIssue).setOnClickListener {
                    resolveIssue(model.id)
                }
            }

            if(model.left_time <= 0) {
                findViewById<View>(R.id.tv_left_time).visible()
            }else{
                findViewById<View>(R.id.tv_left_time).gone()
            }
        }else{
            findViewById<View>(R.id.tv_case).gone()
            findViewById<CardView>(R.id.cvHeader).gone()
        }

        // Runs after the issue branches and writes the same cvHeader views, so for a deleted
        // opinion its block header overrides whatever an issue branch put there.
        if(model.status == CompanyOpinionsAdapter.OPINION_DELETED){
            findViewById<CardView>(R.id.cvHeader).visible()

            findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.ic_review_block_white_24dp_wrapped)
            findViewById<LinearLayout>(R.id.llImage).setBackgroundResource(R.drawable.circle_coral)

            findViewById<TextView>(R.id.tvTitle).text = getString(R.string.blocked_for_reason_label)
            // The description uses moderation_result when present, otherwise the accepted block
            // reason's title_for_company. If the block data or reason is missing, the !! throws,
            // the exception is logged and tvDescription keeps its earlier text.
            try {
                val desc = StringBuilder()
                if (!opinion?.moderation_result.isNullOrEmpty()) {
                    desc.append(opinion?.moderation_result)
                }else {
                    val reason = opinion?.company_opinion_block_request_data!!.reason_accepted
                    if(!reason!!.title_for_company.isNullOrEmpty()){
                        desc.append(reason.title_for_company)
                    }
                }
                findViewById<TextView>(R.id.tvDescription).text = desc.toString()
            }catch (e: Exception) {
                Log.e(TAG, "status OPINION_DELETED >>> " + e.message)
            }
        }

        // Status 0 with a block reason title shows a second header built as sent text, formatted
        // date_blocked, "because of" text and the reason title, joined by spaces. Without that
        // title cvHeader2 stays hidden from the reset above.
        if(model.status == 0){
            val data = model.company_opinion_block_request_data
            if(data != null && data.reason != null){

                if(!data.reason!!.title_for_company.isNullOrEmpty()) {
                    findViewById<CardView>(R.id.cvHeader2).visible()

                    findViewById<ImageView>(R.id.ivImage2).setImageResource(R.drawable.ic_eye_close_white_24dp_wrapped)
                    findViewById<LinearLayout>(R.id.llImage2).setBackgroundResource(R.drawable.circle_orange)

                    findViewById<TextView>(R.id.tvTitle2).text = getString(R.string.request_for_hide_opinion_label)

                    val desc = StringBuilder()
                    desc.append(getString(R.string.request_to_hide_review_sent_text)).append(" ")
                    desc.append(DateTimeHelper.formatDateForChat(data.date_blocked, true)).append(" ")
                    desc.append(getString(R.string.because_of_text)).append(" ")
                    desc.append(data.reason!!.title_for_company)

                    findViewById<TextView>(R.id.tvDescription2).text = desc.toString()
                }
            }
        }else{
            findViewById<CardView>(R.id.cvHeader2).gone()
        }

        if(model.deal_confirmed){
            findViewById<TextView>(R.id.tv_deal_confirmed).visible()
            // The approved label is followed by a fixed site name appended in code.
            findViewById<TextView>(R.id.tv_deal_confirmed).text = getText(R.string.opinion_issue_approved_label).toString() + " market.example"
        }else{
            findViewById<TextView>(R.id.tv_deal_confirmed).gone()
        }

        // The order link appears only for a positive id; otherwise a no-op listener replaces any
        // listener left by an earlier bind, so a hidden link cannot open a stale order.
        if(model.linked_order_id > 0){
            findViewById<TextView>(R.id.tv_order).visible()
            findViewById<TextView>(R.id.tv_order).text = "№ ${model.linked_order_id}"
            findViewById<TextView>(R.id.tv_order).setOnClickListener {
                openOrder(model.linked_order_id)
            }
        }else{
            findViewById<TextView>(R.id.tv_order).gone()
            findViewById<TextView>(R.id.tv_order).setOnClickListener { }
        }

        if(model.hidden_by_owner){
            findViewById<TextView>(R.id.tv_hide_on_site).visible()
        }else{
            findViewById<TextView>(R.id.tv_hide_on_site).gone()
        }

        // Menu clicks are matched by title text, not by item id, because ids are positions in
        // list_menu and change with the model. The titles are compared with the same capitalised
        // strings added below, so both places must change together.
        val menuPopup = PopupMenu(this,findViewById<ImageView>(R.id.ivOther))
        menuPopup.setOnMenuItemClickListener { item ->
            if(item.title.toString() == getString(R.string.publish_label).capitalize()){
                presenter.setPublishCompanyOpinion(model.id)
            }else if(item.title.toString() == getString(R.string.show_on_site_label).capitalize()){
                presenter.setShowHideCompanyOpinion(model, false)
            }else if(item.title.toString() == getString(R.string.hide_on_site_label).capitalize()){
                DialogHelper().clickHideOnSite(this,presenter, model)
            }else if(item.title.toString() == getString(R.string.dispute_label).capitalize()){
                if(model.is_opinion_issue_resolving) {
                    DialogHelper().clickDispute(this, getString(R.string.opinion_dispute_resolving_label))
                }else {
                    val intent = Intent(this, DisputeOpinionActivity::class.java).apply {
                        putExtra("company_opinion_id", model.id)
                        putExtra("opinion", model)
                        putExtra("isBigl", isBigl)
                    }
                    startActivity(intent)
                }
            }else if(item.title.toString() == getString(R.string.resolve_issue_label).capitalize()){
                resolveIssue(model.id)
            }
            true
        }
        // Exactly one of show and hide is always added, depending on hidden_by_owner. Dispute
        // needs a not-yet-blocked opinion whose status is not 2. Resolve uses the same rules as
        // the resolve button for a new issue.
        val list_menu = ArrayList<String>()
        if(model.status == CompanyOpinionsAdapter.OPINION_WAITING_PUBLISH){
            list_menu.add(getString(R.string.publish_label).capitalize())
        }
        if(model.hidden_by_owner){
            list_menu.add(getString(R.string.show_on_site_label).capitalize())
        }
        if(!model.hidden_by_owner){
            list_menu.add(getString(R.string.hide_on_site_label).capitalize())
        }
        if(!model.already_blocked && model.status !=2){
            list_menu.add(getString(R.string.dispute_label).capitalize())
        }
        if(model.is_opinion_issue_new
                && model.status !=2
                && model.resolving_issues_times_count < 2
                && model.left_time > 0){
            list_menu.add(getString(R.string.resolve_issue_label).capitalize())
        }

        // With no scheduler given, the callable runs on the subscribing thread, here the main
        // thread, during subscribe; any exception goes to the error consumer and is only logged.
        // Each item's id is its index in list_menu.
        Single.fromCallable {
            for( (i,item) in list_menu.withIndex()){
                menuPopup.menu.add(0, i, 0, item)
            }
        }.subscribe({ }, { e -> Log.e(TAG, "menuPopup >>> " + e.message) })


        findViewById<ImageView>(R.id.ivOther).setOnClickListener {
            menuPopup.show()
        }

        // The company name comes from the AppStatus singleton, not from the opinion model.
        findViewById<TextView>(R.id.tvCompanyName).text = getString(R.string.answer_from_name_label)+"\n"+ AppStatus.getInstance().companyName

        findViewById<Button>(R.id.sendButton).setOnClickListener {
            sendAnswer(model)
        }

        // Gaining focus shows the send bar and the keyboard; losing focus hides both.
        findViewById<MaterialEditText>(R.id.etMessage).setOnFocusChangeListener { _, b ->
            if(b){
                findViewById<View>(R.id.rlSendAction).visible()
                Utils.showKeyBoard(this, findViewById<MaterialEditText>(R.id.etMessage) as EditText)
            }else{
                findViewById<View>(R.id.rlSendAction).gone()
                Utils.hideKeyBoard(this)
            }
        }

        // The reply card needs both can_add_comment and a status other than 2.
        if(model.can_add_comment && model.status !=2){
            findViewById<CardView>(R.id.cvSend).visible()
        }else{
            findViewById<CardView>(R.id.cvSend).gone()
        }

    }

    /**
     * Nothing is sent if validation fails; the field then shows its error and takes focus. The
     * analytics event is logged as soon as the request is handed to the presenter, before any
     * result arrives.
     */
    private fun sendAnswer(model: CompanyOpinionModel) {
        if(!isValidate()) {
            return
        }
        Utils.hideKeyBoard(this)
        presenter.setCompanyCommentOpinion(model.id, findViewById<MaterialEditText>(R.id.etMessage).text.toString())

        try {
            val firebaseHelper = FirebaseHelper(null)
            val bundle = firebaseHelper.firebaseBundle()
            bundle.putString("order_id", opinion?.linked_order_id.toString())
            bundle.putString("customer_id", opinion?.author_name)
            if(isBigl!!) {
                FirebaseAnalytics.getInstance(this).logEvent("review_bigl_answer", bundle)
            }else{
                FirebaseAnalytics.getInstance(this).logEvent("review_company_answer", bundle)
            }
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
        }
    }

    /**
     * Only the id is passed; the resolve screen gets no model, and this screen reloads in onStart
     * when the user comes back.
     */
    private fun resolveIssue(company_opinion_id: Long){
        val intent = Intent(this, ResolveOpinionActivity::class.java).apply {
            putExtra("company_opinion_id", company_opinion_id)
        }
        startActivity(intent)
    }

    /**
     * Requires at least 20 characters; e.g. a 19-character reply fails and a 20-character reply
     * passes. Only the minimum length is checked in this method.
     */
    private fun isValidate(): Boolean {
        val etMessage = findViewById<MaterialEditText>(R.id.etMessage)
        // Clears any earlier error first, so a passing input does not keep an old message.
        etMessage.error = null

        if (etMessage.text.isNullOrEmpty() || etMessage.text.toString().length < 20) {
            etMessage.error = getString(R.string.count_of_symb_20_2200_label)
            etMessage.requestFocus()
            return false
        }
        return true
    }

	private fun openOrder(orderId: Long){
		val intent = Intent(this,OrderInfoActivity::class.java)
		// The id is stored under orderId as an Int extra, narrowed from Long by toInt.
		intent.putExtra("orderId",orderId.toInt())
		startActivity(intent)
	}

    /**
     * Reloads every time the activity becomes visible, including on return from the dispute and
     * resolve screens, so their changes appear here; nothing is loaded without a positive id.
     */
    override fun onStart() {
        super.onStart()
        if(opinion != null && opinion!!.id > 0) {
            presenter.loadOpinionInfo(opinion!!.id)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // The home case still falls through to the superclass result after going back.
        return super.onOptionsItemSelected(item)
    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    override fun showProgress() {
        findViewById<View>(R.id.progressBar).visible()
    }

    override fun hideProgress() {
        findViewById<View>(R.id.progressBar).gone()
    }

    /**
     * The opinion field is replaced before bind so code reading opinion inside bind sees the new
     * data; comments are rebuilt after the main views.
     */
    override fun onCompanyOpinionInfo(companyOpinionResult: CompanyOpinionResult) {
        opinion = companyOpinionResult.opinion
        opinion?.let{
            bind(it)
        }
        addLayoutComments(companyOpinionResult.comments)
    }

    /**
     * onStart is called directly to reload the opinion whatever the outcome; the publish event is
     * logged only on success.
     */
    override fun publishOpinion(companyOpinionId: Long, isSuccess: Boolean) {
        onStart()
        if(isSuccess) {
            try {
                val firebaseHelper = FirebaseHelper(null)
                val bundle = firebaseHelper.firebaseBundle()
                bundle.putString("order_id", opinion?.linked_order_id.toString())
                bundle.putString("customer_id", opinion?.author_name)
                if(isBigl!!) {
                    FirebaseAnalytics.getInstance(this).logEvent("review_bigl_publish", bundle)
                }else{
                    FirebaseAnalytics.getInstance(this).logEvent("review_company_publish", bundle)
                }
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
            }
        }
    }

    /**
     * Reloads whatever the outcome; hiddenByOwner chooses between the hide and show events, and
     * isBigl picks the event family.
     */
    override fun showHideOpinion(companyOpinionModel: CompanyOpinionModel, hiddenByOwner: Boolean) {
        onStart()
        try {
            val firebaseHelper = FirebaseHelper(null)
            val bundle = firebaseHelper.firebaseBundle()
            bundle.putString("order_id", opinion?.linked_order_id.toString())
            bundle.putString("customer_id", opinion?.author_name)
            if(hiddenByOwner) {
                if(isBigl!!) {
                    FirebaseAnalytics.getInstance(this).logEvent("review_bigl_hide", bundle)
                }else{
                    FirebaseAnalytics.getInstance(this).logEvent("review_company_hide", bundle)
                }
            }else{
                if(isBigl!!) {
                    FirebaseAnalytics.getInstance(this).logEvent("review_bigl_show", bundle)
                }else{
                    FirebaseAnalytics.getInstance(this).logEvent("review_company_show", bundle)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
        }
    }

    /**
     * Clears the input and reloads so the screen reflects the server state after the comment was
     * accepted.
     */
    override fun onCommentAdded(company_opinion_id: Long, comment_text: String) {
        snackbar(findViewById<ConstraintLayout>(R.id.root), getString(R.string.opinion_will_be_published_label))
        findViewById<MaterialEditText>(R.id.etMessage).setText("")

        onStart()
    }

    /**
     * Replaces the comment list with one inflated row per comment, labelling company-written
     * comments with a fixed string instead of the author name. Rows are inflated with attachToRoot
     * false and then added explicitly. Any exception is logged and the remaining comments are
     * skipped.
     */
    private fun addLayoutComments(items: ArrayList<CompanyOpinionCommentModel>){
        try {
            findViewById<LinearLayout>(R.id.llComments).removeAllViewsInLayout()
            // removeAllViews also requests a new layout pass, unlike the InLayout variant called
            // just before it.
            findViewById<LinearLayout>(R.id.llComments).removeAllViews()
            if (items.isEmpty()) return

            items.forEach { item ->
                val view: View = LayoutInflater.from(this).inflate(R.layout.item_opinion_comment, findViewById<LinearLayout>(R.id.llComments), false)
                if (!item.author_is_company) {
                    view.findViewById<TextView>(R.id.tvNameAuthor).text = item.author_name
                } else {
                    view.findViewById<TextView>(R.id.tvNameAuthor).text = getString(R.string.message_yours_comment_label)
                }
                view.findViewById<TextView>(R.id.tvCommentAuthor).text = item.message
                findViewById<LinearLayout>(R.id.llComments).addView(view)
            }
        }catch (e: Exception) {
            Log.e(TAG, "addLayoutComments >>> " + e.message)
        }
    }

}
