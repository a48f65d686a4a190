/*
 * Drives the product create, edit and copy screen. It reads the product id and copy flag from the
 * launching intent, hands them to ProductDetailsPresenter, and renders what the presenter pushes
 * back through the ProductDetailsView callbacks. User edits are written into two presenter-held
 * objects kept in step: productDetails for display and productSaveCreateModel for the save
 * request. Discount edits go to a separate productSaveDiscountModel, which is sent only after a
 * successful product save. Sub-screens for price, description, availability, discount, placement,
 * pictures and translation return through onActivityResult, keyed by request code, and picture
 * picking is gated by a photo quota and by camera and storage permissions.
 */
package com.zenrotia.ui.goods.product

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.data.enums.PackageDialogTypeEnum
import com.zenrotia.data.model.hardcode.SellingType
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.goods.DeleteProductResponse
import com.zenrotia.data.model.network.goods.DiscountModel
import com.zenrotia.data.model.network.goods.PlacementModel
import com.zenrotia.data.model.network.goods.PresenceModel
import com.zenrotia.data.model.network.goods.ProductHelperModel
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.data.model.network.goods.ProductSaleTypeModel
import com.zenrotia.data.model.network.goods.ProductSaveDiscountModel
import com.zenrotia.data.model.network.goods.SaveProductResponse
import com.zenrotia.data.model.network.goods.TranslateModel
import com.zenrotia.databinding.ActivityProductDetailsBinding
import com.zenrotia.imagecrop.ui.BasicActivity
import com.zenrotia.imagepicker.MimeType
import com.zenrotia.imagepicker.Picker
import com.zenrotia.imagepicker.engine.impl.GlideEngine
import com.zenrotia.imagepicker.internal.entity.CaptureStrategy
import com.zenrotia.ui.gallery.Attachments
import com.zenrotia.ui.goods.MyDividerItemDecoration
import com.zenrotia.ui.goods.ckeditor.CKEditorActivity
import com.zenrotia.ui.goods.discount.DiscountActivity
import com.zenrotia.ui.goods.pictures.PictureViewAdapter
import com.zenrotia.ui.goods.pictures.PictureViewModel
import com.zenrotia.ui.goods.pictures.SimpleItemTouchHelperCallback
import com.zenrotia.ui.goods.placement.PlacementActivity
import com.zenrotia.ui.goods.presence.PresenceActivity
import com.zenrotia.ui.goods.product.ukredit.UkrProductDetailsActivity
import com.zenrotia.ui.goods.saletype.ChooseProductSaleTypeActivity
import com.zenrotia.ui.imagegallery.ImageGalleryActivity
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.isProm
import com.zenrotia.utils.setLang
import com.zenrotia.utils.setVisible
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.LocaleHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ua.midanor.b2b.core.common.AppStatusProvider
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.ProductDetailsAddImageEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsAddImageStartEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsDeleteImageEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen half of a presenter pair: the presenter does the network work and holds the editable
 * models, while this activity owns views, navigation, sub-screen results and analytics logging.
 * The presenter must be bound in onCreate before any callback arrives, and it is unbound in
 * onDestroy.
 */
class ProductDetailsActivity : AppCompatActivity(R.layout.activity_product_details), ProductDetailsView {

    private val binding by viewBinding(ActivityProductDetailsBinding::bind)
    /**
     * Obtained through Koin's viewModel delegate, so the presenter and its productSaveCreateModel
     * survive a configuration change while this activity instance is recreated and bound again.
     */
    private val presenter by viewModel<ProductDetailsPresenter>()
    private val analytics by inject<BaseAnalytics>()
    private val appStatus by inject<AppStatusProvider>()

