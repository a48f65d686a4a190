/*
 * Shows the device's contacts so the user can pick some and import them as clients. The presenter
 * loads contacts on every onStart and pushes them back through showContacts into ContactsAdapter.
 * The adapter's callbacks report selections, which the activity mirrors in countPick and
 * pickedList and uses to slide a bottom picker bar in or out. The bar's button passes pickedList
 * to presenter.createClient, and each successCreate unpicks that contact in the adapter. The view
 * is bound to the presenter in onCreate and unbound in onDestroy.
 */
package com.zenrotia.ui.clients.imp

import android.animation.Animator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenrotia.R
import com.zenrotia.data.model.network.clients.ClientInfoModel
import com.zenrotia.ui.views.ContactsDividerItemDecoration
import com.zenrotia.utils.dpToPx
import com.zenrotia.utils.gone
import com.zenrotia.utils.isVisible
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible

import kotlinx.android.synthetic.main.activity_import_clients.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class ImportClientsActivity : AppCompatActivity(), ImportClientsView {

    /**
     * Obtained through Koin's viewModel delegate, so it is a ViewModel scoped to this activity.
     */
    private val presenter: ImportClientsPresenter by viewModel()
    private var adapter: ContactsAdapter? = null
    /**
     * Kept in step with pickedList: each select adds one, each deselect subtracts one, pickAll
     * sets it to the data size and unpickAll sets it to zero.
     */
    private var countPick: Int = 0
    private val pickedList = ArrayList<ClientInfoModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_import_clients)
        presenter.bindView(this)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        toolbar_search.gone()

        contactsRecyclerView.layoutManager = LinearLayoutManager(this)
        contactsRecyclerView.addItemDecoration(ContactsDividerItemDecoration(this))
        adapter = ContactsAdapter(object : ContactsAdapter.CallbackListener {
            // showPV is true only when the count goes from zero to one, so the bar slides in on
            // the first pick alone and slides out when the count returns to zero. Example: picking
            // A then B gives count 1, which slides the bar in, then count 2, which only updates
            // the label; unpicking both gives count 0, which slides the bar out.
            override fun selectItem(pos: Int, select: Boolean,clientInfoModel: ClientInfoModel) {
                var showPV = false
                if (select) {
                    if (countPick == 0)
                        showPV = true
                    countPick++
                    pickedList.add(clientInfoModel)
                } else {
                    countPick--
                    pickedList.remove(clientInfoModel)
                }
                if (((countPick == 1) && showPV)) {
                    // Placing the bar 56dp below its resting spot before animating to 0 makes it
                    // slide up from the bottom edge over 300ms.
                    pickerView.translationY = 56f.dpToPx(applicationContext)
                    pickerView.visible()
                    pickerView.clearAnimation();
                    pickerView.animate()
                            .translationY(0f)
                            .setDuration(300)
                            .setListener(null)
                            .start()
                } else if (countPick == 0) {
                    pickerView.clearAnimation();
                    pickerView.animate()
                            .translationY(56f.dpToPx(applicationContext))
                            .setDuration(300)
                            .setListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator?) {
                                }

                                // The bar is hidden only once the slide-down ends, so it stays
                                // visible while it moves.
                                override fun onAnimationEnd(animation: Animator?) {
                                    pickerView.gone()
                                }

                                override fun onAnimationCancel(animation: Animator?) {
                                }

                                override fun onAnimationStart(animation: Animator?) {
                                }

                            })
                            .start()
                }

                if (countPick > 0) {
                    // The count is passed twice: once to choose the plural form and once as the
                    // format argument shown in the text.
                    pickerView.findViewById<TextView>(R.id.countPickTextView).text = resources.getQuantityString(R.plurals.count_contacts, countPick, countPick)
                }
            }

            // Replaces the whole selection with the given data, and slides the bar in only if it
            // is not already showing.
            override fun pickAll(data: ArrayList<ClientInfoModel>) {
                countPick = data.size
                pickedList.clear()
                pickedList.addAll(data)

                if (!pickerView.isVisible()) {
                    pickerView.translationY = 56f.dpToPx(applicationContext)
                    pickerView.visible()
                    pickerView.clearAnimation();
                    pickerView.animate()
                            .translationY(0f)
                            .setDuration(300)
                            .setListener(null)
                            .start()
                }
                if (countPick > 0) {
                    pickerView.findViewById<TextView>(R.id.countPickTextView).text = resources.getQuantityString(R.plurals.count_contacts, countPick, countPick)
                }
            }

            // Resets the selection and runs the slide-out even if the bar is already hidden.
            override fun unpickAll() {
                countPick = 0
                pickedList.clear()
                pickerView.clearAnimation()
                pickerView.animate()
                        .translationY(56f.dpToPx(applicationContext))
                        .setDuration(300)
                        .setListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator?) {
                            }

                            override fun onAnimationEnd(animation: Animator?) {
                                pickerView.gone()
                            }

                            override fun onAnimationCancel(animation: Animator?) {
                            }

                            override fun onAnimationStart(animation: Animator?) {
                            }

                        })
                        .start()
            }
        })
        contactsRecyclerView.adapter = adapter
        et_search_clients.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear icon is added once the field has text; only the touch listener below
                // removes it.
                if (s != null && s.isNotEmpty()) {
                    et_search_clients.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_gray_24dp_wrapped, 0)
                }
                // Every change, including one that empties the field, sends the full current text
                // to the presenter, so an empty query is searched as well.
                s?.toString()?.let { presenter.searchClient(it) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // A tap on the clear icon at the right edge empties the search field
        et_search_clients.setOnTouchListener(View.OnTouchListener { v, event ->

            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    // A tap counts as a clear only if its raw X is within the icon's width of the
                    // field's right edge. If no right drawable is set, compoundDrawables[2] is
                    // null; the exception is caught and logged, and the touch falls through.
                    if (event.rawX >= (et_search_clients.right - et_search_clients.compoundDrawables[2].bounds.width())) {
                        et_search_clients.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        // Clearing the text fires afterTextChanged, which sends an empty query to
                        // the presenter.
                        et_search_clients.text.clear()
                        return@OnTouchListener true
                    }
                }
            } catch (e: Exception) {
                Log.e(ImportClientsActivity::class.java.simpleName, "et_search_clients.setOnTouchListener >>> ${e.message}")
            }
            // Returning false lets the EditText handle every other touch itself, such as focus and
            // cursor placement.
            false
        })

        iv_back.setOnClickListener {
            showSearch(false)
        }

        contentView.removeFitsSystemPadding()

        addedPickedContacts.setOnClickListener {
            // Sends all currently picked contacts to the presenter to be created as clients.
            presenter.createClient(pickedList)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_import_contacts, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->
                onBackPressed()
            R.id.search_clients -> {
                showSearch(true)
            }
            R.id.import_action -> {
                // Works as a toggle. If fewer contacts are picked than the adapter holds, all are
                // picked; otherwise all are unpicked. Example: with 3 of 10 picked, pickAll runs
                // and countPick becomes 10.
                if (countPick < adapter!!.itemCount) {
                    adapter?.pickAll()
                    countPick = adapter!!.itemCount
                } else {
                    adapter?.unpickAll()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun onStart() {
        super.onStart()
        // Contacts reload on every onStart, so the list refreshes when the screen comes back into
        // view.
        presenter.loadContacts(this)
    }

    override fun successCreate(client_id: Int, clientInfoModel: ClientInfoModel) {
        // Removes a contact from the selection in the adapter once the presenter reports that its
        // client was created.
        adapter?.unpick(clientInfoModel)
    }

    private fun showSearch(show: Boolean) {
        if (show) {
            toolbar_search.visible()
            toolbar.gone()
        } else {
            // Emptying the field here also sends an empty query to the presenter through the text
            // watcher.
            if (et_search_clients.text?.isNotEmpty() == true)
                et_search_clients.setText("")
            toolbar_search.gone()
            toolbar.visible()
        }
    }

    override fun showContacts(data: ArrayList<ClientInfoModel>) {
        adapter?.setData(data)
    }

    override fun showProgressBar() {
        // The list is hidden while contacts load, whereas showProgressDialog only shows the
        // spinner over the list.
        contactsRecyclerView.gone()
        progressBar.visible()
    }

    override fun hideProgressBar() {
        contactsRecyclerView.visible()
        progressBar.gone()
    }

    override fun showProgressDialog() {
        progressBar.visible()
    }

    override fun hideProgressDialog() {
        progressBar.gone()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun successImport(count: Int) {
        // After a successful import, shows the imported count and closes the screen.
        toast("$count ${getString(R.string.import_success)}")
        finish()
    }

    override fun errorImport() {
        toast(R.string.import_non_success)
    }

    override fun onBackPressed() {
        // Back first closes an open search bar, and only leaves the screen when search is hidden.
        if (toolbar_search.visibility == View.VISIBLE) {
            showSearch(false)
        } else {
            super.onBackPressed()
        }
    }
}
