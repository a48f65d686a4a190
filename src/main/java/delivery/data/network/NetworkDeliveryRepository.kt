/*
 * Holds the relative endpoint paths for saving a declaration number, fetching shipment info,
 * loading the form schema and creating shipments.
 */
package delivery.data.network

private const val SAVE_DECLARATION_ID_URL = "/api/_/delivery/nova_poshta/v1/save_created_declaration_number"

private const val DELIVERY_INFO_URL ="/general/shipment/v1/shipment_info"

private const val DELIVERY_SCHEMA_URL = "/api/_/delivery/v1/get_shipment_form_schema"

private const val CREATE_DECLARATION_ID_URL = "/api/_/delivery/v1/create_shipment"
