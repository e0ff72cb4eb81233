/*
 * Builds a LinearLayout that inflates layout_group_member_more into itself and then runs
 * ButterKnife binding on it.
 */
package com.dalvavan.customerView.groupMember.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalvavan.R;

public class GroupMemberMore extends LinearLayout {
    private Context context;
    public GroupMemberMore(Context context) {
        // The code-only constructor delegates with null attributes, so both paths inflate the same
        // layout.
        this(context, null);
    }

    public GroupMemberMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root attaches the inflated children directly to this layout; binding
        // afterwards lets the ids resolve.
        LayoutInflater.from(context).inflate(R.layout.layout_group_member_more, this);
        this.context = context;
        ButterKnife.bind(this);
    }
}
