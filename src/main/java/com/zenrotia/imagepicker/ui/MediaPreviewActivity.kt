package com.zenrotia.imagepicker.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zenrotia.imagepicker.R
import com.zenrotia.imagepicker.databinding.ActivityMediaPreviewBinding
import com.zenrotia.imagepicker.databinding.FragmentPreviewItemBinding
import com.zenrotia.imagepicker.internal.entity.SelectionSpec

/**
 * The picked images one per page, zoomable; the mark drops or keeps the shown one. Back and apply
 * answer with the kept Uris ([EXTRA_URIS]); apply also sets [EXTRA_APPLY].
 */
class MediaPreviewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMediaPreviewBinding
    private lateinit var uris: ArrayList<Uri>
    private val dropped = HashSet<Uri>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        uris = intent.getParcelableArrayListExtra(EXTRA_URIS) ?: ArrayList()
        val spec = SelectionSpec.getInstance()
        binding.originalLayout.visibility = View.GONE
        binding.size.visibility = View.GONE
        binding.pager.adapter = object : PagerAdapter() {
            override fun getCount() = uris.size

            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = FragmentPreviewItemBinding.inflate(layoutInflater, container, false)
                page.videoPlayButton.visibility = View.GONE
                spec.imageEngine.loadImage(this@MediaPreviewActivity, page.imageView, uris[position])
                if (spec.autoHideToolbar) page.imageView.setSingleTapListener { toggleBars() }
                container.addView(page.root)
                return page.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = updateCheck()
        })
        binding.checkView.countable = false
        binding.checkView.setOnClickListener {
            val uri = uris.getOrNull(binding.pager.currentItem) ?: return@setOnClickListener
            if (!dropped.remove(uri)) dropped.add(uri)
            updateCheck()
        }
        binding.buttonBack.setOnClickListener { finishWith(false) }
        binding.buttonApply.setOnClickListener { finishWith(true) }
        updateCheck()
    }

    override fun onBackPressed() = finishWith(false)

    private fun toggleBars() {
        val visibility = if (binding.topToolbar.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.topToolbar.visibility = visibility
        binding.bottomToolbar.visibility = visibility
    }

    private fun updateCheck() {
        binding.checkView.checked = uris.getOrNull(binding.pager.currentItem)?.let { it !in dropped } ?: false
        binding.buttonApply.text = getString(R.string.picker_button_apply, uris.size - dropped.size)
    }

    private fun finishWith(apply: Boolean) {
        setResult(
            Activity.RESULT_OK, Intent()
                .putParcelableArrayListExtra(EXTRA_URIS, ArrayList(uris.filter { it !in dropped }))
                .putExtra(EXTRA_APPLY, apply)
        )
        finish()
    }

    companion object {
        const val EXTRA_URIS = "extra_uris"
        const val EXTRA_APPLY = "extra_apply"
    }
}
