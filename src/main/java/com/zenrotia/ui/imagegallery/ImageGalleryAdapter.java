/*
 * Shows one zoomable image page per attachment in a ViewPager. Each page is inflated fresh and
 * loaded with Glide, either from a URL or from a local file path. Entries that are null or have an
 * empty URL get a placeholder drawable instead. The attachments list is the only shared state:
 * getCount reads it, instantiateItem indexes into it, and setItems replaces it and forces every
 * page to be rebuilt.
 */
package com.zenrotia.ui.imagegallery;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jsibbold.zoomage.ZoomageView;
import com.zenrotia.R;
import com.zenrotia.application.App;
import com.zenrotia.ui.gallery.Attachments;

import java.io.File;
import java.util.ArrayList;

/**
 * Адаптер для ViewPager
 */

public class ImageGalleryAdapter extends PagerAdapter {

    private final static String TAG = ImageGalleryAdapter.class.getSimpleName();
    /**
     * Public and mutable, but never null once the constructor or setItems has run, because null is
     * swapped for an empty list; getCount depends on that.
     */
    public ArrayList<Attachments> mAttachmentsList;

    public ImageGalleryAdapter(ArrayList<Attachments> attachmentsList) {
        mAttachmentsList = attachmentsList != null ? attachmentsList : new ArrayList<>();
    }

    /**
     * Replaces the data and notifies the pager; together with getItemPosition returning
     * POSITION_NONE, every existing page is destroyed and recreated for the new list.
     */
    public void setItems(ArrayList<Attachments> attachmentsList) {
        mAttachmentsList = attachmentsList != null ? attachmentsList : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marking every page as gone makes notifyDataSetChanged rebuild all pages instead of
        // keeping views that still show the old attachments.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    public ArrayList<Attachments> getAttachmentsList() {
        return mAttachmentsList;
    }

    @Override
    public int getCount() {
        return mAttachmentsList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_image_gallery, container, false);

        ZoomageView imageView = view.findViewById(R.id.image);

        if (mAttachmentsList.get(position) != null
                && !TextUtils.isEmpty(mAttachmentsList.get(position).getAttachment_url())) {
            if (mAttachmentsList.get(position).getAttachment_url().toLowerCase().contains("http")) {
                try {
                    // The image is decoded to at most 2048x1600 and fitted with its aspect ratio
                    // kept; HIGH priority puts the visible page ahead of other Glide requests.
                    Glide.with(container.getContext()).load(mAttachmentsList.get(position)
                            .getAttachment_url())
                            .apply(new RequestOptions()
                                    .override(2048, 1600)
                                    .priority(Priority.HIGH)
                                    .fitCenter())
                            .into(imageView);
                } catch (Exception e) {
                    // A failure is only logged; the page is still added and shows an empty image
                    // view.
                    Log.e(TAG, "instantiateItem Picasso URL " + e.getMessage());
                }
            } else {
                try {
                    Glide.with(container.getContext()).load(new File(mAttachmentsList.get(position)
                            .getAttachment_url()))
                            .apply(new RequestOptions()
                                    .override(2048, 1600)
                                    .priority(Priority.HIGH)
                                    .fitCenter())
                            .into(imageView);
                } catch (Exception e) {
                    Log.e(TAG, "instantiateItem Picasso new File " + e.getMessage());
                }
            }
        } else {
            // Used when the entry is null or its URL is empty.
            imageView.setImageDrawable(ContextCompat.getDrawable(App.Companion.getAppContext(), R.drawable.empty));
        }
        // The inflated view itself serves as the page key, and isViewFromObject matches it by
        // equality.
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
