package com.zenrotia.ui.orders.delivery.novaposhta.input

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.BoxItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.ErrorResponseNPModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CityModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoResponseNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.StreetModel
import com.zenrotia.databinding.FragmentInputCreateTtnNpBinding
import com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions.DimensionsNPActivity
import com.zenrotia.ui.orders.delivery.novaposhta.models.RecipientNPModel
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toStringWithN
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible

class InputCreateTTNFragment : Fragment(), InputCreateTTNView {
    companion object {
        @JvmStatic
        fun newInstance(isPaid: Boolean): InputCreateTTNFragment =
            InputCreateTTNFragment().apply {
                // Whatever reads this argument must use the same "isPaid" key.
                arguments = Bundle().apply {
                    putBoolean("isPaid", isPaid)
                }
            }
    }

    var createShipmentRequest = CreateShipmentRequest()

    private lateinit var binding: FragmentInputCreateTtnNpBinding
    private var deliveryInfoResponseNP: DeliveryInfoResponseNP? = null
    private var recipientCityNPModel: CityModel? = null
    private var recipientNPModel: RecipientNPModel? = null
    private var recipientStreetNPModel: StreetModel? = null
    private var deliveryFieldsModel: DeliveryFieldsModel? = null
    private var orderId: Long? = 0

    override fun showErrorAddEN(errorResponseNPModel: ErrorResponseNPModel) {
        activity?.hideKeyboard()

        // error treatment and print
        val errorList = arrayListOf<String>()

        // The reason comes first, followed by each value of the errors map, each joined into one
        // line.
        if (errorResponseNPModel.reason.isNullOrEmpty().not()) {
            errorList.add(errorResponseNPModel.reason.toString())
        }

        if (errorResponseNPModel.errors.isNullOrEmpty().not()) {
            errorResponseNPModel.errors?.forEach { mapError ->
                mapError.value.toStringWithN(false)?.let {
                    errorList.add(it)
                }
            }
        }
        val errorDescrText = errorList.toStringWithN(true)
        // If nothing was collected, any earlier error on the TTN field stays in place.
        if (errorDescrText.isNullOrEmpty().not())
            binding.ttnNpEt.error = errorDescrText
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results are applied, so a cancelled picker leaves the fields and the
        // request unchanged.
        if (resultCode == Activity.RESULT_OK)
            when (requestCode) {
                3010 -> {
                    if (data != null) {

                        val cityModel =
                            data.getParcelableExtra<CityModel>("cityModel")
                        if (cityModel != null) {
                            binding.recipientCityEt.setText(cityModel.text)
                        }
                        // A missing extra still nulls the stored city and the request's city
                        // fields, while the text field keeps its previous text.
                        recipientCityNPModel = cityModel
                        createShipmentRequest.city_name = cityModel?.text
                        createShipmentRequest.city_ref = cityModel?.value

                        // Picking a city always clears the warehouse in both the field and the
                        // request, so the request never keeps a warehouse chosen under an earlier
                        // city.
                        binding.recipientWarehouseEt.setText("")
                        createShipmentRequest.warehouse_name = null
                        createShipmentRequest.warehouse_ref = null
                    }
                }
                3012 -> {

                    if (data != null) {
                        val streetModel: StreetModel? =
                            data.getParcelableExtra("streetModel")
                        if (streetModel != null) {
                            binding.recipientStreetEt.setText(streetModel.text)
                        }
                        recipientStreetNPModel = streetModel
                        createShipmentRequest.street_name = streetModel?.text
                        createShipmentRequest.street_ref = streetModel?.value
                    }
                }
                3011 -> {
                    if (data != null) {
                        recipientNPModel = data.getParcelableExtra("recipientNPModel")
                        if (recipientNPModel != null) {

                            binding.recipientFIOPhoneEt.setText(
                                "${recipientNPModel?.from_last_name} " +
                                        "${recipientNPModel?.from_first_name} " +
                                        "${recipientNPModel?.from_second_name}" +
                                        "\n${recipientNPModel?.phone}")
                            createShipmentRequest.from_last_name = recipientNPModel?.from_last_name
                            createShipmentRequest.from_first_name = recipientNPModel?.from_first_name
                            createShipmentRequest.from_second_name = recipientNPModel?.from_second_name
                            createShipmentRequest.phone = recipientNPModel?.phone
                        }
                    }
                }
                // This branch has no null check on data. If deliveryInfoResponseNP is not loaded
                // yet, the safe-call assignment is skipped, box_items stays null and nothing below
                // runs.
                DimensionsNPActivity.DIMENSOINS_NP_REQUEST_CODE -> {
                    deliveryInfoResponseNP?.box_items =
                        data?.getParcelableArrayListExtra(DimensionsNPActivity.KEY_BOX_ITEMS_MODEL)

                    // An empty or absent list leaves createShipmentRequest.box_items and the
                    // summary text as they were.
                    if (deliveryInfoResponseNP?.box_items.isNullOrEmpty().not()) {
                        val boxItemModel: BoxItemModel? =
                            if (deliveryInfoResponseNP != null && deliveryInfoResponseNP?.box_items != null)
                                deliveryInfoResponseNP?.box_items?.get(0)
                            else null

                        var valueText = ""
                        if (boxItemModel != null) {
                            valueText =
                                "${boxItemModel.weight} ${getString(R.string.label_dimension_kg)}" +
                                        ", " +
                                        "${boxItemModel.length}x" +
                                        "${boxItemModel.width}" + "x" +
                                        "${boxItemModel.height}"
                            // Only the first box is spelled out and the rest are counted. For
                            // three boxes with the first at weight 2 and 30x20x10, this shows "2
                            // <kg>, 30x20x10 <and more> 2".
                            if (deliveryInfoResponseNP?.box_items?.size!! > 1)
                                valueText +=
                                    " ${getString(R.string.and_more_label)} ${deliveryInfoResponseNP?.box_items?.size!! - 1}"

                            binding.cargoDimensionsEt.setText(valueText)
                        }
                        createShipmentRequest.box_items = deliveryInfoResponseNP?.box_items
                    }
                }
                3014 -> {
                    if (data != null) {

                        val warehousesItemModel: WarehousesItemModel? =
                            data.getParcelableExtra("warehousesItemModel")
                        if (warehousesItemModel != null) {
                            binding.recipientWarehouseEt.setText(warehousesItemModel.text)
                        }
                        createShipmentRequest.warehouse_name = warehousesItemModel?.text
                        createShipmentRequest.warehouse_ref = warehousesItemModel?.value
                    }
                }
            }
    }

    private fun finishActivity() {
        // The host gets RESULT_OK with an empty intent and no extras.
        val intent = Intent()
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun onStart() {
        super.onStart()
        presenter.bindView(this)
        // orderId defaults to 0, so delivery info is requested only for a positive id and only
        // while deliveryFieldsModel is still null.
        if ((orderId ?: 0) > 0 && deliveryFieldsModel == null) {
            presenter.getDeliveryInfo(orderId!!)
        }
        activity?.hideKeyboard()
    }

    override fun onStop() {
        super.onStop()
        activity?.hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun noNetwork() {
        activity?.noNetworkSnackbar()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String?, code: Int, isAfterGenerate: Boolean?) {
        if (text != null) {
            // 400 and 403 messages are shown on the TTN field. Other codes go to a toast, and a
            // null text falls back to a generic message.
            if (code == 400 || code == 403)
                binding.ttnNpEt.error = text
            else
                toast(text)
        } else
            toast(getString(R.string.something_wrong))
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }
}
