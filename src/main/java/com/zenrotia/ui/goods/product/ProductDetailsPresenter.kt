/*
 * Backs a product editing screen: it loads a product, fills two save models from it, runs save and
 * delete requests, and manages the product's picture list. bindView starts one load per presenter.
 * It fetches from GoodsInteractor when productId is positive, otherwise it uses an empty
 * ProductModel. onProductDetailsLoaded copies the loaded fields into productSaveCreateModel and
 * productSaveDiscountModel, then rebuilds picturesList off the main thread. Every request reports
 * back through the nullable view, so results that arrive after unbindView are dropped. Set isCopy
 * and productId before the first bindView, because that call reads them.
 */
package com.zenrotia.ui.goods.product

import android.util.Log

import androidx.lifecycle.ViewModel

import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.hardcode.SellingType
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.data.model.network.goods.CurrencyModel
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.data.model.network.goods.ImageModel
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.data.model.network.goods.ProductSaveCreateModel
import com.zenrotia.data.model.network.goods.ProductSaveDiscountModel
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.gallery.Attachments
import com.zenrotia.ui.goods.pictures.PictureViewAdapter
import com.zenrotia.ui.goods.pictures.PictureViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.regex.Pattern

/**
 * Survives view recreation as a ViewModel, and receives clicks from the picture adapter and the
 * preferences adapter.
 */
