/*
 * Shows one row with an optional type label and a comma-joined run of styled text, whose link
 * spans are made tappable. A tap on the detail text opens a file gallery for the stored subject
 * and file ids. The three-argument constructor inflates and binds the views first, then records
 * the ids that setData's click handler reads later.
 */
package com.dalvavan.customerView.zm.patientDetail;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.ui.activity.mine.SubjectFileGalleryActivity;

import java.util.ArrayList;

public class TreatmentRightView extends LinearLayout {
    @BindView(R.id.tv_type)
    TextView mType;
    @BindView(R.id.tv_detail)
    TextView mDetail;
    private Context context;
    private String subjectId;
    private String fileId;

    /**
     * Delegating first makes the views exist before fileId and subjectId are assigned.
     */
    public TreatmentRightView(Context context, String fileId, String subjectId) {
        this(context, null);
        this.fileId = fileId;
        this.subjectId = subjectId;
    }

    public TreatmentRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_treatment_right, this);
        this.context = context;
        // Binding has to come after inflate because it looks up the children that inflate just
        // added.
        ButterKnife.bind(this);
    }

    public void setData(String left, ArrayList<SpannableString> rightArr) {
        // The literal "hide" hides the label. Any other value, including null, is shown as its
        // text.
        if ("hide".equals(left)) {
            mType.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mType, View.GONE);
        } else {
            mType.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mType, View.VISIBLE);
            mType.setText(left);
        }
        mDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With a null or empty fileId, a tap on the detail text only reaches the tracking
                // call and opens nothing.
                if (!TextUtils.isEmpty(fileId)) {
                    startPreview();
                }
            }
        });
        // Items are appended with commas between them, so spans A, B and C give "A,B,C". append
        // adds to any text already there, so calling setData again on the same view adds to the
        // earlier text.
        if (rightArr != null) {
            int i = 0;
            for (SpannableString item : rightArr) {
                if (i != 0) {
                    mDetail.append(",");
                }
                mDetail.append(item);
                i++;
            }
        }

        // Without this movement method, clickable spans inside the appended SpannableStrings would
        // not respond to taps.
        mDetail.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void startPreview() {
        // The ids are passed to the gallery activity as the extras "subjectId" and "fileId".
        Intent intent = new Intent(context, SubjectFileGalleryActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("fileId", fileId);
        context.startActivity(intent);
    }
}
