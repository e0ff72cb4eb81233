/*
 * Shows a remotely defined form as native input views and saves what the user enters.
 * getMdmFormList fetches the definition and any saved draft, keeps only the requested items, and
 * fills item values from the draft or from initial values. It then applies cascade rules that
 * show, hide, require or disable items based on other items' values, and builds one child view per
 * item. The Item objects in mGroups are shared: the child views, the cascade pass and both save
 * paths all read or change them in place. A change in a select-style view reruns the cascade and
 * rebuilds every view. When the host calls action(), required items are checked, an optional phone
 * pre-check runs, and the form is saved by one of two request chains chosen by mMdmType.
 * getMdmFormList must have delivered a response before action() has anything to save.
 */
package com.tm.mdm.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.mdm.R;
import com.tm.mdm.R2;
import com.tm.mdm.entity.MdmAddEntity;
import com.tm.mdm.entity.MdmDictionaryEntity;
import com.tm.mdm.entity.MdmFormValueEntity;
import com.tm.mdm.entity.MdmStringValueEntity;
import com.tm.mdm.entity.base.BaseErrorEntity;
import com.tm.mdm.entity.base.TenantError;
import com.tm.mdm.event.MdmToNativeEvent;
import com.tm.mdm.listener.OnDictionaryUpdateListener;
import com.tm.mdm.listener.OnLoadingDialog;
import com.tm.mdm.listener.OnMdmFormSaveCompleted;
import com.tm.mdm.listener.OnTriggerAction;
import com.tm.mdm.listener.OnTriggerActionCompleted;
import com.tm.mdm.listener.OnValueUpdateListener;
import com.tm.mdm.service.MdmService;
import com.tm.mdm.utils.DateUtils;
import com.tm.mdm.utils.MdmCmnUtils;
import com.tm.tmnetwork.repository.network.RetrofitManager;
import com.tm.tmnetwork.utils.TransformUtils;
import com.tm.trialnet.Const;
import com.tm.trialnet.entity.AccountRoleEntity;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.tm.trialnet.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

import rx.Observer;

/**
 * Acts as an OnTriggerAction, so the host decides when a save starts by calling action(). Loading
 * and rendering happen separately, in getMdmFormList.
 */
public class MdmListContainerView extends LinearLayout implements OnTriggerAction {

    /**
     * Bound by ButterKnife in the constructor. renderItems clears it and refills it on every
     * render, with the title view always at index 0.
     */
    @BindView(R2.id.container)
    LinearLayout mContainer;

    private Context context;

    /**
     * Taken from the last successful response and handed to each SelectView when it is created.
     */
    private int versionNo;
    // 就诊意向
    private IntentionLocationView intentionLocationView;

    /**
     * Cascade rules sorted by ascending priority. The field is replaced only when a response
     * carries cascade options, so otherwise it keeps the rules from the previous load.
     */
    private ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.FormCascadeMap.Option.Config> configArr = new ArrayList<>();
    /**
     * Groups left after filterItemOid. The child views get these same Item objects, and saving
     * reads the values back from them, so they carry the live form state.
     */
    private ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group> mGroups = new ArrayList<>();
    /**
     * Passed to IntentionLocationView only when that view is first created. Setting it again later
     * does not reach an existing view.
     */
    private MdmToNativeEvent mMdmToNativeEvent;
    /**
     * Optional. While it is null, loading() does nothing and no progress UI appears.
     */
    private OnLoadingDialog mLoadingEvent;
    /**
     * Dictionary lists keyed by itemId, filled by SelectView callbacks. It is handed back on each
     * rebuild so a recreated SelectView starts with its list. Nothing in this class clears it, so
     * entries outlive later getMdmFormList calls.
     */
    private HashMap<String, ArrayList<MdmDictionaryEntity.DataEntity>> cacheDictionary = new HashMap<>();

    /**
     * Saved draft values from the last response. Each refreshCascade reads it again, but only
     * copies into items whose value is still empty.
     */
    private MdmFormValueEntity.DataEntity.MdmValueDto mDmValueDto = null;
    /**
     * hint is the title text; filterOid is a comma-separated list of item oids. The ids are kept
     * for the save requests.
     */
    private String hint, filterOid, subjectId, formId, formValueId, formVariableKey;
    /**
     * A negative value means no intention view. 0 inserts it right after the title, and 1 appends
     * it after the items. Any other positive value still creates the view, but never adds it to
     * the container.
     */
    private int intendedViewPosition = -1;
    /**
     * save() only acts on 0 and 1. Any other value makes a save do nothing once validation passes.
     */
    private int mMdmType = Const.MDM_TYPE_0;

