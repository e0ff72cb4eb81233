/*
 * Renders one chat message whose body is a custom event, choosing what to show by the event name
 * and filling it from the body's string parameters. The row's lifecycle runs onInflateView to pick
 * the sent or received layout, then onFindViewById to bind every child view, then onSetUpView,
 * which hides all event containers before revealing and filling the one that matches the event and
 * wiring click handlers that post events on RxBus. The send-state callbacks toggle the progress
 * and failure indicators, and a listener registered on success keeps the group read-count label
 * current. A marked message gets a badge that is positioned after a short delay, once the bubble
 * has been measured.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.event.HuanXinGoEnrollEvent;
import com.hyphenate.easeui.event.HuanXinProjectCardEvent;
import com.hyphenate.easeui.event.HuanXinSendPatientEvent;
import com.hyphenate.easeui.manager.EaseDingMessageHelper;
import com.hyphenate.easeui.model.CustomUserEntity;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.PreferenceUtils;
import com.hyphenate.easeui.utils.RxBus;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drives views and fields that it does not declare: progressBar, statusView, bubbleLayout,
 * timeStampView, the avatar and nick views, ackedView, message, context, showSenderType and isEdit
 * all come from EaseChatRow. Every field below is bound once in onFindViewById and then re-filled
 * on each onSetUpView call.
 */
public class EaseChatRowCustom extends EaseChatRow {

    private TextView contentView;
    private TextView singleLinkContent;
    private TextView textSizeView;
    private ImageView mType;
    private LinearLayout mFileContainer;
    private LinearLayout mImageContainer;
    private SimpleDraweeView imageCover;
    private RelativeLayout mVideoContainer;
    private SimpleDraweeView videoCover;
    private LinearLayout mVideoFloat;
    private LinearLayout mInviteApplyContainer;
    private TextView mWrite;
    private SimpleDraweeView projectCover;
    private TextView projectName;
    private TextView mNotification;
    private ImageView mSelect;
    /**
     * Wraps the bubble and acts as the tap target in multi-select mode. onSetUpView checks it for
     * null before attaching or clearing the click listener.
     */
    private LinearLayout mBubbleContainer;
    private LinearLayout mLLEnrollContainer;
    private TextView mEnrollName;
    private SimpleDraweeView mEnrollCover;
    private TextView mEnrollProjectName;
    /**
     * Badge shown over a marked message. Its left margin is set from the bubble's measured width
     * in the delayed block at the end of onSetUpView.
     */
    private LinearLayout mMark;
    private LinearLayout mProjectCardContainer;
    private SimpleDraweeView mIvZmLink;
    private TextView mZmLinkTitle;
    private TextView mZmLinkContent;
    private TextView mProjectCardName;
    private SimpleDraweeView mIvCardProject;
    private LinearLayout mPatientCard;
    private TextView mPatientAvatar;
    private TextView mPatientName;
    private TextView mPatientDisease;
    private LinearLayout mZmLinkCardContainer;

    /**
     * Builds the row only from the direction flag. The message is supplied later, before
     * onSetUpView reads it.
     */
    public EaseChatRowCustom(Context context, boolean isSender) {
        super(context, isSender);
    }

    /**
     * Builds the row already tied to a message, its adapter position and the owning adapter. All
     * setup is left to EaseChatRow.
     */
    public EaseChatRowCustom(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // When showSenderType is false the received-customer layout is inflated, otherwise the
        // sent one. Both layouts must contain every id looked up in onFindViewById, because the
        // casts there assume each view exists with the stated type.
        inflater.inflate(!showSenderType ? R.layout.ease_row_received_customer : R.layout.ease_row_sent_customer, this);
    }

