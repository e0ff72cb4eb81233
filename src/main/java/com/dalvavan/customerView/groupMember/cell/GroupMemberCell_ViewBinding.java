/*
 * Connects a GroupMemberCell to its layout: it looks up the avatar, manager, title, remark and
 * delete views by id, stores them in the cell's fields, and sends avatar and delete clicks to the
 * cell's single onClick. The constructor must run before the cell uses those fields. unbind undoes
 * every assignment and may be called only once.
 */
package com.dalvavan.customerView.groupMember.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.avatar.AvatarView;

public class GroupMemberCell_ViewBinding implements Unbinder {
    private GroupMemberCell target;

    /**
     * The avatar and delete views are also kept here, so unbind can still detach their listeners
     * after the cell's fields are nulled.
     */
    private View mAvatarView;
    private View mDeleteView;

    public GroupMemberCell_ViewBinding(GroupMemberCell target) {
        // Uses the cell itself as the search root, so the cell must already hold the inflated
        // layout with these ids.
        this(target, target);
    }

    public GroupMemberCell_ViewBinding(final GroupMemberCell target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string only feeds that
        // error message.
        view = Utils.findRequiredView(source, R.id.member_avatar, "field 'mAvatar' and method 'onClick'");
        target.mAvatar = Utils.castView(view, R.id.member_avatar, "field 'mAvatar'", AvatarView.class);
        mAvatarView = view;
        // The debouncing listener filters out repeated clicks in quick succession, then hands the
        // clicked view to the cell, which is the only thing telling an avatar click from a delete
        // click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'mTvManager'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mRemark'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mDelete' and method 'onClick'");
        target.mDelete = Utils.castView(view, R.id.tv_delete, "field 'mDelete'", TextView.class);
        mDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GroupMemberCell t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind call hits the null check
        // above and throws.
        this.target = null;

        t.mAvatar = null;
        t.mTvManager = null;
        t.mTitle = null;
        t.mRemark = null;
        t.mDelete = null;

        // Removing the listeners drops the anonymous classes that capture the target, so the views
        // stop referencing the cell.
        mAvatarView.setOnClickListener(null);
        this.mAvatarView = null;
        mDeleteView.setOnClickListener(null);
        this.mDeleteView = null;
    }
}