    companion object {

        val KEY_PRODUCT_ID = "KEY_PRODUCT_ID"
        val TAG: String = ProductDetailsActivity::class.java.name
        val IS_COPY = "IS_COPY"
        // For an edit (isCopy not true), FLAG_ACTIVITY_SINGLE_TOP stops a second instance from
        // stacking when this screen is already on top. A copy omits the flag, so a fresh instance
        // opens over the current one even though it carries the same product id. The slide
        // animation is set right after startActivity, which is when overridePendingTransition
        // takes effect.
        fun start(context: Activity, productId: Long, isCopy: Boolean? = false) {
            val intent = Intent(context, ProductDetailsActivity::class.java)
            intent.putExtra(KEY_PRODUCT_ID, productId)
            intent.putExtra(IS_COPY, isCopy)
            if (isCopy != true) {
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            context.startActivity(intent)
            context.overridePendingTransition(
                R.anim.anim_slide_in_left,
                R.anim.anim_slide_out_left
            )
        }
    }

    /**
     * Holds the deferred picker launch between checkPermissionsAndProceed and
     * onRequestPermissionsResult. Only the most recent request is kept, because each call
     * overwrites it.
     */
    private var actionAfterPermissionGranted: Action? = null
    private var isCopy = false
    /**
     * Set in the discount result branch of onActivityResult. onSaveProduct sends the discount only
     * while this is true, so confirming an unchanged discount adds no extra request.
     */
    private var isDiscountChanged = false
    /**
     * isPaid, limit, size and limitUpload are refreshed on each onAddNewPictureClick. isPaid and
     * limit come from the app settings, size is derived from the picture adapter's count, and
     * limitUpload is how many images the picker may still return.
     */
    var isPaid = false
    var limitUpload = 0
    private var picturesTouchHelper: ItemTouchHelper? = null
    var size = 0
    /**
     * Baselines for the focus-loss analytics of the name and code fields. displayProductDetails
     * resets them to the loaded values, so only a real edit logs an event.
     */
    private var changeProductNameText: String? = ""
    private var changeProductCodeText: String? = ""


    /**
     * Created with the activity and registered with the presenter as its listener in onCreate.
     * saveProduct reads picture ids from its items, so the adapter order becomes the saved image
     * order.
     */
    private val picturesAdapter = PictureViewAdapter()

    /**
     * Order matters here: productId and isCopy must reach the presenter before bindView, so the
     * presenter sees them when the view attaches. A missing id extra yields 0, which the menu code
     * treats like an unsaved product.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        isCopy = intent.getBooleanExtra(IS_COPY, false)
        presenter.productId = intent.getLongExtra(KEY_PRODUCT_ID, 0L)
        presenter.isCopy = isCopy
        presenter.bindView(this)
        picturesAdapter.picturesAdapterListener = presenter
        configureView()

        // Analytics failures here and throughout the file are caught and logged, so a logging
        // error never stops the screen flow.
        try {
            val firebaseBundle = FirebaseHelper(null).firebaseBundle()
            FirebaseAnalytics.getInstance(this)
                .logEvent("product_details", firebaseBundle)
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // An id of -1 marks a new product, so the toolbar shows the create title and the start of
        // creation is logged.
        if (presenter.productId == -1L) {
            binding.toolbar.title = getString(R.string.create_good_label)

            try {
                val firebaseBundle = FirebaseHelper(null).firebaseBundle()
                FirebaseAnalytics.getInstance(this)
                    .logEvent("add_new_product_start", firebaseBundle)
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
            }
        }

        // A copy shows its own title and a notice, then clears the toolbar menu after one second.
        // onStart posted prepareMenu earlier with the same one-second delay, so prepareMenu runs
        // first and the clear runs after it, leaving a copy with no menu actions.
        if (presenter.isCopy) {
            binding.toolbar.title = getString(R.string.copy_of_product_label)

            makeToast(getString(R.string.copy_label))

            Handler().postDelayed(Runnable {
                binding.toolbar.menu.clear()
            }, 1000)
        }
    }

    /**
     * Trims the inflated menu according to product state. Without a saved id (0 or -1), delete,
     * copy and more are all removed. For a saved product, isProm() keeps only the more item, which
     * opens a dialog, and otherwise keeps delete and copy. Menu.removeItem has no effect for an
     * absent id, so this runs the same on an empty menu.
     */
    private fun prepareMenu() {
        binding.toolbar.setOnMenuItemClickListener {
            onMenuItemClick(it)
        }
        if (presenter.productId <= 0) {
            binding.toolbar.menu.removeItem(R.id.delete_action)
            binding.toolbar.menu.removeItem(R.id.copy_action)
            binding.toolbar.menu.removeItem(R.id.more_action)
        } else {
            if (isProm()) {
                binding.toolbar.menu.removeItem(R.id.delete_action)
                binding.toolbar.menu.removeItem(R.id.copy_action)
            } else {
                binding.toolbar.menu.removeItem(R.id.more_action)
            }
        }
    }

    /**
     * Returns true for the three handled ids so the toolbar treats the click as consumed; any
     * other id returns false.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.copy_action -> {
                copyAction()
                true
            }
            R.id.delete_action -> {
                deleteAction()
                true
            }
            R.id.more_action -> {
                try {
                    ActionMoreDialogFragment
                        .newInstance().apply {
                            show(supportFragmentManager, tag)
                        }
                } catch (e: Exception) {
                    Log.e("OrderInfoActivity", "btn_actions >>> ${e.message}")
                }
                true
            }
            else -> false
        }
    }

    /**
     * Opens a second instance for the same product id with isCopy true; this screen stays beneath
     * it in the back stack.
     */
    private fun copyAction() {
        start(this, presenter.productId, true)

        try {
            val firebaseBundle = FirebaseHelper(null).firebaseBundle()
            FirebaseAnalytics.getInstance(this)
                .logEvent("product_details_copy", firebaseBundle)
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }
    }

    /**
     * Deletion runs only after the user confirms in the dialog. The server response arrives later
     * in onDeleteProduct.
     */
    private fun deleteAction() {
        DialogHelper().deleteDialog(this, object : DialogHelper.CallbackDeleteProduct {
            override fun onDelete() {
                presenter.deleteProduct(presenter.productId)
            }
        })
    }

    /**
     * Inflates the menu only for a saved product. A new product gets an empty toolbar menu, which
     * leaves prepareMenu nothing to remove.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (presenter.productId > 0) {
            menuInflater.inflate(R.menu.menu_product, menu)
        }
        return true
    }

    /**
     * onCopy, onDelete and onTranslate are ProductDetailsView callbacks, so the same actions can
     * be reached from outside the toolbar menu.
     */
    override fun onCopy() {
        copyAction()
    }

    override fun onDelete() {
        deleteAction()
    }

    /**
     * Packs the current name, keywords and description for the translation screen. A missing
     * product or id gives product_id 0. The 1010 branch of onActivityResult applies a returned
     * TranslateModel to both models.
     */
    override fun onTranslate() {
        val translateModel = TranslateModel()
        translateModel.keywords = presenter.productDetails?.keywords
        translateModel.name = presenter.productDetails?.name
        translateModel.description = presenter.productDetails?.description
        translateModel.product_id = presenter.productDetails?.id?.toInt() ?: 0
        UkrProductDetailsActivity.start(this, translateModel)
    }

    /**
     * prepareMenu is posted with a one-second delay instead of being called directly. It runs
     * again on every onStart, each time setting the click listener and removing items.
     */
    override fun onStart() {
        super.onStart()
        try {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                prepareMenu()
            }, 1000)
        } catch (e: Exception) {
            Log.e(TAG, "onStart prepareMenu: >>> ${e.message}")
        }
    }

    /**
     * Unbinds the view so the presenter, which can outlive this activity, stops calling into a
     * destroyed instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    /**
     * Performs the one-time view setup for each activity instance: toolbar navigation, both lists,
     * the field listeners and the two save buttons.
     */
    private fun configureView() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.recyclerViewSlidePictures.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )

        binding.recyclerViewSlidePictures.adapter = picturesAdapter

        val dividerItemDecoration = MyDividerItemDecoration(
            this,
            -1,
            MyDividerItemDecoration.VERTICAL
        )
        dividerItemDecoration.setHavePadding(false)
        // The preferences list sits inside the scroll container nsView, so its own nested
        // scrolling is turned off. It is also marked as not fixed-size, because its height follows
        // its rows.
        binding.recyclerViewProductPreferences.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewProductPreferences.addItemDecoration(dividerItemDecoration)
        binding.recyclerViewProductPreferences.isNestedScrollingEnabled = false
        binding.recyclerViewProductPreferences.setHasFixedSize(false)

        // Mirrors every name edit into both the save model and productDetails.
        // displayProductDetails refills this field from productDetails whenever a sub-screen
        // returns, so without this copy the typed text would be replaced by the loaded name.
        binding.textProductName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.productSaveCreateModel.name = s?.toString()
                if (presenter.productDetails != null) {
                    presenter.productDetails?.name = s?.toString()
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Same mirroring for the product code (sku), for the same reason as the name watcher.
        binding.textProductCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.productSaveCreateModel.sku = s?.toString()
                if (presenter.productDetails != null) {
                    presenter.productDetails?.sku = s?.toString()
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // On focus loss, logs a name-edit event only when the text differs from the last baseline,
        // then moves the baseline. Leaving the field twice without typing in between therefore
        // logs at most once.
        binding.textProductName.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    if (changeProductNameText != presenter.productSaveCreateModel.name) {
                        changeProductNameText = presenter.productSaveCreateModel.name

                        try {
                            val firebaseBundle = FirebaseHelper(null).firebaseBundle()
                            firebaseBundle.putString(
                                "product_id",
                                presenter.productId.toString()
                            )
                            FirebaseAnalytics.getInstance(this)
                                .logEvent("product_details_edit_name", firebaseBundle)
                        } catch (e: Exception) {
                            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                        }
                    }
                }
            }

        // Same baseline logic as the name field, compared against the sku held in the save model.
        binding.textProductCode.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    if (changeProductCodeText != presenter.productSaveCreateModel.sku) {
                        changeProductCodeText = presenter.productSaveCreateModel.sku

                        try {
                            val firebaseBundle = FirebaseHelper(null).firebaseBundle()
                            firebaseBundle.putString(
                                "product_id",
                                presenter.productId.toString()
                            )
                            FirebaseAnalytics.getInstance(this)
                                .logEvent("product_details_edit_code", firebaseBundle)
                        } catch (e: Exception) {
                            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                        }
                    }
                }
            }

        // Preview and Save share saveProduct. The flag decides whether a successful save ends in a
        // preview or in finish.
        binding.previewButton.setOnClickListener {
            saveProduct(true)
        }

        binding.saveButton.setOnClickListener {
            saveProduct(false)
        }
    }

    /**
     * Builds the request from the current screen state and passes it to the presenter only if
     * isValidate succeeds. Image ids are rebuilt from the adapter order on every call, keeping
     * only positive uniqueId values. For example, adapter ids [12, null, 7] give images [12, 7].
     */
    private fun saveProduct(preView: Boolean) {
        val pictures = picturesAdapter.items

        presenter.productSaveCreateModel.id = presenter.productId
        presenter.productSaveCreateModel.images.clear()
        if (pictures != null && pictures.size > 0) {
            pictures.forEach {
                if (it.uniqueId != null && it.uniqueId!! > 0) {
                    presenter.productSaveCreateModel.images.add(it.uniqueId!!)
                }
            }
        }
        // The presence value "service" is replaced with "avail" before validation, so the
        // availability check sees a non-empty value.
        if (presenter.productSaveCreateModel.presence == "service") {
            presenter.productSaveCreateModel.presence = "avail"
        }
        // isValidate below writes the trimmed name back into the field. The name watcher then
        // copies that trimmed text into productSaveCreateModel.name, so the request carries the
        // trimmed value.
        presenter.productSaveCreateModel.name = binding.textProductName.text.toString()
        presenter.productSaveCreateModel.sku = binding.textProductCode.text.toString()
        if (isValidate()) {
            // A price of "none" in any letter case is sent as an empty string.
            if (presenter.productSaveCreateModel.price.toLowerCase() == "none") {
                presenter.productSaveCreateModel.price = ""
            }

            // For an existing product the four SEO fields are set to null. A new product starts
            // with default SEO settings on and an empty title, description and keywords.
            if (presenter.productId > 0L) {
                presenter.productSaveCreateModel.use_default_seo_settings = null
                presenter.productSaveCreateModel.product_page_title = null
                presenter.productSaveCreateModel.product_page_description = null
                presenter.productSaveCreateModel.product_page_keywords = null
            } else {
                presenter.productSaveCreateModel.use_default_seo_settings = true
                presenter.productSaveCreateModel.product_page_title = ""
                presenter.productSaveCreateModel.product_page_description = ""
                presenter.productSaveCreateModel.product_page_keywords = ""
            }

            presenter.saveProduct(presenter.productSaveCreateModel, preView)
        }
    }

    /**
     * Checks the name, description, category and presence, and marks each failed preference row
     * through the adapter. Every check runs even after one fails, so all errors show at once, but
     * only a name error receives focus. The preference checks run only after displayProductDetails
     * has installed a ProductDetailsPreferencesAdapter.
     */
    private fun isValidate(): Boolean {
        var cancel = false
        var focusView: View? = null

        binding.textProductName.error = null
        val name = binding.textProductName.text.toString().replace("^\\s+", "")
            .trim()

        // setText triggers the name watcher, so the trimmed text also reaches the save model and
        // productDetails.
        binding.textProductName.setText(name)
        val password = binding.textProductName.text

        // A name that is empty after trimming, such as three spaces, fails as required. Otherwise
        // the per-word length rule in validateName applies.
        if (TextUtils.isEmpty(password)) {
            binding.textProductName.error = getString(R.string.error_field_required)
            focusView = binding.textProductName
            cancel = true
        } else if (!validateName(binding.textProductName)) {
            binding.textProductName.error =
                getString(R.string.product_name_max_lehgth_one_word_label)
            focusView = binding.textProductName
            cancel = true
        }

        if (binding.recyclerViewProductPreferences.adapter is ProductDetailsPreferencesAdapter) {
            if (presenter.productSaveCreateModel.description.isNullOrEmpty()) {
                cancel = true
                (binding.recyclerViewProductPreferences.adapter as ProductDetailsPreferencesAdapter)
                    .setError(true, ProductDetailsPreferencesAdapter.ProductPreference.DESCRIPTION)
            }
            // A category of 0 or below counts as no category chosen and marks the placement row.
            if (presenter.productSaveCreateModel.category <= 0) {
                cancel = true
                (binding.recyclerViewProductPreferences.adapter as ProductDetailsPreferencesAdapter)
                    .setError(true, ProductDetailsPreferencesAdapter.ProductPreference.PLACEMENT)
            }
            // Selling type "4" skips the presence check and forces presence to "avail". Any other
            // type needs a non-empty presence.
            if (presenter.productSaveCreateModel.selling_type != "4" ) {
                if (presenter.productSaveCreateModel.presence.isNullOrEmpty()) {
                    cancel = true
                    (binding.recyclerViewProductPreferences.adapter as ProductDetailsPreferencesAdapter)
                        .setError(true, ProductDetailsPreferencesAdapter.ProductPreference.AVAILABILITY)
                }

            } else {
                presenter.productSaveCreateModel.presence = "avail"
            }
        }

        if (cancel) {
            focusView?.requestFocus()
            return false
        } else {
            return true
        }
    }

    /**
     * Название товара должно быть до 40 символов в одном слове
     */
    private fun validateName(password: MaterialEditText): Boolean {
        // Splits on single spaces only. A 45-character run with no spaces counts as one word of 45
        // and fails, while two 20-character words joined by a space pass. The !! assumes the
        // field's text is not null.
        val name = password.text!!

        var error = 0
        name.split(" ").forEach {
            if (it.length > 40) {
                error += 1
            }
        }

        return error <= 0
    }

    /**
     * Replaces the adapter list with the presenter's list and redraws every row. The drag listener
     * is reassigned on each call and reaches the touch helper through the field. The helper itself
     * is created and attached only on the first call; later calls reuse it.
     */
    override fun displayPictures(list: ArrayList<PictureViewModel>) {
        picturesAdapter.items = list

        picturesAdapter.onDragStartListener = object : ProductDetailsView.OnStartDragListener {
            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                picturesTouchHelper?.startDrag(viewHolder)
            }
        }

        picturesAdapter.notifyDataSetChanged()
        if (picturesTouchHelper == null) {
            val callback = SimpleItemTouchHelperCallback(picturesAdapter)
            picturesTouchHelper = ItemTouchHelper(callback)
            picturesTouchHelper?.attachToRecyclerView(binding.recyclerViewSlidePictures)

        }
        // The drag hint appears only while the stored flag is set and the adapter holds more than
        // two items. Tapping the hint hides it and clears the stored flag.
        if (AppStatus.getInstance().showProductDragHelper() && picturesAdapter.itemCount > 2) {
            binding.helpActionView.visible()
            binding.helpActionView.setOnClickListener {
                binding.helpActionView.gone()
                AppStatus.getInstance().showProductDragHelper(false)
            }
        } else {
            binding.helpActionView.gone()
        }
    }

    /**
     * Shows a fixed message that lists the characters allowed in file names.
     */
    override fun onPictureItemInsertedFailed() {
        makeToast("Внимание!\nИмя файла должно содержать символы \"A\"-\"Z\", \"a\"-\"z\", \"0\"-\"9\", \"-\", \"_\"")
    }

    override fun onPictureItemInserted(position: Int) {
        picturesAdapter.notifyItemInserted(position)
    }

    /**
     * After the row removal is animated, logs the image deletion with the product, company, user
     * and package type.
     */
    override fun onPictureItemRemoved(position: Int) {
        picturesAdapter.notifyItemRemoved(position)
        analytics.send(
            ProductDetailsDeleteImageEvent(
                presenter.productId,
                appStatus.companyId,
                appStatus.userId,
                appStatus.packageType
            )
        )
    }

    override fun showProgress(show: Boolean) {
        binding.progress.setVisible(show)
    }

    /**
     * A null model, or one with id -2, shows the empty state and hides the edit controls.
     * Otherwise the name and sku are refilled, the analytics baselines are reset, and a fresh
     * preferences adapter is built from the model, so each sub-screen result that calls this
     * method redraws every preference row. The description event is logged only when the caller
     * reports a change.
     */
    override fun displayProductDetails(productModel: ProductModel?, changeDescription: Boolean) {
        if (productModel != null && productModel.id != -2L) {
            binding.nsView.visible()
            binding.tvEmpty.gone()
            binding.llHandleProduct.visible()

            // setText fires the text watchers, which also copy the model's name and sku into
            // productSaveCreateModel.
            binding.textProductName.setText(productModel.name)
            binding.textProductCode.setText(productModel.sku)
            changeProductCodeText = productModel.sku
            changeProductNameText = productModel.name
            val adapter = ProductDetailsPreferencesAdapter()
            adapter.productModel = productModel
            adapter.productPreferencesActionListener = presenter

            binding.recyclerViewProductPreferences.adapter = adapter
        } else {
            binding.nsView.gone()
            binding.tvEmpty.visible()
            binding.llHandleProduct.gone()
        }

        if (changeDescription) {
            try {
                val firebaseBundle = FirebaseHelper(null).firebaseBundle()
                firebaseBundle.putString(
                    "product_id",
                    productModel?.id.toString()
                )
                FirebaseAnalytics.getInstance(this)
                    .logEvent("product_details_edit_description", firebaseBundle)
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
            }
        }
    }

    /**
     * limit stays -1 until the settings supply a value. -1 and 0 both select the default photo
     * rule in onAddNewPictureClick.
     */
    var limit = -1
    private val PERMISSIONS_REQUEST_CAMERA_AND_STORAGE = 1957
    /**
     * Checks the photo quota, logs the start event, then opens the picker behind the permission
     * check. size is the adapter count minus one, so 4 adapter items give 3. With no items, size
     * keeps its previous value. Both settings reads are skipped when settingsModel is null, which
     * leaves isPaid and limit unchanged.
     */
    override fun onAddNewPictureClick() {

        try {
            if (AppStatus.getInstance().settingsModel != null)
                isPaid = AppStatus.getInstance().settingsModel.isPackage_paid()

            if (AppStatus.getInstance().settingsModel != null)
                limit = AppStatus.getInstance().settingsModel.product_photo_limit

            if (binding.recyclerViewSlidePictures.adapter!!.itemCount > 0) {
                size = binding.recyclerViewSlidePictures.adapter!!.itemCount - 1
            }

            /**  check  Limit Proms photo and Default */
            if (limit == 0 || limit == -1) {
                // Default rule examples: unpaid with size 1 gets the package dialog; paid with
                // size 10 gets the ten-photo dialog; paid with size 9 passes.
                if (!isPaid && size >= 1) {
                    com.zenrotia.utils.helpers.DialogHelper.ShowPackageDialog(this, PackageDialogTypeEnum.countPhoto1)
                    return
                } else if (isPaid && size >= 10) {
                    Utils.ShowDialog(
                        java.lang.String.format(
                            "%s 10 шт.",
                            getString(R.string.max_upload_image_label)
                        )
                        , this@ProductDetailsActivity, false
                    )
                    return
                }
            } else {
                // Custom limit examples with limit 20: paid with size 20 stops at the dialog, paid
                // with size 5 passes, and unpaid still stops once size reaches 1.
                if (!isPaid && size >= 1) {
                    com.zenrotia.utils.helpers.DialogHelper.ShowPackageDialog(this, PackageDialogTypeEnum.countPhoto1)
                    return
                } else if (isPaid && size >= limit) {
                    Utils.ShowDialog(
                        java.lang.String.format(
                            "%s %d шт.",
                            getString(R.string.max_upload_image_label),
                            limit
                        )
                        , this@ProductDetailsActivity, false
                    )
                    return
                }
            }
        } catch (e: java.lang.Exception) {
            // An exception inside the quota checks, such as a missing adapter, is logged and the
            // flow continues on to the picker.
            Log.e(TAG, "onAddNewPictureClick >>> $e")
        }

        analytics.send(
            ProductDetailsAddImageStartEvent(
                presenter.productId,
                appStatus.companyId,
                appStatus.userId,
                appStatus.packageType
            )
        )
        checkPermissionsAndProceed {
            // limitUpload is the remaining quota. With the default rule, paid with size 3 gives 10
            // - 3 = 7. With a custom limit of 20 and size 5, it gives 15. Unpaid with size 0 gives
            // 1. If no branch matches, limitUpload keeps its earlier value, which starts at 0.
            if ((limit == 0 || limit == -1) && (!isPaid) && size == 0) {
                limitUpload = 1
            } else if ((limit == 0 || limit == -1) && isPaid && size < 10) {
                limitUpload = 10 - size
            } else if (limit != 0 && !isPaid && size == 0) {
                limitUpload = 1
            } else if (limit != 0 && isPaid && size < limit) {
                limitUpload = limit - size
            }

            // Opens the image picker for images only, with numbered selection and camera capture
            // through the given authority and directory. At most limitUpload items can be chosen,
            // and the screen is locked to portrait. The GIF filter, thumbnail scale and
            // original-size settings use the values shown. The selection returns under
            // REQUEST_CODE_CHOOSE.
            Picker.from(this)
                .choose(MimeType.ofImage()).countable(true).capture(true)
                .captureStrategy(
                    CaptureStrategy(
                        true, "com.zenrotia.tiu.fileprovider", "tiu_images"
                    )
                )
                .maxSelectable(limitUpload)
                .addFilter(GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .gridExpectedSize(
                    resources.getDimensionPixelSize(R.dimen.grid_expected_size)
                )
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(GlideEngine())
                .setOnSelectedListener { uriList, pathList ->
                    Log.e("onSelected", "onSelected: pathList=$pathList")
                }
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener { isChecked -> Log.e("isChecked", "onCheck: isChecked=$isChecked") }
                .forResult(REQUEST_CODE_CHOOSE)
        }
    }

    /**
     * Request codes routed in onActivityResult, alongside the literal 20203 used for the edit
     * screen and 20204 used for the gallery.
     */
    private val REQUEST_PICTURE_FROM_CAMERA_OR_STORAGE = 2020
    private val REQUEST_CODE_CHOOSE = 20202

    /**
     * Notifies position + 1 rather than position, so the adapter row changed is one past the
     * presenter's index. Only the UPLOADED state logs the add-image event.
     */
    override fun onPictureItemUpdated(position: Int, pictureViewModel: PictureViewModel) {
        picturesAdapter.notifyItemChanged(position + 1)
        if (pictureViewModel.state == PictureViewModel.State.UPLOADED) {
            analytics.send(
                ProductDetailsAddImageEvent(
                    presenter.productId,
                    appStatus.companyId,
                    appStatus.userId,
                    appStatus.packageType
                )
            )
        }
    }

    /**
     * A single "path" extra takes priority. Only when it is null or empty are the paths in
     * "listPath" added one by one.
     */
    private fun onRequestPictureResult(data: Intent) {
        val path = data.getStringExtra("path")
        val listPaths = data.getStringArrayListExtra("listPath")
        if (!path.isNullOrEmpty()) {
            presenter.onPictureItemAdded(path)
        } else if (listPaths != null && listPaths.isNotEmpty()) {
            listPaths.forEach {
                presenter.onPictureItemAdded(it)
            }
        }

    }

    /**
     * Applies what the gallery screen returned to the presenter's picture list. Removed pictures
     * are dropped, edited pictures are replaced by their new URL, and in add-all mode every
     * returned URL is added.
     */
    private fun onGalleryResult(data: Intent) {
        val listAttachements =
            data.getParcelableArrayListExtra<Attachments>("attachments")
        val listAttachementsDeleted =
            data.getParcelableArrayListExtra<Attachments>("attachmentsDeleted")
        val isAddNewAll = data.getBooleanExtra("isAddNewAll", false)

        // An empty or missing attachment list means every picture was removed, so the presenter
        // list, the adapter and the saved image ids are all cleared.
        if (listAttachements == null || listAttachements.isEmpty()) {
            presenter.picturesList.clear()
            picturesAdapter.items = null
            picturesAdapter.notifyDataSetChanged()
            presenter.productSaveCreateModel.images.clear()
            return
        }

        if (!isAddNewAll) {
            if (listAttachementsDeleted != null && listAttachementsDeleted.isNotEmpty()) {
                for (delAttch in listAttachementsDeleted) {
                    val iterator = presenter.picturesList.iterator()
                    while (iterator.hasNext()) {
                        // Rewrites the w100_h100 and w200_h200 markers to w640_h640, so the stored
                        // URL can be compared with the URL the gallery reports as
                        // previus_url_for_check.
                        val remoteUrlEdit = iterator.next().remoteUrl
                            ?.replace("w100_h100", "w640_h640")
                            ?.replace("w200_h200", "w640_h640")
                        if (remoteUrlEdit == delAttch.previus_url_for_check) {
                            iterator.remove()
                        }
                    }
                }
            }
        }

        val listImages = ArrayList<String>()

        if (!isAddNewAll) {
            // Both schedulers are trampoline, so the callable and the subscriber run synchronously
            // on the calling thread, one after the other. listImages is therefore complete before
            // the subscriber reads it. The error callback is empty, so a failure leaves the list
            // as it is.
            Single.fromCallable {
                for (attach in listAttachements) {
                    // With no existing pictures, every returned attachment URL is queued as new.
                    if (presenter.picturesList == null || presenter.picturesList.isEmpty()) {
                        attach.attachment_url?.let { listImages.add(it) }
                        continue
                    }
                    val iterator = presenter.picturesList.iterator()
                    while (iterator.hasNext()) {
                        val remoteUrlEdit = iterator.next().remoteUrl
                            ?.replace("w100_h100", "w640_h640")
                            ?.replace("w200_h200", "w640_h640")
                        // A returned attachment whose previous URL matches an existing entry but
                        // whose current URL differs was edited. Its new URL is queued and the old
                        // entry is removed; unchanged entries stay in place.
                        if (attach.previus_url_for_check == remoteUrlEdit) {
                            if (attach.previus_url_for_check != attach.attachment_url) {
                                attach.attachment_url?.let { listImages.add(it) }
                                iterator.remove()
                            }
                        }
                    }
                }
            }
                .subscribeOn(Schedulers.trampoline())
                .observeOn(Schedulers.trampoline())
                .subscribe({
                    // Redraws from the pruned list first, then hands each queued URL back to the
                    // presenter as a newly added picture.
                    displayPictures(presenter.picturesList)

                    listImages.forEach {
                        presenter.onPictureItemAdded(it)
                    }

                }, {
                })
        } else {
            // In add-all mode nothing is removed; every attachment with a non-null URL is added.
            listAttachements.forEach {
                if (it.attachment_url == null) {
                    return@forEach
                }
                presenter.onPictureItemAdded(it.attachment_url!!)
            }
        }

    }

    /**
     * A single selection opens the edit screen with request 20203. Several selections open the
     * gallery in add-all mode with request 20204; for example, 3 picked files give 3 Attachments
     * built from their paths, shown from position 0.
     */
    private fun onRequestPictureResultNew(data: Intent) {
        val mSelected = Picker.obtainResult(data)
        if (mSelected.size == 1) {
            val in3 = Intent(this@ProductDetailsActivity, BasicActivity::class.java)
            in3.putExtra("uri", mSelected.first())
            in3.putExtra("title", getString(R.string.edit_label))
            in3.putExtra("lang", LocaleHelper.getLang())
            startActivityForResult(in3, 20203)
        } else {
            val dataFilePathResult = Picker.obtainPathResult(data)
            if (dataFilePathResult != null && dataFilePathResult.isNotEmpty()) {
                val listAtt = ArrayList<Attachments>()
                dataFilePathResult.forEach {
                    listAtt.add(Attachments(0, it, it, null, it, null, null))
                }
                openImagesGallery(0, listAtt, true)
            }
        }
    }

    /**
     * The edit screen returns the resulting file under "imagePath". An empty value adds nothing.
     */
    private fun onRequestPictureCropResult(data: Intent) {
        val path = data.getStringExtra("imagePath")
        if (!path.isNullOrEmpty()) {
            presenter.onPictureItemAdded(path)
        }
    }

    /**
     * The gallery always opens in edit mode. Its result is handled by onGalleryResult under
     * request 20204.
     */
    override fun openImagesGallery(
        position: Int,
        list: ArrayList<Attachments>,
        isAddNewAll: Boolean
    ) {
        val intent = Intent(this, ImageGalleryActivity::class.java)
        intent.putExtra("key_parcelable_attachments_list", list)
        intent.putExtra("position", position)
        intent.putExtra("isEdit", true)
        intent.putExtra("isAddNewAll", isAddNewAll)
        startActivityForResult(intent, 20204)
    }

    override fun onCantOpenGalleryDueUploading() {
        toast(R.string.cant_open_gallery_while_upload_in_progress)
    }

    /**
     * Opens the sub-screen for the tapped preference row, clears that row's error marker, and
     * seeds the sub-screen from productDetails. Each result comes back through onActivityResult.
     */
    override fun openEditProductPreference(
        item: ProductDetailsPreferencesAdapter.ProductPreferenceModel,
        productDetails: ProductModel
    ) {
        when (item.preference) {
            ProductDetailsPreferencesAdapter.ProductPreference.SELL_TYPE -> {
                val presence = ProductSaleTypeModel()
                presence.currency = productDetails.currency
                presence.sellingType = productDetails.sellingType
                // The minimum order quantity is taken from the save model rather than
                // productDetails.
                presence.minimumOrderQuantity = presenter.productSaveCreateModel.minimum_order_quantity
                presence.price = productDetails.price
                presence.wholesalePrices = productDetails.wholesalePrices
                presence.measureUnit = productDetails.measureUnit
                presence.measureUnitId = productDetails.measureUnitId
                presence.is_price_from = productDetails.is_price_from

                item.isError = false
                ChooseProductSaleTypeActivity.start(this, presence)
            }
            ProductDetailsPreferencesAdapter.ProductPreference.DESCRIPTION -> {
                item.isError = false
                CKEditorActivity.start(this, productDetails.description, productDetails.id.toString())
            }
            ProductDetailsPreferencesAdapter.ProductPreference.AVAILABILITY -> {
                item.isError = false
                val presence = PresenceModel()
                // For "waiting" presence the date field is filled from comingOut, matching the
                // result branch, which stores the waiting date in coming_out.
                if (productDetails.presence != "waiting") {
                    presence.supplyPeriod = productDetails.supplyPeriod
                } else {
                    presence.supplyPeriod = productDetails.comingOut
                }
                presence.quantityInStock = productDetails.quantityInStock
                presence.presence = productDetails.presence
                presence.presence_sure = productDetails.presence_sure
                PresenceActivity.start(this, presence)
            }
            ProductDetailsPreferencesAdapter.ProductPreference.DISCOUNT -> {
                item.isError = false
                // The discount screen opens only for a positive price. For example, price "0"
                // shows the price notice. Presence must then be avail, order or service, or the
                // selling type must be service; otherwise the status notice is shown.
                if (Utils.getFloatFromString(presenter.productSaveCreateModel.price) <= 0) {
                    makeToast(getString(R.string.available_for_products_with_price_label))
                } else if (productDetails.presence != "avail"
                    && productDetails.presence != "order"
                    && productDetails.presence != "service"
                    && productDetails.sellingType != "service") {
                    makeToast(getString(R.string.avail_for_product_in_status_avail_order_label))
                } else {
                    DiscountActivity.start(this, productDetails.discount, productDetails.price, productDetails.currency)
                }
            }
            ProductDetailsPreferencesAdapter.ProductPreference.PLACEMENT -> {
                item.isError = false
                val presence = PlacementModel()
                presence.keywords = productDetails.keywords
                presence.category = productDetails.category
                presence.group = productDetails.group
                val product = ProductHelperModel()
                product.id = productDetails.id
                product.name = productDetails.name
                product.sellingType = productDetails.sellingType
                PlacementActivity.start(this, presence, product)
            }
            else -> {
            }
        }
    }

    /**
     * Only RESULT_OK with non-null data is handled, so a cancelled sub-screen leaves both models
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_PICTURE_FROM_CAMERA_OR_STORAGE) {
                onRequestPictureResult(data)
            } else if (requestCode == REQUEST_CODE_CHOOSE
            ) {
                onRequestPictureResultNew(data)
            } else if (requestCode == 20204
            ) {
                onGalleryResult(data)
            } else if (requestCode == 20203
            ) {
                onRequestPictureCropResult(data)
            } else if (requestCode == ChooseProductSaleTypeActivity.SELL_TYPE) {
                val model =
                    data.getParcelableExtra<ProductSaleTypeModel>(ChooseProductSaleTypeActivity.KEY_PRODUCT_MODEL)
                if (model != null) {
                    // The price-edit event is logged only when a field differs. The comparison has
                    // to run before the assignments below overwrite the save model.
                    try {
                        val sellingTypeModel: SellingType? =
                            SellingType.createMap()[model.sellingType]
                        val sellingType = sellingTypeModel?.id
                        if (presenter.productSaveCreateModel.price_currency != model.currency?.id ||
                            presenter.productSaveCreateModel.selling_type != sellingType.toString() ||
                            presenter.productSaveCreateModel.price != model.price ||
                            presenter.productSaveCreateModel.minimum_order_quantity != model.minimumOrderQuantity ||
                            presenter.productSaveCreateModel.wholesale_prices != model.wholesalePrices ||
                            presenter.productSaveCreateModel.measure_unit != model.measureUnitId ||
                            presenter.productSaveCreateModel.is_price_from != model.is_price_from
                        ) {
                            try {
                                val firebaseBundle = FirebaseHelper(null).firebaseBundle()
                                firebaseBundle.putString(
                                    "product_id",
                                    presenter.productId.toString()
                                )
                                FirebaseAnalytics.getInstance(this)
                                    .logEvent("product_details_edit_price", firebaseBundle)
                            } catch (e: Exception) {
                                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                    }

                    // Normalizes the returned price: null becomes "", and a non-empty price with
                    // no minimum quantity gets "1". For example, price "150" with an empty
                    // quantity gets quantity "1".
                    if (model.price.isNullOrEmpty()) {
                        model.price = ""
                    }
                    if (model.minimumOrderQuantity.isNullOrEmpty() && model.price!!.isNotEmpty()) {
                        model.minimumOrderQuantity = "1"
                    }
                    if (presenter.productDetails != null) {
                        presenter.productDetails?.currency = model.currency
                        presenter.productDetails?.sellingType = model.sellingType
                        presenter.productDetails?.price = model.price
                        presenter.productDetails?.minimumOrderQuantity = model.minimumOrderQuantity
                        presenter.productDetails?.wholesalePrices = model.wholesalePrices
                        presenter.productDetails?.measureUnitId = model.measureUnitId
                        presenter.productDetails?.measureUnit = model.measureUnit
                        presenter.productDetails?.is_price_from = model.is_price_from
                    }
                    presenter.productSaveCreateModel.price_currency = model.currency?.id ?: 0
                    // The selling type name is mapped to its numeric id through
                    // SellingType.createMap(). An unknown name falls back to "1".
                    val sellingTypeModel: SellingType? = SellingType.createMap()[model.sellingType]
                    if (sellingTypeModel != null) {
                        presenter.productSaveCreateModel.selling_type = sellingTypeModel.id.toString()
                    } else {
                        presenter.productSaveCreateModel.selling_type = "1"
                    }

                    // A price that parses to 0.0 is sent as an empty string; any other value is
                    // sent as returned.
                    if (Utils.getFloatFromString(model.price) == 0.0f) {
                        presenter.productSaveCreateModel.price = ""
                    } else {
                        if (model.price.isNullOrEmpty()) {
                            model.price = ""
                        }
                        presenter.productSaveCreateModel.price = model.price!!
                    }
                    presenter.productSaveCreateModel.minimum_order_quantity = model.minimumOrderQuantity
                    presenter.productSaveCreateModel.wholesale_prices = model.wholesalePrices
                    presenter.productSaveCreateModel.measure_unit = model.measureUnitId
                    presenter.productSaveCreateModel.is_price_from = model.is_price_from
                    // Redraws the rows only when productDetails exists, which is the model that
                    // displayProductDetails reads.
                    if (presenter.productDetails != null) {
                        displayProductDetails(presenter.productDetails, false)
                    }
                }
            } else if (requestCode == CKEditorActivity.DESCRIPTION) {
                // changeDescription is computed before productDetails is overwritten; otherwise
                // the comparison would always be equal.
                presenter.productSaveCreateModel.description = data.getStringExtra(CKEditorActivity.KEY_DESCRIPTION_TEXT)
                val changeDescription = (presenter.productDetails?.description !=
                        presenter.productSaveCreateModel.description)
                presenter.productDetails?.description = presenter.productSaveCreateModel.description
                displayProductDetails(presenter.productDetails, changeDescription)
            } else if (requestCode == 1011) {
                presenter.productSaveCreateModel.description = data.getStringExtra(CKEditorActivity.KEY_DESCRIPTION_TEXT)
                presenter.productDetails?.description = presenter.productSaveCreateModel.description
                displayProductDetails(presenter.productDetails, false)
            } else if (requestCode == PresenceActivity.AVAILABILITY
            ) {
                val keyPresenceModel = data.getParcelableExtra<PresenceModel>("PRESENCE_MODEL_KEY")
                if (keyPresenceModel != null) {
                    // As with price, the balance event compares the incoming values before they
                    // are written into the save model.
                    if (presenter.productSaveCreateModel.supply_period != keyPresenceModel.supplyPeriod
                        || presenter.productSaveCreateModel.quantity_in_stock != keyPresenceModel.quantityInStock
                        || presenter.productSaveCreateModel.presence != keyPresenceModel.presence) {
                        try {
                            val firebaseBundle = FirebaseHelper(null).firebaseBundle()
                            firebaseBundle.putString(
                                "product_id",
                                presenter.productId.toString()
                            )
                            FirebaseAnalytics.getInstance(this)
                                .logEvent("product_details_edit_balance", firebaseBundle)
                        } catch (e: Exception) {
                            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                        }
                    }

                    // Any presence other than "waiting" stores its date as supply_period.
                    // "waiting" stores the same incoming date in coming_out instead.
                    if (keyPresenceModel.presence != "waiting") {
                        if (presenter.productDetails != null) {
                            presenter.productDetails?.presence = keyPresenceModel.presence
                            presenter.productDetails?.quantityInStock =
                                keyPresenceModel.quantityInStock
                            presenter.productDetails?.supplyPeriod = keyPresenceModel.supplyPeriod
                        }
                        presenter.productSaveCreateModel.supply_period = keyPresenceModel.supplyPeriod
                        presenter.productSaveCreateModel.quantity_in_stock = keyPresenceModel.quantityInStock
                        presenter.productSaveCreateModel.presence = keyPresenceModel.presence
                    } else {
                        if (presenter.productDetails != null) {
                            presenter.productDetails?.presence = keyPresenceModel.presence
                            presenter.productDetails?.quantityInStock =
                                keyPresenceModel.quantityInStock
                            presenter.productDetails?.comingOut = keyPresenceModel.supplyPeriod
                        }
                        presenter.productSaveCreateModel.coming_out = keyPresenceModel.supplyPeriod
                        presenter.productSaveCreateModel.quantity_in_stock = keyPresenceModel.quantityInStock
                        presenter.productSaveCreateModel.presence = keyPresenceModel.presence
                    }
                    // presence_sure is copied to both models, and the rows are redrawn, only when
                    // productDetails exists.
                    if (presenter.productDetails != null) {
                        presenter.productDetails?.presence_sure = keyPresenceModel.presence_sure
                        presenter.productSaveCreateModel.presence_sure =
                            keyPresenceModel.presence_sure
                        displayProductDetails(presenter.productDetails, false)
                    }
                }
            } else if (requestCode == 1003) {
                val discountModel = data.getParcelableExtra<DiscountModel>("DISCOUNT_MODEL_KEY")
                // A delete request on a saved product goes to the server, and its result arrives
                // in onDeleteDiscount. An unsaved product just resets both discount models
                // locally. The edit event is logged in both cases.
                if (data.getBooleanExtra("isDeleteDiscount", false)) {
                    // Delete Discount from BE
                    if (presenter.productId > 0) {
                        presenter.deleteDiscount(
                            presenter.productId,
                            false
                        )
                    } else {
                        presenter.productDetails?.discount = DiscountModel()
                        presenter.productSaveDiscountModel = ProductSaveDiscountModel()
                    }

                    try {
                        val firebaseBundle = FirebaseHelper(null).firebaseBundle()
                        firebaseBundle.putString(
                            "product_id",
                            presenter.productId.toString()
                        )
                        FirebaseAnalytics.getInstance(this)
                            .logEvent("product_details_edit_discount", firebaseBundle)
                    } catch (e: Exception) {
                        Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                    }
                } else {
                    // The discount counts as changed unless type, amount, percent, start and end
                    // all match the previous discount.
                    isDiscountChanged =
                        !(presenter.productDetails?.discount?.type == discountModel?.type
                                && presenter.productDetails?.discount?.amount == discountModel?.amount
                                && presenter.productDetails?.discount?.percent == discountModel?.percent
                                && presenter.productDetails?.discount?.dateStart == discountModel?.dateStart
                                && presenter.productDetails?.discount?.dateEnd == discountModel?.dateEnd)
                    presenter.productDetails?.discount = discountModel
                    // Expects productDetails, and the discount just assigned to it, to be
                    // non-null.
                    presenter.productSaveDiscountModel.id =
                        (presenter.productDetails!!.id)
                    presenter.productSaveDiscountModel.discount_type =
                        (presenter.productDetails!!.discount!!.type)
                    // Type "a" sends the amount and any other type sends the percent. For example,
                    // type "a" with amount 50 sends discount "50".
                    if (presenter.productSaveDiscountModel.discount_type == "a") {
                        presenter.productSaveDiscountModel.discount =
                            presenter.productDetails!!.discount!!.amount.toString()
                    } else {
                        presenter.productSaveDiscountModel.discount =
                            presenter.productDetails!!.discount!!.percent.toString()
                    }
                    // date_period is rebuilt on each call, holding the start and end in that
                    // order, and skipping either one when it is null.
                    presenter.productSaveDiscountModel.date_period.clear()
                    if (presenter.productDetails!!.discount!!.dateStart != null) {
                        presenter.productSaveDiscountModel.date_period.add(
                            presenter.productDetails!!.discount!!.dateStart!!
                        )
                    }
                    if (presenter.productDetails!!.discount!!.dateEnd != null) {
                        presenter.productSaveDiscountModel.date_period.add(
                            presenter.productDetails!!.discount!!.dateEnd!!
                        )
                    }
                    displayProductDetails(presenter.productDetails, false)

                    if (isDiscountChanged) {
                        try {
                            val firebaseBundle = FirebaseHelper(null).firebaseBundle()
                            firebaseBundle.putString(
                                "product_id",
                                presenter.productId.toString()
                            )
                            FirebaseAnalytics.getInstance(this)
                                .logEvent("product_details_edit_discount", firebaseBundle)
                        } catch (e: Exception) {
                            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                        }
                    }
                }
            } else if (requestCode == 1004) {
                val placementModel = data.getParcelableExtra<PlacementModel>("PLACEMENT_MODEL_KEY")
                if (presenter.productDetails != null) {
                    presenter.productDetails?.group = placementModel?.group
                    presenter.productDetails?.category = placementModel?.category
                    presenter.productDetails?.keywords = placementModel?.keywords
                }
                // A null placement result, group or category stores 0 in the save model.
                presenter.productSaveCreateModel.group = placementModel?.group?.id ?: 0
                presenter.productSaveCreateModel.category = placementModel?.category?.id ?: 0
                presenter.productSaveCreateModel.keywords = placementModel?.keywords
                displayProductDetails(presenter.productDetails, false)
            } else if (requestCode == 1010) {
                // The translation result arrives under the key PLACEMENT_MODEL_KEY as a
                // TranslateModel. It replaces the name, keywords and description in both models.
                val placementModel =
                    data.getParcelableExtra<TranslateModel>("PLACEMENT_MODEL_KEY")
                if (placementModel != null) {
                    presenter.productSaveCreateModel.name = placementModel.name
                    presenter.productSaveCreateModel.keywords = placementModel.keywords
                    presenter.productDetails?.name = placementModel.name
                    presenter.productDetails?.keywords = placementModel.keywords
                    presenter.productSaveCreateModel.description = placementModel.description
                    presenter.productDetails?.description =
                        presenter.productSaveCreateModel.description
                    displayProductDetails(presenter.productDetails, false)
                }
            }
        }
    }


    /**
     * Stores the action, then runs it at once if both camera and storage are already granted.
     * Otherwise it requests both, and onRequestPermissionsResult runs the stored action once both
     * are granted.
     */
    private fun checkPermissionsAndProceed(func: () -> Unit) {

        actionAfterPermissionGranted = Action { func() }

        val permissionCheck = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        )
        val storPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        if (permissionCheck == PackageManager.PERMISSION_GRANTED && storPermission == PackageManager.PERMISSION_GRANTED) {
            actionAfterPermissionGranted?.run()
        } else {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PERMISSIONS_REQUEST_CAMERA_AND_STORAGE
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
                // Indexes 0 and 1 follow the order of the requested array: camera first, then
                // storage. An interrupted request with empty arrays throws here; the exception is
                // caught and logged, and the picker does not open.
                val grantedCameraResults = grantResults[0]
                val grantedStorageResults = grantResults[1]
                if (grantedCameraResults == PackageManager.PERMISSION_GRANTED && grantedStorageResults == PackageManager.PERMISSION_GRANTED) {
                    actionAfterPermissionGranted?.run()
                } else {
                    toast(R.string.denied_camera_and_storage_permissions)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "onRequestPermissionsResult >>> ${e.message}")
        }
    }

    override fun noNetwork() {
        makeToast(getString(R.string.no_network_connection))
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    /**
     * On success, stores the returned id and URLs. A pending discount is then sent through
     * saveDiscount, and onSaveDiscount finishes the flow. Otherwise the screen closes or opens the
     * preview after three seconds. A failed or null response does nothing here.
     */
    override fun onSaveProduct(saveProductResponse: SaveProductResponse?, isPreView: Boolean) {
        if (saveProductResponse?.isSuccess == true) {
            makeToast(getString(R.string.success))
            presenter.productSaveDiscountModel.id = saveProductResponse.product_id
            presenter.productDetails?.id = saveProductResponse.product_id
            presenter.productDetails?.portalUrl = saveProductResponse.portalUrl
            presenter.productDetails?.siteUrl = saveProductResponse.siteUrl

            if (isPreView) {
                try {
                    val firebaseBundle = FirebaseHelper(null).firebaseBundle()
                    firebaseBundle.putString(
                        "product_id",
                        presenter.productId.toString()
                    )
                    FirebaseAnalytics.getInstance(this)
                        .logEvent("product_show", firebaseBundle)
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }
            }

            // The discount follows the product save only when it has both a value and a type and
            // was changed in this session.
            if (presenter.productSaveDiscountModel.discount != null
                && presenter.productSaveDiscountModel.discount!!.isNotEmpty()
                && presenter.productSaveDiscountModel.discount_type != null
                && presenter.productSaveDiscountModel.discount_type!!.isNotEmpty()
                && isDiscountChanged
            ) {
                presenter.saveDiscount(presenter.productSaveDiscountModel, isPreView)
            } else {
                // Fires on the main thread after three seconds. The success and error callbacks
                // take the same path: finish, or the preview for isPreView.
                Completable
                    .timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe({
                        if (!isPreView) {
                            finish()
                        } else {
                            preViewAction(
                                saveProductResponse.siteUrl,
                                saveProductResponse.portalUrl
                            )
                        }
                    }, {
                        if (!isPreView) {
                            finish()
                        } else {
                            preViewAction(
                                saveProductResponse.siteUrl,
                                saveProductResponse.portalUrl
                            )
                        }
                    })
            }

            // Decides between new and existing product from productId before that field is
            // overwritten below, so this check must stay ahead of the assignment.
            if (presenter.productId <= 0) {
                try {
                    val firebaseBundle = FirebaseHelper(null).firebaseBundle()
                    firebaseBundle.putString(
                        "product_id",
                        saveProductResponse.product_id.toString()
                    )
                    FirebaseAnalytics.getInstance(this)
                        .logEvent("add_new_product_finish", firebaseBundle)
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }
            } else {
                try {
                    val firebaseBundle = FirebaseHelper(null).firebaseBundle()
                    firebaseBundle.putString(
                        "product_id",
                        saveProductResponse.product_id.toString()
                    )
                    FirebaseAnalytics.getInstance(this)
                        .logEvent("product_save_success", firebaseBundle)
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }
            }

            // From here the screen edits the saved product. With isCopy false, a later save goes
            // out as an update of this id.
            presenter.productId = saveProductResponse.product_id
            presenter.isCopy = false
        }
    }

    /**
     * Picks a preview target. Both URLs empty shows a notice; both present opens a chooser dialog;
     * otherwise the one present URL opens directly. For example, only portalUrl set opens the
     * portal page and logs the portal event.
     */
    private fun preViewAction(siteUrl: String?, portalUrl: String?) {
        when {
            siteUrl.isNullOrEmpty() && portalUrl.isNullOrEmpty() -> {
                toast(getString(R.string.not_avail_label))
            }
            !siteUrl.isNullOrEmpty() && !portalUrl.isNullOrEmpty() -> {
                try {
                    val firebaseBundle = FirebaseHelper(null).firebaseBundle()
                    firebaseBundle.putString(
                        "product_id",
                        presenter.productId.toString()
                    )
                    openPreViewDialog(siteUrl, portalUrl, firebaseBundle)
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }
            }
            !siteUrl.isNullOrEmpty() -> {
                openWebUrl(siteUrl)
                try {
                    val firebaseBundle = FirebaseHelper(null).firebaseBundle()
                    firebaseBundle.putString(
                        "product_id",
                        presenter.productId.toString()
                    )
                    FirebaseAnalytics.getInstance(this)
                        .logEvent("product_show_cs", firebaseBundle)
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }
            }
            !portalUrl.isNullOrEmpty() -> {
                openWebUrl(portalUrl)
                try {
                    val firebaseBundle = FirebaseHelper(null).firebaseBundle()
                    firebaseBundle.putString(
                        "product_id",
                        presenter.productId.toString()
                    )
                    FirebaseAnalytics.getInstance(this)
                        .logEvent("product_show_portal", firebaseBundle)
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }
            }
        }
    }

    /**
     * The dialog returns the chosen URL through onPreView, which opens it in a browser.
     */
    private fun openPreViewDialog(siteUrl: String?, portalUrl: String?, bundle: Bundle) {
        DialogHelper().preViewProductDialog(this, bundle, object : DialogHelper.CallbackPreViewProduct {
            override fun onPreView(url: String?) {
                openWebUrl(url)
            }
        }, siteUrl, portalUrl)
    }

    /**
     * If no app handles ACTION_VIEW for the URL, startActivity throws. The exception is logged and
     * nothing opens.
     */
    private fun openWebUrl(url: String?) {
        try {
            val openInBrowser = Intent(Intent.ACTION_VIEW)
            openInBrowser.data = Uri.parse(url)
            startActivity(openInBrowser)
        } catch (e: Exception) {
            Log.e(TAG, "openWebUrl.url >>> ${e.message}")
        }
    }

    /**
     * Adopts the returned id only when it is positive, then finishes or previews after three
     * seconds, using the URLs that onSaveProduct stored on productDetails.
     */
    override fun onSaveDiscount(saveProductResponse: SaveProductResponse?, isPreView: Boolean) {
        if (saveProductResponse?.isSuccess == true) {
            makeToast(getString(R.string.success))
            if (saveProductResponse.product_id > 0) {
                presenter.productSaveDiscountModel.id = saveProductResponse.product_id
                presenter.productDetails?.id = saveProductResponse.product_id
                presenter.productId = saveProductResponse.product_id
            }
            presenter.isCopy = false
            Completable
                .timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe({
                    if (!isPreView) {
                        finish()
                    } else {
                        preViewAction(presenter.productDetails?.siteUrl, presenter.productDetails?.portalUrl)
                    }
                }, {
                    if (!isPreView) {
                        finish()
                    } else {
                        preViewAction(presenter.productDetails?.siteUrl, presenter.productDetails?.portalUrl)
                    }
                })
        }
    }

    /**
     * On success, resets both discount models and redraws so the discount row appears empty.
     * Expects productDetails to be non-null.
     */
    override fun onDeleteDiscount(deleteProductResponse: SaveProductResponse?) {
        if (deleteProductResponse?.isSuccess == true) {
            makeToast(getString(R.string.success))
            presenter.productDetails!!.discount = DiscountModel()
            presenter.productSaveDiscountModel = ProductSaveDiscountModel()
            displayProductDetails(presenter.productDetails, false)
        }
    }

    /**
     * Shows success and closes the screen without checking the response. The first processed id,
     * when there is one, is attached to the delete event.
     */
    override fun onDeleteProduct(deleteProductResponse: DeleteProductResponse?) {
        makeToast(getString(R.string.success))
        try {
            val firebaseBundle = FirebaseHelper(null).firebaseBundle()
            if ((deleteProductResponse?.processed_ids != null)
                && deleteProductResponse.processed_ids.isNotEmpty()) {
                firebaseBundle.putString(
                    "product_id",
                    deleteProductResponse.processed_ids[0].toString()
                )
            }
            FirebaseAnalytics.getInstance(this)
                .logEvent("product_details_delete", firebaseBundle)
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }
        finish()
    }

    /**
     * Turns a server error into a single snackbar and marks the matching fields and rows. The
     * message is matched in order, name before group before category, so only the first matching
     * word applies. Any exception, including a failed adapter cast, is logged, and no message is
     * shown.
     */
    override fun onSaveError(error: HttpRespAuthModel, type: Int) {

        try {
            val mess = ArrayList<String>()
            if (!error.message.isNullOrEmpty()) {
                if (error.message.contains("name")) {
                    binding.textProductName.error = getString(R.string.requared_field_label)
                } else if (error.message.contains("group")) {
                    mess.add(getString(R.string.choice_group_label))
                    (binding.recyclerViewProductPreferences.adapter as ProductDetailsPreferencesAdapter)
                        .setError(true, ProductDetailsPreferencesAdapter.ProductPreference.PLACEMENT)
                } else if (error.message.contains("category")) {
                    mess.add(getString(R.string.choice_category_label))
                    (binding.recyclerViewProductPreferences.adapter as ProductDetailsPreferencesAdapter)
                        .setError(true, ProductDetailsPreferencesAdapter.ProductPreference.PLACEMENT)
                } else {
                    mess.add(error.message)
                }
            }

            val formErrors = error.form_errors
            if (formErrors != null) {
                if (formErrors.keywords.size > 0) {
                    mess.add(getString(R.string.keywords_label) + ": ")
                    mess.addAll(formErrors.keywords)
                    mess.add("\n")
                    (binding.recyclerViewProductPreferences.adapter as ProductDetailsPreferencesAdapter)
                        .setError(true, ProductDetailsPreferencesAdapter.ProductPreference.PLACEMENT)
                }
                if (formErrors.name.size > 0) {
                    binding.textProductName.error = formErrors.name.first()
                    mess.add(getString(R.string.name_of_goods) + ": ")
                    mess.addAll(formErrors.name)
                    mess.add("\n")
                }
                // errorCount makes the sell-type row receive one error mark however many of the
                // price-related lists have entries.
                var errorCount = 0
                if (formErrors.selling_type.size > 0) {
                    mess.add(getString(R.string.product_sell_type_and_price) + ": ")
                    mess.addAll(formErrors.selling_type)
                    mess.add("\n")
                    errorCount++
                }
                if (formErrors.price.size > 0) {
                    mess.add(getString(R.string.product_sell_type_and_price) + ": ")
                    mess.addAll(formErrors.price)
                    mess.add("\n")
                    errorCount++
                }
                if (formErrors.prices.isNotEmpty()) {
                    mess.add(getString(R.string.product_sell_type_and_price) + ": " + "\n")
                    try {
                        formErrors.prices.entries.forEach { entry ->
                            entry.value.price.forEach {
                                mess.add(it)
                                mess.add("\n")
                            }
                            entry.value.minimum_order_quantity.forEach {
                                mess.add(it)
                                mess.add("\n")
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "form_errors.prices >>> ${e.message}")
                        mess.add(getString(R.string.error_title))
                    }
                    errorCount++
                }
                if (formErrors.price_currency.size > 0) {
                    mess.add(getString(R.string.product_sell_type_and_price) + ": ")
                    mess.addAll(formErrors.price_currency)
                    mess.add("\n")
                    errorCount++
                }
                if (formErrors.measure_unit.size > 0) {
                    mess.add(getString(R.string.product_sell_type_and_price) + ": ")
                    mess.addAll(formErrors.measure_unit)
                    mess.add("\n")
                    errorCount++
                }
                if (formErrors.wholesale_prices.size > 0) {
                    mess.add(getString(R.string.product_sell_type_and_price) + ": ")
                    mess.addAll(formErrors.wholesale_prices)
                    mess.add("\n")
                    errorCount++
                }
                if (formErrors.minimum_order_quantity.size > 0) {
                    mess.add(getString(R.string.product_sell_type_and_price) + ": ")
                    mess.addAll(formErrors.minimum_order_quantity)
                    mess.add("\n")
                    errorCount++
                }
                if (errorCount > 0) {
                    (binding.recyclerViewProductPreferences.adapter as ProductDetailsPreferencesAdapter)
                        .setError(true, ProductDetailsPreferencesAdapter.ProductPreference.SELL_TYPE)
                }
                if (formErrors.description.size > 0) {
                    mess.add(getString(R.string.product_description) + ": ")
                    mess.addAll(formErrors.description)
                    mess.add("\n")
                    (binding.recyclerViewProductPreferences.adapter as ProductDetailsPreferencesAdapter)
                        .setError(true, ProductDetailsPreferencesAdapter.ProductPreference.DESCRIPTION)
                }
                // The counter is reset, then reused to mark the availability row once for the
                // presence, date and stock errors.
                errorCount = 0
                if (formErrors.presence.size > 0) {
                    mess.add(getString(R.string.product_availability_and_rest) + ": ")
                    mess.addAll(formErrors.presence)
                    mess.add("\n")
                    errorCount++
                }
                if (formErrors.coming_out.size > 0) {
                    mess.add(getString(R.string.product_availability_and_rest) + ": ")
                    mess.addAll(formErrors.coming_out)
                    mess.add("\n")
                    errorCount++
                }
                if (formErrors.supply_period.size > 0) {
                    mess.add(getString(R.string.product_availability_and_rest) + ": ")
                    mess.addAll(formErrors.supply_period)
                    mess.add("\n")
                    errorCount++
                }
                if (formErrors.quantity_in_stock.size > 0) {
                    mess.add(getString(R.string.product_availability_and_rest) + ": ")
                    mess.addAll(formErrors.quantity_in_stock)
                    mess.add("\n")
                    errorCount++
                }
                if (errorCount > 0) {
                    (binding.recyclerViewProductPreferences.adapter as ProductDetailsPreferencesAdapter)
                        .setError(true, ProductDetailsPreferencesAdapter.ProductPreference.AVAILABILITY)
                }
                if (formErrors.discount.size > 0) {
                    mess.add(getString(R.string.product_discount) + ": ")
                    mess.addAll(formErrors.discount)
                    mess.add("\n")
                    (binding.recyclerViewProductPreferences.adapter as ProductDetailsPreferencesAdapter)
                        .setError(true, ProductDetailsPreferencesAdapter.ProductPreference.DISCOUNT)
                }
                if (formErrors.date_period.size > 0) {
                    mess.add(getString(R.string.product_discount) + ": ")
                    mess.addAll(formErrors.date_period)
                    mess.add("\n")
                    (binding.recyclerViewProductPreferences.adapter as ProductDetailsPreferencesAdapter)
                        .setError(true, ProductDetailsPreferencesAdapter.ProductPreference.DISCOUNT)
                }
                // Image, warranty and date-period errors are appended with no label or separator.
                mess.addAll(formErrors.images)
                mess.addAll(formErrors.warranty_period)
                mess.addAll(formErrors.date_period)
            }
            val list = ArrayList<String>()
            // Entries containing "form_errors" are dropped. The rest are joined with no separator
            // apart from the explicit "\n" entries; for example, ["Price: ", "too low", "\n"]
            // gives "Price: too low" followed by a line break.
            mess.forEach {
                if (!it.contains("form_errors")) {
                    list.add(it)
                }
            }
            val builder = StringBuilder()
            list.forEach {
                builder.append(it)
            }
            makeToast(builder.toString())
        } catch (e: Exception) {
            Log.e(TAG, "onSaveError >>> ${e.message}")
        }
    }

    /**
     * A long Snackbar whose text view allows up to seven lines, so multi-line error summaries are
     * less likely to be cut off. Any exception while building it is logged, and nothing is shown.
     */
    private fun makeToast(text: String) {
        try {
            val snackbar = Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG)
            val snackbarView = snackbar.view
            val textView =
                snackbarView.findViewById<TextView>(R.id.snackbar_text)
            textView.maxLines = 7
            snackbar.show()
        } catch (e: Exception) {
            Log.e(TAG, "makeToast >>> ${e.message}")
        }
    }
}
