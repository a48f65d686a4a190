/*
 * Hosts one chat conversation in a fragment container and performs the navigation its
 * ActivityCallback methods request. onCreate reads the chat item, online status, room identifier
 * and subscribe status from the launching intent. It then adds a ChatFragment unless the fragment
 * manager has already restored one under TAG. Menu clicks and activity results go to whatever
 * fragment sits in the container. Product messages open a dialog that logs an analytics event and
 * then either starts order creation or opens product details. goToPush swaps in a new ChatFragment
 * for the stored room identifier once, then clears it.
 */
package com.zenrotia.ui.chat.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.data.enums.NameActivityEnum
import com.zenrotia.data.model.network.orders.OrderModel
import com.zenrotia.ui.chat.presenter.vo.ChatItem
import com.zenrotia.ui.chat.presenter.vo.MessageItem
import com.zenrotia.ui.chat.view.fragments.ChatFragment
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.ui.orders.info.OrderInfoActivity
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.setLang
import com.zenrotia.utils.visible
import evo.besida.model.LatticeOnlineStatus
import evo.besida.util.SubscribeStatus
import java.util.Locale

class ChatActivity : AppCompatActivity(), ActivityCallback {
  private var subscribeStatus: SubscribeStatus ? = null
  private var fragmentManager: FragmentManager ? = null
  /**
   * Room identifier from the launching intent; goToPush uses it at most once and then sets it to
   * null.
   */
  private var roomIndent: String ? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setLang()
    setContentView(R.layout.activity_chat_main)
    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      window.statusBarColor = ContextCompat.getColor(this, R.color.black)
    }

    getIntent().apply {
      // The non-null cast throws if the intent carries no chatItem extra, so every launcher must
      // supply one.
      val extChatItem = getParcelableExtra<ChatItem>("chatItem") as ChatItem
      val extStatus = getStringExtra("latticeOnlineStatus")
      roomIndent = getStringExtra("roomIndent")

      supportActionBar?.apply {
        setDisplayHomeAsUpEnabled(true)
        title = extChatItem.name
      }

      val subscribeStatusStr = getStringExtra("subscribeStatus")
      // A missing or empty extra means ACTIVE; otherwise the value is uppercased before valueOf,
      // e.g. "banned" becomes BANNED, and a value matching no constant throws
      // IllegalArgumentException.
      subscribeStatus = if (subscribeStatusStr.isNullOrEmpty()) {
        SubscribeStatus.ACTIVE
      } else {
        SubscribeStatus.valueOf(subscribeStatusStr.uppercase(Locale.getDefault()))
      }

      // The chat opens in forward mode only when nothing has been read yet, e.g. last_read_counter
      // 0 gives true and 5 gives false.
      val isForward = extChatItem.last_read_counter == 0

      fragmentManager = supportFragmentManager
      // After recreation, such as a rotation, the fragment manager restores the tagged fragment,
      // and skipping creation here avoids stacking a second copy.
      val fragment = fragmentManager!!.findFragmentByTag(TAG)

      var status = extStatus

      // A launcher that sends no online status, as the blocked-rooms list does, gets OFFLINE.
      if (status == null) {
        status = LatticeOnlineStatus.Status.OFFLINE.status
      }
      if (fragment == null && status != null) {
        // newInstance's result is null-checked, so a null result leaves the container empty.
        ChatFragment.newInstance(isForward, extChatItem, status)?.let {
          replaceFragment(
            it,
            false
          )
        }
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.menu_chat_info, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> onBackPressed()
      R.id.client_action -> {
        // The cast fails when the container is empty or holds another fragment type; the exception
        // is caught and only logged.
        try {
          (supportFragmentManager.findFragmentById(com.zenrotia.tiu.R.id.container) as ChatFragment).onClientInfoClick()
        } catch (e: Exception) {
          Log.e(TAG, "onClientInfoClick >>> $e")
        }
      }
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * The TAG given here is the one onCreate looks up, which lets a restored fragment be recognised.
   */
  private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
    fragmentManager!!.beginTransaction().apply {
      replace(com.zenrotia.tiu.R.id.container, fragment, TAG)
      if (addToBackStack) {
        addToBackStack(null)
      }
      commit()
    }
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // The non-null assertion throws when the container is empty, and the catch turns that into a
    // log line.
    try {
      supportFragmentManager.findFragmentById(com.zenrotia.tiu.R.id.container)!!
        .onActivityResult(requestCode, resultCode, data)
    } catch (e: Exception) {
      Log.e(TAG, "onActivityResult >>> $e")
    }
  }

  override fun openGoodsAddEditActivity(messageItem: MessageItem) {
    // contextItemId is widened to Long, the type ProductDetailsActivity.start takes.
    ProductDetailsActivity.start(
      this@ChatActivity,
      messageItem.contextItemId.toLong()
    )
  }

  override fun createOrderActivity(messageItem: MessageItem, buyerClientId: Long) {
    // A blank OrderModel is sent as JSON together with isCreate, the product id as an Int and the
    // buyer id, so the order screen starts a new order for that product.
    val orderModel = OrderModel()
    val intent = Intent(this@ChatActivity, OrderInfoActivity::class.java)
    val json = Gson().toJson(orderModel)
    intent.putExtra("ORDER_MODEL_KEY", json)
    intent.putExtra("isCreate", true)
    intent.putExtra("productToAdd", messageItem.contextItemId.toInt())
    intent.putExtra("created_in_chat", true)
    intent.putExtra("buyerClientId", buyerClientId)

    // The orderCreate request code lets the result come back through onActivityResult to the chat
    // fragment.
    startActivityForResult(
      intent,
      NameActivityEnum.orderCreate.toInt()
    )
  }

  override fun showMore(messageItem: MessageItem, buyerClientId: Long) {
    showChatProductEventDialog(this@ChatActivity, messageItem, buyerClientId)
  }

  private fun showChatProductEventDialog(
    activity: Activity,
    messageItem: MessageItem,
    buyerClientId: Long
  ) {
    try {
      MaterialDialog.Builder(activity)
        .customView(R.layout.dialog_event_product_layout, false)
        .build()
        .also { materialDialog ->
          materialDialog.customView?.apply {
            val tvName = findViewById<View>(com.zenrotia.tiu.R.id.tv_name) as TextView
            val tvPrice = findViewById<View>(com.zenrotia.tiu.R.id.tv_price) as TextView
            val llCreate = findViewById<View>(R.id.ll_create) as LinearLayout
            val llShow = findViewById<View>(R.id.ll_show) as LinearLayout
            val llCancel = findViewById<View>(R.id.ll_cancel) as LinearLayout


            when {
              // An empty or null description hides the name row instead of showing a blank line.
              messageItem.contextDescription.isNullOrEmpty() -> {
                tvName.text = " "
                tvName.visibility = View.GONE
              }
              else -> {
                tvName.text = messageItem.contextDescription
                tvName.visibility = View.VISIBLE
              }
            }

            when {
              // Empty, any text containing "null", "0.00" and "0" all count as no price: the label
              // is shown and the create-order row is hidden, so an order can only be started for a
              // priced product.
              messageItem.contextItemPrice.isNullOrEmpty() -> {
                tvPrice.setText(R.string.price_not_enter_label)
                tvPrice.visible()
                llCreate.gone()
              }
              messageItem.contextItemPrice.lowercase(Locale.getDefault()).contains("null") -> {
                tvPrice.setText(R.string.price_not_enter_label)
                tvPrice.visible()
                llCreate.gone()
              }
              messageItem.contextItemPrice.lowercase(Locale.getDefault()) == "0.00" -> {
                tvPrice.setText(R.string.price_not_enter_label)
                tvPrice.visible()
                llCreate.gone()
              }
              messageItem.contextItemPrice.lowercase(Locale.getDefault()) == "0" -> {
                tvPrice.setText(R.string.price_not_enter_label)
                tvPrice.visible()
                llCreate.gone()
              }
              else -> {
                // For example, price "10.50" is shown as "10.50", two spaces, then the currency.
                tvPrice.text =
                  "${messageItem.contextItemPrice}  ${messageItem.contextItemCurrency}"
                tvPrice.visible()
                llCreate.visible()
              }
            }

            llCancel.setOnClickListener {
              materialDialog.dismiss()
            }

            llCreate.setOnClickListener {
              // The analytics call is wrapped so that a logging failure still lets the order
              // screen open below.
              try {
                val firebaseHelper = FirebaseHelper(null)
                val bundle = firebaseHelper.firebaseBundle()
                bundle.putString("product_id", "${messageItem.contextItemId}")
                bundle.putString("customer_id", "$buyerClientId")
                FirebaseAnalytics.getInstance(this@ChatActivity)
                  .logEvent("chat_product_order", bundle)
              } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
              }
              // Starts order creation through the same path as the callback, then closes the
              // dialog so it does not stay behind the new screen.
              createOrderActivity(messageItem, buyerClientId)
              materialDialog.dismiss()
            }
            llShow.setOnClickListener {
              // Logs the same bundle under a different event name before opening product details.
              try {
                val firebaseHelper = FirebaseHelper(null)
                val bundle = firebaseHelper.firebaseBundle()
                bundle.putString("product_id", "${messageItem.contextItemId}")
                bundle.putString("customer_id", "$buyerClientId")
                FirebaseAnalytics.getInstance(this@ChatActivity)
                  .logEvent("chat_product_view", bundle)
              } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
              }
              openGoodsAddEditActivity(messageItem)
              materialDialog.dismiss()
            }
          }
          materialDialog.show()
        }
    } catch (e: Exception) {
      Log.e(TAG, "Error ShowPackageDialog>>> ${e.message}")
    }
  }

  override fun goToPush(name: String?, mySelfId: String?, last_read_counter: Int) {
    try {
      // Acts only when a non-empty identifier is stored. The new ChatFragment is always ACTIVE and
      // not forward, and goes on the back stack so Back returns to the previous chat.
      roomIndent?.apply {
        if (isNotEmpty()) {
          val chatItem = ChatItem()
          chatItem.apply {
            room_ident = roomIndent
            myself_id = mySelfId
            this.name = name
            this.last_read_counter = last_read_counter
          }

          val status = LatticeOnlineStatus.Status.ACTIVE.status

          replaceFragment(ChatFragment.newInstance(false, chatItem, status), true)
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    // Cleared even after a failure, so a second call does nothing until a new identifier is set.
    roomIndent = null
  }

  override fun openOrderActivity(order_id: Int) {
    val intent = Intent(this@ChatActivity, OrderInfoActivity::class.java)
    intent.putExtra("orderId", order_id)
    startActivityForResult(intent, NameActivityEnum.details.toInt())
    // The slide animation has to be set right after starting the activity to apply to this
    // transition.
    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
  }

  override fun startChatFragment(chatItem: ChatItem, latticeOnlineStatuses: String) {
  }

  companion object {
    private const val TAG = "TAG"
  }
}