    public MdmListContainerView(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout into this view before ButterKnife.bind. Binding any earlier would find
     * no container child, leaving mContainer null.
     */
    public MdmListContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_mdm_list_container, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    public void setMdmToNativeEvent(MdmToNativeEvent mMdmToNativeEvent) {
        this.mMdmToNativeEvent = mMdmToNativeEvent;
    }

    public void setLoadingEvent(OnLoadingDialog mLoadingEvent) {
        this.mLoadingEvent = mLoadingEvent;
    }

    /**
     * Shows or hides the host's dialog. The calls are not counted, so one hide cancels any number
     * of earlier shows.
     */
    private void loading(boolean loading) {
        if (mLoadingEvent != null) {
            if (loading) {
                mLoadingEvent.show();
            } else {
                mLoadingEvent.hide();
            }
        }
    }

    /**
     * Stores every argument in a field before the request, because the render and save paths read
     * them from there later. The draft id is sent only when it is non-empty, so an empty
     * formValueId asks for just the definition.
     */
    public void getMdmFormList(String userId, String formId, String formValueId, String subjectId, String filterOid, int intendedViewPosition, String hint, String formVariableKey, int mMdmType) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("formId", formId);
        param.put("userId", userId);

        if (!TextUtils.isEmpty(formValueId)) {
            param.put("formValueId", formValueId);
        }

        this.subjectId = subjectId;
        this.formId = formId;
        this.formValueId = formValueId;
        this.filterOid = filterOid;
        this.hint = hint;
        this.formVariableKey = formVariableKey;
        this.mMdmType = mMdmType;

        this.intendedViewPosition = intendedViewPosition;

        // Stays visible until onNext finishes rendering or onError runs. onCompleted does nothing.
        loading(true);

        ((MdmService) RetrofitManager
                .getInstance("getFormValueDraftWithDefinition", MdmService.class)
                .getService())
                .getFormValueDraftWithDefinition(param)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<MdmFormValueEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the dialog is hidden: no message is shown, and mGroups
                        // and the views keep whatever the previous load left.
                        loading(false);
                    }

