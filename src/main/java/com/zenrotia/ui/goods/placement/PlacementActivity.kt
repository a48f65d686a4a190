/*
 * Lets the user edit a PlacementModel's keywords, category and group, and returns the edited model
 * to the caller as the activity result. start() launches it for result with the model and a
 * ProductHelperModel, and onCreate reads both back before initUI fills the fields and wires the
 * listeners. Typing in the keyword field asks the presenter for suggestions after a one-second
 * pause, and the presenter answers through onSuggestTags, which builds tappable suggestion rows.
 * Category and group come from separate list activities whose picks arrive in onActivityResult.
 * Saving checks the category, joins the keyword chips into a comma string and hands placementModel
 * back through onFinish.
 */
package com.zenrotia.ui.goods.placement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity

import com.google.android.flexbox.FlexboxLayout
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.data.model.network.goods.PlacementModel
import com.zenrotia.data.model.network.goods.ProductHelperModel
import com.zenrotia.ui.goods.categories.CategoryListActivity
import com.zenrotia.ui.goods.categories.CategoryListFragment
import com.zenrotia.ui.goods.groups.GroupListActivity
import com.zenrotia.ui.goods.groups.GroupListFragment
import com.zenrotia.utils.getUk
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.setFont
import com.zenrotia.utils.helpers.MetricHelper
import com.zenrotia.utils.helpers.PackageHelper
import com.zenrotia.utils.helpers.StringHelper

