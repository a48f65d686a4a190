/*
 * Runs a screen where the user disputes a company opinion by picking one reason from a
 * server-supplied list, optionally attaching one file, adding a note and submitting. The flow is:
 * onCreate reads the intent extras and binds the presenter, onPostCreate asks the presenter for
 * the reasons, and onDisputeOpinionStates builds the radio list. A reason click stores the choice
 * in selectedIssueStatus and rebuilds the list. Reason id 17 needs a file, picked through
 * ImageManagerActivity after a camera and storage permission check, handed to the presenter, and
 * returned through onPictureUploated. Save validates the choice, sends a DisputeOpinionRequest and
 * logs an analytics event, and the presenter's reply shows a dialog.
 */
package com.zenrotia.ui.opinions.company.dispute

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.goods.ImageModel
import com.zenrotia.data.model.network.opinions.CompanyOpinionModel
import com.zenrotia.data.model.network.opinions.DisputeOpinionRequest
import com.zenrotia.data.model.network.opinions.DisputeOpinionResponse
import com.zenrotia.data.model.network.opinions.DisputeOpinionState
import com.zenrotia.data.model.network.opinions.ErrorModel
import com.zenrotia.ui.goods.product.ImageManagerAnalyticModel
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.ui.opinions.company.DialogHelper
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.extensions.setFont
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.isVisible
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.MetricHelper

import io.reactivex.functions.Action

import kotlinx.android.synthetic.main.activity_dispute_opinion.*
import kotlinx.android.synthetic.main.lv_disable_issue_item.view.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.midanor.imagemanager.ImageManagerActivity

class DisputeOpinionActivity : AppCompatActivity(), DisputeOpinionView {

    /**
     * Defaults to 0 when the extra is missing; both the reasons request and the dispute request
     * use it.
     */
    private var company_opinion_id: Long = 0L
    /**
     * Dereferenced with !! whenever a reason with id 15 is rendered or clicked, so it must arrive
     * in the intent whenever the server list holds that id.
     */
    private var opinion: CompanyOpinionModel? = null
    private val presenter: DisputeOpinionPresenter by viewModel()
    /**
     * Request codes matched in onRequestPermissionsResult and onActivityResult; the two values
     * must stay distinct from each other.
     */
    private val PERMISSIONS_REQUEST_CAMERA_AND_STORAGE = 1958
    private val REQUEST_PICTURE_FROM_CAMERA_OR_STORAGE = 2021
    /**
     * Holds the pending work so it can run later from onRequestPermissionsResult, which arrives
     * asynchronously after the system dialog.
     */
    private var actionAfterPermissionGranted: Action? = null
    /**
     * init sets id to -1 so no radio button is checked until the user picks a reason; the same id
     * goes into the request and the analytics bundle.
     */
    private var selectedIssueStatus = DisputeOpinionState()
    /**
     * Replaced by onDisputeOpinionStates; every later rebuild triggered by a click redraws from
     * this stored list.
     */
    private var listIssueStatus = ArrayList<DisputeOpinionState>()
    /**
     * Set only by onPictureUploated and cleared by the delete icon; its id is sent only when the
     * chosen reason is 17.
     */
    private var fileOpinionModel: FileOpinionModel? = null
    /**
     * Only selects which analytics event name is logged on save.
     */
    private var isBigl=false

