/*
 * A tappable text tag that shows one option as selected or not and reports the selection that
 * would follow a tap. init binds the option's id, label and listener and styles the tag from the
 * current id list, and refresh restyles it from a newer list. onClick does not restyle the tag
 * itself: it works out the next list and hands it to the listener, so the tag's look changes only
 * when init or refresh is called again.
 */
package com.dalvavan.customerView.zmSelectTags;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.utils.DimenUtil;

import java.util.ArrayList;

public class ZmSelectTag extends LinearLayout {

    @BindView(R.id.tv_name)
    TextView mName;
    private Context context;
    private String id;
    private String name;
    /**
     * Defaults to multi-select; setSingle switches onClick to replace the list instead of adding
     * to or removing from it.
     */
    private boolean isSingle = false;
    private ArrayList<String> selectedIds = new ArrayList<>();
    private OnSelectListener listener;

    public ZmSelectTag(Context context) {
        this(context, null);
    }

    public ZmSelectTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_select_tag, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    /**
     * The list is kept by reference, not copied, so multi-select taps change the caller's list in
     * place. Example: list ["3","7"] with id "7" marks the tag selected in the primary dark
     * colour, while id "5" leaves it black and unselected.
     */
    public void init(String id, String name, ArrayList<String> selectedIds, OnSelectListener listener) {
        this.listener = listener;
        this.selectedIds = selectedIds;
        this.id = id;
        mName.setText(name);
        mName.setSelected(false);
        mName.setTextColor(context.getResources().getColor(R.color.black));
        for (String id1 : selectedIds) {
            if (id1.equals(id)) {
                mName.setSelected(true);
                mName.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                break;
            }
        }
    }

    /**
     * Restyles only and keeps the list held since init, so later multi-select taps still edit that
     * earlier list.
     */
    public void refresh(ArrayList<String> selectedIds) {
        mName.setSelected(false);
        mName.setTextColor(context.getResources().getColor(R.color.black));
        for (String id1 : selectedIds) {
            if (id1.equals(id)) {
                mName.setSelected(true);
                mName.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                break;
            }
        }
    }


    @OnClick({R.id.tv_name})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.tv_name) {
            // Without a listener a tap changes nothing, since the new list would have nowhere to
            // go.
            if (listener == null) {
                return;
            }
            if (isSingle) {
                // A fresh list leaves the caller's list untouched: a selected tag yields an empty
                // list, and an unselected one yields [id].
                selectedIds = new ArrayList<>();
                if (!mName.isSelected()) {
                    selectedIds.add(id);
                }
            } else {
                // an empty id stands for "all" and replaces any other selection
                if (TextUtils.isEmpty(id)) {
                    // TextUtils.isEmpty is true for both null and "", and tapping this tag always
                    // yields [""], so it is never deselected by its own tap.
                    selectedIds.clear();
                    selectedIds.add("");
                } else {
                    // A specific choice drops the "all" entry first: with [""] selected, tapping
                    // "5" gives ["5"].
                    if(selectedIds.contains("")){
                        selectedIds.clear();
                    }
                    if (!mName.isSelected()) {
                        selectedIds.add(id);
                    } else {
                        for (int i = 0; i < selectedIds.size(); i++) {
                            if(selectedIds.get(i).equals(id)){
                                selectedIds.remove(i);
                            }
                        }
                    }
                }
            }
            listener.onSelect(selectedIds);
        }
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }

    public interface OnSelectListener {
        void onSelect(ArrayList<String> selectedIds);
    }

    /**
     * setTextSize(float) takes sp; only the top and bottom padding change, to 4dp each, and the
     * left and right padding stay as they were.
     */
    public void setSmallSize() {
        mName.setTextSize(12);
        mName.setPadding(mName.getPaddingLeft(), (int) DimenUtil.dp2px(4), mName.getPaddingRight(), (int) DimenUtil.dp2px(4));
    }

    /**
     * Passing true keeps whatever bottom margin the layout set; only false clears it to 0.
     */
    public void hasBottomMargin(boolean has) {
        if (!has) {
            LayoutParams layoutParams = (LayoutParams) mName.getLayoutParams();
            layoutParams.bottomMargin = 0;
            mName.setLayoutParams(layoutParams);
        }
    }
}
