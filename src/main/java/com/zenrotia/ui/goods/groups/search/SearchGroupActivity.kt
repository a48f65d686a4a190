/*
 * Screen where the user types a query to find a group and picks one to return to the calling
 * activity. Every text change is passed to the presenter's searchGoods, and the presenter answers
 * through the SearchGroupView callbacks here, which toggle the progress, empty and nothing-found
 * views and fill the GroupsAdapter. The presenter is bound in onStart, where it also becomes the
 * adapter's action listener, and is unbound in onDestroy. A chosen group comes back through
 * setResultAndComplete as a RESULT_OK Intent under KEY_GROUP_MODEL, for request code GROUP_SEARCH.
 */
package com.zenrotia.ui.goods.groups.search

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrotia.R
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.ui.goods.MyDividerItemDecoration
import com.zenrotia.ui.goods.SpaceItemDecoration
import com.zenrotia.ui.goods.groups.GroupsAdapter
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.setLang
import com.zenrotia.utils.setVisible
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible

import java.util.ArrayList

import org.koin.androidx.viewmodel.ext.android.getViewModel

class SearchGroupActivity : AppCompatActivity(), SearchGroupView {

    /**
     * Obtained from Koin on first access as a ViewModel scoped to this activity; the SYNCHRONIZED
     * lazy guards that first creation.
     */
    val presenter: SearchGroupPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<SearchGroupPresenter>()
    }
    private val adapter = GroupsAdapter()


    /** lifecycle  */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_search_group)
        configureView()
    }

    private fun configureView() {

        findViewById<EditText>(R.id.editSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (p0 != null) {
                    // Shows the clear icon as the right compound drawable only while the query is
                    // non-empty; the touch listener below depends on that slot.
                    findViewById<EditText>(R.id.editSearch).setCompoundDrawablesWithIntrinsicBounds(0, 0, if(p0.isNotEmpty()) R.drawable.ic_clear_gray_24dp_wrapped else 0, 0)
                    // Runs on each edit, including the clear done by the touch listener, so
                    // clearing also sends an empty query.
                    presenter.searchGoods(p0.toString())
                }

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })


        // Tapping the clear icon (right compound drawable) empties the query
        findViewById<EditText>(R.id.editSearch).setOnTouchListener { v, event ->

            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    // A release counts as a clear tap when it falls within the icon's width of the
                    // field's right edge: with right 600 and icon width 48, any rawX of 552 or
                    // more matches. With no icon, slot 2 is null, the exception is caught and the
                    // touch is not consumed.
                    if (event.rawX >= findViewById<EditText>(R.id.editSearch).right - findViewById<EditText>(R.id.editSearch).compoundDrawables[2].bounds.width()
                    ) {
                        findViewById<EditText>(R.id.editSearch).text.clear()
                        // Consuming the event keeps the EditText from also handling this release.
                        return@setOnTouchListener true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            false
        }



        val dividerItemDecoration = MyDividerItemDecoration(this,
            -1, 1)
        val mDivider: Drawable = resources.getDrawable(R.drawable.divider_light)
        dividerItemDecoration.setDrawable(mDivider)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SpaceItemDecoration(), 0)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(dividerItemDecoration, 1)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        findViewById<ImageView>(R.id.buttonBack).setOnClickListener {
            hideKeyboard()
            finish()
        }


    }





    /**
     * Does nothing on this screen.
     */
    override fun setSelectedPositionsCount(count: Int) {}

    override fun startProductDetails(productId: Long) {
        ProductDetailsActivity.start(this, productId)
    }

    override fun onGroupItemUpdated(position: Int) {
        adapter.notifyItemChanged(position)
    }

    /** presenter  */

    override fun showProgress(show: Boolean) {
        findViewById<ProgressBar>(R.id.progressBar).setVisible(show)
    }

    override fun showEmptyView(show: Boolean) {
        findViewById<LinearLayout>(R.id.emptyView).setVisible(show)
    }

    override fun showNothingFoundView(show: Boolean) {
        findViewById<LinearLayout>(R.id.nothingFoundView).setVisible(show)
    }

    override fun clearList() {
        if (findViewById<RecyclerView>(R.id.recyclerView).adapter != null){
            // Rows are only redrawn, not removed; the adapter keeps its items until
            // showSearchResults replaces them.
            findViewById<RecyclerView>(R.id.recyclerView).adapter!!.notifyItemRangeChanged(0, findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        }
        findViewById<RecyclerView>(R.id.recyclerView).gone()
    }

    override fun showSearchResults(list: ArrayList<GroupModel>) {
        if (findViewById<RecyclerView>(R.id.recyclerView).visibility != View.VISIBLE){
            findViewById<RecyclerView>(R.id.recyclerView).visible()
        }
        // The whole list is swapped, so notifyDataSetChanged is used rather than per-item
        // notifications.
        adapter.items = list
        adapter.notifyDataSetChanged()

    }

    override fun setResultAndComplete(item: GroupModel) {
        val data = Intent()
        data.putExtra(KEY_GROUP_MODEL, item)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun showError(message: String) {
        toast(message)
    }

    /** other  */

    override fun onStart() {
        super.onStart()
        presenter.bindView(this)
        // Set on every start so the adapter sends its row actions to the presenter, which must
        // therefore implement the adapter's listener type.
        adapter.groupActionListener = presenter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with bindView in onStart.
        presenter.unbindView()
    }

    companion object {
        const val KEY_GROUP_MODEL = "KEY_GROUP_MODEL"
        const val GROUP_SEARCH = 1008

        fun start(context: Activity) {
            // Starts the screen for a result, so the chosen group returns to the caller's
            // onActivityResult under GROUP_SEARCH.
            context.startActivityForResult(Intent(context, SearchGroupActivity::class.java), GROUP_SEARCH)
        }
    }
}
