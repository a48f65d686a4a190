/*
 * Hosts an editor for one sub-object of a delivery schema. It is launched for a result with a
 * field key and a title, passes the key to a presenter obtained through Koin, and asks that
 * presenter to fetch items for the key from its main schema. The fetched sections arrive through
 * subObjectFetched or showSubObject, which rebuild the screen with one card per visible "object"
 * section; FieldHelper turns each field into a view by its type. Save checks required fields in
 * the presenter's global_sections, then asks the presenter to merge the schema after a delay. The
 * onFinish callback returns the field key to the caller. The presenter is bound in onCreate and
 * unbound in onDestroy.
 */
package com.zenrotia.ui.orders.delivery.dynamic.subobject

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.ui.orders.delivery.dynamic.FieldHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.setLang
import com.zenrotia.utils.snackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.KeyboardUtil
import com.zenrotia.utils.helpers.MetricHelper
import kotlinx.android.synthetic.main.activity_dynamic_delivery_sub_object.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

/**
 * To change fill value we use special generated presenter
 * for view FIELD_KEY is an unique key in schema to change value by user
 *
 */
class SubObjectActivity : AppCompatActivity(), SubObjectView {
    companion object {
        const val TAG = "SubObjectActivity"
        /**
         * This is the name of the result extra that onFinish writes. It is not the "fieldKey"
         * extra that start writes and onCreate reads.
         */
        val FIELD_KEY = "FIELD_KEY"
        val SUB_OBJECT_REQUEST_CODE = 123004

        /**
         * The caller gets its result in onActivityResult under SUB_OBJECT_REQUEST_CODE.
         * FLAG_ACTIVITY_REORDER_TO_FRONT brings an instance already in the task to the front
         * instead of stacking a new one.
         */
        fun start(context: Activity, fieldKey: String, title: String?) {
            val intent = Intent(context, SubObjectActivity::class.java)
            intent.putExtra("fieldKey", fieldKey)
            intent.putExtra("title", title)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivityForResult(intent, SUB_OBJECT_REQUEST_CODE)
        }
    }