    companion object {
        const val TAG = "DisputeOpinionActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_dispute_opinion)
        // Bound before onPostCreate issues the first presenter request, so results have a view to
        // report to.
        presenter.bindView(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        toolbar_title.setOnClickListener { onBackPressed() }
        toolbar_back.setOnClickListener { onBackPressed() }
        company_opinion_id = intent.getLongExtra("company_opinion_id", 0L)
        opinion = intent.getParcelableExtra("opinion")
        isBigl = intent.getBooleanExtra("isBigl",false)
        init()
    }

    private fun init() {
        // -1 is the "nothing selected" marker; isValidate passes it, but the save button stays
        // hidden until a reason click shows it.
        selectedIssueStatus.id = -1
        saveButton.setOnClickListener {
            hideKeyboard()

            // Stops here when reason 17 has no attached file; the toast explains the problem and
            // nothing is sent.
            if (!isValidate(selectedIssueStatus.id)) return@setOnClickListener
            val file_ids: ArrayList<Long> = arrayListOf()
            // A file attached earlier is ignored for other reasons; for example, attaching a file,
            // then switching to reason 12 sends an empty file_ids list.
            if (selectedIssueStatus.id == 17) {
                fileOpinionModel?.let { file_ids.add(it.id) }
            }
            // The request is sent before the analytics block, so an analytics failure cannot keep
            // the dispute from being submitted.
            presenter.setDisputeOpinion(DisputeOpinionRequest(
                    company_opinion_id,
                    selectedIssueStatus.id,
                    noteEditText.text.toString(),
                    file_ids
            ))
            try {
                val params = FirebaseHelper(null).firebaseBundle()
                // When opinion is null, the safe call makes toString() yield the text "null"
                // rather than throwing.
                params.putString("order_id", opinion?.linked_order_id.toString())
                params.putString("customer_id", opinion?.author_name)
                params.putString("review_arbitrage_reason", selectedIssueStatus.id.toString())
                if(isBigl){
                    FirebaseAnalytics.getInstance(this).logEvent("review_bigl_arbitrage", params)
                }
                else {
                    FirebaseAnalytics.getInstance(this).logEvent("review_company_arbitrage", params)
                }
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
            }
        }

        tv_cancellation_text.setOnClickListener {
            setListVisible()
        }
        // Shows the reason list at once; it stays empty until the presenter delivers reasons.
        setListVisible()

        fileAttachLl.setOnClickListener {
            // The presenter toggles this button through hide/showFileAttachButton; while it is
            // hidden, taps on the row do nothing.
            if (!fileAttachBtn.isVisible()) return@setOnClickListener
            // Deferred so it runs only once both permissions are held, either at once or after the
            // user grants them.
            val action = { //successfully get permissions
                val intent = Intent(this, ImageManagerActivity::class.java)
                intent.putExtra("limitUpload", 1)
                intent.putExtra(
                        "ImageManagerAnalyticModel", Gson().toJson(
                        ImageManagerAnalyticModel(
                                AppStatus.getInstance().companyId,
                                AppStatus.getInstance().settingsModel.userId,
                                null,
                                false,
                                AppStatus.getInstance().settingsModel.isPackage_paid
                        )
                )
                )
                startActivityForResult(intent, REQUEST_PICTURE_FROM_CAMERA_OR_STORAGE)
            }
            checkPermissionsAndProceed(action)
        }
        // Resets the attachment state and shows the attach row again, so reason 17 fails
        // validation until a new file is uploaded.
        fileDeleteIv.setOnClickListener {
            fileOpinionModel = null
            fileAttachLl.visible()
            fileAttachedLl.gone()
            fileNameTv.text = ""
            fileSizeTv.text = ""
        }
    }

    /**
     * Returns the screen to the reason list: rebuilds the buttons, sets both titles and hides the
     * save button until a reason is clicked again.
     */
    private fun setListVisible() {
        hideKeyboard()
        addRadioButtons(listIssueStatus, rg_reasons)
        supportActionBar!!.title = getString(R.string.dispute_label).capitalize()
        toolbar_title.text = getString(R.string.dispute_label).capitalize()
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        val animation = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        // Starts the slide-up animation only when the list is becoming visible, so repeated calls
        // on an open list do not replay it.
        if (!root_cancellation_list.isVisible()) {
            root_cancellation_list.visible()
            root_cancellation_list.startAnimation(animation)
        }
        root_cancellation_info.gone()
        saveButton.gone()
    }

    private fun addRadioButtons(
            list: ArrayList<DisputeOpinionState>?,
            cancellationView: RadioGroup
    ) {
        // Both containers are emptied first because this runs after every click; without it, the
        // buttons and web-only rows would pile up.
        cancellationView.removeAllViews()
        cancellationView.removeAllViewsInLayout()
        llDisabledChoice.removeAllViews()
        llDisabledChoice.removeAllViewsInLayout()
        val listWebOnly = ArrayList<DisputeOpinionState>()
        // A null list leaves both containers empty and also skips the web-only section toggling
        // below.
        if (list == null) return
        list.forEach { reason ->
            if (reason.id != 12 && reason.id != 5 && reason.id != 4 && reason.id != 15 && reason.id != 17) {
                listWebOnly.add(reason)
                return@forEach
            }
            val radioButton = layoutInflater.inflate(
                    R.layout.radio_button_item,
                    null
            ) as RadioButton
            radioButton.text = String.format("%s", reason.title)
            radioButton.textSize = 14f
            val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // The buttons are recreated on each rebuild, so the checked state and font come from
            // selectedIssueStatus rather than from the RadioGroup.
            if (selectedIssueStatus.id == reason.id) {
                radioButton.isChecked = true
                radioButton.setFont(R.font.roboto_medium)
            } else {
                radioButton.isChecked = false
                radioButton.setFont(R.font.roboto_regular)
            }
            radioButton.setPaddingRelative(
                    MetricHelper.intToDp(16),
                    MetricHelper.intToDp(10),
                    0,
                    MetricHelper.intToDp(10)
            )
            radioButton.layoutParams = params

            radioButton.setOnClickListener {
                selectedIssueStatus = reason
                // For id 15 a dialog opens with the opinion id and the save button is not shown,
                // although selectedIssueStatus is still set to that reason.
                if (reason.id == 15) {
                    DialogHelper().clickIsOpinionIssueCanBeResolved(this,getString(R.string.redirect_from_dispute_to_resolve_label),opinion!!.id)
                    addRadioButtons(listIssueStatus, rg_reasons)
                } else {
                    // Reason 17 reveals the file area and restores a previously uploaded file's
                    // name and size; any other reason hides it but keeps fileOpinionModel.
                    if (selectedIssueStatus.id == 17) {
                        fileActionLl.visible()
                        if (fileOpinionModel != null) {
                            fileAttachLl.gone()
                            fileAttachedLl.visible()
                            fileNameTv.text = fileOpinionModel?.name
                            fileSizeTv.text = fileOpinionModel?.size
                        } else {
                            fileAttachLl.visible()
                            fileAttachedLl.gone()
                            fileNameTv.text = ""
                            fileSizeTv.text = ""
                        }
                    } else fileActionLl.gone()
                    // Rebuilt so the newly selected reason appears checked in medium font and the
                    // previous one goes back to regular.
                    addRadioButtons(listIssueStatus, rg_reasons)
                    saveButton.visible()
                }
            }
            // Enabled, normal-coloured buttons for the five handled ids; the else branch greys out
            // and disables any other id.
            if (reason.id == 12 || reason.id == 5 || reason.id == 4 || reason.id == 15 || reason.id == 17) {
                radioButton.isEnabled = true
                radioButton.setTextColor(
                        ContextCompat.getColor(
                                this,
                                R.color.textColor
                        )
                )
            } else {
                radioButton.isEnabled = false
                radioButton.text =
                        String.format("%s\n(доступно на сайте)", reason.title)
                radioButton.setTextColor(
                        ContextCompat.getColor(
                                this,
                                R.color.grey_counter
                        )
                )
            }
            // Keeps the font in step with the checked state when the RadioGroup unchecks a sibling
            // between rebuilds.
            radioButton.setOnCheckedChangeListener { button: CompoundButton?, isChecked: Boolean ->
                if (isChecked) {
                    button?.let {
                        (it as TextView).setFont(R.font.roboto_medium)
                    }
                } else {
                    button?.let {
                        (it as TextView).setFont(R.font.roboto_regular)
                    }
                }
            }
            if (reason.id == 15) {
                // Reason 15 is added only when the opinion is flagged as a new issue and its
                // status is not 2; otherwise it is skipped.
                if (!opinion!!.is_opinion_issue_new || opinion!!.status == 2) return@forEach
                cancellationView.addView(radioButton)
            } else cancellationView.addView(radioButton)
        }
        // The web-only heading and rows are shown only when at least one reason fell outside the
        // handled ids.
        if (listWebOnly.isNotEmpty()) {
            tvWebIssue.visible()
            llDisabledChoice.visible()
            listWebOnly.forEach {
                val view = LayoutInflater.from(this).inflate(
                        R.layout.lv_disable_issue_item,
                        llDisabledChoice,
                        false
                )
                view.tvName.text = String.format("%s", it.title)
                llDisabledChoice.addView(view)
            }
        } else {
            tvWebIssue.gone()
            llDisabledChoice.gone()
        }
    }

    private fun checkPermissionsAndProceed(func: () -> Unit) {
        // The action is stored before the check so that both the immediate path and the later
        // permission callback run the same code.
        actionAfterPermissionGranted = Action { func() }
        val cameraPermission = ContextCompat
                .checkSelfPermission(this, Manifest.permission.CAMERA)
        val storagePermission = ContextCompat
                .checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (cameraPermission == PackageManager.PERMISSION_GRANTED && storagePermission == PackageManager.PERMISSION_GRANTED) {
            actionAfterPermissionGranted?.run()
        } else {
            // The request order, camera then storage, fixes the grantResults indexes read in
            // onRequestPermissionsResult.
            ActivityCompat
                    .requestPermissions(
                            this, arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), PERMISSIONS_REQUEST_CAMERA_AND_STORAGE
                    )
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            if (requestCode == PERMISSIONS_REQUEST_CAMERA_AND_STORAGE) {
                // Index 0 is camera and 1 is storage, following the request array; a shorter
                // results array throws, and the catch below logs it.
                val resultCamera = grantResults[0]
                val resultStorage = grantResults[1]
                if (resultCamera == PackageManager.PERMISSION_GRANTED && resultStorage == PackageManager.PERMISSION_GRANTED) {
                    actionAfterPermissionGranted?.run()
                } else {
                    toast(R.string.denied_camera_and_storage_permissions)
                }
            }
        } catch (e: Exception) {
            Log.e(ProductDetailsActivity.TAG, "onRequestPermissionsResult >>> ${e.message}")
        }
    }

