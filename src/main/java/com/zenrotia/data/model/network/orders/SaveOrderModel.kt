package com.zenrotia.data.model.network.orders

import com.zenrotia.utils.helpers.ObjectHelper

/**
 * Field names stay in snake_case so they match the keys of SaveFormErrorsModel.
 */
class SaveOrderModel() : ObjectHelper() {
    var created_in_chat: Boolean = false
    var cart_id: Long = 0L
    var from_email: String? = ""
    var from_first_name: String? = ""       //Имя покупателя
    var from_last_name: String? = ""        //Фамилия покупателя
    var from_second_name: String? = ""      //Отчество покупателя
    /**
     * Non-null, unlike the other contact fields, so it is never unset.
     */
    var phone: String = ""                  //Номер телефона покупателя
    /**
     * Starts null rather than empty, so an unset region id stands apart from a set one.
     */
    var address_region: String? = null      //ID региона из справочника
    var address_region_text: String? = ""  //Текст для регионов, которых нет в справочнике
    var address_city: String? = ""          //Город покупателя (строка)
    var address_street: String? = ""        //Улица, дом, квартира покупателя (строка)
    var address_zip_code: String? = ""      //Почтовый индекс покупателя (строка)
    /**
     * Both option ids stay 0 until a choice is made.
     */
    var delivery_option: Long = 0L          //Способ доставки
    var payment_option: Long = 0L           //Способ оплаты
    var client_notes: String? = ""         //Комментарии покупателя
    var send_invoice: Boolean = true        //Отправлять ли счет на e-mail покупателю
}
