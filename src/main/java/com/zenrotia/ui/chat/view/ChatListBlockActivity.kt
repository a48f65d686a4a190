/*
 * Shows the list of banned chat rooms in a ChatListFragment under the blocked rooms title.
 * startChatFragment opens ChatActivity for a room with the banned subscribe status and request
 * code 999, and results come back through onActivityResult to the list fragment in the container.
 */
package com.zenrotia.ui.chat.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.zenrotia.R
import com.zenrotia.ui.chat.presenter.vo.ChatItem
import com.zenrotia.ui.chat.presenter.vo.MessageItem
import com.zenrotia.ui.chat.view.fragments.ChatListFragment
import ua.midanor.b2b.core.extensions.replaceFragment
import com.zenrotia.utils.setLang
import evo.besida.util.SubscribeStatus

class ChatListBlockActivity : AppCompatActivity(), ActivityCallback {
  private var chatListFragment: ChatListFragment ? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setLang()
    setContentView(R.layout.activity_chat_list_block)
    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      window.statusBarColor = ContextCompat.getColor(this, R.color.black)
    }

    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      title = getString(R.string.blocked_rooms_label)
    }

    // The field is null on each new activity instance, so every onCreate builds a fresh list
    // fragment, with an empty first argument and the banned type, and replaces the container's
    // content.
    if (chatListFragment == null) {
      chatListFragment =
        ChatListFragment.newInstance("", SubscribeStatus.BANNED.type)
    }
    chatListFragment?.let {
      replaceFragment(com.zenrotia.tiu.R.id.container, it, ChatListFragment.TAG)
    }
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    try {
      // Results, including the one from ChatActivity under request code 999, go to the fragment in
      // the container; if the container is empty, the exception is caught and logged.
      supportFragmentManager.findFragmentById(com.zenrotia.tiu.R.id.container)!!
        .onActivityResult(requestCode, resultCode, data)
    } catch (e: Exception) {
      Log.e(TAG, "onActivityResult >>> $e")
    }
  }


  override fun startChatFragment(chatItem: ChatItem, latticeOnlineStatuses: String) {
    // Sends no latticeOnlineStatus extra, so ChatActivity falls back to OFFLINE, and the BANNED
    // type makes it parse the status as banned.
    startActivityForResult(
      Intent(this, ChatActivity::class.java).apply {
        putExtra("chatItem", chatItem)
        putExtra("room_ident", chatItem.room_ident)

        putExtra("subscribeStatus", SubscribeStatus.BANNED.type)
      },
      999
    )
  }

  /**
   * This method and the remaining callbacks below have empty bodies; in this activity only
   * startChatFragment does anything.
   */
  override fun openGoodsAddEditActivity(messageItem: MessageItem) {
  }

  override fun createOrderActivity(messageItem: MessageItem, buyerClientId: Long) {}

  override fun showMore(messageItem: MessageItem, buyerClientId: Long) {
  }

  override fun goToPush(name: String?, mySelfId: String?, last_read_counter: Int) {
  }

  override fun openOrderActivity(order_id: Int) {
  }


  companion object {
    private const val TAG = "ChatListBlockActivity"
  }
}