                    @Override
                    public void onNext(MdmFormValueEntity formValueEntity) {
                        // Reads through data and MdmFormV3DTO with no null checks, so the response
                        // must always contain both.
                        versionNo = formValueEntity.getData().getMdmFormV3DTO().getVersionNo();
                        if (formValueEntity.getData().getMdmFormV3DTO().getFormCascadeMap() != null &&
                                formValueEntity.getData().getMdmFormV3DTO().getFormCascadeMap().getOption() != null) {
                            configArr = formValueEntity.getData().getMdmFormV3DTO().getFormCascadeMap().getOption().getConfig();

                            if (configArr != null && configArr.size() > 0) {
                                // Lower priority comes first. cascade() walks the rules in this
                                // order and writes flags directly, so when two matching rules set
                                // the same flag on one item, the higher-priority one, walked
                                // later, decides the final value.
                                Collections.sort(configArr, new Comparator<MdmFormValueEntity.DataEntity.MdmFormV3DTO.FormCascadeMap.Option.Config>() {
                                    @Override
                                    public int compare(MdmFormValueEntity.DataEntity.MdmFormV3DTO.FormCascadeMap.Option.Config o1, MdmFormValueEntity.DataEntity.MdmFormV3DTO.FormCascadeMap.Option.Config o2) {
                                        // Returns a negative number when o1 has the lower
                                        // priority, so priorities 1 and 3 give -2 and 1 sorts
                                        // first.
                                        return o1.getPriority() - o2.getPriority();
                                    }
                                });
                            }
                        }

                        // Filtering happens before values are seeded, so items outside filterOid
                        // are never filled, cascaded, rendered or saved.
                        mGroups = filterItemOid(formValueEntity.getData().getMdmFormV3DTO().getGroups());

                        // Must be stored before refreshCascade, which copies these saved values
                        // into empty items.
                        mDmValueDto = formValueEntity.getData().getValue();

                        // Seeds values and runs the cascade before rendering, so each new view is
                        // built with its final visible, editable and required flags.
                        refreshCascade();

                        renderItems();

                        loading(false);
                    }
                });

    }

    /**
     * Keeps only the items whose oid is listed in filterOid. It edits the groups of the passed
     * list in place and returns that same list. For example, "name,phone_num" keeps those two oids
     * in every group. Groups that end up empty are kept, and entries are not trimmed, so "
     * phone_num" after a comma never matches. On an exception the same list is returned, with the
     * groups handled so far already filtered.
     */
    private ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group> filterItemOid(ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group> originGroup) {
        if (TextUtils.isEmpty(filterOid)) {
            return originGroup;
        }

        try {
            String[] oidArr = filterOid.split(",");

            ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group> resultGroup = originGroup;

            for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group group : resultGroup) {
                ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item> items = group.getItems();
                ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item> filterItems = new ArrayList<>();

                for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item item : items) {
                    if (isInOidArr(oidArr, item.getItemOid())) {
                        filterItems.add(item);
                    }
                }
                group.setItems(filterItems);
            }

            return resultGroup;
        } catch (Exception e) {
            Log.i("pppp", "eeeee:" + e.getMessage());
        }

        return originGroup;
    }

    /**
     * Exact, case-sensitive comparison. A null or empty target oid never matches, even if the list
     * has an empty entry.
     */
    private boolean isInOidArr(String[] oidArr, String targetOid) {
        boolean isIn = false;

        for (String oid : oidArr) {
            if (!TextUtils.isEmpty(targetOid) && oid.equals(targetOid)) {
                isIn = true;
                break;
            }
        }

        return isIn;
    }

    /**
     * Returns the current cascade-modified visibility of the first item with this id, or false if
     * none exists. Because cascade() calls this while it is still changing flags, an earlier
     * item's hide can affect rules checked later in the same pass.
     */
    private boolean getIsItemVisible(String itemId) {
        boolean isVisible = false;
        if (mGroups != null && mGroups.size() > 0) {
            for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group group : mGroups) {
                ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item> items = group.getItems();

                for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item item : items) {
                    if (item.getItemId().equals(itemId)) {
                        isVisible = item.getExtraData().isModifyVisible();
                        return isVisible;
                    }
                }
            }
        }

        return isVisible;
    }

    /**
     * Checks, for each item in group order, every rule in ascending priority and every action
     * whose targetIds include that item. When the rule's conditions hold, the action is applied to
     * the item. Conditions read another item, the source. A source that is hidden or missing never
     * matches, whatever op is used. Flags are written straight away, so the outcome can depend on
     * item order as well as priority.
     */
    private void cascade() {
        for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group group : mGroups) {
            ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item> items = group.getItems();

            for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item item : items) {
                for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.FormCascadeMap.Option.Config config : configArr) {
                    String logicalOp = config.getLogicalOp();
                    ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.FormCascadeMap.Option.Config.CascadeAction> cascadeActions = config.getCascadeActions();
                    if (cascadeActions != null && cascadeActions.size() > 0) {
                        for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.FormCascadeMap.Option.Config.CascadeAction cascadeAction : cascadeActions) {
                            ArrayList<String> targetIds = cascadeAction.getTargetIds();
                            String actionType = cascadeAction.getActionType();

                            if (targetIds != null && targetIds.size() > 0) {
                                for (String targetId : targetIds) {
                                    if (targetId.equals(item.getItemId())) {
                                        // The result starts at true for "and" and false for "or".
                                        // Any other logicalOp also starts at true and nothing
                                        // changes it, so that rule fires whenever it targets the
                                        // item. With no conditions at all, "and" fires and "or"
                                        // does not.
                                        boolean allMatch = !logicalOp.equals("or");


                                        ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.FormCascadeMap.Option.Config.Condition> conditions = config.getConditions();

                                        for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.FormCascadeMap.Option.Config.Condition condition : conditions) {
                                            String op = condition.getOp();
                                            MdmFormValueEntity.DataEntity.MdmFormV3DTO.FormCascadeMap.Option.Config.Condition.Left left = condition.getLeft();
                                            MdmFormValueEntity.DataEntity.MdmFormV3DTO.FormCascadeMap.Option.Config.Condition.Right right = condition.getRight();


                                            String leftSourceId = left.getSourceId();

                                            // May be null for an unknown id. It is only used once
                                            // getIsItemVisible has confirmed the id exists, and
                                            // that check returns false for any unknown id.
                                            MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item leftItem = getItemBySourceId(leftSourceId);

                                            boolean isLeftItemVisible = getIsItemVisible(leftSourceId);

                                            ArrayList<String> rightArr = right.getValue();

                                            boolean isMatch = false;

                                            if (isLeftItemVisible) {
                                                ArrayList<String> leftArr = new ArrayList<>();

                                                // An empty or missing value becomes an empty list,
                                                // so the operators below never see null on the left
                                                // side.
                                                if (leftItem.getValue() != null && leftItem.getValue().size() > 0) {
                                                    leftArr = leftItem.getValue();
                                                }

                                                switch (op) {
                                                    case "equal":
                                                        // Needs equal sizes and every left value present on
                                                        // the right. For example, left [a,b] and right [b,a]
                                                        // match, while left [a] and right [a,b] do not.
                                                        isMatch = leftArr.size() == rightArr.size() && isInArr(leftArr, rightArr);

                                                        break;
                                                    case "in":
                                                        // Every left value must appear on the right. An
                                                        // empty left value never matches, because isInArr
                                                        // returns false for empty lists.
                                                        isMatch = isInArr(leftArr, rightArr);
                                                        break;
                                                    case "isNull":
                                                        // True only while the visible source has no value. A
                                                        // hidden source gives false here too.
                                                        isMatch = leftArr.size() == 0;
                                                        break;
                                                    case "notIn":
                                                        // No left value may appear on the right. An empty
                                                        // left value counts as a match.
                                                        isMatch = isNotInArr(leftArr, rightArr);
                                                        break;
                                                    // An unknown op leaves isMatch false.
                                                    default:
                                                        break;
                                                }
                                            }

                                            switch (logicalOp) {
                                                case "and":
                                                    if (!isMatch) {
                                                        allMatch = false;
                                                    }
                                                    break;
                                                case "or":
                                                    if (isMatch) {
                                                        allMatch = true;
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }

                                            // Stops at the first true condition for "or" and the
                                            // first false one for "and"; later conditions don't
                                            // change the result.
                                            if (logicalOp.equals("or") && allMatch) {
                                                break;
                                            }

                                            if (logicalOp.equals("and") && !allMatch) {
                                                break;
                                            }

                                        }

                                        if (allMatch) {
                                            Log.i("qqqqqq", "allMatch:" + item.getItemName());
                                            // Applies the action by item id, so every item sharing
                                            // that id is updated. The break leaves the targetIds
                                            // loop, so a target id listed twice does not apply the
                                            // action twice.
                                            setTargetItemStatus(mGroups, item.getItemId(), actionType);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every load and after every select change. For each item it copies the saved id and,
     * only into an empty item, the saved value, or failing that the initial value. It then resets
     * the visible and editable flags to the definition's values, so a rule that no longer matches
     * stops having effect, and cascade() reapplies the current rules. Because values are filled
     * whenever an item is empty, an item emptied by the user gets its saved or initial value back
     * on the next refresh.
     */
    private void refreshCascade() {
        for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group group : mGroups) {
            ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item> items = group.getItems();

            for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item item : items) {
                String itemId = item.getItemId();
                if (mDmValueDto != null && mDmValueDto.getData() != null) {
                    HashMap<String, MdmFormValueEntity.DataEntity.MdmValueDto.MdmValueData.ValueDto> formData = mDmValueDto.getData().getFormData();
                    if (formData != null && formData.containsKey(itemId)) {
                        MdmFormValueEntity.DataEntity.MdmValueDto.MdmValueData.ValueDto valueDto = formData.get(itemId);
                        if (valueDto != null) {
                            // The saved value id is copied on every refresh, even when the item
                            // already has a value. setReqValue sends it back with that item.
                            item.setItemValueId(valueDto.getItemValueId());
                            if (valueDto.getValue() != null) {
                                if (item.getValue() == null || item.getValue().size() == 0) {
                                    ArrayList<String> currentValue = new ArrayList<>();

                                    Object valueObj = valueDto.getValue();
                                    // A list is used as it is and a string is wrapped in a list. A
                                    // Double with no fraction is rounded first, so 3.0 becomes "3"
                                    // while 2.5 stays "2.5". Any other type leaves the item with
                                    // an empty list.
                                    if (valueObj instanceof ArrayList) {
                                        currentValue = valueDto.getValue();
                                    } else if (valueObj instanceof String) {
                                        currentValue.add(String.valueOf(valueObj));
                                    } else if (valueObj instanceof Double) {
                                        Double number = (Double) valueObj;
                                        if (number % 1.0 == 0) {
                                            currentValue.add(String.valueOf(Math.round(number)));
                                        } else {
                                            currentValue.add(String.valueOf(valueObj));
                                        }
                                    }

                                    item.setValue(currentValue);
                                }
                            }
                        }
                    }
                }


                ArrayList<String> localValue = new ArrayList<>();

                // Used only while the item is still empty. Initial values of type "fn" are skipped
                // here; setReqValue also drops such items from the form save when they are marked
                // as calculated by the interface.
                if ((item.getValue() == null || item.getValue().size() == 0) && !"fn".equals(item.getExtraData().getInitialValueType()) && !TextUtils.isEmpty(item.getInitialValue())) {
                    localValue.add(item.getInitialValue());
                    item.setValue(localValue);
                }

                // Resets from the definition before cascade() runs. Without it, flags set by rules
                // that have since stopped matching would stick.
                item.getExtraData().setModifyVisible(item.getExtraData().isVisiable());
                item.getExtraData().setModifyEditable(item.getExtraData().isEditable());

                MdmCmnUtils.setRequired(item);
            }
        }

        cascade();
    }

    /**
     * "show" sets both visible and editable, so it also undoes an earlier "disabled". "hide" only
     * clears visible. Unknown action types change nothing. The loop covers every group, so a
     * matching item in each group is updated.
     */
    private void setTargetItemStatus(ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group> groups, String itemId, String actionType) {
        if (groups != null && groups.size() > 0) {
            for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group group : groups) {
                ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item> items = group.getItems();

                for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item item : items) {
                    if (itemId.equals(item.getItemId())) {
                        switch (actionType) {
                            case "show":
                                item.getExtraData().setModifyVisible(true);
                                item.getExtraData().setModifyEditable(true);
                                break;
                            case "hide":
                                item.getExtraData().setModifyVisible(false);
                                break;
                            case "required":
                                item.getExtraData().setModifyRequired(true);
                                break;
                            case "not-required":
                                item.getExtraData().setModifyRequired(false);
                                break;
                            case "disabled":
                                item.getExtraData().setModifyEditable(false);
                                break;
                            default:
                                break;
                        }
                        // only the first match in each group is updated
                        break;
                    }
                }
            }
        }
    }

    /**
     * True only when every fromArr value occurs in toArr. Null or empty lists on either side give
     * false. For example, [x] against [x,y] is true, and [x,z] is false.
     */
    private boolean isInArr(ArrayList<String> fromArr, ArrayList<String> toArr) {
        if (fromArr != null && toArr != null && fromArr.size() != 0 && toArr.size() != 0) {
            for (String fromItem : fromArr) {
                boolean isIn = false;
                for (String toItem : toArr) {
                    if (toItem.equals(fromItem)) {
                        isIn = true;
                    }
                }
                if (!isIn) {
                    return false;
                }
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * True when no fromArr value occurs in toArr, and also when either list is null or empty. For
     * example, [z] against [x,y] is true, and [x] is false.
     */
    private boolean isNotInArr(ArrayList<String> fromArr, ArrayList<String> toArr) {
        if (fromArr == null || toArr == null || fromArr.size() == 0 || toArr.size() == 0) {
            return true;
        }

        for (String fromItem : fromArr) {
            boolean isIn = false;
            for (String toItem : toArr) {
                if (toItem.equals(fromItem)) {
                    isIn = true;
                }
            }
            if (isIn) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the first item with this id in group order, or null when there is none.
     */
    private MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item getItemBySourceId(String sourceId) {
        if (mGroups != null && mGroups.size() > 0) {
            for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group group : mGroups) {
                ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item> items = group.getItems();

                for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item item : items) {
                    if (item.getItemId().equals(sourceId)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds the container from scratch and creates new views each time. Item views keep group
     * order; item codes not listed below get no view. When mGroups is empty, only the title is
     * added: no intention view and no padding.
     */
    private void renderItems() {
        mContainer.removeAllViews();

        BaseTitleView baseTitleView = new BaseTitleView(context);
        baseTitleView.setData(false, "友情提示:", hint);
        mContainer.addView(baseTitleView);

        if (mGroups != null && mGroups.size() > 0) {
            for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group group : mGroups) {
                ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item> items = group.getItems();

                for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item item : items) {
                    String itemCode = item.getItemCode();
                    switch (itemCode) {
                        case "Input":
                        case "InputNumber":
                        case "EncryptText":
                            SingleLineInputView singleLineInputView = new SingleLineInputView(context);
                            singleLineInputView.setData(item);
                            mContainer.addView(singleLineInputView);
                            break;
                        case "TextArea":
                            TextAreaView textAreaView = new TextAreaView(context);
                            textAreaView.setData(item);
                            mContainer.addView(textAreaView);
                            break;
                        case "DateTimePicker":
                        case "TimePicker":
                        case "DatePicker":
                            DateTimePickerView dateTimePickerView = new DateTimePickerView(context);
                            dateTimePickerView.setData(item);
                            mContainer.addView(dateTimePickerView);
                            break;
                        case "Select":
                        case "Radio":
                        case "Checkbox":
                            SelectView selectView = new SelectView(context);
                            selectView.setVersionNo(versionNo);
                            ArrayList<MdmDictionaryEntity.DataEntity> cacheDicData = null;
                            // Restores a dictionary fetched by an earlier SelectView for this
                            // item, so a rebuild passes it back to the new view.
                            if (cacheDictionary.containsKey(item.getItemId())) {
                                cacheDicData = cacheDictionary.get(item.getItemId());
                            }

                            // The update callback reruns the cascade and then rebuilds every view,
                            // including this SelectView, so other items can change visibility
                            // straight after a selection.
                            selectView.setData(item, new OnValueUpdateListener() {
                                @Override
                                public void onUpdate() {
                                    refreshCascade();
                                    renderItems();
                                }
                            }, new OnDictionaryUpdateListener() {
                                @Override
                                public void onDictionaryUpdate(String itemId, ArrayList<MdmDictionaryEntity.DataEntity> dataEntityArr) {
                                    // Stores the list under the itemId the view reports, replacing
                                    // any earlier list for that id.
                                    cacheDictionary.put(itemId, dataEntityArr);
                                }
                            }, cacheDicData);
                            Log.i("ppppp", "itemCode:" + item.getItemOid());
                            mContainer.addView(selectView);
                            break;
                        default:
                            break;
                    }
                }
            }

            if (intendedViewPosition >= 0) {
                // Created only once and then reused across renders, so its fetched cities and
                // choices survive rebuilds. Its event, type and subject are fixed at creation and
                // are not updated by later loads.
                if (intentionLocationView == null) {
                    intentionLocationView = new IntentionLocationView(context);
                    intentionLocationView.setMdmToNativeEvent(mMdmToNativeEvent);
                    intentionLocationView.setMdmType(mMdmType);
                    intentionLocationView.setSubjectId(subjectId);
                    intentionLocationView.fetchCity(subjectId);
                }

                // Index 1 places it right after the title view, which is always at index 0.
                if (intendedViewPosition == 0) {
                    mContainer.addView(intentionLocationView, 1);
                } else if (intendedViewPosition == 1) {
                    mContainer.addView(intentionLocationView);
                }
            }

            // The bottom spacer is always the last child, added after the optional intention view.
            PaddingView paddingView = new PaddingView(context);
            paddingView.setPadding(80);
            mContainer.addView(paddingView);
        }
    }

    @Override
    public void action(OnTriggerActionCompleted callback) {
        // The callback is passed along the whole validate, check and save chain. On a successful
        // save it receives "" for type 0 and the new subject id for type 1.
        checkAndSave(callback);
    }

    /**
     * Stops at the first empty required item. It then takes the phone number from a visible,
     * editable item with oid phone_num (the last such item wins), and asks checkPatient about it
     * before saving. Without a phone number it saves straight away. The loading dialog is not
     * shown during the phone check.
     */
    private void checkAndSave(OnTriggerActionCompleted callback) {
        boolean mustContinue = checkMust();

        if (mustContinue) {
            // 先检查手机号是否已存在
            String phoneNum = "";
            if (mGroups != null && mGroups.size() > 0) {
                for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group group : mGroups) {
                    ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item> items = group.getItems();

                    for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item item : items) {
                        if ("phone_num".equals(item.getItemOid()) && item.getExtraData().isModifyVisible() && item.getExtraData().isModifyEditable() && item.getValue() != null && item.getValue().size() > 0) {
                            phoneNum = item.getValue().get(0);
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(phoneNum)) {
                HashMap<String, Object> param = new HashMap<>();
                param.put("mobile", phoneNum);
                ((MdmService) RetrofitManager
                        .getInstance("checkPatient", MdmService.class)
                        .getService())
                        .checkPatient(MdmCmnUtils.createRequestBody(param))
                        .compose(TransformUtils.defaultSchedulers())
                        .subscribe(new Observer<BaseErrorEntity>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On a request error the message is shown as a toast, no save
                                // happens and the callback is never called.
                                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(BaseErrorEntity commonEntity) {
                                // Saves only when the check succeeds. Otherwise the first error
                                // message is shown, or failing that the response message.
                                if (commonEntity.isSuccess()) {
                                    save(callback);
                                } else {
                                    if (commonEntity.getErrors() != null && commonEntity.getErrors().size() > 0) {
                                        TenantError tenantError = commonEntity.getErrors().get(0);
                                        Toast.makeText(context, tenantError.getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, commonEntity.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
            } else {
                save(callback);
            }
        }
    }

    /**
     * Only items that are visible, editable and required after the cascade are checked, so a
     * hidden or disabled item is never blocked as empty. The first empty one gets a toast and
     * returns false, so the user sees one missing field at a time.
     */
    private boolean checkMust() {
        if (mGroups != null && mGroups.size() > 0) {
            for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group group : mGroups) {
                ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item> items = group.getItems();

                for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item item : items) {
                    if (item.getExtraData().isModifyVisible() && item.getExtraData().isModifyEditable() && item.getExtraData().isModifyRequired()) {
                        if (item.getValue() == null || item.getValue().size()==0) {
                            Toast.makeText(context, "必填项" + item.getItemName() + "不能为空", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Adds one entry per item to formData, keyed by itemId, with itemValueId, value and
     * formattedValue. Items with an "fn" initial value that are marked as calculated by the
     * interface are left out completely. Empty items are sent with explicit null values. Item
     * codes not listed below get an entry with only itemValueId.
     */
    private void setReqValue(MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item item, HashMap<String, Object> formData) {
        String itemCode = item.getItemCode();

        String itemId = item.getItemId();

        String itemValueId = item.getItemValueId();

        String initialValueType = item.getExtraData().getInitialValueType();

        boolean isCalcByInterface = item.getExtraData().isCalcByInterface();


        if ("fn".equals(initialValueType) && isCalcByInterface) {
            return;
        }

        HashMap<String, Object> singleItemValueMap = new HashMap<>();
        formData.put(itemId, singleItemValueMap);

        ArrayList<String> value = item.getValue();

        singleItemValueMap.put("itemValueId", itemValueId);

        if (value == null || value.size() == 0) {
            singleItemValueMap.put("value", null);
            singleItemValueMap.put("formattedValue", null);

            return;
        }

        switch (itemCode) {
            case "Input":
            case "TextArea":
            case "EncryptText":
                singleItemValueMap.put("value", (value.get(0)));
                singleItemValueMap.put("formattedValue", (value.get(0)));
                break;
            case "Select":
            case "Radio":
            case "Checkbox":
                singleItemValueMap.put("value", value);
                ArrayList<String> selectLabel = new ArrayList<>();

                // The labels come from the dictionary entries flagged as selected, not from the
                // value list. Both have to agree for the saved label to match the value.
                for (MdmDictionaryEntity.DataEntity dataEntity : item.getDictionaries()) {
                    if (dataEntity.isSelected()) {
                        selectLabel.add(dataEntity.getName());
                    }
                }
                singleItemValueMap.put("formattedValue", selectLabel);
                break;
            case "DatePicker":
            case "DateTimePicker":
            case "TimePicker":
                // The value string holds epoch milliseconds. The raw number is sent as the value,
                // and the same instant is formatted with the pattern MdmCmnUtils.getFormat chooses
                // for this item.
                singleItemValueMap.put("value", Long.parseLong(value.get(0)));
                singleItemValueMap.put("formattedValue", DateUtils.getTimeByFormat(new Date(Long.parseLong(value.get(0))), MdmCmnUtils.getFormat(item)));
                break;
            case "InputNumber":
                // Integer strings are sent as integers, and decimals such as "1.5" as doubles.
                singleItemValueMap.put("value", parseNumber(value.get(0)));
                singleItemValueMap.put("formattedValue", parseNumber(value.get(0)));
                break;
            default:
                break;
        }
    }

    /**
     * Tries an int first, then a double. For example, "12" gives Integer 12, "1.5" gives Double
     * 1.5, and "3000000000", too large for an int, gives Double 3.0E9. Text that is neither still
     * throws NumberFormatException from parseDouble.
     */
    private Number parseNumber(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return Double.parseDouble(text);
        }
    }

    // 保存
    private void save(OnTriggerActionCompleted callback) {
        // The type comes from the last getMdmFormList call.
        switch (mMdmType) {
            case 0:
                saveMdmType0(callback);
                break;
            case 1:
                saveMdmType1(callback);
                break;
            default:
                break;
        }
    }

    // 仅保存
    private void saveMdmType0(OnTriggerActionCompleted callback) {
        // Type 0 makes only the base-info request, so the id its callback gets is unused.
        subjectBaseInfoMdmSave(new OnMdmFormSaveCompleted() {
            @Override
            public void OnMdmFormSave(String mdmFormValueId) {
                afterSaveType0(callback);
            }
        });
    }

    // 保存并添加
    private void saveMdmType1(final OnTriggerActionCompleted callback) {
        // Type 1 chains two requests: the form save, then the subject add with the id returned by
        // the save.
        commonMdmSave(new OnMdmFormSaveCompleted() {
            @Override
            public void OnMdmFormSave(String mdmFormValueId) {
                afterSaveType1(callback, mdmFormValueId);
            }
        });
    }

    // 基本信息保存
    private void subjectBaseInfoMdmSave(OnMdmFormSaveCompleted mdmFormCallback) {
        // Sends every item keyed by its oid, including hidden and disabled ones. Empty
        // select-style items are sent as empty lists and all other empty items as "". The dialog
        // is hidden here only on failure; on success afterSaveType0 hides it.
        loading(true);
        HashMap<String, Object> param = new HashMap<>();

        param.put("subjectId", subjectId);

        HashMap<String, Object> oidValueMap = new HashMap<>();

        if (mGroups != null && mGroups.size() > 0) {
            for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group group : mGroups) {
                ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item> items = group.getItems();

                for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item item : items) {
                    ArrayList<String> value = item.getValue();
                    if (value != null && value.size() != 0) {
                        switch (item.getItemCode()) {
                            case "Input":
                            case "TextArea":
                            case "EncryptText":
                                oidValueMap.put(item.getItemOid(), value.get(0));
                                break;
                            case "InputNumber":
                                // Same number parsing as in setReqValue().
                                oidValueMap.put(item.getItemOid(), parseNumber(value.get(0)));
                                break;
                            case "DatePicker":
                            case "TimePicker":
                            case "DateTimePicker":
                                // The millisecond string is sent as a number, without the
                                // formatted text the form save includes.
                                oidValueMap.put(item.getItemOid(), Long.parseLong(value.get(0)));
                                break;
                            case "Select":
                            case "Radio":
                            case "Checkbox":
                                oidValueMap.put(item.getItemOid(), value);
                                break;
                            default:
                                break;
                        }
                    } else {
                        switch (item.getItemCode()) {
                            case "Select":
                            case "Radio":
                            case "Checkbox":
                                oidValueMap.put(item.getItemOid(), new ArrayList<String>());
                                break;
                            default:
                                oidValueMap.put(item.getItemOid(), "");
                                break;
                        }
                    }
                }
            }
        }

        param.put("oidValueMap", oidValueMap);

        ((MdmService) RetrofitManager
                .getInstance("saveBaseSubjectInfo", MdmService.class)
                .getService())
                .saveBaseSubjectInfo(MdmCmnUtils.createRequestBody(param))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<BaseErrorEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request error hides the dialog without any message, and the callback
                        // is never called.
                        loading(false);
                    }

                    @Override
                    public void onNext(BaseErrorEntity commonEntity) {
                        if (commonEntity.isSuccess()) {
                            if (mdmFormCallback != null) {
                                // Passes "" because this request returns no id.
                                mdmFormCallback.OnMdmFormSave("");
                            }
                        } else {
                            loading(false);
                            if (commonEntity.getErrors() != null && commonEntity.getErrors().size() > 0) {
                                Toast.makeText(context, commonEntity.getErrors().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, commonEntity.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });
    }

    // 表单保存
    private void commonMdmSave(OnMdmFormSaveCompleted mdmFormCallback) {
        // Builds a body of formId, optional formValueId, and data holding formValueId, an optional
        // context and formData from setReqValue. The dialog stays open on success so the following
        // afterSaveType1 request runs under it.
        loading(true);
        HashMap<String, Object> param = new HashMap<>();

        param.put("formId", formId);

        if (!TextUtils.isEmpty(formValueId)) {
            param.put("formValueId", formValueId);
        }

        HashMap<String, Object> paramData = new HashMap<>();
        param.put("data", paramData);

        if (!TextUtils.isEmpty(formValueId)) {
            paramData.put("formValueId", formValueId);
        }

        // The context is added only when both subjectId and formVariableKey are non-empty, yet
        // only subjectId is sent in it. The local name hides the Context field inside this block.
        if (!TextUtils.isEmpty(subjectId) && !TextUtils.isEmpty(formVariableKey)) {
            HashMap<String, Object> context = new HashMap<>();

            context.put("SUBJECT_CODE", subjectId);
            paramData.put("context", context);
        }

        HashMap<String, Object> reqFromData = new HashMap<>();


        if (mGroups != null && mGroups.size() > 0) {
            for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group group : mGroups) {
                ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item> items = group.getItems();

                for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item item : items) {
                    setReqValue(item, reqFromData);
                }
            }
        }

        paramData.put("formData", reqFromData);

        ((MdmService) RetrofitManager
                .getInstance("saveFormValueById", MdmService.class)
                .getService())
                .saveFormValueById(MdmCmnUtils.createRequestBody(param))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<MdmStringValueEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loading(false);
                    }

                    @Override
                    public void onNext(MdmStringValueEntity stringValueEntity) {
                        // getData() is the saved form value id, which afterSaveType1 sends as
                        // formValueId.
                        if (stringValueEntity.isSuccess()) {
                            if (mdmFormCallback != null) {
                                mdmFormCallback.OnMdmFormSave(stringValueEntity.getData());
                            }
                        } else {
                            // A failed response without errors hides the dialog and shows no
                            // message.
                            loading(false);
                            if (stringValueEntity.getErrors() != null && stringValueEntity.getErrors().size() > 0) {
                                Toast.makeText(context, stringValueEntity.getErrors().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Ends the type 0 chain by hiding the dialog that subjectBaseInfoMdmSave left open. The
     * callback gets "" because no id is produced.
     */
    private void afterSaveType0(OnTriggerActionCompleted callback) {
        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        if (callback != null) {
            callback.actionCompleted("");
        }

        loading(false);
    }

    // 根据itemOid获取值
    private String getValueByItemOid(String itemOid) {
        // Returns the first value of the last item with this oid, or "" when there is no such item
        // or it is empty.
        String value = "";
        if (mGroups != null && mGroups.size() > 0) {
            for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group group : mGroups) {
                ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item> items = group.getItems();

                for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item item : items) {
                    if (itemOid.equals(item.getItemOid())) {
                        if (item.getValue() != null && item.getValue().size() > 0) {
                            value = item.getValue().get(0);
                        }
                    }
                }
            }
        }

        return value;
    }

    /**
     * Builds the add request from fixed item oids, with "" for any that are missing. realNameFlag
     * is true only when the value is exactly "yes". provinceList is sent only if the intention
     * view was ever created. Supplier ids come from the stored account; if none is found they are
     * left out.
     */
    private void afterSaveType1(OnTriggerActionCompleted callback, String mdmFormValueId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("formId", formId);
        param.put("formValueId", mdmFormValueId);

        String disease = getValueByItemOid("disease");

        param.put("disease", disease);

        String mobile = getValueByItemOid("phone_num");

        param.put("mobile", mobile);

        String name = getValueByItemOid("name");
        param.put("subjectName", name);

        String realNameFlag = getValueByItemOid("real_name_flag");
        param.put("realNameFlag", realNameFlag.equals("yes"));

        if (intentionLocationView != null) {
            param.put("provinceList", intentionLocationView.getRequestList());
        }

        String accountId = PreferenceUtils.getPrefString(context, "accountId", "");

        AccountRoleEntity.DataEntity.SupplierMemberDTO supplierDto = AccountRoleInfoUtils.getSupplierDto(context, accountId);
        if (supplierDto != null) {
            param.put("supplierId", supplierDto.getSupplierId());
            param.put("supplierMemberId", supplierDto.getId());
        }

        ((MdmService) RetrofitManager
                .getInstance("addSupplierSubject", MdmService.class)
                .getService())
                .addSupplierSubject(MdmCmnUtils.createRequestBody(param))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<MdmAddEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loading(false);
                    }

                    @Override
                    public void onNext(MdmAddEntity addEntity) {
                        // Hidden before either branch, which ends the type 1 chain started in
                        // commonMdmSave.
                        loading(false);

                        if (addEntity.isSuccess()) {
                            Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                            if (callback != null) {
                                // Hands the new subject id to the host. This is the only place
                                // type 1 reports success.
                                callback.actionCompleted(addEntity.getData().getSubjectId());
                            }
                        } else {
                            if (addEntity.getErrors() != null && addEntity.getErrors().size() > 0) {
                                TenantError tenantError = addEntity.getErrors().get(0);
                                Toast.makeText(context, tenantError.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, addEntity.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }
}
