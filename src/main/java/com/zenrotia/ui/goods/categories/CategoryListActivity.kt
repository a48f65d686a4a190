/*
 * Hosts a category list fragment and hands the chosen category back to the activity that started
 * it. start sends the category and product models as extras and waits for a result under request
 * code CATEGORY. onCreate builds the fragment from those extras, and back presses go to that
 * fragment when it is found by its tag. A result that comes back here with RESULT_OK and request
 * code 1006 is passed to finishView, which sets this activity's result and closes it.
 */
package com.zenrotia.ui.goods.categories

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.data.model.network.goods.ProductHelperModel
import com.zenrotia.utils.setLang

class CategoryListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_category)

        val category: CategoryModel? = intent.getParcelableExtra(CategoryListFragment.KEY_CATEGORY_MODEL)
        val product: ProductHelperModel? = intent.getParcelableExtra(CategoryListFragment.KEY_PRODUCT_MODEL)

        // The fragment is created only when a product model arrived; without one the container
        // stays empty.
        val fragment =
            if (product != null) {
                CategoryListFragment.newInstance(category, product)
            } else {
                null
            }

        fragment?.let {
            // This tag must match the one onBackPressed looks up, or back presses skip the
            // fragment.
            supportFragmentManager.beginTransaction()
                    .replace(com.zenrotia.tiu.R.id.container, it, "CategoryListFragment")
                    .commit()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag("CategoryListFragment") as? CategoryListFragment
        if (fragment != null) fragment.onBackPressed() else super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == 1006 && data != null) {
            data.getParcelableExtra<CategoryModel>("KEY_CATEGORY_MODEL")
                    .let { finishView(it) }
        }
    }

    /**
     * A non-null category is returned under KEY_CATEGORY_MODEL with RESULT_OK; null gives
     * RESULT_CANCELED with an empty intent. Either way the activity finishes.
     */
    fun finishView(category: CategoryModel?) {
        val intent = Intent()
        if (category != null) {
            intent.putExtra(CategoryListFragment.KEY_CATEGORY_MODEL, category)
            setResult(Activity.RESULT_OK, intent)
        } else
            setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }


    companion object {
        const val CATEGORY = 1005

        fun start(
            context: Activity,
            category: CategoryModel? = null,
            productHelperModel: ProductHelperModel? = null
        ) {
            val intent = Intent(context, CategoryListActivity::class.java)
                    .apply {
                        putExtra(CategoryListFragment.KEY_CATEGORY_MODEL, category)
                        putExtra(CategoryListFragment.KEY_PRODUCT_MODEL, productHelperModel)
                        flags = Intent.FLAG_ACTIVITY_TASK_ON_HOME
                    }

            context.startActivityForResult(intent, CATEGORY)
        }
    }
}