    @Override
    protected void onFindViewById() {
        // The casts fix each id to a concrete view class. onSetUpView later casts imageCover's
        // layout params to LinearLayout.LayoutParams and videoCover's and mMark's to
        // RelativeLayout.LayoutParams, so the parent types in both layouts have to match those
        // casts.
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        singleLinkContent = (TextView) findViewById(R.id.tv_single_link_content);
        textSizeView = (TextView) findViewById(R.id.tv_size);
        mType = (ImageView) findViewById(R.id.iv_type);
        mFileContainer = (LinearLayout) findViewById(R.id.ll_file_container);
        mImageContainer = (LinearLayout) findViewById(R.id.ll_image_container);
        imageCover = (SimpleDraweeView) findViewById(R.id.iv_cover);
        mVideoContainer = (RelativeLayout) findViewById(R.id.ll_video_container);
        videoCover = (SimpleDraweeView) findViewById(R.id.iv_video_cover);
        mVideoFloat = (LinearLayout) findViewById(R.id.ll_float);
        mInviteApplyContainer = (LinearLayout) findViewById(R.id.ll_invite_apply_container);
        projectCover = (SimpleDraweeView) findViewById(R.id.iv_project_cover);
        projectName = (TextView) findViewById(R.id.tv_project_name);
        mWrite = (TextView) findViewById(R.id.tv_write);
        mNotification = (TextView) findViewById(R.id.tv_system_notification);
        mLLEnrollContainer = (LinearLayout) findViewById(R.id.ll_invite_enroll_container);
        mEnrollName = (TextView) findViewById(R.id.tv_enroll_name);
        mEnrollCover = (SimpleDraweeView) findViewById(R.id.iv_enroll_project_cover);
        mEnrollProjectName = (TextView) findViewById(R.id.tv_enroll_project_name);
        mSelect = (ImageView) findViewById(R.id.iv_select);
        mBubbleContainer = (LinearLayout) findViewById(R.id.ll_bubble_container);
        mMark = (LinearLayout) findViewById(R.id.ll_mark);
        mProjectCardContainer = (LinearLayout) findViewById(R.id.ll_project_card_container);
        mIvZmLink = (SimpleDraweeView) findViewById(R.id.iv_zm_link_card);
        mZmLinkTitle = (TextView) findViewById(R.id.tv_zm_link_title);
        mZmLinkContent = (TextView) findViewById(R.id.tv_zm_link_card_content);
        mProjectCardName = (TextView) findViewById(R.id.tv_project_card_name);
        mIvCardProject = (SimpleDraweeView) findViewById(R.id.iv_card_project);
        mPatientCard = (LinearLayout) findViewById(R.id.ll_patient_card_container);
        mPatientAvatar = (TextView) findViewById(R.id.tv_patient_avatar);
        mPatientName = (TextView) findViewById(R.id.tv_patient_name);
        mPatientDisease = (TextView) findViewById(R.id.tv_disease_name);
        mZmLinkCardContainer = (LinearLayout) findViewById(R.id.ll_zm_link_card_container);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSetUpView() {
        // Progress and failure indicators apply only to outgoing messages. For received messages
        // they are left as the layout or the base class set them.
        if (message.direct() == EMMessage.Direct.SEND) {
            if (message.status() == EMMessage.Status.INPROGRESS) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.INVISIBLE);
            }
            if (message.status() == EMMessage.Status.FAIL) {
                statusView.setVisibility(View.VISIBLE);
            } else {
                statusView.setVisibility(View.GONE);
            }
        }
        // Assumes the body is an EMCustomMessageBody. Any other body type makes the cast throw
        // here, before anything is shown.
        EMCustomMessageBody customEMMessageBody = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = customEMMessageBody.getParams();
        Log.i("HuanXin", "event type:" + customEMMessageBody.event() + " params:" + params);
        String fileName;
        String fileSize;
        String fileUrl;
        String subjectName;

        // These three parameters are read for every event but only used by the file, image and
        // video branches. The pioneer-invite branch discards fileUrl and takes its path from
        // preferences instead.
        fileName = params.get("fileName");
        fileSize = params.get("fileSize");
        fileUrl = params.get("fileUrl");
        subjectName = "";


        // Resets every event container, the notification line and the single link text before the
        // event is examined. A view that was previously bound to another event therefore shows
        // only the container chosen below, and the timestamp and bubble are visible unless a
        // branch hides them again.
        mFileContainer.setVisibility(View.GONE);
        mImageContainer.setVisibility(View.GONE);
        mVideoContainer.setVisibility(View.GONE);
        mInviteApplyContainer.setVisibility(View.GONE);
        mLLEnrollContainer.setVisibility(View.GONE);
        mProjectCardContainer.setVisibility(View.GONE);
        mPatientCard.setVisibility(View.GONE);
        timeStampView.setVisibility(View.VISIBLE);
        bubbleLayout.setVisibility(View.VISIBLE);
        mNotification.setVisibility(View.GONE);
        singleLinkContent.setVisibility(View.GONE);
        mZmLinkCardContainer.setVisibility(View.GONE);

        // Default look for custom events: the customer bubble drawable with zero padding. Only the
        // zm-link branch swaps in the ordinary chat bubble and an 8dp padding.
        int padding = 0;
        bubbleLayout.setBackgroundResource(!showSenderType ? R.drawable.tms_customer_receiver : R.drawable.tms_customer_send);
        bubbleLayout.setPadding(0, 0, 0, 0);

