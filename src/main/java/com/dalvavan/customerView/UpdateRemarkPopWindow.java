package com.dalvavan.customerView;

import android.app.Activity;

import com.dalvavan.R;
import com.dalvavan.mvp.entity.RemarkListEntity;
import com.dalvavan.mvp.presenter.impl.AddSubjectRemarkPresenterImpl;
import com.dalvavan.utils.AppUtils;

import java.util.HashMap;

/**
 * Bottom sheet to edit one remark, or one reply when remark is null. On success the caller's
 * listener refreshes the list. The sheet is AddRemarkPopWindow's.
 */
public class UpdateRemarkPopWindow extends AddRemarkPopWindow {

    public UpdateRemarkPopWindow(final Activity context, final RemarkListEntity.DataEntity.List remark, final RemarkListEntity.DataEntity.List.Reply reply, final UpdateRemarkCompletedListener callback) {
        // Starts from the current text of the remark, or of the reply when no remark is given.
        super(context, R.string.edit_remark, remark != null ? remark.getContent() : (reply != null ? reply.getContent() : ""), new Request() {
            @Override
            public void send(AddSubjectRemarkPresenterImpl presenter, HashMap<String, Object> map) {
                if (remark != null) {
                    map.put("id", remark.getId());
                    presenter.updateSubjectRemark(AppUtils.createRequestBody(map));
                } else if (reply != null) {
                    map.put("id", reply.getId());
                    presenter.updateSubjectReply(AppUtils.createRequestBody(map));
                }
            }

            @Override
            public void completed() {
                if (callback != null) {
                    callback.updateCompleted();
                }
            }
        });
    }

    public interface UpdateRemarkCompletedListener {
        void updateCompleted();
    }
}
