/*
 * Supplies ViewPager pages, one per attachment, each a zoomable image view that Picasso loads from
 * a web address or a local file path. The pager creates and removes pages on demand, and each page
 * view itself serves as the key object.
 */
package com.zenrotia.ui.gallery;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.zenrotia.R;
import com.zenrotia.application.App;
import com.zenrotia.utils.helpers.PicassoHelper;

import java.io.File;
import java.util.ArrayList;

public class GalleryAdapter extends PagerAdapter {

    private static final String TAG = "GalleryAdapter";

    private final ArrayList<Attachments> mAttachmentsList;

    /**
     * Constructor with data list.
     *
     * @param attachmentsList List of resources for View Pager
     */
    public GalleryAdapter(ArrayList<Attachments> attachmentsList) {
        super();
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        mAttachmentsList = attachmentsList != null ? attachmentsList : new ArrayList<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mAttachmentsList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        final LayoutInflater layoutInflater = LayoutInflater.from(view.getContext());
        final View imageLayout = layoutInflater.inflate(R.layout.fragment_gallery, view, false);

        final ZoomageView imageView = imageLayout.findViewById(R.id.image);

        // A null entry or a blank address shows the empty drawable and skips loading.
        if (mAttachmentsList.get(position) == null || TextUtils.isEmpty(mAttachmentsList.get(position).getAttachment_url())) {
            imageView.setImageDrawable(ContextCompat.getDrawable(App.Companion.getAppContext(), R.drawable.empty));
        } else {

            if (mAttachmentsList.get(position).getAttachment_url().toLowerCase().contains("http")) {
                try {
                    Picasso picasso = new PicassoHelper().getPicasso(view.getContext());
                    if (picasso != null) {
                        // NO_CACHE skips reading from the disk cache, so each page shows the
                        // current remote image. The empty drawable serves as both placeholder and
                        // error image.
                        picasso.load(mAttachmentsList.get(position).getAttachment_url())
                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                .placeholder(R.drawable.empty).error(R.drawable.empty)
                                .into(imageView);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "instantiateItem Picasso URL " + e.getMessage());
                }
            } else {
                try {
                    // Local files use the default Picasso instance rather than the one from
                    // PicassoHelper.
                    Picasso.with(view.getContext())
                            .load(new File(mAttachmentsList.get(position).getAttachment_url()))
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .placeholder(R.drawable.empty)
                            .error(R.drawable.empty)
                            .into(imageView);
                } catch (Exception e) {
                    Log.e(TAG, "instantiateItem Picasso new File " + e.getMessage());
                }
            }
        }

        // The page is added at index 0 and returned as the key, so isViewFromObject can match it
        // by equality and destroyItem can remove it directly.
        view.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

}
