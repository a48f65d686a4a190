/*
 * Declares what the product details screen must provide so other code can drive it. This covers
 * showing the product, progress, errors and network loss, reporting the results of saving,
 * copying, translating and deleting the product or its discount, and updating the picture list by
 * position. The two nested interfaces support drag-to-reorder and dismiss gestures for pictures in
 * a RecyclerView.
 */
package com.zenrotia.ui.goods.product

import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.goods.DeleteProductResponse
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.data.model.network.goods.SaveProductResponse
import com.zenrotia.ui.gallery.Attachments
import com.zenrotia.ui.goods.pictures.PictureViewModel

interface ProductDetailsView {
    fun displayProductDetails(productModel: ProductModel?, changeDescription: Boolean)

    fun noNetwork()
    fun onDelete()
    fun onCopy()
    fun showError(resId: Int)
    fun showError(text: String)
    fun showProgress(show: Boolean)

    fun onAddNewPictureClick()

    // Realization of pictures functionality
    fun openImagesGallery(position: Int, list: ArrayList<Attachments>, isAddNewAll: Boolean)

    fun onSaveError(error: HttpRespAuthModel, type: Int)

    fun onSaveProduct(saveProductResponse: SaveProductResponse?, isPreView: Boolean)

    fun onSaveDiscount(saveProductResponse: SaveProductResponse?, isPreView: Boolean)

    fun onDeleteDiscount(deleteProductResponse: SaveProductResponse?)

    fun onDeleteProduct(deleteProductResponse: DeleteProductResponse?)

    /**
     * Takes the same ProductPreferenceModel type that ProductDetailsPreferencesAdapter gives its
     * click listener, together with the product being edited.
     */
    fun openEditProductPreference(
        item: ProductDetailsPreferencesAdapter.ProductPreferenceModel,
        productDetails: ProductModel
    )

    /**
     * These callbacks keep the displayed picture list in step with changes one index at a time,
     * while displayPictures replaces the whole list.
     */
    fun onPictureItemInserted(position: Int)
    fun onPictureItemInsertedFailed()
    fun onPictureItemUpdated(position: Int, pictureViewModel: PictureViewModel)
    fun onPictureItemRemoved(position: Int)
    fun onCantOpenGalleryDueUploading()
    fun displayPictures(list: ArrayList<PictureViewModel>)
    fun onTranslate()

    interface OnStartDragListener {
        fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
    }

    /**
     * Both methods identify pictures by adapter position. onItemMove returns a Boolean result for
     * each move.
     */
    interface PictureTouchHelperAdapter {
        fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
        fun onItemDismiss(position: Int)
    }
}
