/*
 * Fills one labelled row of a treatment entry: a label on the left, and a TreatmentRightView that
 * each setData call builds and puts in the right container. The constructor inflates the layout
 * into this view and binds mName and mRightContainer, so setData only works after construction.
 * With isName set, the right side gets the name (or "--") and, if one is given, the hospital.
 * Otherwise it gets the content (or "--") together with the item's file id.
 */
package com.dalvavan.customerView.zm.patientDetail;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvavan.R;
import com.dalvavan.mvp.entity.TreatmentListEntity;

import java.util.ArrayList;

/**
 * One row of a treatment entry. The first row (isName) shows the treatment name with the hospital;
 * the second shows the content, which opens the source file when the entry has one.
 */
public class TreatmentContentView extends LinearLayout {
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.ll_right_container)
    LinearLayout mRightContainer;
    private Context context;

    public TreatmentContentView(Context context) {
        this(context, null);
    }

    public TreatmentContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_treatment_content, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    public void setData(TreatmentListEntity.DataEntity.ContentEntity.TreatSecond item, String hospitalName, String subjectId, boolean isName) {
        // The old right view is cleared before the null check, so a reused row never holds two; a
        // null item leaves the right side empty while mName keeps its previous label.
        mRightContainer.removeAllViews();
        if (item == null) {
            return;
        }
        ArrayList<SpannableString> right = new ArrayList<>();
        TreatmentRightView rightView;
        if (isName) {
            mName.setText(R.string.label_treatment_name);
            right.add(new SpannableString(TextUtils.isEmpty(item.getName()) ? "--" : item.getName()));
            if (!TextUtils.isEmpty(hospitalName)) {
                right.add(new SpannableString(hospitalName));
            }
            // The name row gets a null file id; only the content row passes on the item's file id.
            rightView = new TreatmentRightView(context, null, subjectId);
        } else {
            mName.setText(R.string.label_treatment_content);
            right.add(new SpannableString(TextUtils.isEmpty(item.getContent()) ? "--" : item.getContent()));
            rightView = new TreatmentRightView(context, item.getFileId(), subjectId);
        }
        rightView.setData("hide", right);
        mRightContainer.addView(rightView);
    }
}
