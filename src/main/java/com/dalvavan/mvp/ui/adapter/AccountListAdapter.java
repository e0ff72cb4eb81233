/*
 * Shows a list of accounts, one row per entry with its account name, in a refreshable
 * RecyclerView. During binding, each row stores its position in the item view's tag. The click
 * listener attached when the row is created reads that tag back to report which row was tapped.
 * setData swaps in a new list and redraws every row.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.AccountListEntity;

import java.util.List;

public class AccountListAdapter extends BaseRecyclerAdapter<AccountListAdapter.ViewHolder> {

    private List<AccountListEntity.DataEntity.AccountDto> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;

    /**
     * Keeps a reference to the caller's list, so later edits the caller makes to it appear after
     * the next notify call.
     */
    public AccountListAdapter(List<AccountListEntity.DataEntity.AccountDto> list, Context context) {
        dataSource = list;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Holders built here skip the child view lookups, so mName stays null and only holders from
     * onCreateViewHolder can have text bound.
     */
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_account, parent, false);
        ViewHolder holder = new ViewHolder(view, true);
        // One listener is created per row view. It reads the position from the tag written in
        // onBindViewHolder, so a recycled row reports the position it is currently bound to, not
        // the one it was created for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mListener != null) {
                    mListener.onItemClick((int) view.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        // The tag must be set on every bind, because the click handler casts it straight to int.
        holder.itemView.setTag(position);
        AccountListEntity.DataEntity.AccountDto dtoData = dataSource.get(position);
        holder.mName.setText(dtoData.getAccountName());
    }

    public void setData(List<AccountListEntity.DataEntity.AccountDto> list) {
        dataSource = list;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        // Reads the size directly, so a null list passed to the constructor or setData throws
        // here.
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mName;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mName = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
