/*
 * Shows a row of text tabs from a list of strings and marks one as checked. The checked cell gets
 * a visible separator and black text; the others get an invisible separator and gray hint text.
 * Clicks on a tab's text are passed to the listener with that position, but the adapter never
 * changes the checked position on its own. Callers set it with setCurrentPosition, and cells
 * redraw only when they are rebound.
 */
package com.tm.trialnet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.R;
import com.tm.trialnet.listener.OnItemClickListener;

import java.util.List;

public class ScrollableTabAdapter extends BaseRecyclerAdapter<ScrollableTabAdapter.ViewHolder> {

  private List<String> dataSource;
  private Context mContext;
  private OnItemClickListener mListener;
  /**
   * Starts at 0, so the first tab is drawn as checked until a caller sets another position.
   */
  private int mCheckedPosition = 0;

  public ScrollableTabAdapter(List<String> dataSource, Context context) {
    this.dataSource = dataSource;
    mContext = context;
  }

  public void setOnItemClickListener(OnItemClickListener mListener) {
    this.mListener = mListener;
  }

  /**
   * This does not notify the adapter, so cells that are already bound keep their old colors until
   * a rebind, for example through setData.
   */
  public void setCurrentPosition(int position) {
    this.mCheckedPosition = position;
  }

  public int getCurrentPosition() {
    return mCheckedPosition;
  }

  /**
   * 得到BaseViewHolder对象
   * 必选实现
   */
  @Override
  public ViewHolder getViewHolder(View view) {
    // Holders built here pass isItem false, so their view fields stay null.
    return new ViewHolder(view, false);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.cell_scrollable_tab, parent, false);
    return new ViewHolder(view, true);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
    // position is captured by the click listener, so a click reports the position from bind time.
    String model = dataSource.get(position);
    holder.mName.setText(model);
    holder.mName.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // With no listener set, clicks are ignored.
        if (mListener != null) {
          mListener.onItemClick(position);
        }
      }
    });
    // For example, with mCheckedPosition 2, cell 2 shows the separator and black text, while cells
    // 0, 1 and 3 show gray text with the separator hidden but still taking space.
    if (position == mCheckedPosition) {
      holder.mSeparate.setVisibility(View.VISIBLE);
      VdsAgent.onSetViewVisibility(holder.mSeparate, View.VISIBLE);
      holder.mName.setTextColor(mContext.getResources().getColor(R.color.black));
    } else {
      holder.mSeparate.setVisibility(View.INVISIBLE);
      VdsAgent.onSetViewVisibility(holder.mSeparate, View.INVISIBLE);
      holder.mName.setTextColor(mContext.getResources().getColor(R.color.color_gray_hint));
    }
  }

  /**
   * Keeps the given list itself and redraws every row. mCheckedPosition is kept, so if it is 5 and
   * the new list has 3 items, no tab is drawn as checked.
   */
  public void setData(List<String> data) {
    dataSource = data;
    notifyDataSetChanged();
  }

  @Override
  public int getAdapterItemCount() {
    // Requires a non-null list, because size() is called directly.
    return dataSource.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    TextView mName;
    View mSeparate;
    LinearLayout mContainer;

    public ViewHolder(View itemView, Boolean isItem) {
      super(itemView);
      // Views are looked up only for item holders. For holders created with false, mName,
      // mSeparate and mContainer stay null.
      if (isItem) {
        mContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
        mName = (TextView) itemView.findViewById(R.id.tv_label);
        mSeparate = itemView.findViewById(R.id.separate);
      }
    }
  }
}