    /**
     * Returns false only for reason 17 without an uploaded file; every other id, including -1,
     * passes.
     */
    private fun isValidate(issueStatus: Int): Boolean {
        if (issueStatus == 17 && fileOpinionModel == null) {
            toast(getString(R.string.upload_file_label))
            return false
        }
        return true
    }

    override fun onDisputeOpinionStates(
            reasons: ArrayList<DisputeOpinionState>,
            error: ErrorModel?
    ) {
        listIssueStatus = reasons
        // Stores the list first so that later click-driven rebuilds use these reasons.
        addRadioButtons(reasons, rg_reasons)
        // A non-empty server error message is shown in the same dialog used for success, after the
        // list has been built.
        error?.message?.let {
            if(it.isNotEmpty()){
                DialogHelper().disputeSuccess(this, it)
            }
        }
    }

    override fun onSetDisputeOpinionStates(result: DisputeOpinionResponse) {
        // Shown for any successful reply; the response content is not read.
        DialogHelper().disputeSuccess(this, getString(R.string.dispute_success_label))
    }

    override fun onPictureUploated(
            list: ArrayList<ImageModel>,
            fileOpinionModel: FileOpinionModel
    ) {
        // Swaps the attach row for the attached-file row and stores the model that save and
        // validation read.
        fileAttachLl.gone()
        fileAttachedLl.visible()

        this.fileOpinionModel = fileOpinionModel
        fileNameTv.text = fileOpinionModel.name
        fileSizeTv.text = fileOpinionModel.size
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The reasons are requested here, after onCreate has bound the view and read
        // company_opinion_id.
        presenter.getDisputOpinionReasons(company_opinion_id)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds the view so later presenter results are not delivered to a destroyed activity.
        presenter.unbindView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Routes the action-bar home button through the overridden onBackPressed.
            android.R.id.home -> {
                onBackPressed()
            }
        }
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

