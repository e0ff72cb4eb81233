/*
 * Shows the intended provinces and cities as one line of text and lets the user change them
 * through a picker on the host side. A tap does nothing until setMdmToNativeEvent is called.
 * fetchCity loads a subject's saved list from the server. choose sends the current list to the
 * host as JSON and takes the edited list back under the same action. Both paths end in
 * setCityList, which replaces mCityList and rebuilds the text from the entries that getRequestList
 * returns, so the text matches what would be submitted.
 */
package com.tm.mdm.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.mdm.entity.CityListEntity;
import com.tm.mdm.event.MdmToNativeEvent;
import com.tm.mdm.event.NativeToMdmEvent;
import com.tm.mdm.service.MdmService;
import com.tm.mdm.utils.DimenUtil;
import com.tm.mdm.utils.MdmCmnUtils;
import com.tm.tmnetwork.repository.network.RetrofitManager;
import com.tm.tmnetwork.utils.TransformUtils;

import java.util.ArrayList;

import rx.Observer;

/**
 * "Intended cities" field of the enroll form. A tap asks the host screen (action "intention") to
 * pick provinces and cities; the picked list comes back as JSON. The subject's saved choice is
 * loaded first when there is a subject. getRequestList gives the selection to submit.
 */
public class IntentionLocationView extends LinearLayout {

    /**
     * Used both for the outgoing request and for filtering the reply, so replies for other actions
     * are ignored.
     */
    private static final String ACTION_INTENTION = "intention";

    private BaseTitleView mBaseTitleView;
    private TextView mValue;
    private MdmToNativeEvent mMdmToNativeEvent;
    private int mdmType;
    private String subjectId;
    /**
     * Current provinces with their selection flags; it starts empty, and setCityList swaps null
     * for an empty list, so it is not null.
     */
    private ArrayList<CityListEntity.DataEntity> mCityList = new ArrayList<>();

    public IntentionLocationView(Context context) {
        this(context, null);
    }

    public IntentionLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        mBaseTitleView = new BaseTitleView(context);
        mBaseTitleView.setData(false, "意向城市", "");
        addView(mBaseTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mValue = new TextView(context);
        int h = (int) DimenUtil.dp2px(16, context);
        int v = (int) DimenUtil.dp2px(12, context);
        mValue.setPadding(h, v, h, v);
        mValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mValue.setTextColor(Color.parseColor("#333333"));
        mValue.setHintTextColor(Color.parseColor("#BBBBBB"));
        mValue.setHint("请选择");
        addView(mValue, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mValue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                choose();
            }
        });
    }

    public void setMdmToNativeEvent(MdmToNativeEvent event) {
        this.mMdmToNativeEvent = event;
    }

    public void setMdmType(int mdmType) {
        this.mdmType = mdmType;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Loads the subject's saved intended cities; nothing to load without a subject.
     */
    public void fetchCity(String subjectId) {
        // A null or empty id returns before any request, leaving the list and the text unchanged.
        if (TextUtils.isEmpty(subjectId)) {
            return;
        }
        ((MdmService) RetrofitManager
                .getInstance("subjectIntendedLocation", MdmService.class)
                .getService())
                .subjectIntendedLocation(subjectId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<CityListEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error only shows a toast with the exception message; the
                        // current selection stays as it was.
                        Toast toast = Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    @Override
                    public void onNext(CityListEntity entity) {
                        // A failed or empty response is dropped without any message, unlike a
                        // transport error.
                        if (entity == null || !entity.isSuccess() || entity.getData() == null) {
                            return;
                        }
                        // The saved choice is the selection, so it is marked selected for the
                        // picker and for getRequestList.
                        ArrayList<CityListEntity.DataEntity> list = entity.getData();
                        for (CityListEntity.DataEntity province : list) {
                            province.setSelected(true);
                            if (province.getCityList() != null) {
                                for (CityListEntity.DataEntity.City city : province.getCityList()) {
                                    city.setSelected(true);
                                }
                            }
                        }
                        setCityList(list);
                    }
                });
    }

    /**
     * The selected provinces with their selected cities, as submitted in "provinceList".
     */
    public ArrayList<CityListEntity.DataEntity> getRequestList() {
        // Built by MdmCmnUtils.getCityRequestBody from the full mCityList; setCityList uses the
        // same result for the display text.
        return MdmCmnUtils.getCityRequestBody(mCityList);
    }

    private void choose() {
        // Without a host bridge a tap does nothing.
        if (mMdmToNativeEvent == null) {
            return;
        }
        // The current list goes to the host as JSON so the picker can open with it; an empty list
        // is sent as an empty string, not as "[]".
        String current = mCityList.size() > 0 ? new Gson().toJson(mCityList) : "";
        mMdmToNativeEvent.sendMessage(ACTION_INTENTION, current, new NativeToMdmEvent() {
            @Override
            public void sendData(String action, String data) {
                // Replies for any other action leave the list as it is.
                if (!ACTION_INTENTION.equals(action)) {
                    return;
                }
                ArrayList<CityListEntity.DataEntity> list = null;
                // Empty or unparseable data leaves list null, which setCityList turns into an
                // empty selection and an empty text.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        list = new Gson().fromJson(data, new TypeToken<ArrayList<CityListEntity.DataEntity>>() {
                        }.getType());
                    } catch (Exception ignored) {
                    }
                }
                setCityList(list);
            }
        });
    }

    private void setCityList(ArrayList<CityListEntity.DataEntity> list) {
        // Null becomes an empty list, so later iteration needs no checks.
        mCityList = list != null ? list : new ArrayList<CityListEntity.DataEntity>();
        StringBuilder sb = new StringBuilder();
        // Provinces are joined with a full-width semicolon, and each one's cities follow in
        // full-width brackets, joined with a Chinese enumeration comma. For example, province A
        // with cities B and C, then province D with none, gives "A（B、C）；D".
        for (CityListEntity.DataEntity province : getRequestList()) {
            if (sb.length() > 0) {
                sb.append("；");
            }
            sb.append(province.getProvinceName());
            StringBuilder cities = new StringBuilder();
            for (CityListEntity.DataEntity.City city : province.getCityList()) {
                if (cities.length() > 0) {
                    cities.append("、");
                }
                cities.append(city.getCityName());
            }
            if (cities.length() > 0) {
                sb.append("（").append(cities).append("）");
            }
        }
        mValue.setText(sb.toString());
    }
}