import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_placement.*
import kotlinx.android.synthetic.main.item_suggest_tag.view.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class PlacementActivity : AppCompatActivity(), PlacementView {

    companion object {
        /**
         * Request code passed to startActivityForResult; the result sent for it carries the edited
         * model under PLACEMENT_MODEL_KEY.
         */
        const val PLACEMENT = 1004

        const val TAG = "PlacementActivity"

        const val PLACEMENT_MODEL_KEY = "PLACEMENT_MODEL_KEY"

        const val PRODUCT_MODEL_KEY = "PRODUCT_MODEL_KEY"

        /**
         * placementModel may be null, in which case onCreate keeps its empty default;
         * REORDER_TO_FRONT brings an existing instance of this activity forward instead of
         * stacking a new one.
         */
        fun start(context: Activity, placementModel: PlacementModel?, productHelperModel: ProductHelperModel) {
            val intent = Intent(context, PlacementActivity::class.java)
            intent.putExtra(PLACEMENT_MODEL_KEY, placementModel)
            intent.putExtra(PRODUCT_MODEL_KEY, productHelperModel)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivityForResult(intent, PLACEMENT)
        }
    }

    /**
     * Null when the extra is absent; it is only passed on unchanged to the category picker.
     */
    private var productHelperModel: ProductHelperModel ? = null

    /**
     * Replaced by the intent extra when one exists, then changed in place by the pickers and by
     * save before onFinish returns it.
     */
    private var placementModel = PlacementModel()

    val presenter: PlacementPresenter by viewModel()

    /**
     * Reassigned on every edit, so this field always holds the newest timer, and only that one can
     * be cancelled.
     */
    private var timer = Timer()
    private val DELAY: Long = 1000

    /**
     * The first focus change on either picker field only clears this flag, so the focus a field
     * gets as the screen opens does not launch a picker.
     */
    private var isFirstStart = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLang()
        setContentView(R.layout.activity_placement)

        // Bound here and unbound in onDestroy, so presenter callbacks reach this view only while
        // the activity exists.
        presenter.bindView(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)

        intent.getParcelableExtra<PlacementModel>(PLACEMENT_MODEL_KEY)?.let { placementModel = it }

        productHelperModel = intent.getParcelableExtra(PRODUCT_MODEL_KEY)

        isFirstStart = true

        initUI()
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.unbindView()
    }

    private fun initUI() {

        val keyWordsLabel = getString(R.string.search_request_keywords_label)
        with(keyWordsText){
            hint = keyWordsLabel
            setFloatingLabelText(keyWordsLabel)
        }

        // Only the "site_only" package type swaps the category label; any other value keeps the
        // layout's own hint.
        if(PackageHelper().getPackageType =="site_only"){
            categoryText.hint = getString(R.string.category_of_product_label)
            categoryText.setFloatingLabelText(getString(R.string.category_of_product_label))
        }

        addKeyWords(placementModel.keywords)

        categoryText.setText(placementModel.category?.name)
        groupText.setText(placementModel.group?.name.getUk())

        // Enter with non-empty text turns the text into a chip and clears the input, and Back
        // closes the screen; returning false lets the key event continue to default handling.
        keyWordsText.setOnKeyListener { _, keyCode, _ ->
            if(keyCode == KeyEvent.KEYCODE_ENTER && keyWordsText.text.toString().isNotEmpty()) {
                createKeywordView(keyWordsView, keyWordsText.text.toString())
                keyWordsText.setText("")
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (keyWordsText.text.toString().isEmpty()) {
                    keyWordsText.setText("")
                }
                onBackPressed()
            }
            false
        }

        saveButton.setOnClickListener {
            // A failed check leaves the screen open, and keywords are read from the chips only
            // once validation passes.
            if(!isValidate()) return@setOnClickListener
            placementModel.keywords = getKeyWords(keyWordsView)
            onFinish()
        }

        // Requests suggestions once typing has paused for DELAY ms
        keyWordsText.addTextChangedListener(object : TextWatcher{
            // Debounce: the second watcher cancels the previous timer in onTextChanged, which runs
            // before afterTextChanged, so only the last edit's task survives. Typing "a" then "b"
            // quickly schedules a task for "a", cancels it on "b" and schedules a new one that
            // requests "ab" 1000 ms later.
            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    timer = Timer()
                    timer.schedule(object :TimerTask(){
                        // Runs on the Timer's background thread, and p0 is the live Editable, so
                        // it sends whatever the field holds when the delay expires, or "" when it
                        // is empty.
                        override fun run() {
                            try {
                                if(p0.length > 0) {
                                    presenter.getSuggestTags(p0.toString())
                                }else{
                                    presenter.getSuggestTags("")
                                }
                            } catch (ex: Exception){
                                Log.e(TAG, "keyWordsText.addTextChangedListener >>> " + ex.message)
                            }
                        }
                    }, DELAY)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        keyWordsText.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                timer.cancel()
            }

        })

        // Marks the current group checked before handing it to the picker; nothing is marked when
        // no group is set.
        groupText.setOnClickListener {
            placementModel.group?.isChecked = true
            GroupListActivity.start(this, placementModel.group)
        }

        // A click and a later focus gain both open the category picker.
        categoryText.setOnClickListener {
            CategoryListActivity.start(this, placementModel.category, productHelperModel )
        }

        // Any callback that is not a focus gain after the first one, including focus loss, just
        // clears isFirstStart.
        categoryText.setOnFocusChangeListener { _, hasFocus ->
            try {
                if(hasFocus && !isFirstStart) {
                    placementModel.group?.isChecked = true
                    CategoryListActivity.start(this, placementModel.category, productHelperModel )
                }else {
                    isFirstStart = false
                }
            } catch (ex: Exception) {
                Log.e(TAG, "categoryText.setOnFocusChangeListener >>> " + ex.message)
            }
        }

        groupText.setOnFocusChangeListener { _, hasFocus ->
            try {
                if(hasFocus && !isFirstStart) {
                    placementModel.group?.isChecked = true
                    GroupListActivity.start(this, placementModel.group)
                } else {
                    isFirstStart = false
                }
            } catch (ex: Exception) {
                Log.e(TAG, "groupText.setOnFocusChangeListener >>> " + ex.message)
            }
        }


    }

    /**
     * Only RESULT_OK with data is handled: request code 1007 is read as a group and 1005 as a
     * category, and other codes are ignored. A missing model in the extra leaves the field and
     * placementModel unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (data != null) {
                when (requestCode) {
                    1007 -> {
                        try {
                            val groupModel = data.getParcelableExtra<GroupModel>(GroupListFragment.KEY_GROUP_MODEL)
                            groupModel?.let {
                                placementModel.group = it
                                groupText.setText(it.name.getUk())
                            }
                        } catch (ex: Exception) {
                            Log.e(TAG, "onActivityResult >>> " + ex.message)
                        }
                    }
                    1005 -> {
                        try {
                            val categoryModel = data.getParcelableExtra<CategoryModel>(CategoryListFragment.KEY_CATEGORY_MODEL)
                            categoryModel?.let {
                                placementModel.category = it
                                categoryText.setText(it.name)
                            }
                        } catch (ex: Exception) {
                            Log.e(TAG, "onActivityResult >>> " + ex.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Splits the stored string on commas and strips only leading whitespace, so "red, blue" gives
     * chips "red" and "blue". A null or empty string adds nothing and leaves the chip row's
     * visibility as it is.
     */
    private fun addKeyWords(strTags: String?) {
        if(!strTags.isNullOrEmpty()) {
            val keyWords = strTags.split(",")
            if (keyWords.isNotEmpty()) {
                keyWordsView.visible()
            } else {
                keyWordsView.gone()
            }
            for (keyWord in keyWords) {
                createKeywordView(keyWordsView, keyWord.replace("""^\s+""".toRegex(), ""))
            }
        }
    }

    /**
     * Old suggestions are cleared first, so an empty list leaves the row blank. Tapping a
     * suggestion adds it as a chip and clears the input, which in turn schedules a new request
     * with "".
     */
    private fun setSuggestTags(arrayList: ArrayList<String>) {
        try {
            suggestTags.removeAllViewsInLayout()
            suggestTags.removeAllViews()
            if (arrayList.isEmpty()) return

            for (str in arrayList) {
                val view = LayoutInflater.from(this).inflate(R.layout.item_suggest_tag, suggestTags, false)
                with(view){
                    nameText.text = str
                    mainView.setOnClickListener {
                        createKeywordView(keyWordsView, str)
                        keyWordsText.setText("")
                    }
                }
                suggestTags.addView(view)
            }
            focusOnView()
        } catch (ex: Exception){
            Log.e(TAG, "setSuggestTags >>> " + ex.message)
        }
    }

    /**
     * Posting defers the scroll until the new rows are laid out, so keyWordsText.bottom reflects
     * the current layout.
     */
    private fun focusOnView() {
        scrollView.post {
            scrollView.smoothScrollTo(
                0, keyWordsText.bottom
            )
        }
    }

    /**
     * Builds a chip with 8dp top and right margins and a clear icon in the end slot, which is
     * index 2 of compoundDrawables, then adds it to the row and makes the row visible.
     */
    private fun createKeywordView(keyWordsView: FlexboxLayout, strTitle: String) : TextView {
        val textView: TextView = TextView(this)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0,
            MetricHelper.intToDp(8), MetricHelper.intToDp(8), 0)
        textView.layoutParams = params
        textView.gravity = Gravity.CENTER
        textView.setBackgroundResource(R.drawable.keyword_rounded_corner)
        textView.text = strTitle
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        textView.compoundDrawablePadding = MetricHelper.intToDp(6)
        textView.setPadding(MetricHelper.intToDp(9), 0, MetricHelper.intToDp(3), 0)
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_purple_18dp, 0)
        // A touch on the right-hand clear icon removes the keyword
        textView.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action != MotionEvent.ACTION_DOWN) {
                return@setOnTouchListener false
            }
            if (motionEvent.rawX >=
                textView.right - textView.compoundDrawables[2].bounds.width()
            ) {
                keyWordsView.removeView(textView)
                return@setOnTouchListener true
            }
            false
        }
        textView.setFont(R.font.roboto_regular)

        keyWordsView.addView(textView)
        keyWordsView.visible()

        return textView
    }

    /**
     * Reads the TextView children in layout order and joins their text as "red, blue, ". Trimming
     * leaves "red, blue," for StringHelper.removeLastCh, and with no chips the empty string is
     * passed.
     */
    private fun getKeyWords(keyWordsView: FlexboxLayout): String {
        val keyWords = ArrayList<TextView>()
        val count = keyWordsView.childCount
        for (i in 0 until count) {
            val v = keyWordsView.getChildAt(i)
            if (v is TextView) {
                keyWords.add(v)
            }
        }
        var keyWordsStr = ""

        for (tv in keyWords) {
            keyWordsStr += tv.text.toString() + ", "
        }

        val result = keyWordsStr.trim { it <= ' ' }

        return StringHelper.removeLastCh(result)
    }

    /**
     * Only the category is required. Clearing the error first drops a stale message, and
     * requestFocus can fire categoryText's focus listener, which opens the category picker once
     * isFirstStart is false.
     */
    private fun isValidate(): Boolean {
        var flag = true

        categoryText.error = null
        val category = categoryText.text
        if (category == null || category.isEmpty()) {
            categoryText.error = getString(R.string.error_field_required)
            categoryText.requestFocus()
            flag = false
        }

        return flag
    }

    /**
     * Presenter callback. setSuggestTags logs any failure while building the rows instead of
     * throwing.
     */
    override fun onSuggestTags(suggestions: ArrayList<String>) {
        setSuggestTags(suggestions)
    }

    /**
     * android.R.id.home is the close icon set in onCreate; after handling it the call still falls
     * through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            android.
            R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun noNetwork() = noNetworkSnackbar()

    override fun showError(message: Int) = toast(message)

    override fun showError(message: String) = toast(message)

    /**
     * Hides the save button while progress shows, so saving cannot start during a request.
     */
    override fun showProgress() {
        progressBar.visible()
        saveButton.gone()
    }

    override fun hideProgress() {
        progressBar.gone()
        saveButton.visible()
    }

    /**
     * Returns the mutated model under the same key start() used to send it in.
     */
    private fun onFinish() {
        val intent = Intent()
        intent.putExtra(PLACEMENT_MODEL_KEY, placementModel)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