    override fun showError(result: HttpRespAuthModel) {
        // Code 400 opens a dialog with the server message; any other code shows it as a toast.
        if(result.code == 400) {
            DialogHelper().clickDispute(this,result.message)
        } else
        toast(result.message)
    }

    /**
     * The presenter calls these to toggle the attach icon and label together; the attach-row tap
     * handler checks this button's visibility.
     */
    override fun hideFileAttachButton() {
        fileAttachBtn.gone()
        fileAttachTv.gone()
    }

    override fun showFileAttachButton() {
        fileAttachBtn.visible()
        fileAttachTv.visible()
    }

    override fun showProgress() {
        progressBar.visible()
    }

    override fun hideProgress() {
        progressBar.gone()
    }

    override fun onBackPressed() {
        // The toolbar title and back views also route here, so a visible info panel returns to the
        // reason list instead of closing the screen.
        if (root_cancellation_info.isVisible()) setListVisible()
        else super.onBackPressed()
    }

    private fun onRequestPictureResult(data: Intent) {
        val pathFromCamera = data.getStringExtra("path")
        val pathFromStorage = data.getStringArrayListExtra("listPath")
        // A camera path takes precedence; otherwise each gallery path is passed to the presenter
        // in turn, which reports uploads through onPictureUploated.
        if (!pathFromCamera.isNullOrEmpty()) {
            presenter.onPictureItemAdded(pathFromCamera)
        } else if (!pathFromStorage.isNullOrEmpty()) {
            pathFromStorage.forEach { presenter.onPictureItemAdded(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results that carry data are handled; a cancelled picker leaves the
        // current attachment unchanged.
        if (resultCode == Activity.RESULT_OK) {
            data?.let {
                when (requestCode) {
                    REQUEST_PICTURE_FROM_CAMERA_OR_STORAGE -> {
                        onRequestPictureResult(it)
                    }

                }
            }
        }
    }
}
