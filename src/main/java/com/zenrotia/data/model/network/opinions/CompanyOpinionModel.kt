/*
 * Carries an opinion record and its nested issue, block-request and reason objects through Android
 * Parcels, with each type exposing a CREATOR that rebuilds it through its Parcel constructor.
 * Writing goes top-down: writeToParcel stores the outer fields and passes the issue list and the
 * block-request object to their own writeToParcel, and the block request in turn writes two
 * OpinionReason objects. Reading follows the same path through the Parcel constructors. Those
 * constructors must consume values in exactly the order they were written, because a Parcel stores
 * no field names. The no-argument constructors give empty strings, zeros, false, an empty list and
 * fresh nested objects.
 */
package com.zenrotia.data.model.network.opinions

import android.os.Parcel
import android.os.Parcelable

/**
 * The fields are public vars so callers can fill them one at a time; the Parcel constructor first
 * runs this() for the defaults and then overwrites every field.
 */
class CompanyOpinionModel() : Parcelable {
    var id: Long = 0
    var status = 0
    /**
     * Nullable because readString in the Parcel constructor may return null; the empty-string
     * default only holds for objects built with the no-argument constructor.
     */
    var status_literal: String? = ""
    var company_id: Long = 0
    var linked_order_id: Long = 0
    var author_name: String? = ""
    var comment_work: String? = ""
    var date_created: String? = ""
    var rating = 0
    var moderation_result: String? = ""
    var already_blocked = false
    var can_be_blocked = false
    var deal_confirmed = false
    var source: String? = ""
    var published_without_rating = false
    var blocked = false
    var is_approval_pending = false
    var is_issue_resolved = false
    var hide_author_name = false
    var hidden_by_owner = false
    var with_issue = false
    var can_block = false
    var opinion_issue_status_title: String? = ""
    var is_opinion_issue_resolved = false
    var is_opinion_issue_resolving = false
    var is_opinion_issue_new = false
    var is_opinion_issue_can_be_resolved = false
    var left_time = 0
    var resolving_issues_times_count = 0
    /**
     * After unparceling this can be null: writeTypedList marks a null list, and
     * createTypedArrayList then returns null instead of an empty list.
     */
    var opinion_issues: ArrayList<OpinionIssuesModel>? = ArrayList()
    var resolving_solution = 0
    var resolving_title: String? = ""
    var resolving_message: String? = ""
    /**
     * Defaults to a fresh object that holds two fresh OpinionReason objects; after unparceling it
     * may be null, since writeParcelable records a null and readParcelable returns it.
     */
    var company_opinion_block_request_data: OpinionBlockReqData? = OpinionBlockReqData()
    var comments_count = 0
    var allowed_for_comment = false
    var can_add_comment = false