    private var fieldKey: String? = null
    private val presenter: SubObjectPresenter by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_dynamic_delivery_sub_object)
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        KeyboardUtil(this, findViewById(android.R.id.content))

        fieldKey = intent.getStringExtra("fieldKey")
        val title= intent.getStringExtra("title")
        toolbar.title = title
        // The key is set on the presenter before bindView and configureView, because configureView
        // fetches with it.
        presenter.fieldKey = fieldKey
        presenter.bindView(this)
        configureView()
    }

    private fun configureView() {
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        saveButton.setOnClickListener {
            hideKeyboard()
            if (!isValidate()) {
                toast(getString(R.string.error_title))
            } else {
                // isValidate hides the progress bar before returning, so it is shown again here;
                // nothing in this class hides it after the merge.
                showProgress()
//                Update schema to make changes for user when click save button
                try {
                    // mergeSchema runs on the main thread 1500 ms after the click.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        presenter.mergeSchema()
                    }, 1500)
                }catch (ex: Exception){
                    Log.e(TAG, "saveButton >>> ${ex.message}")
                }
            }
        }

        // If the launch intent had no "fieldKey" extra, nothing is fetched and the layout stays
        // empty.
        fieldKey?.let {
            presenter.fetchNPBoxItems(presenter.mainSchema, it)
        }
    }

    /**
     * Walks every field of every section in presenter.global_sections. Each required field with a
     * null or empty value gets the error text on its model and, when the view tagged with its key
     * is a MaterialEditText, on that view too. Returns true when no such field exists, including
     * when global_sections is null.
     */
    private fun isValidate(): Boolean {
        showProgress()

        var error = false
        var focusView: View? = null

        presenter.global_sections?.forEach {
            if (it.fields != null) {
                for (field in it.fields!!) {
//                Validate required fields
                    if (field.required == true) {
                        // Example: a field with required true and value "" fails; a field with
                        // required null or false is skipped whatever its value is.
                        if (field.value.isNullOrEmpty()) {
                            error = true
                            field.error = getString(R.string.error_field_required)
                            if (root.findViewWithTag<View>(field.key) is MaterialEditText) {
                                // Later matches overwrite focusView, so only the last failing edit
                                // text is focused.
                                focusView = root.findViewWithTag(field.key)
                                (focusView as MaterialEditText).error = getString(R.string.error_field_required)
                            }
                        }
                    }
                }
            }
        }

        hideProgress()

        if (error) {
//            Request focus after 2s to show error
            try {
                val handler = Handler(Looper.getMainLooper())
                // Focus is requested 2000 ms later on the last failing edit text; if none was a
                // MaterialEditText, focusView is null and nothing happens.
                handler.postDelayed({
                    focusView?.requestFocus()
                }, 2000)
            }catch (ex: Exception){
                Log.e(TAG, "isValidate >>> ${ex.message}")
            }

            return false
        }
        return true
    }

    /**
     * Returns the key under FIELD_KEY with RESULT_OK and closes the screen.
     */
    override fun onFinish(fieldKey: String) {
        val intent = Intent()
        intent.putExtra(FIELD_KEY, fieldKey)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**** PUBLIC METHODS  */
    override fun showProgress()  { progressBar.visible() }
    override fun hideProgress()  { progressBar.gone() }
    override fun showError(message: String?) {
        snackbar(root, message)
    }
    override fun subObjectFetched(sections: ArrayList<DeliverySectionViewModel>?) {
        showSubObject(sections)
    }
    /**
     * Clears schemeMainViewLl, then adds a card for each section whose type is "object". Other
     * section types are skipped, and a null list leaves the layout empty.
     */
    override fun showSubObject(showSubObject: ArrayList<DeliverySectionViewModel>?) {
        schemeMainViewLl.removeAllViewsInLayout()
        schemeMainViewLl.removeAllViews()
//        Check type with layout constructor for each section
        if (showSubObject != null)
            for (section in showSubObject)
                if (section.type == "object")
                    addLayoutObject(section, schemeMainViewLl)
    }
    /**
     * Warning: Do not use break. Just use adding condition for invisible purpose
     */
    private fun addLayoutObject(section: DeliverySectionViewModel, rootView: ViewGroup) {
        // A section whose visibility is false adds no view at all.
        if (section.visibility) {
            val bodyNotificationView = LayoutInflater.from(this).inflate(R.layout.item_dynamic_delivery_object, rootView, false)
//        Widgets
            val bodyCv = bodyNotificationView.findViewById<CardView>(R.id.bodyCv)
            val bodyLabelTv = bodyNotificationView.findViewById<TextView>(R.id.labelBodyTv)
            val detailsLayout = bodyNotificationView.findViewById<LinearLayout>(com.zenrotia.tiu.R.id.detailsBodyLl)
            val dividerV = bodyNotificationView.findViewById<View>(R.id.dividerV)
//        Add key
            section.key?.let {
                bodyCv.tag = it
            }
//        Add schema
            val schemaHelper = FieldHelper(this, presenter)
            if(!section.label.isNullOrEmpty()){
                bodyLabelTv.text = section.label
                dividerV.visible()
                bodyLabelTv.visible()
            }else {
                bodyLabelTv.text = ""
                dividerV.gone()
                bodyLabelTv.gone()
                // Without a label, the label and divider are hidden, and the details get a top
                // padding of 8 converted by MetricHelper.intToDp.
                detailsLayout.setPadding(0,
                        MetricHelper.intToDp(8),0,0)
            }

            if (!section.fields.isNullOrEmpty()) {
                for (model in section.fields!!) {
                    // numberListSize is 0 when enum is null. An enum with 2 options gets tabs, one
                    // with 3 or more gets a multi-choice view, and one with 0 or 1 options adds
                    // nothing.
                    val numberListSize = model.enum?.size ?: 0
                    if (model.type == "string") {
                        schemaHelper.addLayoutString(model, detailsLayout)
                    } else if (model.type == "enum" && numberListSize == 2) {
                        schemaHelper.addLayoutTwoTabEnum(model, detailsLayout)
                    } else if (model.type == "enum" && numberListSize > 2) {
                        schemaHelper.addLayoutMultiEnum(model, detailsLayout)
                    } else if (model.type == "bool") {
                        schemaHelper.addLayoutBool(model, detailsLayout)
                    } else if (model.type == "number") {
                        // "number" and "float" both use addLayoutNumber, which receives the type
                        // string.
                        schemaHelper.addLayoutNumber(model, detailsLayout, model.type!!)
                    } else if (model.type == "float") {
                        schemaHelper.addLayoutNumber(model, detailsLayout, model.type!!)
                    } else if (model.type == "date") {
                        // The types data_source, suggester and sub_object, and any unknown type,
                        // add no view.
                        schemaHelper.addLayoutDate(model, detailsLayout)
                    } else if (model.type == "data_source") {
                    } else if (model.type == "suggester") {
                    } else if (model.type == "sub_object") {
                    }
                }
            }
            // The card is attached only after all its field views have been added.
            rootView.addView(bodyNotificationView)
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard whenever the screen stops.
        hideKeyboard()
    }

    override fun onDestroy() {
        // The presenter is unbound before super.onDestroy.
        presenter.unbindView()
        super.onDestroy()
    }

}
