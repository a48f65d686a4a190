/*
 * Binds a list of SmsTokenVerificationUserModel to rows that show each account's company name and
 * report taps through ActionListener. The constructor copies the caller's list, so the rows do not
 * follow later changes to it. Each bind sets the name text and a click listener on the row
 * container that hands back the model at that position.
 */
package com.zenrotia.ui.account.restore.multiaccount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrotia.R;
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationUserModel;

import java.util.ArrayList;

public class ChooseAccountRecyclerAdapter extends RecyclerView.Adapter<ChooseAccountRecyclerAdapter.ViewHolder> {
    private final ArrayList<SmsTokenVerificationUserModel> mAccountList = new ArrayList<>();
    private final ActionListener mActionListener;

    public ChooseAccountRecyclerAdapter(ArrayList<SmsTokenVerificationUserModel> accountList, ActionListener actionListener) {
        this.mActionListener = actionListener;
        // Copies the element references into the adapter's own list; a null list makes addAll
        // throw NullPointerException.
        mAccountList.addAll(accountList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_account_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mRvName.setText(mAccountList.get(position).getCompanyName());
        // Captures the bound position; this stays correct because nothing shown changes
        // mAccountList after construction.
        holder.rlView.setOnClickListener(view -> mActionListener.pickAccount(mAccountList.get(position)));
    }

    @Override
    public int getItemCount() {
        return mAccountList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mRvName;
        private final RelativeLayout rlView;

        public ViewHolder(View v) {
            super(v);
            mRvName = (TextView) v.findViewById(com.zenrotia.tiu.R.id.tvName);
            rlView = (RelativeLayout) v.findViewById(R.id.rlView);
        }
    }

    /**
     * Callback for a tapped row; it receives the model of that row, including its id and auth
     * code.
     */
    public interface ActionListener {
        void pickAccount(SmsTokenVerificationUserModel smsTokenVerificationUserModel);
    }
}
