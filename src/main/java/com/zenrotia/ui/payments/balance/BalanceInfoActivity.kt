/*
 * Shows a read-only list of balances handed over by the launching screen. onCreate sets up the
 * toolbar and calls init, which takes the list from the intent and gives it to a
 * BalanceInfoAdapter attached to the RecyclerView. The BalanceInfoView callbacks report errors as
 * toasts and lost connection as a snackbar.
 */
package com.zenrotia.ui.payments.balance

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.BalanceModel
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import kotlinx.android.synthetic.main.activity_balance_info.*

class BalanceInfoActivity : AppCompatActivity(), BalanceInfoView {

    private var listBalanceModel : ArrayList<BalanceModel>? = null
    private lateinit var balanceInfoAdapter : BalanceInfoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_balance_info)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        // The system up arrow is turned off, and the layout's own toolbar_title and toolbar_back
        // views act as the back control instead.
        actionBar?.setDisplayHomeAsUpEnabled(false)
        toolbar_title.setOnClickListener{onBackPressed()}
        toolbar_back.setOnClickListener{onBackPressed()}
        init(intent)
    }

    private fun init(intent: Intent) {
        // This is null when the intent carries no such extra. The adapter is then created but
        // never filled, so the screen shows an empty list.
        listBalanceModel = intent.getParcelableArrayListExtra("listBalanceModel")
        balanceInfoAdapter = BalanceInfoAdapter()
        balanceRecyclerView.layoutManager = LinearLayoutManager(this)
        balanceRecyclerView.adapter = balanceInfoAdapter
        listBalanceModel?.let { balanceInfoAdapter.setData(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After onBackPressed, the home item still falls through to the superclass, and that
        // result is returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    companion object {
        const val TAG = "BalanceInfoActivity"
    }
}