    /**
     * Android finds this companion by the name CREATOR when reading a Parcel, so renaming it
     * breaks unparceling.
     */
    companion object CREATOR : Parcelable.Creator<CompanyOpinionModel> {
        override fun createFromParcel(parcel: Parcel): CompanyOpinionModel {
            return CompanyOpinionModel(parcel)
        }

        /**
         * Gives size slots, all null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<CompanyOpinionModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads values in the same sequence writeToParcel writes them; moving, adding or removing one
     * read without the matching write shifts every later value into the wrong field or type.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        status = parcel.readInt()
        status_literal = parcel.readString()
        company_id = parcel.readLong()
        linked_order_id = parcel.readLong()
        author_name = parcel.readString()
        comment_work = parcel.readString()
        date_created = parcel.readString()
        rating = parcel.readInt()
        moderation_result = parcel.readString()
        // Booleans travel as one byte each, and any nonzero byte reads as true. Example:
        // already_blocked = true is written as byte 1 and read back as true, and a byte of 2 would
        // also read as true.
        already_blocked = parcel.readByte() != 0.toByte()
        can_be_blocked = parcel.readByte() != 0.toByte()
        deal_confirmed = parcel.readByte() != 0.toByte()
        source = parcel.readString()
        published_without_rating = parcel.readByte() != 0.toByte()
        blocked = parcel.readByte() != 0.toByte()
        is_approval_pending = parcel.readByte() != 0.toByte()
        is_issue_resolved = parcel.readByte() != 0.toByte()
        hide_author_name = parcel.readByte() != 0.toByte()
        hidden_by_owner = parcel.readByte() != 0.toByte()
        with_issue = parcel.readByte() != 0.toByte()
        can_block = parcel.readByte() != 0.toByte()
        opinion_issue_status_title = parcel.readString()
        is_opinion_issue_resolved = parcel.readByte() != 0.toByte()
        is_opinion_issue_resolving = parcel.readByte() != 0.toByte()
        is_opinion_issue_new = parcel.readByte() != 0.toByte()
        is_opinion_issue_can_be_resolved = parcel.readByte() != 0.toByte()
        left_time = parcel.readInt()
        resolving_issues_times_count = parcel.readInt()
        // Uses OpinionIssuesModel.CREATOR to rebuild each element that writeTypedList wrote.
        opinion_issues = parcel.createTypedArrayList(OpinionIssuesModel.CREATOR)
        resolving_solution = parcel.readInt()
        resolving_title = parcel.readString()
        resolving_message = parcel.readString()
        // Passes the class loader of OpinionBlockReqData so readParcelable can resolve the nested
        // class recorded in the stream.
        company_opinion_block_request_data = parcel.readParcelable(OpinionBlockReqData::class.java.classLoader)
        comments_count = parcel.readInt()
        allowed_for_comment = parcel.readByte() != 0.toByte()
        can_add_comment = parcel.readByte() != 0.toByte()
    }

    /**
     * Writes the fields in declaration order, and the Parcel constructor above relies on exactly
     * this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(status)
        parcel.writeString(status_literal)
        parcel.writeLong(company_id)
        parcel.writeLong(linked_order_id)
        parcel.writeString(author_name)
        parcel.writeString(comment_work)
        parcel.writeString(date_created)
        parcel.writeInt(rating)
        parcel.writeString(moderation_result)
        parcel.writeByte(if (already_blocked) 1 else 0)
        parcel.writeByte(if (can_be_blocked) 1 else 0)
        parcel.writeByte(if (deal_confirmed) 1 else 0)
        parcel.writeString(source)
        parcel.writeByte(if (published_without_rating) 1 else 0)
        parcel.writeByte(if (blocked) 1 else 0)
        parcel.writeByte(if (is_approval_pending) 1 else 0)
        parcel.writeByte(if (is_issue_resolved) 1 else 0)
        parcel.writeByte(if (hide_author_name) 1 else 0)
        parcel.writeByte(if (hidden_by_owner) 1 else 0)
        parcel.writeByte(if (with_issue) 1 else 0)
        parcel.writeByte(if (can_block) 1 else 0)
        parcel.writeString(opinion_issue_status_title)
        parcel.writeByte(if (is_opinion_issue_resolved) 1 else 0)
        parcel.writeByte(if (is_opinion_issue_resolving) 1 else 0)
        parcel.writeByte(if (is_opinion_issue_new) 1 else 0)
        parcel.writeByte(if (is_opinion_issue_can_be_resolved) 1 else 0)
        parcel.writeInt(left_time)
        parcel.writeInt(resolving_issues_times_count)
        parcel.writeTypedList(opinion_issues)
        parcel.writeInt(resolving_solution)
        parcel.writeString(resolving_title)
        parcel.writeString(resolving_message)
        // flags are passed on, so the block request and its two reasons are written under the same
        // flags as this object.
        parcel.writeParcelable(company_opinion_block_request_data, flags)
        parcel.writeInt(comments_count)
        parcel.writeByte(if (allowed_for_comment) 1 else 0)
        parcel.writeByte(if (can_add_comment) 1 else 0)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * One issue attached to an opinion, parceled as four longs followed by four nullable strings.
     */
    class OpinionIssuesModel() : Parcelable {
        var id: Long = 0
        var opinion_id: Long = 0
        var company_id: Long = 0
        var user_id: Long = 0
        var date_created: String? = ""
        var status: String? = ""
        var solution: String? = ""
        var message: String? = ""

        companion object CREATOR : Parcelable.Creator<OpinionIssuesModel> {
            override fun createFromParcel(parcel: Parcel): OpinionIssuesModel {
                return OpinionIssuesModel(parcel)
            }

            override fun newArray(size: Int): Array<OpinionIssuesModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Mirrors writeToParcel below: four readLong calls, then four readString calls.
         */
        constructor(parcel: Parcel) : this() {
            id = parcel.readLong()
            opinion_id = parcel.readLong()
            company_id = parcel.readLong()
            user_id = parcel.readLong()
            date_created = parcel.readString()
            status = parcel.readString()
            solution = parcel.readString()
            message = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeLong(opinion_id)
            parcel.writeLong(company_id)
            parcel.writeLong(user_id)
            parcel.writeString(date_created)
            parcel.writeString(status)
            parcel.writeString(solution)
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Block-request details. Its parcel layout starts with accepted even though that field is
     * declared later, so the read and write methods define the format, not the declaration order.
     */
    class OpinionBlockReqData() : Parcelable {
        var accepted_by_company: String? = ""
        var date_blocked: String? = ""
        var reason: OpinionReason? = OpinionReason()
        var reason_accepted: OpinionReason? = OpinionReason()
        var custom_reason: String? = ""
        var date_moderated: String? = ""
        var accepted = false
        var is_other_reason = false

        constructor(parcel: Parcel) : this() {
            // Read first because writeToParcel writes accepted first.
            accepted = parcel.readByte() != 0.toByte()
            accepted_by_company = parcel.readString()
            date_blocked = parcel.readString()
            // Each reason is read as a nested Parcelable and becomes null if null was written,
            // which replaces the fresh default.
            reason = parcel.readParcelable(OpinionReason::class.java.classLoader)
            reason_accepted = parcel.readParcelable(OpinionReason::class.java.classLoader)
            custom_reason = parcel.readString()
            date_moderated = parcel.readString()
            is_other_reason = parcel.readByte() != 0.toByte()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByte(if (accepted) 1 else 0)
            parcel.writeString(accepted_by_company)
            parcel.writeString(date_blocked)
            parcel.writeParcelable(reason, flags)
            parcel.writeParcelable(reason_accepted, flags)
            parcel.writeString(custom_reason)
            parcel.writeString(date_moderated)
            parcel.writeByte(if (is_other_reason) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OpinionBlockReqData> {
            override fun createFromParcel(parcel: Parcel): OpinionBlockReqData {
                return OpinionBlockReqData(parcel)
            }

            override fun newArray(size: Int): Array<OpinionBlockReqData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Two nullable titles, written and read in the order title, then title_for_company.
     */
    class OpinionReason() : Parcelable {
        var title: String? = ""
        var title_for_company: String? = ""

        constructor(parcel: Parcel) : this() {
            title = parcel.readString()
            title_for_company = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(title_for_company)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OpinionReason> {
            override fun createFromParcel(parcel: Parcel): OpinionReason {
                return OpinionReason(parcel)
            }

            override fun newArray(size: Int): Array<OpinionReason?> {
                return arrayOfNulls(size)
            }
        }

    }

}
