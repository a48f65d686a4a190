/*
 * Shows a mixed list in a RecyclerView in which every row is an OrderModel, and its typeDivider
 * value picks the view type, layout and holder: order cards, divider rows, a bottom progress row,
 * a one-time swipe hint, and package or credit banners. setData replaces the whole list and stores
 * the status filter that order cards read while binding. The add and remove helpers splice banner
 * and loader rows into that same list. Taps leave through CallbackListener. One CountDownTimer
 * field is shared by the plain package banner and is cancelled through stopTimer. TYPE_DIVIDER
 * rows are reported to StickyHeaders as pinned headers.
 */
package com.zenrotia.ui.orders.list

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.network.orders.OrderModel
import com.zenrotia.ui.customviews.GradientTextView
import com.zenrotia.ui.orders.list.stickyHelper.StickyHeaders
import com.zenrotia.utils.Utils
import ua.midanor.b2b.core.extensions.getCompatColor
import com.zenrotia.utils.getUk
import com.zenrotia.utils.gone
import com.zenrotia.utils.inflate
import com.zenrotia.utils.setFromPicasso
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.DateTimeHelper
import com.zenrotia.utils.helpers.PackageHelper

class OrdersAdapter(private val callbackListener: CallbackListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaders, StickyHeaders.ViewSetup {

  /**
   * Backing list for every row type. setData adopts the caller's list by reference, so the caller
   * and the adapter share one ArrayList from then on.
   */
  private var data: ArrayList<OrderModel> = arrayListOf()
  /**
   * -1 makes order cards show their status label. Any other value hides it. Only setData changes
   * this value.
   */
  private var activeStatus: Int = -1
  override fun getItemCount(): Int {
    return data.size
  }

  /**
   * Returns the live backing list, not a copy. Edits made through it reach the RecyclerView only
   * after a later notify call.
   */
  val items: ArrayList<OrderModel>
    get() {
      return data
    }

  fun getItem(position: Int): OrderModel {
    return data[position]
  }

  /**
   * The model must be in the list, because indexOf matches with OrderModel equality. The size
   * check only guards the empty case.
   */
  fun removeItem(orderModel: OrderModel) {

    if (data.size > 0) {
      val position = data.indexOf(orderModel)
      data.removeAt(position)
      notifyItemRemoved(position)
    }

  }

  /**
   * Maps the row's typeDivider to the view type of the same value. Any value that is not one of
   * the constants falls back to an order card; for example, 11 renders as TYPE_ITEM_ORDER.
   */
  override fun getItemViewType(position: Int): Int {
    if (getItem(position).typeDivider == TYPE_DIVIDER) return TYPE_DIVIDER
    else if (getItem(position).typeDivider == TYPE_DIVIDER_TODAY) return TYPE_DIVIDER_TODAY
    else if (getItem(position).typeDivider == TYPE_DIVIDER_YESTERDAY) return TYPE_DIVIDER_YESTERDAY
    else if (getItem(position).typeDivider == TYPE_ITEM_ORDER) return TYPE_ITEM_ORDER
    else if (getItem(position).typeDivider == TYPE_BOTTOM_LOAD) return TYPE_BOTTOM_LOAD
    else if (getItem(position).typeDivider == TYPE_HELPER_SWIPE) return TYPE_HELPER_SWIPE
    else if (getItem(position).typeDivider == TYPE_HEADER) return TYPE_HEADER
    else if (getItem(position).typeDivider == TYPE_HEADER_TEST) return TYPE_HEADER_TEST
    else if (getItem(position).typeDivider == TYPE_HEADER_NON_PAID) return TYPE_HEADER_NON_PAID
    else if (getItem(position).typeDivider == TYPE_HEADER_CREDIT_DAYS_LEFT) return TYPE_HEADER_CREDIT_DAYS_LEFT
    else return TYPE_ITEM_ORDER
  }

  /**
   * Accepts only the banner types 7, 8 and 9 and ignores any other value. The banner goes in at
   * position 0, so every existing row shifts down by one. There is no duplicate check, so two
   * calls add two banners.
   */
  fun addProlongPackage(header: Int) {
    if (header == TYPE_HEADER_TEST
            || header == TYPE_HEADER_NON_PAID
            || header == TYPE_HEADER) {
      val model = OrderModel()
      model.typeDivider = header
      data.add(0, model)
      notifyItemInserted(0)
    }
  }

  /**
   * Same as addProlongPackage, but only for type 10; any other value is ignored.
   */
  fun addCreditDaysLeft(header: Int) {
    if (header == TYPE_HEADER_CREDIT_DAYS_LEFT) {
      val model = OrderModel()
      model.typeDivider = header
      data.add(0, model)
      notifyItemInserted(0)
    }
  }

  /**
   * Removes the first stored row that equals a fresh model carrying only this typeDivider, so it
   * depends on OrderModel equality treating the two as equal. notifyItemRemoved(0) assumes the
   * banner sits at the top, which is where the add methods place it.
   */
  fun removeProlongPackage(header: Int) {
    val model = OrderModel()
    model.typeDivider = header
    data.remove(model)
    notifyItemRemoved(0)
  }

  /**
   * Counts the loader rows and appends one only when there are none, which keeps at most one
   * loader at the end. Neither this method nor removeBottomLoader sends a notification, so the
   * view shows the change only after a later notify such as setData.
   */
  fun addBottomLoader() {
    var result = 0
    for (item in data) {
      if (item.typeDivider == TYPE_BOTTOM_LOAD) {
        result++
      }
    }
    if (result == 0) {
      val model = OrderModel()
      model.typeDivider = TYPE_BOTTOM_LOAD
      data.add(model)
    }
  }

  /**
   * Removes the first loader row. The break must follow data.remove, because changing the list
   * while the for-loop iterates over it would throw ConcurrentModificationException on the next
   * step.
   */
  fun removeBottomLoader() {
    for (item in data) {
      if (item.typeDivider == TYPE_BOTTOM_LOAD) {
        val index = data.indexOf(item)
        data.remove(item)
        break
      }
    }
  }

  /**
   * The three divider types share one layout and one holder class and differ only in their text.
   * Unknown types fall back to the order layout, which matches the fallback in getItemViewType.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      TYPE_ITEM_ORDER -> OrderViewHolder(parent.inflate(R.layout.item_order, parent))
      TYPE_DIVIDER -> DividerViewHolder(parent.inflate(R.layout.item_order_divider, parent))
      TYPE_DIVIDER_TODAY -> DividerViewHolder(parent.inflate(R.layout.item_order_divider, parent))
      TYPE_DIVIDER_YESTERDAY -> DividerViewHolder(parent.inflate(R.layout.item_order_divider, parent))
      TYPE_BOTTOM_LOAD -> BottomLoaderViewHolder(parent.inflate(R.layout.progress_bar_circular, parent))
      TYPE_HELPER_SWIPE -> HelperSwipeViewHolder(parent.inflate(R.layout.item_order_helper_swipe, parent))
      TYPE_HEADER_TEST -> ProlongPackageTestViewHolder(parent.inflate(R.layout.item_prolong_package_test, parent))
      TYPE_HEADER_NON_PAID -> ProlongPackageNonPaidViewHolder(parent.inflate(R.layout.item_prolong_package_non_paid, parent))
      TYPE_HEADER -> ProlongPackageViewHolder(parent.inflate(R.layout.item_prolong_package, parent))
      TYPE_HEADER_CREDIT_DAYS_LEFT -> CreditDaysLeftViewHolder(parent.inflate(R.layout.item_credit_days_left, parent))
      else -> OrderViewHolder(parent.inflate(R.layout.item_order, parent))
    }
  }

  /**
   * The holder's class decides which bind runs, and each one reads its row by the holder's adapter
   * position.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is OrderViewHolder) {
      holder.bind(data[holder.getAdapterPosition()])
    } else if (holder is BottomLoaderViewHolder) {
      holder.bind(data[holder.getAdapterPosition()])
    } else if (holder is DividerViewHolder) {
      holder.bind(data[holder.getAdapterPosition()])
    } else if (holder is HelperSwipeViewHolder) {
      holder.bind(data[holder.getAdapterPosition()])
    } else if (holder is ProlongPackageViewHolder) {
      holder.bind(data[holder.getAdapterPosition()])
    } else if (holder is ProlongPackageTestViewHolder) {
      holder.bind(data[holder.getAdapterPosition()])
    } else if (holder is ProlongPackageNonPaidViewHolder) {
      holder.bind(data[holder.getAdapterPosition()])
    } else if (holder is CreditDaysLeftViewHolder) {
      holder.bind(data[holder.getAdapterPosition()])
    }
  }

  /**
   * Binds one order card: status, number, time, product summary, cover image, price, delivery line
   * and client name. The swipe-related views are public nullable fields that each bind fills in.
   */
  @SuppressLint("StaticFieldLeak")
  inner class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val paymentStatus: AppCompatTextView = itemView.findViewById(R.id.tvPaymentStatus)
    private val orderStatus: TextView = itemView.findViewById(R.id.tv_status_order)
    private val statusCycleIndicator: View = itemView.findViewById(R.id.vStatus)
    private val orderNumber: TextView = itemView.findViewById(R.id.tv_number_order)
    private val price: TextView = itemView.findViewById(R.id.tv_price)
    private val city: AppCompatTextView = itemView.findViewById(R.id.tv_city)
    private val label: TextView = itemView.findViewById(R.id.tv_lablel)

    var viewBackground: RelativeLayout? = null

    var viewForeground: RelativeLayout? = null

    var viewBtn: RippleView? = null

    var viewImage: ImageView? = null

    /**
     * Colours are resolved once per holder in init and reused on every bind of a recycled holder.
     */
    private val greenColor: Int
    private val orangeColor: Int
    private val redColor: Int
    private val greyColor: Int
    private val accentColor: Int



    init {
      val context = itemView.context
      greenColor = context.getCompatColor(R.color.green)
      orangeColor = context.getCompatColor(R.color.orange)
      redColor = context.getCompatColor(R.color.red_cancel)
      greyColor = context.getCompatColor(R.color.grey_counter)
      accentColor = context.getCompatColor(R.color.colorAccent)

    }

    /**
     * The whole bind runs inside one try. If any step throws, the error is logged, and the views
     * after that step keep the values of the row this recycled holder showed before.
     */
    fun bind(model: OrderModel) {
      try {
        viewBackground = itemView.findViewById(R.id.view_background)
        viewForeground = itemView.findViewById(R.id.view_foreground)

        viewBtn = itemView.findViewById(R.id.btn)
        viewImage = itemView.findViewById<AppCompatImageView>(R.id.tvImage)

        // The listener looks up the row at tap time through adapterPosition, so it follows moves.
        // It does nothing when the list is empty or the holder is detached (position -1).
        itemView.findViewById<RelativeLayout>(R.id.orderParentView).setOnClickListener {
          if (data.size > 0 && adapterPosition > -1) callbackListener.clickItem(data[adapterPosition])
        }

        // With no status filter, the label colour follows the status id: 0 is green and also shows
        // the cycle indicator, 1 is orange, 4 is red, 3 is grey, and any other id uses the accent
        // colour.
        if (activeStatus == -1) {
          orderStatus.visible()
          statusCycleIndicator.visibility = if (model.status?.id == 0L) View.VISIBLE else View.GONE

          orderStatus.text = model.status?.title.getUk()

          when (model.status?.id) {
            0L -> orderStatus.setTextColor(greenColor)
            1L -> orderStatus.setTextColor(orangeColor)
            4L -> orderStatus.setTextColor(redColor)
            3L -> orderStatus.setTextColor(greyColor)
            else -> orderStatus.setTextColor(accentColor)
          }
        } else {
          // With a filter active, the label and the indicator are hidden and the text is cleared,
          // so a recycled holder shows nothing stale.
          orderStatus.gone()
          statusCycleIndicator.gone()
          orderStatus.text = ""
        }

        orderNumber.text = "\u2116 " + model.id

        // The id is converted to Long, and a null id throws here, which the outer catch handles.
        // An id of 0 replaces the number line with the row's stringDivider.
        if (model.id!!.toLong() == 0L) {
          orderNumber.text = model.stringDivider
        }

        // The time is only written when created is non-empty. Otherwise the recycled holder keeps
        // its previous text.
        if (!model.created.isNullOrEmpty()) {
          itemView.findViewById<TextView>(R.id.tv_time).text = DateTimeHelper.formatDateForOrderList(model.created)
        }

        // Example: 3 products gives "3", a word form that Utils.Decline picks from the three
        // order_tovar strings using the count, the defis string, and then the first product's
        // name. With exactly one product, only the name is shown.
        val quantityProducts = model.added_items.size
        if (quantityProducts > 0) {
          val line = StringBuilder()
          if (quantityProducts != 1) {
            line.append(quantityProducts)
                .append(" ")
                .append(
                    Utils.Decline(quantityProducts,
                        App.appContext.getString(R.string.order_tovar),
                        App.appContext.getString(R.string.order_tovara),
                        App.appContext.getString(R.string.order_tovarov))).append(" ").append(App.appContext.getString(R.string.defis)).append(" ")
          }

          // Only the first product is described. An empty name falls back to the no-goods label.
          if (model.added_items[0].name.isNullOrEmpty()) {
            line.append(itemView.context.getString(R.string.no_goods_label))
          } else {
            line.append(model.added_items[0].name)
          }

          // The cover comes from the first product's image. An empty image shows img_empty, and
          // otherwise setFromPicasso loads it with img_empty passed along.
          if (model.added_items[0].image.isNullOrEmpty()) {
            itemView.findViewById<AppCompatImageView>(R.id.coverImageView).setImageResource(R.drawable.img_empty)
          } else {
            itemView.findViewById<AppCompatImageView>(R.id.coverImageView).setFromPicasso(model.added_items[0].image, R.drawable.img_empty)
          }

          itemView.findViewById<TextView>(R.id.tv_quantity_and_name).text = line.toString()

        } else {
          itemView.findViewById<AppCompatImageView>(R.id.coverImageView).setImageResource(R.drawable.img_empty)
          itemView.findViewById<TextView>(R.id.tv_quantity_and_name).text = itemView.context.getString(R.string.no_goods_label)
        }

        // This block and the next both set the price, and the second one decides the result:
        // total_with_applied_special_offer wins when it is not blank, then price_text, otherwise
        // the price is hidden. Example: price_text "100" and total "80" shows the formatted "80".
        if (model.price_text.isNullOrBlank()) {
          price.gone()
          price.text = "0"
        } else {
          price.text = Utils.formatingValue(model.price_text)
          price.visible()
        }

        if (model.total_with_applied_special_offer.isNullOrBlank()) {
          if (model.price_text.isNullOrBlank()) {
            price.gone()
            price.text = "0"
          } else {
            price.text = Utils.formatingValue(model.price_text)
            price.visible()
          }
        } else {
          price.text = Utils.formatingValue(model.total_with_applied_special_offer)
          price.visible()
        }

        // INVISIBLE, unlike GONE, keeps the line's space in the layout. With both values present
        // the text reads "city, option"; otherwise whichever value exists is shown alone.
        if ((model.delivery_option_name.isNullOrEmpty() && model.delivery_city.isNullOrEmpty())) {
          city.visibility = View.INVISIBLE
        } else {
          city.visibility = View.VISIBLE
          if (!model.delivery_option_name.isNullOrEmpty() && !model.delivery_city.isNullOrEmpty()) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_city).text = model.delivery_city.getUk().toString() + ", " + model.delivery_option_name
          } else if (!model.delivery_option_name.isNullOrEmpty() && model.delivery_city.isNullOrEmpty()) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_city).text = model.delivery_option_name.toString()
          } else if (model.delivery_option_name.isNullOrEmpty() && !model.delivery_city.isNullOrEmpty()) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_city).text = model.delivery_city.getUk().toString()
          }
        }

        // Only the non-empty name parts are joined with a space, so a first name with a null last
        // name shows just the first name.
        if (model.client_first_name.isNullOrEmpty() && model.client_last_name.isNullOrEmpty()) {
          label.visibility = View.INVISIBLE
        } else {
          label.text = listOf(model.client_first_name, model.client_last_name).filterNot { it.isNullOrEmpty() }.joinToString(" ")
          label.visibility = View.VISIBLE
        }

        // The ripple on the action button is set up again on every bind, with the
        // order_back_action colour and hover turned on.
        itemView.findViewById<RippleView>(R.id.btn).init()
        itemView.findViewById<RippleView>(R.id.btn).setRippleColor(R.color.order_back_action, 1.0f)
        itemView.findViewById<RippleView>(R.id.btn).setHover(true)
      } catch (e: Exception) {
        Log.e(TAG, "OrderViewHolder bind >>> " + e.message)
      }

    }

  }

  /**
   * Shows the row's stringDivider in lower case. It reads data at adapterPosition instead of the
   * item argument, and a null divider gives null text.
   */
  inner class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: OrderModel) {
      itemView.findViewById<TextView>(R.id.textDividerTextView).text = data[adapterPosition].stringDivider?.toLowerCase()
    }

  }

  /**
   * Has nothing to bind; the progress layout alone is the loader.
   */
  inner class BottomLoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(item: OrderModel) {}
  }

  /**
   * A tap removes the hint row by equality and then passes false to showOrderSwipeHelper. That
   * call sits outside the try, so it still runs when the removal throws, for example on a detached
   * holder at position -1.
   */
  inner class HelperSwipeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(item: OrderModel) {
      itemView.findViewById<RelativeLayout>(R.id.helpActionView).setOnClickListener {
        try {
          data.remove(data[adapterPosition])
          notifyItemRemoved(adapterPosition)
        } catch (e: Exception) {
          Log.e(TAG, "HelperSwipeViewHolder >>> " + e.message)
        }

        AppStatus.getInstance().showOrderSwipeHelper(false)
      }
    }
  }

  /**
   * One timer for the whole adapter. Each ProlongPackageViewHolder bind stores its new timer here,
   * and stopTimer cancels whichever one the field holds at that moment.
   */
  private var timer: CountDownTimer? = null

  /**
   * Banner that counts down to package_expiration_datetime from the AppStatus settings and offers
   * "later" and "prolong" actions. nameTextView is looked up through the com.zenrotia.tiu R class.
   */
  inner class ProlongPackageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var view: View? = null

    var nameTextView: TextView? = null

    var timeTextView: TextView? = null

    var clockImageView: ImageView? = null

    var prolongTextView: TextView? = null

    var laterTextView: TextView? = null

    fun bind(item: OrderModel) {
      try {
        nameTextView = itemView.findViewById(com.zenrotia.tiu.R.id.nameTextView)
        timeTextView = itemView.findViewById(R.id.timeTextView)
        clockImageView = itemView.findViewById(R.id.clockImageView)
        prolongTextView = itemView.findViewById(R.id.prolongTextView)
        laterTextView = itemView.findViewById(R.id.laterTextView)
        view = itemView
        try {
          if (timeTextView != null) {
            // The countdown is set right away; the timer then refreshes it about once a second for
            // 15 seconds, after which the text freezes. A null in this AppStatus chain throws into
            // the inner catch, which also skips wiring both click listeners.
            timeTextView!!.text = DateTimeHelper.countDownDateTime(AppStatus.getInstance()!!.settingsModel!!.package_expiration_datetime)

            timer = object : CountDownTimer(15000, 1000) {
              override fun onTick(millisUntilFinished: Long) {
                try {
                  if (AppStatus.getInstance()!!.settingsModel != null) {
                    if (AppStatus.getInstance()!!.settingsModel!!.package_expiration_datetime != null) {
                      timeTextView!!.text = DateTimeHelper.countDownDateTime(AppStatus.getInstance()!!.settingsModel!!.package_expiration_datetime)
                    }
                  }
                } catch (e: Exception) {
                  Log.e(TAG, "CountDownTimer onTick >>> " + e.message)
                }
              }

              override fun onFinish() {}
            }.start()
          }

          // "Later" stops the timer, advances the payment reminder by at most one stage, and
          // removes this banner.
          laterTextView!!.setOnClickListener {
            stopTimer()

            // Stays 0 if the day count throws. Example: 60 days left moves wayPayShow from 0 to 1,
            // but leaves it unchanged if it is already 1. Days outside 0..73, such as 80 or -2,
            // change nothing.
            var countDays: Long = 0
            try {
              countDays = DateTimeHelper.countDaysForOver(AppStatus.getInstance()!!.settingsModel!!.package_expiration_datetime)
            } catch (e: Exception) {
              e.printStackTrace()
            }

            // Move the payment reminder to its next stage depending on the days left
            if (59 <= countDays && countDays <= 73) {
              if (AppStatus.getInstance()!!.wayPayShow == 0) {
                AppStatus.getInstance()!!.wayPayShow = 1
              }
            } else if (29 <= countDays && countDays <= 58) {
              if (AppStatus.getInstance()!!.wayPayShow == 1) {
                AppStatus.getInstance()!!.wayPayShow = 2
              }
            } else if (0 <= countDays && countDays <= 28) {
              if (AppStatus.getInstance()!!.wayPayShow == 2) {
                AppStatus.getInstance()!!.wayPayShow = 3
              }
            }
            removeProlongPackage(TYPE_HEADER)
          }

          // "Prolong" stops the timer and removes the banner before asking the listener to open
          // the package screen with type 0.
          prolongTextView!!.setOnClickListener {
            stopTimer()
            removeProlongPackage(TYPE_HEADER)
            goToPackage(0)
          }
        } catch (e: Exception) {
          Log.e(TAG, "ProlongPackageViewHolder timeTextView >>> " + e.message)
        }

      } catch (e: Exception) {
        Log.e(TAG, "ProlongPackageViewHolder >>> " + e.message)
      }
    }
  }

  /**
   * Banner that shows the time left on the package as a number plus a word form. Tapping anywhere
   * on it opens the package screen with type 0.
   */
  inner class ProlongPackageTestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var view: View? = null

    var downCountGradientView: GradientTextView? = null

    var dayTextView: TextView? = null

    var nameTextView: TextView? = null

    var prolongTextView: TextView? = null

    fun bind(item: OrderModel) {
      try {
        downCountGradientView = itemView.findViewById(R.id.downCountGradientView)
        dayTextView = itemView.findViewById(R.id.dayTextView)
        nameTextView = itemView.findViewById(com.zenrotia.tiu.R.id.nameTextView)
        prolongTextView = itemView.findViewById(R.id.prolongTextView)
        view = itemView

        view?.setOnClickListener {
          goToPackage(0)
        }

        // Stays 0 when the settings or the expiration date are missing, which sends the bind into
        // the hours branch below.
        var countDays: Long = 0

        try {
          if (AppStatus.getInstance()!!.settingsModel != null) {
            if (AppStatus.getInstance()!!.settingsModel!!.package_expiration_datetime != null) {
              countDays = DateTimeHelper.countDaysForOver(AppStatus.getInstance()!!.settingsModel!!.package_expiration_datetime)
              // A positive count is shown one higher; for example, 2 from countDaysForOver
              // displays 3 with a day word form. A negative count shows the number but leaves
              // dayTextView unchanged.
              if (countDays > 0) {
                countDays += 1
              }

              if (downCountGradientView != null) {
                downCountGradientView!!.text = countDays.toString()
              }
            }
          }
        } catch (e: Exception) {
          Log.e(TAG, "countDaysForOver >>> " + e.message)
        }

        if (countDays > 0) {
          if (dayTextView != null) {
            dayTextView!!.text = Utils.Decline(
                countDays.toInt(),
                view!!.context.getString(R.string.d1),
                view!!.context.getString(R.string.d2),
                view!!.context.getString(R.string.d3))
          }
        } else if (countDays == 0L) {
          // When 0 days are left, the banner shows hours instead. If the settings are missing here
          // too, it shows 0 with an hour word form.
          var countHours: Long = 0

          try {
            if (AppStatus.getInstance()!!.settingsModel != null) {
              if (AppStatus.getInstance()!!.settingsModel!!.package_expiration_datetime != null) {
                countHours = DateTimeHelper.countHoursForOver(AppStatus.getInstance()!!.settingsModel!!.package_expiration_datetime)

                if (downCountGradientView != null) {
                  downCountGradientView!!.text = countHours.toString()
                }
              }
            }
          } catch (e: Exception) {
            Log.e(TAG, "CountDownTimer onTick >>> " + e.message)
          }

          if (dayTextView != null) {
            dayTextView!!.text = Utils.Decline(
                countHours.toInt(),
                view!!.context.getString(R.string.h1),
                view!!.context.getString(R.string.h2),
                view!!.context.getString(R.string.h3))
          }
        }

      } catch (e: Exception) {
        Log.e(TAG, "ProlongPackageViewHolder >>> " + e.message)
      }
    }
  }

  /**
   * Banner whose only action is the prolong text, which opens the package screen with type 0.
   */
  inner class ProlongPackageNonPaidViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var view: View? = null

    var nameTextView: TextView? = null
    var prolongTextView: TextView? = null

    fun bind(item: OrderModel) {
      try {
        nameTextView = itemView.findViewById(com.zenrotia.tiu.R.id.nameTextView)
        prolongTextView = itemView.findViewById(R.id.prolongTextView)
        view = itemView

        if (prolongTextView != null) {
          prolongTextView!!.setOnClickListener {
            goToPackage(0)
          }
        }
      } catch (e: Exception) {
        Log.e(TAG, "ProlongPackageViewHolder >>> " + e.message)
      }
    }
  }

  /**
   * Filling the row is delegated to a new PackageHelper on each bind, which receives the whole
   * item view.
   */
  inner class CreditDaysLeftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var view: View? = null

    fun bind(item: OrderModel) {
      try {
        val helper = PackageHelper()
        helper.setCreditDaysLeft(itemView)
      } catch (e: Exception) {
        Log.e(TAG, "ProlongPackageViewHolder >>> " + e.message)
      }
    }

  }

  /**
   * Sets the status filter first, so the full refresh binds every order card with the new value.
   * The list is adopted, not copied.
   */
  @SuppressLint("NotifyDataSetChanged")
  fun setData(list: ArrayList<OrderModel>, reset: Boolean = false, status: Int) {
    this.activeStatus = status
    data = list
    notifyDataSetChanged()
  }

  /**
   * Cancels the current timer and clears the field. Calling it again when no timer is set does
   * nothing.
   */
  fun stopTimer() {
    if (timer != null) {
      timer!!.cancel()
      timer = null
    }
  }

  /**
   * clickItem receives the tapped order. goToPackageFromAdapter receives a type, which every
   * banner here passes as 0.
   */
  interface CallbackListener {
    fun clickItem(orderModel: OrderModel)
    fun swipeItem(orderModel: OrderModel, position: Int)
    fun goToPackageFromAdapter(type: Int)
  }

  /**
   * Every banner action reaches the listener through this wrapper.
   */
  private fun goToPackage(type: Int) {
    callbackListener.goToPackageFromAdapter(type)
  }

  /**
   * These view type values double as the typeDivider codes stored in OrderModel. Each of the
   * values 1 to 10 is distinct, so every code maps to exactly one view type.
   */
  companion object {

    private const val TAG = "OrdersAdapter"

    const val TYPE_ITEM_ORDER = 1

    const val TYPE_HEADER_NON_PAID = 8

    const val TYPE_HEADER_CREDIT_DAYS_LEFT = 10

    const val TYPE_DIVIDER = 2

    const val TYPE_DIVIDER_TODAY = 4

    const val TYPE_DIVIDER_YESTERDAY = 3

    const val TYPE_HEADER_TEST = 7

    const val TYPE_BOTTOM_LOAD = 5

    const val TYPE_HELPER_SWIPE = 6

    const val TYPE_HEADER = 9
  }

  /**
   * Only TYPE_DIVIDER (2) rows pin. Types 3 and 4 use the same layout but scroll normally.
   */
  override fun isStickyHeader(position: Int): Boolean {
    return getItemViewType(position) == TYPE_DIVIDER
  }

  /**
   * Raises the pinned header's elevation to 10 so it draws above the rows scrolling beneath it.
   */
  override fun setupStickyHeaderView(stickyHeader: View) {
    ViewCompat.setElevation(stickyHeader, 10f)
  }

  /**
   * Sets the elevation back to 0 when the header returns to normal scrolling.
   */
  override fun teardownStickyHeaderView(stickyHeader: View) {
    ViewCompat.setElevation(stickyHeader, 0f)
  }


}
