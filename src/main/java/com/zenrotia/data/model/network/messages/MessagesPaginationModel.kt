/*
 * Pairs one page of messages with a flag marking the last page.
 */
package com.zenrotia.data.model.network.messages

class MessagesPaginationModel(
 var isLastPage: Boolean = false,
 var messages: ArrayList<MessageModel>? = ArrayList())
