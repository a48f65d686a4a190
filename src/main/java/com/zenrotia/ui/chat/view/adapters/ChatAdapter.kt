/*
 * Shows a chat conversation in a RecyclerView from one mutable list of MessageItem rows. Some rows
 * are real messages, and others are synthetic rows marked by typeDivider: date dividers, a "new"
 * divider and a typing indicator. getItemViewType maps each row to a type constant,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it in.
 * The message holders send taps (retry, edit, open order, open gallery, upload, product actions)
 * back to the ChatPresenter. The mutators change rows in place, finding them by id or requestId,
 * and notify that position; id also carries delivery state, with -1 meaning sending and -2 meaning
 * not delivered.
 */
package com.zenrotia.ui.chat.view.adapters

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.net.Uri
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.ui.chat.presenter.ChatPresenter
import com.zenrotia.ui.chat.presenter.vo.MessageItem
import com.zenrotia.utils.gone
import com.zenrotia.utils.setVisible
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.BufferCopyHelper
import com.zenrotia.utils.helpers.DateTimeHelper
import com.zenrotia.utils.helpers.MetricHelper
import com.zenrotia.utils.helpers.PackageHelper
import com.zenrotia.utils.helpers.PicassoHelper
import evo.besida.util.ContextType
import evo.besida.util.Role
import java.io.File
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor and setMessageList store the caller's list reference without copying it. Changes
 * the caller makes to that list are seen by this adapter, but RecyclerView is told about them only
 * through the notify calls made here.
 */
class ChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When null, getItemCount reports 0. Only add, removeDividerNew, addUserTyping,
     * removeUserTyping, getItemCount and updateMessageFile check for null. Other members
     * dereference it with !! and throw; getCustomerID, isUserReply and getListOfContext catch that
     * throw.
     */
    var list: MutableList<MessageItem>? = null
    /**
     * This is compared with each row's userIdent in getCustomerID, isUserReply and getItemViewType
     * to split rows by sender.
     */
    private var user_id: String? = null
    private var presenter: ChatPresenter? = null

    /**
     * This is a read-only typed view of the same list object, not a snapshot, so later mutations
     * show through it.
     */
    val items: List<MessageItem>?
        get() = list

    /**
     * Returns the first row whose id is zero or more, which skips rows marked sending (-1) or not
     * delivered (-2). For example, with ids [-1, -2, 40, 41] it returns the row with id 40. Throws
     * when list is null.
     */
    val itemFirst: MessageItem? get() {
        for (item in this.list!!) {
            if (item.id >= 0) {
                return item
            }
        }
        return null
    }

    /**
     * Returns the first non-empty userIdent that differs from user_id. For example, with user_id
     * "u1" and rows whose userIdent values are ["u1", "", "c9", "c3"], the result is "c9". Any
     * exception, including a null list, is logged and gives null.
     */
    fun getCustomerID(): String? {
        try {
            for (item in this.list!!) {
                if (!item.userIdent.isNullOrEmpty() && item.userIdent != this.user_id) {
                    return item.userIdent
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "getCustomerID >>> " + e.message)
            return null
        }

        return null
    }

    /**
     * Returns true as soon as any row's userIdent equals user_id. If user_id is null, a row with a
     * null userIdent also matches. A thrown exception, such as the one from a null list, is logged
     * and gives true rather than false.
     */
    fun isUserReply(): Boolean {
        try {
            for (item in this.list!!) {
                if (item.userIdent == this.user_id) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            Log.e(TAG, "isUserReply >>> " + e.message)
            return true
        }

    }

    /**
     * The index is read before removal so that notifyItemRemoved gets the row's old position.
     * indexOf and remove both find the row through MessageItem equality.
     */
    fun removeItem(messageItem: MessageItem?) {
        val position = this.list!!.indexOf(messageItem)
        this.list!!.remove(messageItem)
        notifyItemRemoved(position)
    }

    // Scope for coroutines started by this adapter; cancelled in onDestroy.
    private var viewModelJob: CompletableJob = Job()
    // All coroutines started in viewModelScope launch in Dispatchers.Main, the UI thread on Android.
    private val viewModelScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * The picture's row (the same local id, as the passed item may be a different instance) takes
     * the item's upload state, uid and name. The work runs on the main thread and is dropped if
     * onDestroy has already cancelled the job.
     */
    fun updateMessageFile(messageItem: MessageItem) {
        // Returns before launching, so no coroutine is started when there is no list to update.
        if (list == null) return
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                updateMessageItemFrom(messageItem)
            }
        }
    }

    /**
     * The job is never replaced after cancel. From this point on, every updateMessageFile call
     * launches into a cancelled scope, and its body does not run.
     */
    fun onDestroy() {
        // Cancels all coroutines started in viewModelScope.
        viewModelJob.cancel()
    }

    /**
     * Stores the three references as given. Any of them may be null, but most list methods and the
     * holders' click handlers dereference list and presenter with !!.
     */
    constructor(list: MutableList<MessageItem>?, presenter: ChatPresenter?, user_id: String?) {
        this.list = list
        this.user_id = user_id
        this.presenter = presenter
    }

    /**
     * Throws when list is null or position is outside 0 until size. getItemViewType and
     * onBindViewHolder rely on RecyclerView passing only valid positions.
     */
    fun getItem(position: Int): MessageItem {
        return list!![position]
    }

    /**
     * PackageHelper().setLang runs before every inflation. The company and other bubbles inflate
     * the same layout, and their holders restyle alignment and colours in bind. Both plain divider
     * types share VHDivider.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        PackageHelper().setLang(App.appContext)
        if (viewType == TYPE_ITEM_COMPANY) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.lv_message_user_layout, viewGroup, false)
            return VHCompany(view)
        }
        if (viewType == TYPE_ITEM_OTHER) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.lv_message_user_layout, viewGroup, false)
            return VHOther(view)
        }
        if (viewType == TYPE_PRODUCT) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.lv_message_company_product_layout, viewGroup, false)
            return VHProduct(view)
        }
        if (viewType == TYPE_DIVIDER || viewType == TYPE_DIVIDER_TODAY) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_chat_divider, viewGroup, false)
            return VHDivider(view)
        }
        if (viewType == TYPE_DIVIDER_NEW) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_chat_divider, viewGroup, false)
            return VHDividerNew(view)
        }
        if (viewType == TYPE_USER_TYPING) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_chat_user_typing, viewGroup, false)
            return VHTyping(view)
        }
        if (viewType == TYPE_FILE_OTHER) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_chat_file_other, viewGroup, false)
            return VHFileOther(view)
        }
        if (viewType == TYPE_FILE_COMPANY) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_chat_file_company, viewGroup, false)
            return VHFileCompany(view)
        }
        // Reached only for a viewType not handled above. getItemViewType returns only the handled
        // constants, never TYPE_HEADER.
        throw RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly")
    }

    /**
     * Divider rows are styled here, not in their holders' empty bind methods. A VHDividerNew gets
     * a red line and coral text, and a VHDivider gets a pale grey line and normal text. Both show
     * the row's stringDivider. The typing row binds nothing, so it shows only what its layout
     * holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val item = list!![i]
        when (holder) {
            is VHProduct -> holder.bind(item, presenter)
            is VHCompany -> holder.bind(item, presenter)
            is VHOther -> holder.bind(item, presenter)
            is VHDividerNew -> {
                holder.dividerLeft!!.setBackgroundColor(ContextCompat.getColor(App.appContext, R.color.red_divider))
                holder.dividerRight!!.setBackgroundColor(ContextCompat.getColor(App.appContext, R.color.red_divider))
                holder.textDividerTextView!!.setTextColor(ContextCompat.getColor(App.appContext, R.color.coral))
                holder.textDividerTextView!!.text = item.stringDivider
            }
            is VHDivider -> {
                holder.dividerLeft!!.setBackgroundColor(ContextCompat.getColor(App.appContext, R.color.pale_grey))
                holder.dividerRight!!.setBackgroundColor(ContextCompat.getColor(App.appContext, R.color.pale_grey))
                holder.textDividerTextView!!.setTextColor(ContextCompat.getColor(App.appContext, R.color.textColor))
                holder.textDividerTextView!!.text = item.stringDivider
            }
            is VHTyping -> {
            }
            is VHFileOther -> {
                holder.bind(item, presenter)
            }
            is VHFileCompany -> {
                holder.bind(item, presenter)
            }
        }
    }

    /**
     * Reports 0 for a null list, so RecyclerView never calls getItem in that state.
     */
    override fun getItemCount(): Int {
        return if (list != null) list!!.size else 0
    }

    /**
     * Divider rows are checked first and win over everything else. The context checks then run in
     * a fixed order. For example, isContext=true, contextType=ORDER gives TYPE_ITEM_COMPANY, while
     * contextType=FILE with role COMPANY gives TYPE_FILE_COMPANY. A FILE row whose userIdent
     * equals user_id and whose role is not COMPANY matches no branch and falls back to
     * TYPE_ITEM_OTHER. The === on the enum constants compares their single instances.
     */
    override fun getItemViewType(position: Int): Int {
        val msg = getItem(position)
        var type_item = TYPE_ITEM_OTHER

        if (msg.typeDivider == TYPE_DIVIDER) return TYPE_DIVIDER
        if (msg.typeDivider == TYPE_DIVIDER_TODAY) return TYPE_DIVIDER_TODAY
        if (msg.typeDivider == TYPE_DIVIDER_NEW) return TYPE_DIVIDER_NEW

        // A product context row takes TYPE_PRODUCT whatever its role.
        if (msg.isContext && msg.contextType === ContextType.PRODUCT) {
            type_item = TYPE_PRODUCT
        } else if (!msg.isContext && msg.role === Role.COMPANY) {
            type_item = TYPE_ITEM_COMPANY
        } else if (msg.isContext && msg.contextType === ContextType.ORDER) {
            type_item = TYPE_ITEM_COMPANY
        } else if (msg.typeDivider == TYPE_USER_TYPING) {
            type_item = TYPE_USER_TYPING
        } else if (msg.isContext && msg.contextType === ContextType.FILE && msg.role === Role.COMPANY) {
            type_item = TYPE_FILE_COMPANY
        } else if (msg.isContext && msg.contextType === ContextType.FILE && msg.userIdent != user_id) {
            type_item = TYPE_FILE_OTHER
        }

        return type_item
    }

    /**
     * Appends at the end of the list and does nothing when list is null.
     */
    fun add(messageItem: MessageItem) {
        this.list?.add(messageItem)
        this.list?.let { notifyItemInserted(it.size) }
    }


    /**
     * Removes only the first TYPE_DIVIDER_NEW row. The break is needed because the index range was
     * fixed before removal, and continuing after removeAt would read shifted or out-of-range
     * positions.
     */
    fun removeDividerNew() {
        if (this.list == null) return
        for (i in this.list!!.indices) {
            if (this.list!![i].typeDivider == TYPE_DIVIDER_NEW) {
                this.list?.removeAt(i)
                notifyItemRemoved(i)
                break
            }
        }
    }

    /**
     * Counts typing rows and appends one only when none exist, so at most one indicator is added
     * this way. It goes after the last row. Its stringDivider label is set but is not rendered by
     * onBindViewHolder.
     */
    fun addUserTyping() {
        if (this.list == null) return

        var foundUserDivider = 0
        for (i in this.list!!.indices) {
            if (this.list!![i].typeDivider == TYPE_USER_TYPING) {
                foundUserDivider++
            }
        }

        if (foundUserDivider == 0) {
            val message = MessageItem()
            message.typeDivider = TYPE_USER_TYPING
            message.stringDivider = "печатает"
            this.list?.add(message)
            this.list?.let { notifyItemInserted(it.size) }
        }
    }

    /**
     * Removes the first typing row only, and breaks for the same index-shift reason as
     * removeDividerNew.
     */
    fun removeUserTyping() {
        if (this.list == null) return
        for (i in this.list!!.indices) {
            if (this.list!![i].typeDivider == TYPE_USER_TYPING) {
                this.list?.removeAt(i)
                notifyItemRemoved(i)
                break
            }
        }
    }

    /**
     * Swaps in a new list reference and redraws everything. Positions held by callers from the old
     * list no longer apply.
     */
    fun setMessageList(list: MutableList<MessageItem>) {
        this.list = list
        notifyDataSetChanged()

    }

    /**
     * Finds the first row whose requestId matches and gives it the server messageId, a fresh send
     * time and unread state. For example, requestId 7 with messageId 1523 turns a sending row (id
     * -1) into id 1523. VHCompany then shows it in the "delivered" branch with the grey check.
     * Throws when list is null.
     */
    fun refreshItem(requestId: Int, messageId: Int) {
        for (item in this.list!!) {
            if (item.requestId == requestId) {
                // One timestamp feeds both fields, so the formatted dateSent and the raw
                // realDateSent agree.
                val date_time = DateTimeHelper.getDateTimeNowChat()
                item.id = messageId
                item.dateSent = DateTimeHelper.formatDateForChatNewUI(date_time)
                item.realDateSent = date_time
                item.isWasRead = false
                notifyItemChanged(this.list!!.indexOf(item))
                break
            }
        }
    }

    /**
     * Marks every row still at MESSAGE_SENDING as not delivered, not just the latest one. It
     * stores the error type, which later decides whether VHCompany offers a resend or an edit.
     */
    fun setNotDelivered(type: MessageItem.ErrorDeliveryType) {
        for (item in this.list!!) {
            if (item.id == MESSAGE_SENDING) {
                item.id = MESSAGE_NOT_DELIVERED
                item.dateSent = App.appContext.getString(R.string.chat_message_error_retry_label)
                item.typeDeliveryError = type
                notifyItemChanged(this.list!!.indexOf(item))
            }
        }
    }

    /**
     * Every row whose requestId equals request_id is set to sending and then takes messageItem's
     * requestId. A later refreshItem or setNotDelivered must then use the new requestId or the -1
     * id to find it. No break, so duplicate matches are all updated.
     */
    fun updateMessage(messageItem: MessageItem, request_id: Int) {
        for (item in this.list!!) {
            if (item.requestId == request_id) {
                item.id = MESSAGE_SENDING
                PackageHelper().setLang(App.appContext)
                item.dateSent = App.appContext.getString(R.string.message_sending_label)
                item.requestId = messageItem.requestId
                notifyItemChanged(this.list!!.indexOf(item))
            }
        }
    }

    /**
     * subList excludes lastVisible, so (3, 7) checks positions 3 to 6. It throws when the range
     * falls outside the list or firstVisible is greater than lastVisible.
     */
    fun isVisibleTheme(firstVisible: Int, lastVisible: Int): Boolean {
        for (item in this.list!!.subList(firstVisible, lastVisible)) {
            if (item.contextType === ContextType.PRODUCT) {
                return true
            }
        }
        return false
    }

    /**
     * Uses the same half-open range as isVisibleTheme and returns the first product row in it, or
     * null.
     */
    fun getThemeInRange(firstVisible: Int, lastVisible: Int): MessageItem? {
        for (item in this.list!!.subList(firstVisible, lastVisible)) {
            if (item.contextType === ContextType.PRODUCT) {
                return item
            }
        }

        return null
    }

    /**
     * Keeps rows whose id is above last_read_counter and whose contextItemId is positive. With
     * last_read_counter 100, a row with id 101 and contextItemId 5 is kept, while id 90 or
     * contextItemId 0 is skipped. Any exception, such as one from a null list, is logged and gives
     * null.
     */
    fun getListOfContext(last_read_counter: Int): ArrayList<MessageItem>? {

        val list = ArrayList<MessageItem>()
        try {
            val size_list = this.list!!.size
            for (i in 0 until size_list - 1) {
                if (this.list!![i].id > last_read_counter && this.list!![i].contextItemId > 0) {
                    list.add(this.list!![i])
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "getListOfContext >>> " + e.message)
            return null
        }

        return list
    }


    /**
     * Marks as read every row with a positive id up to messageId that is still unread, and
     * notifies only those rows. For messageId 50, ids 12 and 50 change, while 51, -1 and rows
     * already read stay as they are. toInt keeps the low 32 bits of the Long.
     */
    fun setUserMarkRead(messageId: Long) {
        for (item in this.list!!) {
            if (item.id > 0 && item.id <= messageId.toInt() && !item.isWasRead) {
                item.isWasRead = true
                notifyItemChanged(this.list!!.indexOf(item))
            }
        }
    }

    companion object {

        /**
         * Used only by showPointer's colour choice; getItemViewType never returns it.
         */
        private val TYPE_HEADER = 0

        /**
         * These are sentinel values stored in MessageItem.id. Positive ids are server ids, and the
         * adapter's methods key their state changes off these two values.
         */
        private val MESSAGE_SENDING = -1
        private val MESSAGE_NOT_DELIVERED = -2

        /**
         * The view type constants. The public ones are also values of MessageItem.typeDivider,
         * which addUserTyping writes.
         */
        private val TYPE_ITEM_COMPANY = 1
        private val TYPE_ITEM_OTHER = 2
        private val TYPE_PRODUCT = 3
        val TYPE_DIVIDER = 4
        val TYPE_DIVIDER_NEW = 5
        val TYPE_DIVIDER_TODAY = 6
        val TYPE_USER_TYPING = 7
        private val TYPE_FILE_COMPANY = 8
        private val TYPE_FILE_OTHER = 9

        private val TAG = "ChatAdapter"

        /**
         * Wraps text in a font tag for Html.fromHtml, with the colour left unquoted. For example,
         * ("7", "#FFFFFF") gives <font color=#FFFFFF>7</font>.
         */
        private fun getColoredSpanned(text: String, color: String): String {
            return "<font color=$color>$text</font>"
        }

        /**
         * Draws a small pointer triangle into a new 10dp by 10dp bitmap on every call. It fills
         * the bitmap with gray_comments, then fills a triangle in white for TYPE_HEADER and
         * TYPE_ITEM_OTHER, or in button_chat_color otherwise. Any exception, including a null iv,
         * is logged and ignored.
         */
        private fun showPointer(iv: ImageView?, flip: Boolean, type: Int) {
            try {
                val widthPx = MetricHelper.intToDp(10)
                val heightPx = MetricHelper.intToDp(10)
                val conf = Bitmap.Config.ARGB_8888
                val bmp = Bitmap.createBitmap(widthPx, heightPx, conf) // this creates a MUTABLE bitmap
                val canvas = Canvas(bmp)
                // The bitmap is attached before drawing. Later draws land in that same mutable
                // bitmap and appear when the view next draws.
                iv!!.setImageBitmap(bmp)
                val paint = Paint()
                paint.color = ContextCompat.getColor(App.appContext, R.color.gray_comments)
                canvas.drawPaint(paint)
                paint.strokeWidth = 1f
                if (type == TYPE_HEADER || type == TYPE_ITEM_OTHER) {
                    paint.color = ContextCompat.getColor(App.appContext, R.color.white)
                } else {
                    paint.color = ContextCompat.getColor(App.appContext, R.color.button_chat_color)
                }

                paint.style = Paint.Style.FILL_AND_STROKE
                paint.isAntiAlias = true
                // Now create the lines which will form the triangle:
                val p0 = Point(0, 0) // One point
                // The path runs from (0,0) down to (0,10dp), across to (5dp,5dp) and back. This
                // forms a triangle whose tip points right; flip turns it to point left.
                val p1 = Point(0, MetricHelper.intToDp(10)) // Another point
                val p2 = Point(MetricHelper.intToDp(5), MetricHelper.intToDp(5)) // And another
                val p = Path()
                p.fillType = Path.FillType.EVEN_ODD
                p.lineTo(p1.x.toFloat(), p1.y.toFloat())
                p.lineTo(p2.x.toFloat(), p2.y.toFloat())
                p.lineTo(p0.x.toFloat(), p0.y.toFloat())
                p.close()

                canvas.drawPath(p, paint)
                // These new params replace any layout rules the ImageView had, leaving it
                // wrap-width and parent-height with no margins.
                var params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.FILL_PARENT
                )
                params.setMargins(0, 0, 0, 0)
                iv.layoutParams = params
                iv.setPadding(0, 0, 0, 0)
                if (flip) {
                    iv.rotation = 180f
                }
            } catch (e: Exception) {
                Log.e(TAG, "showPointer >>> " + e.message)
            }

        }

        /**
         * Holder for TYPE_ITEM_COMPANY rows. It shows a right-aligned blue bubble with white text,
         * the sender name, and a status line for sending, failed, delivered or read.
         */
        class VHCompany(var view: View) : RecyclerView.ViewHolder(view) {
            var card_view: RelativeLayout? = view.findViewById<View>(R.id.card_view) as RelativeLayout?
            var iv_pointer: ImageView? = view.findViewById<View>(R.id.iv_pointer) as ImageView?
            var tv_comment: TextView? = view.findViewById<View>(R.id.tv_comment) as TextView?
            var tv_author: TextView? = view.findViewById<View>(R.id.tv_author) as TextView?
            var tv_time: TextView? = view.findViewById<View>(com.zenrotia.tiu.R.id.tv_time) as TextView?
            var rl_pointer: RelativeLayout? = view.findViewById<View>(R.id.rl_pointer) as RelativeLayout?
            var rl_main: RelativeLayout? = view.findViewById<View>(R.id.rl_main) as RelativeLayout?
            var ll_sign: LinearLayout? = view.findViewById<View>(R.id.ll_sign) as LinearLayout?
            var tvNameUser: TextView? = view.findViewById<View>(R.id.tvNameUser) as TextView?

            init {
                // Copies the comment text on long press. Returning false leaves the event
                // unconsumed.
                card_view!!.setOnLongClickListener {
                    BufferCopyHelper().copyToBufferListener(tv_comment)
                    false
                }
            }

            /**
             * Every bind rewrites text, visibility, colour and click listeners. This is needed
             * because a recycled holder otherwise keeps the previous row's retry action or order
             * link.
             */
            fun bind(messageItem: MessageItem, presenter: ChatPresenter?) {
                showPointer(iv_pointer, false, TYPE_ITEM_COMPANY)
                tvNameUser!!.visible()
                // The params object is changed in place and reassigned. The later setMargins call
                // changes that same object, so it applies on the next layout pass.
                var params_rl_main = rl_main!!.layoutParams as RelativeLayout.LayoutParams
                params_rl_main.addRule(RelativeLayout.ALIGN_PARENT_END)
                params_rl_main.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                rl_main!!.layoutParams = params_rl_main
                params_rl_main.setMargins(MetricHelper.intToDp(30), MetricHelper.intToDp(4), MetricHelper.intToDp(10), 0)
                var params = rl_pointer!!.layoutParams as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.ALIGN_BOTTOM, rl_main!!.id)
                params.setMargins(0, 0, 0, MetricHelper.intToDp(10))
                rl_pointer!!.layoutParams = params
                rl_pointer!!.gravity = Gravity.START
                rl_pointer!!.gravity = Gravity.END
                tv_comment!!.setTextColor(ContextCompat.getColor(App.appContext, R.color.white))
                rl_main!!.setBackgroundResource(R.drawable.comments_border_blue)
                ll_sign!!.gravity = Gravity.START
                ll_sign!!.gravity = Gravity.END
                tv_author!!.visibility = View.VISIBLE
                // An ORDER context row shows the formatted order number from contextItemId, but
                // only when contextDescription is non-empty. Otherwise the comment is blanked and
                // hidden.
                if (messageItem!!.contextType === ContextType.ORDER) {
                    if (!messageItem.contextDescription.isNullOrEmpty()) {
                        val format = view.context.getString(R.string.format_chat_order_item)
                        val body_format = String.format(format, messageItem.contextItemId)
                        tv_comment!!.text = body_format
                        tv_comment!!.visibility = View.VISIBLE
                    } else {
                        tv_comment!!.text = " "
                        tv_comment!!.visibility = View.GONE
                    }
                } else {
                    if (!messageItem.body.isNullOrEmpty()) {
                        tv_comment!!.text = messageItem.body
                        tv_comment!!.visibility = View.VISIBLE
                    } else {
                        tv_comment!!.text = " "
                        tv_comment!!.visibility = View.GONE
                    }
                }

                tvNameUser!!.text = messageItem.name

                // The status line follows id: -1 shows the stored "sending" text with a clock, -2
                // shows the retry text with an attention icon, and a positive id shows delivered
                // or read depending on isWasRead.
                when {
                    messageItem.id == MESSAGE_SENDING -> {
                        tv_time!!.text = ""
                        tv_author!!.text = messageItem.dateSent
                        tv_author!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_time_grey_16dp_wrapped, 0)
                    }
                    messageItem.id == MESSAGE_NOT_DELIVERED -> {
                        tv_time!!.text = ""
                        tv_author!!.text = messageItem.dateSent
                        tv_author!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_attention_red_14dp_wrapped, 0)
                    }
                    messageItem.id > 0 && !messageItem.isWasRead -> {
                        tv_time!!.text = messageItem.dateSent
                        PackageHelper().setLang(App.appContext)
                        tv_author!!.text = view.context.getString(R.string.message_delivered_label)
                        tv_author!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_mesage_grey_16dp_wrapped, 0)
                    }
                    messageItem.id > 0 && messageItem.isWasRead -> {
                        tv_time!!.text = messageItem.dateSent
                        PackageHelper().setLang(App.appContext)
                        tv_author!!.text = view.context.getString(R.string.message_read_label)
                        tv_author!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_mesage_done_grey_16dp_wrapped, 0)
                    }
                }
                // For a failed message, NoN makes the retry tap resend the same item. Any other
                // error type passes its body to editMessage and removes the row through the
                // presenter. Both the span and a tap anywhere on the card take the same action.
                if (messageItem.id == MESSAGE_NOT_DELIVERED) {
                    tv_author?.setTextColor(ContextCompat.getColor(App.appContext, R.color.red_chat))

                    val spanText = if(messageItem.typeDeliveryError === MessageItem.ErrorDeliveryType.NoN) {
                        SpannableString(App.appContext.getString(R.string.chat_message_error_retry_label))
                    }else{
                        SpannableString(App.appContext.getString(R.string.chat_message_error_edit_label))
                    }

                    val clickableTermsOfUse = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            if(messageItem.typeDeliveryError === MessageItem.ErrorDeliveryType.NoN) {
                                presenter?.sendMessage(messageItem)
                            }else{
                                presenter?.editMessage(messageItem.body)
                                presenter?.removeItem(messageItem)
                            }
                        }
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ds.linkColor
                            ds.isUnderlineText = false
                        }
                    }
                    if(messageItem.typeDeliveryError === MessageItem.ErrorDeliveryType.NoN) {
                        // The span offsets index into the localized label: characters 25 to 33 for
                        // NoN, 25 to 37 otherwise. A label shorter than 34 or 38 characters makes
                        // setSpan throw.
                        spanText.setSpan(clickableTermsOfUse, 25, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }else{
                        spanText.setSpan(clickableTermsOfUse, 25, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    tv_author?.text = spanText
                    // LinkMovementMethod lets the ClickableSpan receive taps inside the TextView.
                    tv_author?.movementMethod = LinkMovementMethod.getInstance()

                    card_view?.setOnClickListener {
                        if(messageItem.typeDeliveryError === MessageItem.ErrorDeliveryType.NoN) {
                            presenter?.sendMessage(messageItem)
                        }else{
                            presenter?.editMessage(messageItem.body)
                            presenter?.removeItem(messageItem)
                        }
                    }
                } else {
                    // Resets the red failure colour and drops the retry click so that a recycled
                    // view does not keep them. Linkify then turns URLs, emails and phone numbers
                    // in the comment into links.
                    tv_author!!.setTextColor(ContextCompat.getColor(App.appContext, R.color.grey_counter))
                    card_view?.setOnClickListener(null)
                    Linkify.addLinks(tv_comment!!, Linkify.ALL)
                }
                // Order confirmation messages get a clickable order number
                try {
                    val text = tv_comment!!.text.toString();
                    // Applies only when the text contains both fixed phrases. Every digit in the
                    // whole text is joined into str_number, so "…№ 1234 …" gives "1234". The
                    // rebuilt HTML shows that number underlined in blue, and tapping the item view
                    // opens the order.
                    if (text.contains("Заказ №") && text.contains("успешно оформлен")) {
                        val str_number = text.replace("[^0-9]".toRegex(), "");
                        val tag = getColoredSpanned("Заказ №", "#FFFFFF");
                        val number = getColoredSpanned("<u>$str_number</u>", "#0670eb");
                        val str_order_f = getColoredSpanned("успешно оформлен", "#FFFFFF");
                        tv_comment!!.text = Html.fromHtml("$tag$number $str_order_f");
                        view.setOnClickListener {
                            val order_id = str_number.toInt();
                            presenter!!.clickOpenOrder(order_id);
                        }
                    } else {
                        // An empty listener replaces an order-opening listener left over from a
                        // recycled row.
                        view.setOnClickListener { }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Try to Parse tv_comment (open order) " + e.message);
                }
            }
        }

        /**
         * Holder for TYPE_ITEM_OTHER rows. It shows a left-aligned white bubble with the pointer
         * flipped and dark text. The sender name and status line are hidden, and only the send
         * time is shown.
         */
        class VHOther(var view: View) : RecyclerView.ViewHolder(view) {
            var card_view: RelativeLayout? = view.findViewById<View>(R.id.card_view) as RelativeLayout?
            var iv_pointer: ImageView? = view.findViewById<View>(R.id.iv_pointer) as ImageView?
            var tv_comment: TextView? = view.findViewById<View>(R.id.tv_comment) as TextView?
            var tv_author: TextView? = view.findViewById<View>(R.id.tv_author) as TextView?
            var tv_time: TextView? = view.findViewById<View>(com.zenrotia.tiu.R.id.tv_time) as TextView?
            var rl_pointer: RelativeLayout? = view.findViewById<View>(R.id.rl_pointer) as RelativeLayout?
            var rl_main: RelativeLayout? = view.findViewById<View>(R.id.rl_main) as RelativeLayout?
            var ll_sign: LinearLayout? = view.findViewById<View>(R.id.ll_sign) as LinearLayout?
            var tvNameUser: TextView? = view.findViewById<View>(R.id.tvNameUser) as TextView?

            init {
                // Long press copies the text, the same as in VHCompany.
                card_view!!.setOnLongClickListener {
                    BufferCopyHelper().copyToBufferListener(tv_comment)
                    false
                }
            }

            /**
             * Throws on a null messageItem. Linkify runs on every bind, even when the comment is
             * hidden.
             */
            fun bind(messageItem: MessageItem?, presenter: ChatPresenter?) {
                showPointer(iv_pointer, true, TYPE_ITEM_OTHER)
                tvNameUser!!.gone()
                var params_rl_main = rl_main!!.layoutParams as RelativeLayout.LayoutParams
                params_rl_main.addRule(RelativeLayout.ALIGN_PARENT_START)
                params_rl_main.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                params_rl_main.setMargins(MetricHelper.intToDp(10), MetricHelper.intToDp(10), MetricHelper.intToDp(30), 0)
                rl_main!!.layoutParams = params_rl_main
                var params = rl_pointer!!.layoutParams as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.ALIGN_TOP, rl_main!!.id)
                params.setMargins(0, MetricHelper.intToDp(10), 0, 0)
                rl_pointer!!.layoutParams = params
                rl_pointer!!.gravity = Gravity.START
                tv_comment!!.setTextColor(ContextCompat.getColor(App.appContext, R.color.textColor))
                rl_main!!.setBackgroundResource(R.drawable.comments_border_white)
                ll_sign!!.gravity = Gravity.START
                tv_author!!.visibility = View.GONE
                if (!messageItem!!.body.isNullOrEmpty()) {
                    tv_comment!!.text = messageItem.body
                    tv_comment!!.visibility = View.VISIBLE
                } else {
                    tv_comment!!.text = " "
                    tv_comment!!.visibility = View.GONE
                }
                Linkify.addLinks(tv_comment!!, Linkify.ALL)
                tv_time!!.text = messageItem.dateSent
            }
        }

        /**
         * Holder for TYPE_FILE_OTHER rows, which show an image from the other side. When
         * contextItemUuid is set, the image is fetched from file_chat_url plus "/file/" plus the
         * uuid. Otherwise it shows the empty placeholder. Tapping the row opens the gallery for
         * that item.
         */
        class VHFileOther(var view: View) : RecyclerView.ViewHolder(view) {
            var card_view: RelativeLayout? = view.findViewById<View>(R.id.card_view) as RelativeLayout?
            var tv_author: TextView? = view.findViewById<View>(R.id.tv_author) as TextView?
            var tv_time: TextView? = view.findViewById<View>(com.zenrotia.tiu.R.id.tv_time) as TextView?
            var rl_pointer: RelativeLayout? = view.findViewById<View>(R.id.rl_pointer) as RelativeLayout?
            var rl_main: RelativeLayout? = view.findViewById<View>(R.id.rl_main) as RelativeLayout?
            var ll_sign: LinearLayout? = view.findViewById<View>(R.id.ll_sign) as LinearLayout?
            var iv_image: ImageView? = view.findViewById<View>(R.id.iv_image) as ImageView?

            fun bind(messageItem: MessageItem?, presenter: ChatPresenter?) {
                // While loading, the holder shows a fixed loading label, a clock icon and the
                // loading drawable with 20dp margins. The Picasso callbacks later replace these
                // with the time on success or an error label on failure.
                if (!messageItem!!.contextItemUuid.isNullOrEmpty()) {
                    tv_time!!.text = ""
                    tv_author!!.text = "Загружается…"
                    tv_author!!.setTextColor(ContextCompat.getColor(App.appContext, R.color.grey_counter))
                    tv_author!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_time_grey_16dp_wrapped, 0)
                    iv_image!!.setImageResource(R.drawable.img_loading)
                    var par = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    par.setMargins(
                        MetricHelper.intToDp(20),
                        MetricHelper.intToDp(20),
                        MetricHelper.intToDp(20),
                        MetricHelper.intToDp(20)
                    ) //left,top,right, bottom

                    iv_image!!.layoutParams = par

                    // resize(233dp, 0) keeps the aspect ratio at 233dp width. onlyScaleDown leaves
                    // smaller images at their own size.
                    PicassoHelper.with(view.context)!!
                        .load(App.appContext.getString(R.string.file_chat_url) + "/file/" + messageItem.contextItemUuid)
                        .placeholder(R.drawable.img_loading).error(R.drawable.img_empty_chat)
                        .resize(MetricHelper.intToDp(233), 0)
                        .onlyScaleDown()
                        .into(iv_image!!, object : com.squareup.picasso.Callback {
                            override fun onSuccess() {
                                tv_time!!.text = messageItem.dateSent
                                tv_author!!.text = ""
                                tv_author!!.setTextColor(
                                    ContextCompat.getColor(
                                        App.appContext,
                                        R.color.grey_counter
                                    )
                                )
                                tv_author!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                                // On success the margins drop to 0. The callback reassigns the
                                // captured par variable rather than reusing the loading params.
                                par = RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                par.setMargins(0, 0, 0, 0) //left,top,right, bottom

                                iv_image!!.layoutParams = par
                            }

                            override fun onError() {
                                tv_time!!.text = ""
                                tv_author!!.text = App.appContext.getString(R.string.error_show_img_label)
                                tv_author!!.setTextColor(
                                    ContextCompat.getColor(
                                        App.appContext,
                                        R.color.red_chat
                                    )
                                )
                                tv_author!!.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_attention_red_14dp_wrapped,
                                    0
                                )
                                iv_image!!.setImageResource(R.drawable.img_empty_chat)

                                // On error the holder restores the 20dp margins around the empty
                                // image, so it matches the loading layout.
                                par = RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                par.setMargins(
                                    MetricHelper.intToDp(20),
                                    MetricHelper.intToDp(20),
                                    MetricHelper.intToDp(20),
                                    MetricHelper.intToDp(20)
                                ) //left,top,right, bottom

                                iv_image!!.layoutParams = par
                            }
                        })
                } else {
                    iv_image!!.setImageResource(R.drawable.img_empty)
                }

                view.setOnClickListener{
                    presenter!!.openGalleryView(messageItem)
                }
            }
        }

        /**
         * Holder for TYPE_FILE_COMPANY rows, which show an uploaded or uploading image. A row with
         * contextItemUuid loads from the server, and one without loads from the local file at
         * localUri. After the image request starts, the progress bar, retry button and status line
         * are set from MessageItem.State.
         */
        class VHFileCompany(var view: View) : RecyclerView.ViewHolder(view) {
            var card_view: RelativeLayout? = view.findViewById<View>(R.id.card_view) as RelativeLayout?
            var tv_author: TextView? = view.findViewById<View>(R.id.tv_author) as TextView?
            var tv_time: TextView? = view.findViewById<View>(com.zenrotia.tiu.R.id.tv_time) as TextView?
            var rl_pointer: RelativeLayout? = view.findViewById<View>(R.id.rl_pointer) as RelativeLayout?
            var rl_main: RelativeLayout? = view.findViewById<View>(R.id.rl_main) as RelativeLayout?
            var ll_sign: LinearLayout? = view.findViewById<View>(R.id.ll_sign) as LinearLayout?
            var iv_image: ImageView? = view.findViewById<View>(R.id.iv_image) as ImageView?
            var tvNameUser: TextView? = view.findViewById<View>(R.id.tvNameUser) as TextView?

            var progress: ProgressBar? = view.findViewById(com.zenrotia.tiu.R.id.progress)
            var buttonRetryUpload: ImageView? = view.findViewById(com.zenrotia.tiu.R.id.buttonRetryUpload)
            var backgroundForError: View? = view.findViewById(com.zenrotia.tiu.R.id.backgroundForError)

            fun bind(messageItem: MessageItem?, presenter: ChatPresenter?) {
                // The loading label set here is overwritten straight away by the state block below
                // whenever state is LOADING, FAILED_TO_UPLOAD or UPLOADED.
                if (!messageItem!!.contextItemUuid.isNullOrEmpty()) {
                    tvNameUser!!.visible()
                    tvNameUser!!.text = messageItem.name
                    tv_time!!.text = ""
                    tv_author!!.text = "Загружается…"
                    tv_author!!.setTextColor(ContextCompat.getColor(App.appContext, R.color.grey_counter))
                    tv_author!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_time_grey_16dp_wrapped, 0)
                    iv_image!!.setImageResource(R.drawable.img_loading)
                    var par = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    par.setMargins(
                        MetricHelper.intToDp(20),
                        MetricHelper.intToDp(20),
                        MetricHelper.intToDp(20),
                        MetricHelper.intToDp(20)
                    ) //left,top,right, bottom

                    iv_image!!.layoutParams = par
                    PicassoHelper.with(view.context)!!.load(App.appContext.getString(R.string.file_chat_url) + "/file/" + messageItem.contextItemUuid)
                        .placeholder(R.drawable.img_loading).error(R.drawable.img_empty_chat)
                        .resize(MetricHelper.intToDp(233), 0)
                        .onlyScaleDown()
                        .into(iv_image!!, object : com.squareup.picasso.Callback {
                            override fun onSuccess() {
                                par = RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                par.setMargins(0, 0, 0, 0)
                                iv_image!!.layoutParams = par
                            }

                            override fun onError() {
                                tv_time!!.text = ""
                                tv_author!!.text = App.appContext.getString(R.string.error_show_img_label)
                                tv_author!!.setTextColor(ContextCompat.getColor(App.appContext, R.color.red_chat))
                                tv_author!!.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_attention_red_14dp_wrapped,
                                    0
                                )
                                iv_image!!.setImageResource(R.drawable.img_empty_chat)
                                par = RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                par.setMargins(
                                    MetricHelper.intToDp(20),
                                    MetricHelper.intToDp(20),
                                    MetricHelper.intToDp(20),
                                    MetricHelper.intToDp(20)
                                ) //left,top,right, bottom
                                iv_image!!.layoutParams = par
                            }
                        })
                } else {
                    val newImageUri = Uri.fromFile(File(messageItem.localUri))
                    PicassoHelper.with(view.context)!!.load(newImageUri)
                        .placeholder(R.drawable.img_loading).error(R.drawable.img_empty_chat)
                        .resize(MetricHelper.intToDp(233), 0)
                        .onlyScaleDown()
                        .into(iv_image!!, object : com.squareup.picasso.Callback {
                            override fun onSuccess() {
                                val par = RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                par.setMargins(0, 0, 0, 0)
                                iv_image!!.layoutParams = par
                            }

                            override fun onError() {
                                tv_time!!.text = ""
                                tv_author!!.text = App.appContext.getString(R.string.error_show_img_label)
                                tv_author!!.setTextColor(ContextCompat.getColor(App.appContext, R.color.red_chat))
                                tv_author!!.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_attention_red_14dp_wrapped,
                                    0
                                )
                                iv_image!!.setImageResource(R.drawable.img_empty_chat)
                                val par = RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                par.setMargins(
                                    MetricHelper.intToDp(20),
                                    MetricHelper.intToDp(20),
                                    MetricHelper.intToDp(20),
                                    MetricHelper.intToDp(20)
                                ) //left,top,right, bottom
                                iv_image!!.layoutParams = par
                            }
                        })
                }

                // The progress bar shows only while LOADING, and the retry button only for
                // FAILED_TO_UPLOAD. Both are set on every bind, so a recycled row does not keep
                // stale indicators.
                progress!!.setVisible(messageItem.state === MessageItem.State.LOADING)
                buttonRetryUpload!!.setVisible(messageItem.state == MessageItem.State.FAILED_TO_UPLOAD)
                view.setOnClickListener {
                    presenter!!.openGalleryView(messageItem)
                }

                buttonRetryUpload!!.setOnClickListener{
                    presenter!!.uploadPicture(messageItem)
                }

                // The state decides the status line. UPLOADED and unread formats realDateSent for
                // the time, while the other states show the stored dateSent.
                if (messageItem.state === MessageItem.State.LOADING) {
                    tv_time!!.text = messageItem.dateSent
                    PackageHelper().setLang(App.appContext)
                    tv_author!!.text = App.appContext.getString(R.string.message_sending_label)
                    tv_author!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_time_grey_16dp_wrapped, 0)
                } else if (messageItem.state === MessageItem.State.FAILED_TO_UPLOAD) {
                    tv_time!!.text = messageItem.dateSent
                    tv_author!!.text = ""
                    tv_author!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_attention_red_14dp_wrapped, 0)
                } else if (messageItem.state === MessageItem.State.UPLOADED && !messageItem.isWasRead) {
                    PackageHelper().setLang(App.appContext)
                    tv_time!!.text = DateTimeHelper.formatDateForChatNewUI(messageItem.realDateSent)
                    tv_author!!.text = view.context.getString(R.string.message_delivered_label)
                    tv_author!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_mesage_grey_16dp_wrapped, 0)
                } else if (messageItem.state === MessageItem.State.UPLOADED && messageItem.isWasRead) {
                    tv_time!!.text = messageItem.dateSent
                    PackageHelper().setLang(App.appContext)
                    tv_author!!.text = view.context.getString(R.string.message_read_label)
                    tv_author!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_mesage_done_grey_16dp_wrapped, 0)
                }

                // On upload failure, the characters 25 to 33 of the retry label call
                // uploadPicture. A tap on the card calls sendMessage with the item.
                if (messageItem.state === MessageItem.State.FAILED_TO_UPLOAD) {
                    tv_author?.setTextColor(ContextCompat.getColor(App.appContext, R.color.red_chat))
                    val spanText = SpannableString(App.appContext.getString(R.string.chat_message_error_retry_label))
                    val clickableTermsOfUse = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            presenter?.uploadPicture(messageItem)
                        }
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ds.linkColor
                            ds.isUnderlineText = false
                        }
                    }
                    spanText.setSpan(clickableTermsOfUse, 25, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tv_author?.text = spanText
                    tv_author?.movementMethod = LinkMovementMethod.getInstance()

                    card_view?.setOnClickListener{
                        presenter?.sendMessage(messageItem)
                    }
                } else {
                    tv_author!!.setTextColor(ContextCompat.getColor(App.appContext, R.color.grey_counter))
                }
            }

        }

        /**
         * Holder for the "new" divider. Its views are coloured in onBindViewHolder, and bind does
         * nothing.
         */
        class VHDividerNew(var view: View) : RecyclerView.ViewHolder(view) {

            var dividerLeft: View? = view.findViewById<View>(R.id.dividerLeft)
            var dividerRight: View? = view.findViewById<View>(R.id.dividerRight)
            var textDividerTextView: TextView? = view.findViewById(com.zenrotia.tiu.R.id.textDividerTextView)

            fun bind(messageItem: MessageItem?, presenter: ChatPresenter?) {
            }
        }

        /**
         * Holder shared by TYPE_DIVIDER and TYPE_DIVIDER_TODAY. It is styled in onBindViewHolder,
         * and bind does nothing.
         */
        class VHDivider(var view: View) : RecyclerView.ViewHolder(view) {

            var dividerLeft: View? = view.findViewById<View>(R.id.dividerLeft)
            var dividerRight: View? = view.findViewById<View>(R.id.dividerRight)
            var textDividerTextView: TextView? = view.findViewById(com.zenrotia.tiu.R.id.textDividerTextView)

            fun bind(messageItem: MessageItem?, presenter: ChatPresenter?) {
            }
        }

        /**
         * Holder for the typing row. Nothing is bound, so it shows only its layout.
         */
        class VHTyping(var view: View) : RecyclerView.ViewHolder(view) {
            fun bind(messageItem: MessageItem?, presenter: ChatPresenter?) {
            }
        }

        /**
         * Holder for TYPE_PRODUCT rows. It shows a product card with a name, a price and two
         * buttons, one to show the product and one to create an order.
         */
        class VHProduct(var view: View) : RecyclerView.ViewHolder(view) {
            var iv_pointer: ImageView? = view.findViewById<View>(R.id.iv_pointer) as ImageView?
            var tv_name: TextView? = view.findViewById<View>(com.zenrotia.tiu.R.id.tv_name) as TextView?
            var tv_price: TextView? = view.findViewById<View>(com.zenrotia.tiu.R.id.tv_price) as TextView?
            var rl_pointer: RelativeLayout? = view.findViewById<View>(R.id.rl_pointer) as RelativeLayout?
            var rl_main: LinearLayout? = view.findViewById<View>(R.id.rl_main) as LinearLayout?
            var tv_author: TextView? = view.findViewById<View>(R.id.tv_author) as TextView?
            var tv_time: TextView? = view.findViewById<View>(com.zenrotia.tiu.R.id.tv_time) as TextView?
            var ll_sign: LinearLayout? = view.findViewById<View>(R.id.ll_sign) as LinearLayout?

            var btn_divider: View? = view.findViewById(R.id.btn_divider)
            var tv_create: TextView? = view.findViewById<View>(R.id.tv_create) as TextView?
            var tv_show: TextView? = view.findViewById<View>(R.id.tv_show) as TextView?
            var ll_create: LinearLayout? = view.findViewById(R.id.ll_create)
            var ll_show: LinearLayout? = view.findViewById(R.id.ll_show)

            fun bind(messageItem: MessageItem?, presenter: ChatPresenter?) {
                // A null item hides the whole row and binds nothing else.
                if (messageItem == null) {
                    view.visibility = View.GONE
                    return
                }
                tv_author!!.visibility = View.VISIBLE
                tv_time!!.visibility = View.GONE

                // Both listeners are set on every bind so that they capture this row's item. They
                // throw when presenter is null.
                ll_show!!.setOnClickListener { presenter!!.clickProduct(messageItem) }
                ll_create!!.setOnClickListener { presenter!!.clickCreateOrder(messageItem) }

                val params_rl_pointer = rl_pointer!!.layoutParams as RelativeLayout.LayoutParams
                params_rl_pointer.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                rl_pointer!!.layoutParams = params_rl_pointer

                rl_main!!.setBackgroundResource(R.drawable.comments_border_white)

                if (!messageItem.contextDescription.isNullOrEmpty()) {
                    tv_name!!.text = messageItem.contextDescription
                    tv_name!!.visibility = View.VISIBLE
                } else {
                    tv_name!!.text = " "
                    tv_name!!.visibility = View.GONE
                }
                // The price shows only when it is non-empty, contains no "null" in any case, and
                // is not "0.00" or "0". For example, "12.50" with currency "X" shows "12.50 X" and
                // offers ordering. "0.00" or "NULL" shows the not-entered label and hides the
                // create button and its divider.
                if (!(messageItem.contextItemPrice.isNullOrEmpty()) && !messageItem.contextItemPrice!!.toLowerCase().contains("null") && messageItem.contextItemPrice.toLowerCase() != "0.00" && messageItem.contextItemPrice.toLowerCase() != "0") {
                    tv_price!!.text = messageItem.contextItemPrice + " " + messageItem.contextItemCurrency
                    tv_price!!.visibility = View.VISIBLE
                    ll_create!!.visibility = View.VISIBLE
                    btn_divider!!.visibility = View.VISIBLE
                } else {
                    tv_price!!.setText(R.string.price_not_enter_label)
                    tv_price!!.visibility = View.VISIBLE
                    ll_create!!.visibility = View.GONE
                    btn_divider!!.visibility = View.GONE
                }
            }
        }

    }

}
