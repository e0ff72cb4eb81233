/*
 * Renders a ProjectMatchEntity as a segmented pill made of a status segment, a match-rate segment
 * and an optional sub-rate segment. The entity's material status picks the full or lost colors,
 * and whether a match-degree name is present decides which segment ends the pill, by picking
 * right-end or middle background shapes. A null entity hides the whole view. The match_rate string
 * resource is used as the prefix of the rate text.
 */
package com.dalvavan.customerView.zm;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.ProjectMatchEntity;

public class ZmMatchView extends LinearLayout {
    @BindView(R.id.tv_rate)
    TextView mRate;
    @BindView(R.id.tv_sub_rate)
    TextView mSubRate;
    @BindView(R.id.tv_status)
    TextView mStatus;
    private Context context;
    public ZmMatchView(Context context) {
        this(context, null);
    }

    public ZmMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_match, this);
        this.context = context;
        ButterKnife.bind(this);

    }

    /**
     * Must be called after construction, since it reads the bound views and the context saved by
     * the constructor.
     */
    public void setData(ProjectMatchEntity value) {
        if(value == null){
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) this, View.GONE);
            return;
        }
        // An empty status is styled exactly like the lost case, except that the label reads "--"
        // instead of the info_lost string.
        if (TextUtils.isEmpty(value.getMaterialStatus())) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) this, View.VISIBLE);
            mStatus.setText("--");
            mStatus.setBackgroundResource(R.drawable.shape_zm_info_lost_left);
            mRate.setBackgroundResource(R.drawable.shape_zm_info_lost_right);
            mRate.setTextColor(Color.parseColor("#9B66FF"));
        } else {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) this, View.VISIBLE);
            // Only this exact literal selects the full styling; every other non-empty status gets
            // the lost styling.
            if ("资料齐全".equals(value.getMaterialStatus())) {
                mStatus.setText(R.string.info_full);
                mStatus.setBackgroundResource(R.drawable.shape_zm_info_full_left);
                mRate.setBackgroundResource(R.drawable.shape_zm_info_full_right);
                mRate.setTextColor(Color.parseColor("#5589FF"));

            } else {
                mStatus.setText(R.string.info_lost);
                mStatus.setBackgroundResource(R.drawable.shape_zm_info_lost_left);
                mRate.setBackgroundResource(R.drawable.shape_zm_info_lost_right);
                mRate.setTextColor(Color.parseColor("#9B66FF"));
            }
        }
        // The rate text is the resource prefix plus a space plus the whole-number part and "%".
        // For a rate of "72.5" this gives the prefix, then " 72%"; an empty rate gives the prefix
        // plus " --".
        String str = context.getString(R.string.match_rate);
        if (TextUtils.isEmpty(value.getSelectNumRate())) {
            mRate.setText(str + " --");
        } else {
            String rate = value.getSelectNumRate();
            if (rate.contains(".")) {
                // Splitting on a literal dot drops the fractional part without rounding. A lone
                // "." yields an empty array, so the text is not updated.
                String [] arr = rate.split("\\.");
                if (arr.length > 0) {
                    mRate.setText(str + " " + arr[0] + "%");
                }
            } else {
                mRate.setText(str + " " + rate + "%");
            }
        }

        // When a sub-rate is shown, the rate segment is no longer the last one. Its background is
        // therefore reset to a middle shape, overriding the right-end shape set above.
        if (!TextUtils.isEmpty(value.getMatchDegreeName())) {
            mSubRate.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) mSubRate, View.VISIBLE);
            String sub = value.getMatchDegreeName();
            // Names longer than six characters are cut to six and given "...". For example, an
            // eight-character name keeps its first six characters followed by "...".
            if (sub.length() > 6) {
                sub = value.getMatchDegreeName().substring(0, 6) + "...";
            }
            // getMatchDegreeRate is added to the text as it stands, with no trimming of its
            // fraction.
            mSubRate.setText(sub + " " + value.getMatchDegreeRate() + "%");
            if ("资料齐全".equals(value.getMaterialStatus())) {
                mRate.setBackgroundResource(R.drawable.shape_zm_info_full_middle);
                mSubRate.setBackgroundResource(R.drawable.shape_zm_info_full_right_sub);
            } else {
                mRate.setBackgroundResource(R.drawable.shape_zm_info_lost_middle);
                mSubRate.setBackgroundResource(R.drawable.shape_zm_info_lost_right_sub);
            }

        } else {
            // Without a sub-rate, the rate segment ends the pill again, so it gets the right-end
            // shape for the same full/lost decision.
            mSubRate.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) mSubRate, View.GONE);
            if ("资料齐全".equals(value.getMaterialStatus())) {
                mRate.setBackgroundResource(R.drawable.shape_zm_info_full_right);
            } else {
                mRate.setBackgroundResource(R.drawable.shape_zm_info_lost_right);
            }
        }
    }
}
