/*
 * Feeds a list of business types to a spinner, showing each item's text in one shared row layout
 * with its icon hidden. The closed spinner and the open drop-down build rows the same way and
 * recycle views through a tagged ViewHolder; they differ only in text color. The list is kept by
 * reference, so callers change it in place and then call refresh.
 */
package com.zenrotia.ui.account.register.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenrotia.R;
import com.zenrotia.application.App;
import com.zenrotia.ui.account.register.model.dto.BusinessTypeModel;

import java.util.ArrayList;

public class SpinnerTypeAdapter extends BaseAdapter {

    /**
     * Stored as given in the constructor, with no copy; getCount, getItem and both view methods
     * read it live.
     */
    private final ArrayList<BusinessTypeModel> businessTypeModels;
    private final Context context;

    public SpinnerTypeAdapter(Context context, ArrayList<BusinessTypeModel> businessTypeModels) {
        this.businessTypeModels = businessTypeModels;
        this.context = context;
    }

    @Override
    public int getCount() {
        return businessTypeModels.size();
    }

    /**
     * Call this after changing the shared list so the spinner queries the count and rows again.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int pos) {
        return businessTypeModels.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Positions double as ids, so an id stays stable only while the list order stays the same.
        return pos;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, so the findViewById lookups
        // run once per inflated row.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflator.inflate(R.layout.spinner_options, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        holder.txtTitle.setText(businessTypeModels.get(pos).getText());
        // The selected item's text always gets white_opacity_70, resolved through the application
        // context rather than the adapter's context.
        holder.txtTitle.setTextColor(ContextCompat.getColor(App.Companion.getAppContext(),R.color.white_opacity_70));
        return view;
    }

    @Override
    public View getDropDownView(final int pos, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflator.inflate(R.layout.spinner_options, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        holder.txtTitle.setText(businessTypeModels.get(pos).getText());

        // Row 0 gets black and every later row gets black_translucent, so in a three-item list
        // only the first row is colored differently.
        if (pos==0){
            holder.txtTitle.setTextColor(ContextCompat.getColor(context,R.color.black));
        }else {
            holder.txtTitle.setTextColor(ContextCompat.getColor(context,R.color.black_translucent));
        }

        return view;
    }

    static class ViewHolder {

        TextView txtTitle;
        ImageView imgIcon;
        View view;

        ViewHolder(View v) {
            imgIcon = v.findViewById(R.id.imgIcon);
            txtTitle = v.findViewById(R.id.txtTitle);
            this.view = v;

            // The shared layout has an icon slot this adapter never fills, so the holder hides it
            // once when it is created.
            imgIcon.setVisibility(View.GONE);
        }
    }

}
