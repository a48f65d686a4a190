/*
 * Hosts a GoodsListFragment in a single container, built from the group in the launching intent
 * plus a selection-mode flag and previously selected ids that onCreate copies into the fragment's
 * arguments. Companion helpers build those intents: start opens plain browsing, while the
 * select-products helpers set selection mode and launch for a result. Back presses go to the
 * fragment found by the tag used in onCreate, so both tag strings must stay identical. The
 * network, error and progress callbacks do nothing here.
 */
package com.zenrotia.ui.goods

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.utils.helpers.StatusBarHelper
import com.zenrotia.utils.setLang

class GoodsListActivity : AppCompatActivity(), GoodsListViewForActivity {

    override fun noNetwork() {

    }

    override fun showError(message: String) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.container_for_fragment)

        // The gradient helper runs only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.setStatusBarGradient(this)
        }

        val groupModel: GroupModel? = intent.getParcelableExtra(GoodsListFragment.KEY_GROUP_MODEL)

        val fragment = GoodsListFragment.newInstance(
            groupModel,
            true
        )
        // requireArguments depends on newInstance having set an arguments bundle, and throws
        // otherwise; writing before the commit lets the fragment read these values when it is
        // created.
        fragment.requireArguments().putBoolean(
            KEY_FOR_SELECT_PRODUCTS,
            intent.getBooleanExtra(KEY_FOR_SELECT_PRODUCTS, false)
        )
        // When launched through start, no ids extra exists, so null is stored under this key.
        fragment.requireArguments().putLongArray(
            KEY_SELECTED_IDS,
            intent.getLongArrayExtra(KEY_SELECTED_IDS)
        )

        supportFragmentManager
            .beginTransaction()
            .replace(com.zenrotia.tiu.R.id.container, fragment, "GoodListFragment")
            .commit()
    }

    /**
     * super is not called, so the fragment alone decides what back does, including whether the
     * activity finishes.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentByTag("GoodListFragment") as GoodsListFragment).onBackPressed()
    }

    override fun showProgress(show: Boolean) {
    }

    companion object {

        val KEY_FOR_SELECT_PRODUCTS = "KEY_FOR_SELECT_PRODUCTS"
        val KEY_SELECTED_IDS = "KEY_SELECTED_IDS"

        /**
         * No selection flag is added, so onCreate reads false and the fragment gets a null id
         * array.
         */
        fun start(context: Context, groupModel: GroupModel? = null) {
            val intent = Intent(context, GoodsListActivity::class.java)
            intent.putExtra(GoodsListFragment.KEY_GROUP_MODEL, groupModel)
            intent.flags = Intent.FLAG_ACTIVITY_TASK_ON_HOME
            context.startActivity(intent)
        }

        fun getSelectProductsIntent(
            context: Context,
            selectedIds: LongArray?,
            groupModel: GroupModel? = null
        ): Intent {
            val intent = Intent(context, GoodsListActivity::class.java)
            intent.putExtra(KEY_FOR_SELECT_PRODUCTS, true)
            intent.putExtra(KEY_SELECTED_IDS, selectedIds)
            intent.putExtra(GoodsListFragment.KEY_GROUP_MODEL, groupModel)
            intent.flags = Intent.FLAG_ACTIVITY_TASK_ON_HOME
            return intent
        }

        fun startActivityForResultToSelectProducts(
            activity: Activity,
            selectedIds: LongArray?,
            requestCode: Int,
            groupModel: GroupModel? = null
        ) {
            val intent = getSelectProductsIntent(activity, selectedIds, groupModel)
            intent.flags = Intent.FLAG_ACTIVITY_TASK_ON_HOME
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Launching from the fragment delivers the result to that fragment's onActivityResult
         * rather than the activity's.
         */
        fun startActivityForResultToSelectProducts(
            fragment: Fragment,
            selectedIds: LongArray?,
            requestCode: Int,
            groupModel: GroupModel? = null
        ) {
            val intent = getSelectProductsIntent(fragment.requireActivity(), selectedIds, groupModel)
            intent.flags = Intent.FLAG_ACTIVITY_TASK_ON_HOME
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