        if (mBubbleContainer != null) {
            // In edit mode a tap on the bubble hands the chat target, message id and the fileId
            // parameter to sendMultiSelect. Outside edit mode the listener is removed and the
            // container is made non-clickable, so a listener left over from an earlier edit-mode
            // binding stops firing.
            if (isEdit) {
                mBubbleContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EaseCommonUtils.sendMultiSelect(getContext(), message.getTo(), message.getMsgId(), params.get("fileId"));
                    }
                });
            } else {
                mBubbleContainer.setOnClickListener(null);
                mBubbleContainer.setClickable(false);
            }
        }

        // The select indicator appears only in edit mode for messages that checkHasSelectButton
        // accepts. Its selected state mirrors whether hasMultiSelect already records this message
        // id for the chat target.
        if (isEdit && mSelect != null) {
            if (EaseCommonUtils.checkHasSelectButton(message)) {
                mSelect.setVisibility(VISIBLE);
                if (EaseCommonUtils.hasMultiSelect(getContext(), message.getTo(), message.getMsgId())) {
                    mSelect.setSelected(true);
                } else {
                    mSelect.setSelected(false);
                }
            } else {
                mSelect.setVisibility(GONE);
            }

        } else {
            mSelect.setVisibility(GONE);
        }

        // File card: shows the name, a human-readable size and an icon chosen from the extension.
        if ("tms-file".equals(customEMMessageBody.event())) {
            mFileContainer.setVisibility(View.VISIBLE);
            contentView.setText(fileName);
            try {
                textSizeView.setVisibility(View.VISIBLE);
                // Long.parseLong throws on a null or non-numeric size, and the catch then hides
                // the size label. Each unit step divides the float value by 1024 again and prints
                // two decimals. For example 500 gives "500B", 2048 lies between 1024 and 1048576
                // and gives 2048/1024 = "2.00K", and 5242880 gives 5242880/1024/1024 = "5.00M".
                Long bytes = Long.parseLong(fileSize);
                if (bytes < 1024) {
                    textSizeView.setText(bytes + "B");
                } else if (bytes < 1024 * 1024) {
                    float size = Float.parseFloat(fileSize);
                    DecimalFormat df = new DecimalFormat("0.00");
                    textSizeView.setText(df.format(size / 1024) + "K");
                } else if (bytes < 1024 * 1024 * 1024) {
                    float size = Float.parseFloat(fileSize);
                    DecimalFormat df = new DecimalFormat("0.00");
                    textSizeView.setText(df.format(size / 1024 / 1024) + "M");
                } else {
                    float size = Float.parseFloat(fileSize);
                    DecimalFormat df = new DecimalFormat("0.00");
                    textSizeView.setText(df.format(size / 1024 / 1024 / 1024) + "G");
                }
            } catch (Exception e) {
                textSizeView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(fileName)) {
                // The regex splits on literal dots, and the last piece is taken as the extension,
                // compared case-insensitively. For example "report.final.PDF" gives "pdf" and the
                // PDF icon, while "README" has a single piece "readme" and falls to the generic
                // icon. A name made only of dots splits into an empty array, so the length check
                // leaves the icon unchanged.
                String[] nameParts = fileName.split("\\.");
                if (nameParts == null || nameParts.length <= 0) {

                } else {
                    switch (nameParts[nameParts.length - 1].toLowerCase()) {
                        case "png":
                        case "jpg":
                        case "jpeg":
                        case "gif":
                        case "bmp":
                        case "webp":
                            mType.setImageResource(R.drawable.ico_picture);
                            break;
                        case "doc":
                        case "docx":
                            mType.setImageResource(R.drawable.ico_word);
                            break;
                        case "xls":
                        case "xlsx":
                            mType.setImageResource(R.drawable.ico_excel);
                            break;
                        case "ppt":
                        case "pptx":
                            mType.setImageResource(R.drawable.ico_ppt);
                            break;
                        case "pdf":
                            mType.setImageResource(R.drawable.ico_pdf);
                            break;
                        default:
                            mType.setImageResource(R.drawable.ico_else);
                    }
                }
            }

        } else if ("zm-card-link".equals(customEMMessageBody.event())) {
            String title = params.get("title");
            String linkContent = params.get("linkContent");
            String icon = params.get("fileUrl");
            String desc = params.get("desc");
            mZmLinkCardContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(icon)) {
                mIvZmLink.setVisibility(VISIBLE);
                mIvZmLink.setImageURI(icon);
            } else {
                mIvZmLink.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(title)) {
                mZmLinkTitle.setVisibility(VISIBLE);
                mZmLinkTitle.setText(title);
            } else {
                mZmLinkTitle.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(desc)) {
                subjectName = desc;
            } else {
                if (!TextUtils.isEmpty(linkContent)) {
                    if (linkContent.startsWith("patientDetail")) {
                        subjectName = "患者详情";
                    } else {
                        subjectName = linkContent;
                    }
                }
            }
            mZmLinkContent.setText(subjectName);
        } else if ("zm-link".equals(customEMMessageBody.event())) {
            String title = params.get("title");
            String linkContent = params.get("linkContent");
            if (!TextUtils.isEmpty(title)) {
                subjectName = title;
            } else {
                if (!TextUtils.isEmpty(linkContent)) {
                    if (linkContent.startsWith("patientDetail")) {
                        subjectName = "患者详情";
                    } else {
                        subjectName = linkContent;
                    }
                }
            }


            singleLinkContent.setVisibility(View.VISIBLE);
            singleLinkContent.setText(subjectName);
            singleLinkContent.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);   //下划线
            singleLinkContent.getPaint().setAntiAlias(true);//抗锯齿
            bubbleLayout.setBackgroundResource(!showSenderType ? R.drawable.ease_chat_bubble_receive_bg : R.drawable.ease_chat_bubble_send_bg);
            padding = (int) EaseCommonUtils.dip2px(context, 8);
            bubbleLayout.setPadding(padding, padding, padding, padding);

        } else if ("zm-pioneer-invite-code".equals(customEMMessageBody.event())) {
            // the QR code path comes only from the cached preference map
            fileUrl = "";
            // Two preference lookups chain together. The first is a JSON object mapping ids to
            // image paths, and the second is the id stored for this chat target under a key
            // suffixed with message.getTo(). The path is used only when both are present, the JSON
            // parses and the map contains that id. Any parse failure is swallowed and leaves
            // fileUrl empty.
            String prefString = PreferenceUtils.getPrefString(context, "pioneer_qr_code_list", "");
            String pioneerId = PreferenceUtils.getPrefString(context, "current_chat_pioneer_key_" + message.getTo(), "");
            if (!TextUtils.isEmpty(prefString) && !TextUtils.isEmpty(pioneerId)) {
                try {
                    Gson gson = new Gson();
                    HashMap<String, String> hashMap = gson.fromJson(prefString, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    if (hashMap != null && hashMap.containsKey(pioneerId)) {
                        fileUrl = hashMap.get(pioneerId);
                    }
                } catch (Exception e) {
                }
            }
            // The image is shown only for a non-empty path that exists on local storage. In every
            // other case the image container stays hidden.
            if (TextUtils.isEmpty(fileUrl) || !new File(fileUrl).exists()) {
                mImageContainer.setVisibility(View.GONE);
            } else {
                // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight
                // without allocating pixels. setLimitSize then fits these raw dimensions against a
                // 200dp limit, and the two results it returns are converted with dip2px before
                // they are applied as the cover's size.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(fileUrl, options);
                int width = options.outWidth;
                int height = options.outHeight;
                int limit = (int) EaseCommonUtils.dip2px(context, 200);
                int[] size = EaseCommonUtils.setLimitSize(limit, width, height, context);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageCover.getLayoutParams();
                linearParams.width = (int) EaseCommonUtils.dip2px(context, size[0]);
                linearParams.height = (int) EaseCommonUtils.dip2px(context, size[1]);
                imageCover.setLayoutParams(linearParams);
                mImageContainer.setVisibility(View.VISIBLE);
                ImageRequest imageRequest = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(fileUrl.startsWith("http") ? fileUrl : "file://" + fileUrl))
                        .setResizeOptions(new ResizeOptions((int) EaseCommonUtils.dip2px(context, width / 4.0F), (int) EaseCommonUtils.dip2px(context, height / 4.0F)))
                        .build();
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setOldController(imageCover.getController())
                        .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        })
                        .setAutoPlayAnimations(false)
                        .build();
                imageCover.setController(controller);
            }
        } else if ("tms-image".equals(customEMMessageBody.event())) {
            // Image message: getCacheImages maps the fileUrl parameter to the path actually
            // loaded, whose "http" prefix decides between a network and a file URI below.
            fileUrl = EaseCommonUtils.getCacheImages(fileUrl, context);
            // The cover defaults to 100dp square. The width and height parameters are read as dp
            // values and replace the default through dip2px. A missing or non-numeric width keeps
            // both defaults, but if only the height fails, the width has already been replaced.
            // For example width "120" and height "80" on a 2.0-density screen give 240 by 160
            // pixels.
            double width = EaseCommonUtils.dip2px(context, 100);
            double height = EaseCommonUtils.dip2px(context, 100);
            try {
                width = EaseCommonUtils.dip2px(context, Float.parseFloat(params.get("width")));
                height = EaseCommonUtils.dip2px(context, Float.parseFloat(params.get("height")));
            } catch (Exception e) {

            }
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageCover.getLayoutParams();
            linearParams.width = (int) width;
            linearParams.height = (int) height;
            imageCover.setLayoutParams(linearParams);
            mImageContainer.setVisibility(View.VISIBLE);
            // Quarter-size resize hint: the pixel width and height are divided by 4 and passed
            // through dip2px again. The old controller is handed to the builder so the drawee can
            // reuse it, and animations do not autoplay for still images.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(fileUrl.startsWith("http") ? fileUrl : "file://" + fileUrl))
                    .setResizeOptions(new ResizeOptions((int) EaseCommonUtils.dip2px(context, (float) width / 4), (int) EaseCommonUtils.dip2px(context, (float) height / 4)))
                    .build();
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(imageCover.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    })
                    .setAutoPlayAnimations(false)
                    .build();
            imageCover.setController(controller);
        } else if ("tms-video".equals(customEMMessageBody.event())) {

            // Video message: the thumbnail is sized like the image branch (100dp default, or the
            // width and height parameters in dp), and the play overlay gets the same size so it
            // covers the thumbnail exactly. Unlike the image branch, the URI prefix is applied to
            // fileUrl itself before sizing, and animated thumbnails autoplay.
            mVideoFloat.setVisibility(View.VISIBLE);
            fileUrl = EaseCommonUtils.getCacheImages(fileUrl, context);
            fileUrl = fileUrl.startsWith("http") ? fileUrl : "file://" + fileUrl;
            double width = EaseCommonUtils.dip2px(context, 100);
            double height = EaseCommonUtils.dip2px(context, 100);
            try {
                width = EaseCommonUtils.dip2px(context, Float.parseFloat(params.get("width")));
                height = EaseCommonUtils.dip2px(context, Float.parseFloat(params.get("height")));
            } catch (Exception e) {
                Log.i("sendVideo", "errrr:" + e.getMessage());
            }
            RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) videoCover.getLayoutParams();
            coverParams.width = (int) width;
            coverParams.height = (int) height;
            videoCover.setLayoutParams(coverParams);

            RelativeLayout.LayoutParams floatParams = (RelativeLayout.LayoutParams) mVideoFloat.getLayoutParams();
            floatParams.width = (int) width;
            floatParams.height = (int) height;
            mVideoFloat.setLayoutParams(floatParams);

            mVideoContainer.setVisibility(View.VISIBLE);
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(fileUrl))
                    .setResizeOptions(new ResizeOptions((int) EaseCommonUtils.dip2px(context, (float) width / 4), (int) EaseCommonUtils.dip2px(context, (float) height / 4)))
                    .build();
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(videoCover.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    })
                    .setAutoPlayAnimations(true)
                    .build();
            videoCover.setController(controller);
        } else if ("tms-invite-apply-event".equals(customEMMessageBody.event())) {
            // Invite-apply prompt: hides the bubble, timestamp, avatar and nickname, so only the
            // prompt container remains. The project name, cover and id all come from preferences
            // rather than the message. Tapping the write action posts a HuanXinGoEnrollEvent with
            // the stored project id and empty subject and form ids.
            bubbleLayout.setVisibility(View.GONE);
            timeStampView.setVisibility(GONE);
            userAvatarView.setVisibility(GONE);
            mAvatar.setVisibility(GONE);
            usernickView.setVisibility(GONE);
            mInviteApplyContainer.setVisibility(View.VISIBLE);
            mWrite.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    RxBus.getInstance().post(new HuanXinGoEnrollEvent(PreferenceUtils.getPrefString(context, "hx_invite_project_id", ""), "", ""));
                }
            });
            projectName.setText(PreferenceUtils.getPrefString(context, "hx_invite_project_name", ""));
            projectCover.setImageURI(PreferenceUtils.getPrefString(context, "hx_invite_project_cover", ""));
        } else if ("tms-create-group".equals(customEMMessageBody.event())) {
            // System notice for group creation: the bubble, avatars and nickname are hidden and
            // only the centred notification line shows. The operator parameter is JSON for one
            // user, and the display name is the user's name plus " · " and the identity name when
            // one is present. A missing parameter makes Gson return null, and the resulting
            // exception in the catch clears the text.
            bubbleLayout.setVisibility(View.GONE);
            userAvatarView.setVisibility(GONE);
            mAvatar.setVisibility(GONE);
            mInviteApplyContainer.setVisibility(View.GONE);
            usernickView.setVisibility(GONE);
            try {
                mNotification.setVisibility(View.VISIBLE);
                String operatorParams = params.get("operator");
                Gson gson = new Gson();
                CustomUserEntity user = gson.fromJson(operatorParams, new TypeToken<CustomUserEntity>() {
                }.getType());
                String operatorName = user.getName();
                if (!TextUtils.isEmpty(user.getIdentityName())) {
                    operatorName = operatorName + " · " + user.getIdentityName();
                }
                mNotification.setText(operatorName + " 创建了聊天");
            } catch (Exception e) {
                mNotification.setText("");
            }
        } else if ("tms-change-link-project".equals(customEMMessageBody.event())) {
            // Notice that the linked project changed, quoting the projectName parameter. A missing
            // parameter is concatenated as "null" rather than raising, so the catch does not clear
            // it.
            bubbleLayout.setVisibility(View.GONE);
            userAvatarView.setVisibility(GONE);
            mAvatar.setVisibility(GONE);
            mInviteApplyContainer.setVisibility(View.GONE);
            usernickView.setVisibility(GONE);
            try {
                mNotification.setVisibility(View.VISIBLE);
                String projectNameTxt = params.get("projectName");
                mNotification.setText("关联项目变更为「" + projectNameTxt + "」");
            } catch (Exception e) {
                mNotification.setText("");
            }
        } else if ("tms-recall".equals(customEMMessageBody.event())) {
            // Recall notice: the operator JSON is parsed like the create-group notice. When the
            // stored accountId preference equals the operator's id, the first-person wording is
            // used, otherwise the operator's display name is shown. A missing operator or a parse
            // failure leaves the text empty.
            bubbleLayout.setVisibility(View.GONE);
            userAvatarView.setVisibility(GONE);
            mAvatar.setVisibility(GONE);
            mInviteApplyContainer.setVisibility(View.GONE);
            usernickView.setVisibility(GONE);
            try {
                mNotification.setVisibility(View.VISIBLE);
                String operatorParams = params.get("operator");
                Gson gson = new Gson();
                CustomUserEntity user = gson.fromJson(operatorParams, new TypeToken<CustomUserEntity>() {
                }.getType());
                String operatorName = user.getName();
                if (!TextUtils.isEmpty(user.getIdentityName())) {
                    operatorName = operatorName + " · " + user.getIdentityName();
                }
                String accountId = PreferenceUtils.getPrefString(context, "accountId", "");
                if (accountId.equals(user.getId())) {
                    mNotification.setText("您撤回了一条消息");
                } else {
                    mNotification.setText(operatorName + " 撤回了一条消息");
                }
            } catch (Exception e) {
                mNotification.setText("");
            }
        } else if ("tms-enroll".equals(customEMMessageBody.event())) {
            // Enrollment card: the cover and project name are each hidden when their parameter is
            // empty, and the headline prefixes the message's nickName attribute, or an empty
            // string. The listener captures the projectId, subjectId and formId read here, so a
            // tap posts the ids of the message that was bound when it was set.
            bubbleLayout.setVisibility(GONE);
            mLLEnrollContainer.setVisibility(View.VISIBLE);
            try {
                String projectCoverUrl = params.get("projectCoverUrl");
                String projectNameTxt = params.get("projectName");
                String projectId = params.get("projectId");
                String subjectId = params.get("subjectId");
                String formId = params.get("formId");
                if (!TextUtils.isEmpty(projectCoverUrl)) {
                    mEnrollCover.setImageURI(projectCoverUrl);
                    mEnrollCover.setVisibility(VISIBLE);
                } else {
                    mEnrollCover.setVisibility(GONE);
                }
                if (!TextUtils.isEmpty(projectNameTxt)) {
                    mEnrollProjectName.setVisibility(VISIBLE);
                    mEnrollProjectName.setText(projectNameTxt);
                } else {
                    mEnrollProjectName.setVisibility(GONE);
                }
                String nickName = message.getStringAttribute("nickName", "");
                mEnrollName.setText(nickName + "报名了项目");
                //点击跳转
                mLLEnrollContainer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RxBus.getInstance().post(new HuanXinGoEnrollEvent(projectId, subjectId, formId));
                    }
                });
            } catch (Exception e) {
            }
        } else if ("tms-project-card".equals(customEMMessageBody.event())) {
            // Project card: the name comes from the projectName parameter and the icon from a
            // fixed remote image. A tap posts a HuanXinProjectCardEvent with the projectId
            // parameter captured at bind time.
            bubbleLayout.setVisibility(GONE);
            mProjectCardContainer.setVisibility(VISIBLE);
            String projectName = params.get("projectName");
            String projectId = params.get("projectId");
            mProjectCardName.setText(projectName);
            mIvCardProject.setImageURI("https://files.example/resources/project_card_icon.png");
            mProjectCardContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxBus.getInstance().post(new HuanXinProjectCardEvent(projectId));
                }
            });
        } else if ("tms-patient-card".equals(customEMMessageBody.event())) {
            // Patient card: a fixed avatar label, the subjectName parameter as the name, and the
            // disease line hidden when diseaseName is empty. A tap posts a HuanXinSendPatientEvent
            // carrying the subjectId, subjectType and authRange parameters.
            bubbleLayout.setVisibility(GONE);
            mPatientCard.setVisibility(VISIBLE);
            String subjectId = params.get("subjectId");
            String patientName = params.get("subjectName");
            String diseaseName = params.get("diseaseName");
            String subjectType = params.get("subjectType");
            String authRange = params.get("authRange");
            mPatientAvatar.setText("患者");
            mPatientName.setText(patientName);
            if (TextUtils.isEmpty(diseaseName)) {
                mPatientDisease.setVisibility(GONE);
            } else {
                mPatientDisease.setText(diseaseName);
                mPatientDisease.setVisibility(VISIBLE);
            }
            mPatientCard.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxBus.getInstance().post(new HuanXinSendPatientEvent(subjectId, subjectType, authRange));
                }
            });
        } else if ("tms-change-group-owner".equals(customEMMessageBody.event())) {
            // Ownership notice: the same display-name rule as the other notices, read from the
            // owner parameter. Any parse failure leaves the text empty.
            bubbleLayout.setVisibility(View.GONE);
            userAvatarView.setVisibility(GONE);
            mAvatar.setVisibility(GONE);
            mInviteApplyContainer.setVisibility(View.GONE);
            usernickView.setVisibility(GONE);
            try {
                mNotification.setVisibility(View.VISIBLE);
                String operatorParams = params.get("owner");
                Gson gson = new Gson();
                CustomUserEntity user = gson.fromJson(operatorParams, new TypeToken<CustomUserEntity>() {
                }.getType());
                String operatorName = user.getName();
                if (!TextUtils.isEmpty(user.getIdentityName())) {
                    operatorName = operatorName + " · " + user.getIdentityName();
                }
                mNotification.setText(operatorName + " 成为管理员");
            } catch (Exception e) {
                mNotification.setText("");
            }
        } else if ("tms-join-group".equals(customEMMessageBody.event())) {
            // Join notice: the display name is built from the newMember parameter, which holds
            // JSON for a single user.
            bubbleLayout.setVisibility(View.GONE);
            userAvatarView.setVisibility(GONE);
            mAvatar.setVisibility(GONE);
            mInviteApplyContainer.setVisibility(View.GONE);
            usernickView.setVisibility(GONE);
            try {
                mNotification.setVisibility(View.VISIBLE);
                String operatorParams = params.get("newMember");
                Gson gson = new Gson();
                CustomUserEntity user = gson.fromJson(operatorParams, new TypeToken<CustomUserEntity>() {
                }.getType());
                String operatorName = user.getName();
                if (!TextUtils.isEmpty(user.getIdentityName())) {
                    operatorName = operatorName + " · " + user.getIdentityName();
                }
                mNotification.setText(operatorName + " 加入聊天");
            } catch (Exception e) {
                mNotification.setText("");
            }
        } else if ("tms-quit-group".equals(customEMMessageBody.event())) {
            // Leave notice: the member parameter is a JSON array, and only its first entry is
            // named. A null or empty list skips setText, and a parse failure clears the text.
            bubbleLayout.setVisibility(View.GONE);
            userAvatarView.setVisibility(GONE);
            mAvatar.setVisibility(GONE);
            mInviteApplyContainer.setVisibility(View.GONE);
            usernickView.setVisibility(GONE);
            try {
                mNotification.setVisibility(View.VISIBLE);
                String operatorParams = params.get("member");

                Gson gson = new Gson();
                List<CustomUserEntity> members = gson.fromJson(operatorParams, new TypeToken<List<CustomUserEntity>>() {
                }.getType());
                if (members != null && members.size() > 0) {
                    CustomUserEntity user = members.get(0);
                    String operatorName = user.getName();
                    if (!TextUtils.isEmpty(user.getIdentityName())) {
                        operatorName = operatorName + " · " + user.getIdentityName();
                    }
                    mNotification.setText(operatorName + " 已离开聊天");
                }

            } catch (Exception e) {
                mNotification.setText("");
            }
        } else if ("tms-add-group-member".equals(customEMMessageBody.event())) {
            bubbleLayout.setVisibility(View.GONE);
            userAvatarView.setVisibility(GONE);
            mAvatar.setVisibility(GONE);
            mInviteApplyContainer.setVisibility(View.GONE);
            usernickView.setVisibility(GONE);
            // Add-member notice is built from two independent parts, and a failure in either
            // leaves only that part empty. For example an operator "A" with identity "Dr" and
            // members "B" and "C" (C with identity "N") join as "A · Dr" plus the invite word,
            // then "B", a list separator and "C· N", then the joined suffix. When both parts are
            // empty the line is blank.
            mNotification.setVisibility(View.VISIBLE);
            String operatorName = "";
            try {
                String operatorParams = params.get("operate");
                Gson gson = new Gson();
                CustomUserEntity user = gson.fromJson(operatorParams, new TypeToken<CustomUserEntity>() {
                }.getType());
                operatorName = user.getName();
                if (!TextUtils.isEmpty(user.getIdentityName())) {
                    operatorName = operatorName + " · " + user.getIdentityName();
                }
            } catch (Exception e) {
                operatorName = "";
            }
            // The invite word is appended only when an operator name exists, so a notice without
            // an operator starts directly with the member names.
            if (!TextUtils.isEmpty(operatorName)) operatorName += " 邀请 ";
            String memberName = "";
            try {
                String operatorParams = params.get("member");

                Gson gson = new Gson();
                List<CustomUserEntity> members = gson.fromJson(operatorParams, new TypeToken<List<CustomUserEntity>>() {
                }.getType());
                if (members != null && members.size() > 0) {
                    for (int i = 0; i < members.size(); i++) {
                        CustomUserEntity customUserEntity = members.get(i);
                        memberName += customUserEntity.getName();
                        if (!TextUtils.isEmpty(customUserEntity.getIdentityName())) {
                            memberName += "· " + customUserEntity.getIdentityName();
                        }
                        // Separators go between names only, never after the last one. The joined
                        // suffix is added afterwards only when at least one name was collected.
                        if (i != members.size() - 1) {
                            memberName += "、";
                        }
                    }
                }
            } catch (Exception err) {
                Log.i("HuanXin", "err2:" + err.getMessage());
            }
            if (!TextUtils.isEmpty(memberName)) memberName += " 加入聊天";
            String notificationTxt = operatorName + memberName;
            mNotification.setText(notificationTxt);
        }

        // Marked messages get a badge placed near the bubble's right edge. Unmarked ones hide it
        // here, which also clears a badge left from an earlier binding.
        if (EaseCommonUtils.isMsgMarked(getContext(), message.getTo(), message.getMsgId())) {
            // wait briefly so the bubble is measured before positioning the mark
            final String markedMsgId = message.getMsgId();
            // A background thread sleeps 100ms and then switches to the UI thread, because setting
            // the margin needs a measured bubble width. The cast requires the row's context to be
            // an Activity. If it is not, or the sleep is interrupted, the catch swallows the
            // exception and the badge is not shown.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(100);
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The row may have been rebound to another message during the
                                // delay. The captured id check stops this message's badge from
                                // being applied to the wrong row.
                                if (message == null || !markedMsgId.equals(message.getMsgId())) {
                                    return;
                                }
                                // The left margin is the measured bubble width minus 24dp. For
                                // example a 300px bubble at density 2.0 gives 300 - 48 = 252px. A
                                // zero width skips the repositioning but still makes the badge
                                // visible at its existing margin.
                                if (bubbleLayout.getMeasuredWidth() != 0) {
                                    RelativeLayout.LayoutParams markParams = (RelativeLayout.LayoutParams) mMark.getLayoutParams();
                                    markParams.leftMargin = bubbleLayout.getMeasuredWidth() - (int) EaseCommonUtils.dip2px(getContext(), 24);
                                    mMark.setLayoutParams(markParams);
                                }
                                mMark.setVisibility(VISIBLE);
                            }
                        });
                    } catch (Exception e) {

                    }
                }
            }).start();

        } else {
            mMark.setVisibility(GONE);
        }
    }

    /**
     * Receives the updated list of users who acknowledged a ding message, and forwards only its
     * size. It is registered for this row's message in onMessageSuccess.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> userList) {
            onAckUserUpdate(userList.size());
        }
    };

    /**
     * Only outgoing rows that have an ackedView show a read count. The update is posted to the
     * view's queue, so this method can be called from a non-UI thread. The count is formatted into
     * the group_ack_read_count string resource.
     */
    public void onAckUserUpdate(final int count) {
        if (ackedView == null || !isSender()) {
            return;
        }
        ackedView.post(new Runnable() {
            @Override
            public void run() {
                ackedView.setVisibility(VISIBLE);
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
            }
        });
    }

    @Override
    protected void onMessageCreate() {
        // Entering the created state shows the spinner and hides the failure marker. Both views
        // are null-checked because a layout may omit them.
        Log.i("roamMsg", "onMessageCreate");
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onMessageSuccess() {
        // On success both indicators are hidden. For a ding message sent by this user, the label
        // is seeded from message.groupAckCount() before later changes arrive through the listener.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }

        if (isSender()) {
            if (EaseDingMessageHelper.get().isDingMessage(message) && ackedView != null) {
                ackedView.setVisibility(VISIBLE);
                int ackCount = message.groupAckCount();
                // Now we set the current ack count directly from message.groupAckCount();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), ackCount));
            }
        }
        // Registers the listener for every successful message, not only ding messages. Later
        // acknowledgements then reach onAckUserUpdate through userUpdateListener.
        EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener);
    }

    @Override
    protected void onMessageError() {
        // super.onMessageError runs first, and then the spinner is hidden and the failure marker
        // shown, so these visibility settings are the ones left in place.
        super.onMessageError();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (statusView != null) {
            statusView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onMessageInProgress() {
        // In-progress matches the created state: spinner visible, failure marker hidden, each
        // guarded against a missing view.
        Log.i("roamMsg", "onMessageInProgress");
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