class ProductDetailsPresenter(
    private val goodsInteractor: GoodsInteractor
) : ViewModel(), PictureViewAdapter.PicturesAdapterListener,
    ProductDetailsPreferencesAdapter.ProductPreferencesActionListener {

    /**
     * When true, the loaded product's id, the create model's id and productId are all set to -1
     * once loading ends.
     */
    var isCopy: Boolean = false
    /**
     * Only values above 0 cause a network fetch; 0 or a negative value loads an empty ProductModel
     * instead.
     */
    var productId: Long = 0
    private var view: ProductDetailsView? = null
    /**
     * Holds the load, picture-building and upload subscriptions; unbindView clears it.
     */
    private val compositeSubscription = CompositeDisposable()
    /**
     * Null until the first bindView, which sets it to a placeholder before loading so that later
     * binds skip the fetch.
     */
    var productDetails: ProductModel? = null
    /**
     * Index order is display order; new local pictures are inserted at index 0.
     */
    val picturesList = ArrayList<PictureViewModel>()
    var productSaveCreateModel = ProductSaveCreateModel()
    var productSaveDiscountModel = ProductSaveDiscountModel()
    /**
     * Holds the save and delete request subscriptions, separate from compositeSubscription.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Shows the current pictures at once. Only the first bind loads data, so a view rebound after
     * recreation reuses the state already held here.
     */
    fun bindView(view: ProductDetailsView) {
        this.view = view
        view.displayPictures(picturesList)
        if (productDetails == null) {
            productDetails = ProductModel()
            loadProductDetails()
        }
    }

    /**
     * Dropping the view makes every later callback a no-op through the safe calls. clear disposes
     * the held subscriptions but leaves the container usable for later adds.
     */
    fun unbindView() {
        view = null
        if(!compositeSubscription.isDisposed){
            compositeSubscription.clear()
        }
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    /**
     * isPreView is passed through unchanged to onSaveProduct. A response whose isSuccess is false
     * shows a generic error, while a thrown error goes to handleError with type 0.
     */
    fun saveProduct(productSaveCreateModel: ProductSaveCreateModel, isPreView: Boolean) {
        view?.showProgress(true)

        val messagesMap = productSaveCreateModel.toMapWithEmpty("-1")
        subscriptions.add(goodsInteractor.saveProduct(messagesMap)
            .subscribe({
                view?.showProgress(false)
                if (it.isSuccess) {
                    view?.onSaveProduct(it, isPreView)
                } else {
                    view?.showError(R.string.something_wrong)
                }
            }, {
                handleError(it, 0)
            }))
    }

    /**
     * Wraps the single id in a long array under "ids", so id 42 is sent as ids = [42].
     */
    fun deleteProduct(productId: Long) {
        val messagesMap = HashMap<String, Any>()
        val ls = longArrayOf(productId)
        messagesMap["ids"] = ls
        view?.showProgress(true)
        subscriptions.add(goodsInteractor.deleteProduct(messagesMap)
            .subscribe({
                view?.showProgress(false)
                if (it.isSuccess) {
                    view?.onDeleteProduct(it)
                } else {
                    view?.showError(R.string.something_wrong)
                }
            }, {
                view?.showProgress(false)
                handleError(it, 0)
            }))
    }

    /**
     * Only a successful response reaches the view; a response with isSuccess false just hides the
     * progress. Failures report type 1003, as deleteDiscount does.
     */
    fun saveDiscount(productSaveDiscountModel: ProductSaveDiscountModel, isPreView: Boolean) {
        view?.showProgress(true)
        subscriptions.add(goodsInteractor.saveDiscount(productSaveDiscountModel.toMap("-1"))
            .subscribe({
                view?.showProgress(false)
                if (it.isSuccess) {
                    view?.onSaveDiscount(it, isPreView)
                }
            }, {
                handleError(it, 1003)
            }))
    }

    /**
     * with_variations defaults to false and is sent next to the id.
     */
    fun deleteDiscount(id: Long, with_variations: Boolean = false) {
        view?.showProgress(true)
        val messagesMap = HashMap<String, Any>()
        messagesMap["id"] = id
        messagesMap["with_variations"] = with_variations

        subscriptions.add(goodsInteractor.deleteDiscount(messagesMap)
            .subscribe({
                view?.showProgress(false)
                if (it.isSuccess) {
                    view?.onDeleteDiscount(it)
                } else {
                    view?.showError(R.string.something_wrong)
                }
            }, {
                handleError(it, 1003)
            }))
    }

    /**
     * Always hides progress first. NoNetworkException gets its own view call; any other throwable
     * is turned into an HttpRespAuthModel and passed on with the caller's type code.
     */
    private fun handleError(throwable: Throwable, type: Int) {
        view?.showProgress(false)
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val errorModel: HttpRespAuthModel = NetworkErrorHandler().errorHandler(throwable)
            view?.onSaveError(errorModel,type)
        }
    }

    /**
     * Returns false as soon as the text contains any Cyrillic character anywhere: "photo.jpg"
     * gives true. The pattern is compiled again on each call.
     */
    private fun isValidFile(target: CharSequence): Boolean {
        val pattern = Pattern.compile(".*\\p{InCyrillic}.*")
        val matcher = pattern.matcher(target)
        return !matcher.matches()
    }


    /**
     * View positions are list index plus one, as in onRemovePictureClick, so index 0 is reported
     * as 1.
     */
    fun onPictureItemAdded(path: String) {
        val model = PictureViewModel()
        model.localUri = path
        model.state = PictureViewModel.State.UPLOADED
        picturesList.add(0, model)
        view?.onPictureItemInserted(1)
        uploadPicture(model)
    }

    /**
     * Needs a non-null localUri. Pictures built from the server have none, but they start as
     * UPLOADED and so are never retried here. Positions are looked up again in the callbacks
     * because inserts at index 0 may have shifted the picture. An empty result leaves the state at
     * LOADING.
     */
    private fun uploadPicture(pictureViewModel: PictureViewModel) {
        pictureViewModel.state = PictureViewModel.State.LOADING
        view?.onPictureItemUpdated(picturesList.indexOf(pictureViewModel), pictureViewModel)
        val disposable = goodsInteractor.uploadPicture(pictureViewModel.localUri!!)
            .subscribe({
                if (it.size != 0) {
                    // Only the first returned image supplies the id and URLs.
                    pictureViewModel.state = PictureViewModel.State.UPLOADED
                    pictureViewModel.uniqueId = it[0].id
                    pictureViewModel.remoteThumbnailUrl = it[0].thumbnailUrl
                    pictureViewModel.remoteUrl = it[0].url
                    val position = picturesList.indexOf(pictureViewModel)
                    view?.onPictureItemUpdated(position, pictureViewModel)
                }
            }, {
                // FAILED_TO_UPLOAD lets onPictureClicked retry the upload.
                pictureViewModel.state = PictureViewModel.State.FAILED_TO_UPLOAD
                val position = picturesList.indexOf(pictureViewModel)
                view?.onPictureItemUpdated(position, pictureViewModel)
                it.printStackTrace()
            })
        compositeSubscription.add(disposable)
    }

    private fun loadProductDetails() {
        if (0 < productId) {
            view?.showProgress(true)
            // doFinally hides the progress on both success and error.
            val disposable = goodsInteractor.getProductDetails(productId)
                .doFinally { view?.showProgress(false) }
                .subscribe({ productDetails ->
                    onProductDetailsLoaded(productDetails)
                }, { t ->
                    handleLoadProductDetailsError(t,0)
                })
            compositeSubscription.add(disposable)
        } else {
            // Runs synchronously, so a new product is shown without any progress indicator.
            onProductDetailsLoaded(ProductModel())
        }
    }

    /**
     * Each !! below throws on a null field, and the catch only logs it. For example, a null group
     * stops the copy at that line, so category and every later field keep their previous values,
     * while the copy, display and picture steps after the try still run.
     */
    private fun onProductDetailsLoaded(productDetails: ProductModel) {
        this.productDetails = productDetails

        try {
            productSaveCreateModel.id = productDetails.id
            productSaveCreateModel.name = productDetails.name
            productSaveCreateModel.description = productDetails.description
            val group: GroupModel = productDetails.group!!
            productSaveCreateModel.group = group.id
            val category: CategoryModel = productDetails.category!!
            productSaveCreateModel.category = category.id
            // Maps the product's selling type through SellingType to its id as a string, and falls
            // back to "1" when the type is missing or unknown.
            productSaveCreateModel.selling_type =
                SellingType.createMap()[productDetails.sellingType]?.id?.toString() ?: "1"
            // Appends ids to the create model's existing images list rather than replacing it.
            val images: List<ImageModel> = productDetails.images!!
            for (i in images.indices) {
                productSaveCreateModel.images.add(images[i].id)
            }
            // Turns a null price into "" so that the !! on the next assignment cannot throw.
            if (null == productDetails.price || productDetails.price!!.isEmpty()) {
                productDetails.price = ""
            }
            productSaveCreateModel.price = productDetails.price!!
            val currency: CurrencyModel = productDetails.currency!!
            productSaveCreateModel.price_currency = currency.id
            productSaveCreateModel.measure_unit = productDetails.measureUnitId
            productSaveCreateModel.minimum_order_quantity = productDetails.minimumOrderQuantity
            productSaveCreateModel.presence = productDetails.presence
            productSaveCreateModel.sku = productDetails.sku
            productSaveCreateModel.keywords = productDetails.keywords
            productSaveCreateModel.is_price_from = productDetails.is_price_from
            productSaveCreateModel.display_status = -1
            productSaveCreateModel.warranty_period = productDetails.warrantyPeriod
            productSaveCreateModel.supply_period = productDetails.supplyPeriod
            productSaveCreateModel.quantity_in_stock = productDetails.quantityInStock
            productSaveCreateModel.manufactories = productDetails.manufactory
            productSaveCreateModel.importers = productDetails.importer
            productSaveCreateModel.service_centers = productDetails.serviceCenter
            productDetails.wholesalePrices?.let {
                productSaveCreateModel.wholesale_prices?.addAll(it)
            }
            // The SEO, packaging, size and supply-ability fields are not read from the product;
            // each load resets them to these fixed values.
            productSaveCreateModel.use_default_seo_settings = true
            productSaveCreateModel.product_page_title = ""
            productSaveCreateModel.product_page_description = ""
            productSaveCreateModel.product_page_keywords = ""
            productSaveCreateModel.packaging = ""
            productSaveCreateModel.size_measure_unit_id = -1
            productSaveCreateModel.size_width = ""
            productSaveCreateModel.size_height = ""
            productSaveCreateModel.size_length = ""
            productSaveCreateModel.size_weight = ""
            productSaveCreateModel.supply_ability_quantity = -1
            productSaveCreateModel.supply_ability_time_unit = -1

            productSaveDiscountModel.id = productDetails.id

            // Type "a" copies the amount and any other type copies the percent. date_period gets
            // the start date and then the end date, in that order.
            if (productDetails.discount != null) {
                productSaveDiscountModel.discount_type = productDetails.discount?.type!!
                if (productSaveDiscountModel.discount_type == "a") {
                    productSaveDiscountModel.discount = productDetails.discount?.amount.toString()
                } else {
                    productSaveDiscountModel.discount = productDetails.discount?.percent.toString()
                }
                productSaveDiscountModel.date_period.add(productDetails.discount?.dateStart!!)
                productSaveDiscountModel.date_period.add(productDetails.discount?.dateEnd!!)
            }
        } catch (e: Exception) {
            Log.e(TAG, "onProductDetailsLoaded >>> " + e.message)
        }

        // Placed after the try block, so the ids are reset even when copying failed partway.
        if (isCopy) {
            productId = -1
            productSaveCreateModel.id = -1
            productDetails.id = -1
        }

        view?.displayProductDetails(productDetails, false)

        // Builds the picture models on the computation scheduler and applies them on the main
        // thread. If the product has no images, the existing picturesList, including locally added
        // pictures, is kept and shown again.
        val disposable = Single.fromCallable {
            val loadedPictures = ArrayList<PictureViewModel>()
            if (productDetails.images != null && !productDetails.images!!.isEmpty()) {
                for (imageModel in productDetails.images!!) {
                    val pvm = PictureViewModel()
                    pvm.remoteUrl = imageModel.url
                    pvm.remoteThumbnailUrl = imageModel.thumbnailUrl
                    pvm.uniqueId = imageModel.id
                    pvm.state = PictureViewModel.State.UPLOADED
                    loadedPictures.add(pvm)
                }
            }
            loadedPictures
        }.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadedPictures ->
                if (loadedPictures.isNotEmpty()) {
                    picturesList.clear()
                    picturesList.addAll(loadedPictures)
                }
                view?.displayPictures(picturesList)
            }, { t ->
                handleLoadProductDetailsError(t,0)
            })

        compositeSubscription.add(disposable)
    }

    private fun handleLoadProductDetailsError(t: Throwable, type: Int) {
        handleError(t, type)
    }

    override fun onAddNewPictureClick() {
        view?.onAddNewPictureClick()
    }

    /**
     * The removed index is reported to the view with the same plus-one offset used for inserts.
     */
    override fun onRemovePictureClick(position: Int) {
        picturesList.removeAt(position)
        view?.onPictureItemRemoved(position + 1)
    }

    override fun onPictureClicked(position: Int) {
        // it's not allowed to open gallery if one or more pictures isn't locally uploaded (it tries to) 
        val pictureViewModel = picturesList[position]
        // A failed picture is uploaded again on click and an uploaded one opens the gallery at its
        // index.
        when (pictureViewModel.state) {
            PictureViewModel.State.FAILED_TO_UPLOAD -> uploadPicture(pictureViewModel)
            PictureViewModel.State.UPLOADED -> openGallery(position)
            else -> {
                // it's not allowed to open gallery when loading is in progress
            }
        }
    }

    override fun onPreferenceClick(item: ProductDetailsPreferencesAdapter.ProductPreferenceModel) {
        // productDetails is non-null here after bindView, because that call sets it before any
        // load starts.
        view?.openEditProductPreference(item, productDetails!!)
    }

    private fun openGallery(startPosition: Int) {
        // Refuses while any picture is still loading or has failed, and tells the view why.
        if (!canOpenGallery()) {
            view?.onCantOpenGalleryDueUploading()
            return
        }
        val attachments = ArrayList<Attachments>()
        attachments.addAll(picturesList.map { PictureViewModel.map(it) })
        for (a in attachments) {
            // Swaps the w100_h100 and w200_h200 segments for w640_h640, in both the shown URL and
            // the check URL.
            a.attachment_url = a.attachment_url?.replace("w100_h100", "w640_h640")
                ?.replace("w200_h200", "w640_h640")
            a.previus_url_for_check = a.attachment_url?.replace("w100_h100", "w640_h640")
                ?.replace("w200_h200", "w640_h640")
        }
        view?.openImagesGallery(startPosition, attachments, false)
    }

    /**
     * True only when every picture is UPLOADED; an empty list also returns true.
     */
    private fun canOpenGallery(): Boolean {
        val loadingInProgressPictures = picturesList.filterTo(ArrayList()) { it.state != PictureViewModel.State.UPLOADED }
        return loadingInProgressPictures.isEmpty()
    }

    companion object {
        /**
         * Tag for the log line written when copying the loaded product fails.
         */
        val TAG = "ProductDetailsPresenter"
    }

}
