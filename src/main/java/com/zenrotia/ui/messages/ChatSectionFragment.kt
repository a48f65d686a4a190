/*
 * Hosts a two-page tab screen, a chat list and a messages list, in a ViewPager linked to a
 * TabLayout. Arguments from newInstance are read in onCreate and passed to the child pages when
 * the pager is built in onCreateView. onViewCreated then uses them once to pick the starting tab
 * and overwrites them. A tab listener shows the blocked-users icon only on the first page, and
 * tapping the icon opens ChatListBlockActivity.
 */
package com.zenrotia.ui.messages

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zenrotia.R
import com.zenrotia.ui.chat.view.ChatListBlockActivity
import com.zenrotia.ui.chat.view.fragments.ChatListFragment
import com.zenrotia.ui.messages.list.MessagesFragment
import com.zenrotia.utils.gone
import com.zenrotia.utils.setLang
import com.zenrotia.utils.visible
import evo.besida.util.SubscribeStatus

class ChatSectionFragment : Fragment() {
    private var type = 0
    private var roomIdent: String? = null
    private var messageIdent = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps these fields across configuration changes, so a rebuilt
        // view sees the reset values written in onViewCreated.
        retainInstance = true
        arguments?.apply {
            type = getInt(ARG_ID)
            roomIdent = getString(ARG_ROOM_IDENT)
            messageIdent = getInt(ARG_MESSAGE_IDENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setLang()
        val view = inflater.inflate(R.layout.fixtures_new_tabs, container, false)
        val viewPager = view.findViewById(R.id.viewpager) as ViewPager
        setupViewPager(viewPager)
        val tabLayout = view.findViewById(R.id.result_tabs) as TabLayout
        tabLayout.setupWithViewPager(viewPager)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabLayout = view.findViewById(R.id.result_tabs) as TabLayout
        // Selection runs only when the pager produced at least two tabs. Type 1 ends on index 1
        // (messages) and type 3 on index 0 (chat). The listener is attached below, so these
        // selections do not run showHideBlockedButton.
        if (tabLayout.tabCount > 1) if (type == 1) {
            tabLayout.getTabAt(0)?.select()
            tabLayout.getTabAt(1)?.select()
        } else if (type == 3) {
            tabLayout.getTabAt(1)?.select()
            tabLayout.getTabAt(0)?.select()
        }
        val tabItemSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                showHideBlockedButton(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                showHideBlockedButton(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                showHideBlockedButton(tab)
            }
        }
        tabLayout.addOnTabSelectedListener(tabItemSelectedListener)
        // Arguments are cleared after first use. With the retained instance, a later onCreateView
        // builds pages with an empty room ident and message ident -1, and onViewCreated picks no
        // start tab.
        type = -1
        roomIdent = ""
        messageIdent = -1

        requireView().findViewById<AppCompatImageView>(R.id.ivBlockedUsers).setOnClickListener {
            val newIntent = Intent(requireContext(), ChatListBlockActivity::class.java)
            newIntent.flags = Intent.FLAG_ACTIVITY_TASK_ON_HOME
            startActivity(newIntent)
        }
    }

    /**
     * Position 0 is the chat page, the only one that shows the icon. On a switch, TabLayout
     * reports the unselected tab before the selected one, so the selected tab decides the final
     * state.
     */
    private fun showHideBlockedButton(tab: TabLayout.Tab) {
        val position = tab.position
        val iconImageView = requireView().findViewById<View>(R.id.ivBlockedUsers)
        if (position == 0) {
            iconImageView.visible()
        } else {
            iconImageView.gone()
        }
    }

    private fun setupViewPager(viewPager: ViewPager) {
        // Page order fixes the positions: 0 is chat with active subscription status, and 1 is
        // messages. The tab checks above rely on this order.
        val adapter = Adapter(childFragmentManager)
        adapter.addFragment(ChatListFragment.newInstance(roomIdent, SubscribeStatus.ACTIVE.type),
                getString(R.string.txt_chat))
        adapter.addFragment(MessagesFragment.newInstance(messageIdent), getString(R.string.txt_messages))
        viewPager.adapter = adapter
    }

    /**
     * Backs the pager with two parallel lists indexed by position. addFragment must run before the
     * adapter is set on the pager, and getItem throws IndexOutOfBoundsException past the added
     * count.
     */
    class Adapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }

    companion object {
        private const val ARG_ROOM_IDENT = "roomIdent"
        private const val ARG_MESSAGE_IDENT = "messageIdent"
        private const val ARG_ID = "type"
        /**
         * item_id is stored under the "type" key and becomes the start-tab selector (1 for
         * messages, 3 for chat). A null roomIdent is passed through to the chat page.
         */
        fun newInstance(item_id: Int, roomIdent: String?, messageIdent: Int): ChatSectionFragment {
            val fragment = ChatSectionFragment()
            val args = Bundle()
            args.putInt(ARG_ID, item_id)
            args.putString(ARG_ROOM_IDENT, roomIdent)
            args.putInt(ARG_MESSAGE_IDENT, messageIdent)
            fragment.arguments = args
            return fragment
        }
    }
}
