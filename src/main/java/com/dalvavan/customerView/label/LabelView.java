/*
 * Shows a small tag made of an optional icon and a text on a styled background, and picks the
 * icon, colours, background and text from an integer label type. The constructor inflates the
 * layout into this view and binds the three child views. After that, setData can be called any
 * number of times to restyle the same view.
 */
package com.dalvavan.customerView.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvavan.R;

public class LabelView extends LinearLayout {

    /**
     * Label types accepted by setData; any other value is styled like LABEL_TYPE_OTHER through the
     * default branch.
     */
    public static final int LABEL_TYPE_TEACHER = 1;
    public static final int LABEL_TYPE_VIP = 2;
    public static final int LABEL_TYPE_OTHER = 3;
    public static final int LABEL_TYPE_STAR_OWNER = 4;
    public static final int LABEL_TYPE_STAR_AUTH = 5;

    @BindView(R.id.iv_label)
    ImageView mIvLabel;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;

    /**
     * Kept for the colour lookups in setData.
     */
    private Context context;

    public LabelView(Context context) {
        this(context, null);
    }


    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as root puts the layout's views directly under this LinearLayout, so
        // iv_label, tv_name and ll_container must exist in layout_id_bar.
        LayoutInflater.from(context).inflate(R.layout.layout_id_bar, this);
        this.context = context;

        // Must run after inflation, because binding before it would find none of the ids.
        ButterKnife.bind(this);
    }


    /**
     * TEACHER and VIP show fixed string resources and ignore tagName; every other type, including
     * unknown ones, shows tagName as given.
     */
    public void setData(int labelType, String tagName) {

        switch (labelType) {
            case LABEL_TYPE_TEACHER:
                mIvLabel.setVisibility(VISIBLE);
                mIvLabel.setImageResource(R.drawable.ico_teacher_bar);
                mName.setTextColor(context.getResources().getColor(R.color.color_teacher_label_text));
                mContainer.setBackgroundResource(R.drawable.shape_id_teacher_bac);
                mName.setText(R.string.id_teacher);
                break;
            case LABEL_TYPE_VIP:
                mIvLabel.setVisibility(VISIBLE);
                mIvLabel.setImageResource(R.drawable.ico_vip_bar);
                mContainer.setBackgroundResource(R.drawable.shape_id_vip_bac);
                mName.setTextColor(context.getResources().getColor(R.color.color_vip_label_text));
                mName.setText(R.string.id_vip);

                break;
            // Although listed before the last two cases, default still catches only unmatched
            // types, e.g. setData(0, "x") hides the icon and shows "x".
            case LABEL_TYPE_OTHER:
            default:
                // The icon is hidden only here and made visible in every other branch, so reusing
                // one view across types keeps the icon state correct.
                mIvLabel.setVisibility(GONE);
                mContainer.setBackgroundResource(R.drawable.shape_id_other_bac);
                mName.setTextColor(context.getResources().getColor(R.color.color_star_text));
                mName.setText(tagName);
                break;
            case LABEL_TYPE_STAR_OWNER:
                mIvLabel.setVisibility(VISIBLE);
                mIvLabel.setImageResource(R.drawable.ico_star_owner);
                mContainer.setBackgroundResource(R.drawable.shape_id_star_owner_bac);
                mName.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                mName.setText(tagName);
                break;
            case LABEL_TYPE_STAR_AUTH:
                mIvLabel.setVisibility(VISIBLE);
                mIvLabel.setImageResource(R.drawable.ico_tms_attention);
                mContainer.setBackgroundResource(R.drawable.shape_tms_auth_bac);
                mName.setTextColor(context.getResources().getColor(R.color.color_tms_auth));
                mName.setText(tagName);
                break;
        }
    }
}
