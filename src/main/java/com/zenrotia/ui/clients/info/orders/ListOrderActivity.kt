/*
 * Shows a client's order history, passed in by the caller as a parcelable list, with one row per
 * order through OrdersAdapter. Tapping a row turns that order into JSON with Gson and opens
 * OrderInfoActivity with it. The toolbar's up arrow acts as back.
 */
package com.zenrotia.ui.clients.info.orders

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.data.model.network.clients.ClientOrderHistoryModel
import com.zenrotia.ui.orders.info.OrderInfoActivity
import com.zenrotia.ui.views.ContactsDividerItemDecoration
import com.zenrotia.utils.setLang
import kotlinx.android.synthetic.main.activity_client_orders.*

class ListOrderActivity : AppCompatActivity() {

    companion object {
        /**
         * Extra key under which callers must put an ArrayList of ClientOrderHistoryModel
         * parcelables.
         */
        const val ORDER_LIST_KEY = "ORDER_LIST_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so it takes effect before the layout is inflated.
        setLang()
        setContentView(R.layout.activity_client_orders)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val adapter = OrdersAdapter(object : OrdersAdapter.CallbackListener {
            override fun clickItem(clientOrderHistoryModel: ClientOrderHistoryModel) {
                val intent = Intent(this@ListOrderActivity, OrderInfoActivity::class.java)
                // The order is passed as a JSON string under this literal key rather than as a
                // parcelable.
                intent.putExtra("ORDER_CLIENT_MODEL_KEY", Gson().toJson(clientOrderHistoryModel))
                startActivity(intent)
            }
        })
        reviewsRecyclerView.layoutManager = LinearLayoutManager(this)
        reviewsRecyclerView.adapter = adapter

        // A missing extra gives null and leaves the list empty; an empty list is also ignored by
        // setData.
        val intentOrti = intent.getParcelableArrayListExtra<ClientOrderHistoryModel>(ORDER_LIST_KEY)
        intentOrti?.let {
            adapter.setData(intentOrti)
        }

        reviewsRecyclerView.addItemDecoration(ContactsDividerItemDecoration(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Returns the superclass result even after the home button has been handled.
        return super.onOptionsItemSelected(item)
    }
}
