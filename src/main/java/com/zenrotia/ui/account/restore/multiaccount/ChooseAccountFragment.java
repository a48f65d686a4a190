/*
 * Shows the accounts that share one verified phone as a vertical list and passes the tapped
 * account's id and auth code on to the host activity. newInstance stores the list in the arguments
 * bundle and onCreate reads it back under the same key. onCreateView wires a RecyclerView to a
 * ChooseAccountRecyclerAdapter whose click callback calls onChoosePassword on the listener set in
 * onAttach. Android calls onAttach before onCreate and onCreateView, so the listener is in place
 * before any row can be tapped.
 */
package com.zenrotia.ui.account.restore.multiaccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotia.R;
import com.zenrotia.ui.account.restore.BaseView;
import com.zenrotia.ui.account.restore.OnUserActionListener;
import com.zenrotia.ui.account.restore.RestorePasswordActivity;
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationUserModel;

import java.util.ArrayList;

public class ChooseAccountFragment extends Fragment implements BaseView {

    /**
     * Bundle key shared by newInstance, which writes the list, and onCreate, which reads it; both
     * must use the same key or the list comes back null.
     */
    public static String ARG_ACCOUNT = "account";
    private ArrayList<SmsTokenVerificationUserModel> mSmsTokenVerificationUserModels;
    private OnUserActionListener mOnUserActionListener;
    private RecyclerView mRvList;

    public ChooseAccountFragment() {
    }

    /**
     * Use this factory rather than the empty constructor, because it is the only shown path that
     * puts the account list into the arguments.
     */
    public static ChooseAccountFragment newInstance(ArrayList<SmsTokenVerificationUserModel> smsTokenVerificationUserModels) {
        ChooseAccountFragment fragment = new ChooseAccountFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_ACCOUNT, smsTokenVerificationUserModels);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was created without newInstance; the list
        // field then stays null.
        if (getArguments() != null) {
            mSmsTokenVerificationUserModels = getArguments().getParcelableArrayList(ARG_ACCOUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_account, container, false);
        mRvList = (RecyclerView) view.findViewById(R.id.rvList);
        // Allowed because rows all come from one layout and the list does not change while shown,
        // so RecyclerView can skip remeasuring itself.
        mRvList.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRvList.setLayoutManager(mLayoutManager);

        // The lambda reads mOnUserActionListener when a row is tapped, not when it is created, so
        // it uses whatever onAttach stored.
        ChooseAccountRecyclerAdapter.ActionListener actionListener = smsTokenVerificationUserModel -> {
            // Sends the chosen account's id and auth code; the third argument is always null from
            // this screen.
            mOnUserActionListener.onChoosePassword(smsTokenVerificationUserModel.getId(), smsTokenVerificationUserModel.getAuthCode(), null);
        };

        ChooseAccountRecyclerAdapter mAdapter = new ChooseAccountRecyclerAdapter(mSmsTokenVerificationUserModels, actionListener);
        mRvList.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host is RestorePasswordActivity; with any other host
        // it stays null.
        if (context instanceof RestorePasswordActivity) {
            mOnUserActionListener = (RestorePasswordActivity) context;
        }
    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showError(int errorResId) {

    }

    @Override
    public void noNetwork() {

    }
}
