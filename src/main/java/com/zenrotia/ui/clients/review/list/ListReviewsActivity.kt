/*
 * Shows the client reviews passed in through the launching intent as a vertical RecyclerView list
 * with dividers. The toolbar's up arrow acts as back.
 */
package com.zenrotia.ui.clients.review.list

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrotia.R
import com.zenrotia.data.model.network.clients.OpinionModel
import com.zenrotia.ui.views.ContactsDividerItemDecoration
import com.zenrotia.utils.setLang
import kotlinx.android.synthetic.main.activity_list_reviews.*

class ListReviewsActivity : AppCompatActivity() {

    companion object {
        /**
         * Callers must put a parcelable ArrayList of OpinionModel under this key; onCreate reads
         * it once.
         */
        const val OPINIONS_LIST_KEY = "opinions_list_key"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_list_reviews)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        reviewsRecyclerView.layoutManager = LinearLayoutManager(this)
        // If the extra is absent, the adapter stays null and the list shows nothing.
        reviewsRecyclerView.adapter = intent.getParcelableArrayListExtra<OpinionModel>(OPINIONS_LIST_KEY)?.let { ListReviewsAdapter(it) }
        reviewsRecyclerView.addItemDecoration(ContactsDividerItemDecoration(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up behaves like back, and the method still returns the super result afterwards.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
