/*
 * Builds the header of a user's profile page: a user card, a horizontally scrolling row of entry
 * cards and a center tab bar, all inflated from one layout and bound by ButterKnife. At
 * construction, init() picks one entry list from isOther and the account's role. addEntryCard then
 * turns each type string into an EntryCardView whose click goes, usually after
 * AppUtils.checkLogin, to the registered OnEntryClickListener. updateStarNumber and
 * updateFissionCode later reach back into the same row by child index, so their indexes depend on
 * the list order chosen in init(). Most other public methods forward straight to the user card or
 * the tab bar.
 */
package com.dalvavan.customerView.userHeaderView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.customerView.centerTabbar.CenterTabBar;
import com.dalvavan.customerView.entryCard.EntryCardView;
import com.dalvavan.customerView.userCard.UserCardView;
import com.dalvavan.mvp.entity.PersonHomeEntity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;

import java.util.ArrayList;

public class UserHeaderContainer extends LinearLayout {

    /**
     * These four views are filled by ButterKnife.bind in the constructor, stay null until then,
     * and are set back to null by the binding's unbind.
     */
    @BindView(R.id.user_card_view)
    UserCardView mUserCard;
    @BindView(R.id.ll_entry_card_container)
    LinearLayout mEntryCardContainer;
    @BindView(R.id.hor_scroll)
    HorizontalScrollView mHor;
    @BindView(R.id.center_tab_bar)
    CenterTabBar mCenterTabBar;
    /**
     * Receives the type string of a clicked entry; it may be null, and every handler checks it
     * before calling.
     */
    private OnEntryClickListener mListener;
    /**
     * Entry lists are in display order, and each card's child index equals its array position,
     * which updateStarNumber and updateFissionCode rely on; pioneers get four cards, with star at
     * index 2 and share at index 3.
     */
    private String[] pioneerEntries = {"collection", "sign", "star", "share"};
    /**
     * Default list for an own profile that is neither pioneer nor partner: star sits at index 1
     * and share at index 2.
     */
    private String[] entries = {"collection", "star", "share"};
    /**
     * Used both for another user's header and for a partner account; its single card sits at index
     * 0.
     */
    private String[] otherEntries = {"star"};
    /**
     * Assigned in the constructor before init() runs; true selects otherEntries and the other_star
     * title.
     */
    private boolean isOther = false;
    /**
     * Last count passed to updateStarNumber; while it is 0 the star card's click sends
     * "star_empty" instead of "star".
     */
    private int joinStarNumber = 0;
    private Context context;

    /**
     * Builds the header for the signed-in account's own profile, with isOther false.
     */
    public UserHeaderContainer(Context context) {
        this(context, false);
    }

    public UserHeaderContainer(Context context, boolean isOther) {
        this(context, null, isOther);
    }

    /**
     * Order matters here: the layout must be inflated and ButterKnife bound before init() fills
     * mEntryCardContainer, and isOther must be assigned first because init() branches on it.
     */
    public UserHeaderContainer(Context context, AttributeSet attrs, boolean isOther) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_user_header_contianer, this);
        this.context = context;
        ButterKnife.bind(this);
        this.isOther = isOther;
        init();

    }

    public void setOnEntryClickListener(OnEntryClickListener listener) {
        mListener = listener;
    }


    /**
     * Another user's header always gets otherEntries. Otherwise the account's role decides, with
     * pioneer checked before partner, so an account reporting both roles gets pioneerEntries.
     */
    private void init() {
        if (isOther) {
            addEntryCard(otherEntries);
        } else {
            if (AccountRoleInfoUtils.isRoleTypePioneer(context, AppUtils.getAccountId())) {
                addEntryCard(pioneerEntries);
            } else if (AccountRoleInfoUtils.isRoleTypePartner(context, AppUtils.getAccountId())) {
                addEntryCard(otherEntries);
            } else {
                addEntryCard(entries);
            }
        }

    }

    public void setAvatar(String name, String url, int radius) {
        mUserCard.setAvatar(name, url, radius);
    }

    public void setName(String name) {
        mUserCard.setName(name);
    }

    public void setPreference(String preference) {
        mUserCard.setPreference(preference);
    }

    /**
     * GONE takes the whole scrolling row out of layout rather than only hiding it; the same value
     * is passed to VdsAgent so it sees the visibility change.
     */
    public void setEntryVisible(boolean isVisible) {
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        mHor.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mHor, visibility);
    }

    public void setIntroduce(String introduce) {
        mUserCard.setIntroduce(introduce);
    }

    public void setNumbers(int zanNumber, int fansNumber, int followNumber) {
        mUserCard.setNumbers(zanNumber, fansNumber, followNumber);
    }

    public void setIsLogin(boolean isLogin) {
        mUserCard.setIsLogin(isLogin);
    }

    /**
     * Stores the count for the star card's click handler and shows it as that card's subtitle: 0
     * gives the no_join_star text, 7 gives "7".
     */
    public void updateStarNumber(int number) {
        joinStarNumber = number;
        if (mEntryCardContainer != null) {
            boolean isPioneer = AccountRoleInfoUtils.isRoleTypePioneer(context, AppUtils.getAccountId());
            boolean isPartner = AccountRoleInfoUtils.isRoleTypePartner(context, AppUtils.getAccountId());
            // position of the "star" card in the entry list chosen by init()
            int index = isOther ? 0 : isPioneer ? 2 : isPartner ? 0 : 1;
            // getChildAt returns null for an index past the end, which the check below turns into
            // a no-op.
            EntryCardView entryCardView = (EntryCardView) mEntryCardContainer.getChildAt(index);
            if (entryCardView != null) {
                entryCardView.setSubTitle(number == 0 ? context.getString(R.string.no_join_star) : "" + number);
            }
        }
    }

    /**
     * Returns the on-screen x and y of the first entry card (collection or star, depending on the
     * list), or {0, 0} when the row is empty or unbound.
     */
    public int[] getLifeDailyPosition() {
        int[] position = new int[2];
        if (mEntryCardContainer != null && mEntryCardContainer.getChildCount() > 0) {
            EntryCardView entryCardView = (EntryCardView) mEntryCardContainer.getChildAt(0);
            entryCardView.getLocationOnScreen(position);
        }
        return position;
    }

    /**
     * Rebuilds the row from scratch: existing cards are removed first so a repeated call does not
     * append duplicates. Each card is added to the container before it is configured, and a type
     * with no matching case stays as an unconfigured card.
     */
    private void addEntryCard(String[] entries) {
        mEntryCardContainer.removeAllViews();
        for (int i = 0; i < entries.length; i++) {
            // Captured as final so the click listeners below can send it to mListener.
            final String type = entries[i];
            final EntryCardView card = new EntryCardView(context);
            mEntryCardContainer.addView(card);
            switch (type) {
                // Like most cases, the click notifies VdsAgent and then runs AppUtils.checkLogin,
                // whose callback forwards the type to mListener.
                case "history": //浏览历史
                    card.setTitle(context.getString(R.string.footmark));
                    card.setSubTitle("");
                    card.setBacImg(R.drawable.bac_foot_mark);
                    card.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            AppUtils.checkLogin(context, new AppUtils.CheckLoginEvent() {
                                @Override
                                public void onCheckLoginCompleted() {
                                    if (mListener != null) {
                                        mListener.onEntryClick(type);
                                    }
                                }
                            });
                        }
                    });
                    break;
                case "star": //我的明星
                    // The title follows isOther, not the role, so a partner's own header
                    // (otherEntries, isOther false) still shows my_star.
                    card.setTitle(isOther ? context.getString(R.string.other_star) : context.getString(R.string.my_star));
                    card.setSubTitle("");
                    card.setBacImg(R.drawable.ico_star_entry);
                    card.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // A logged-in user goes straight to the listener with "star_empty" or
                            // "star", chosen by joinStarNumber. Otherwise checkLogin runs with an
                            // empty callback, so the listener is not told about that click.
                            if (AppUtils.isLogin()) {
                                if (mListener != null) {
                                    mListener.onEntryClick(joinStarNumber == 0 ? "star_empty" : "star");
                                }
                            } else {
                                AppUtils.checkLogin(context, new AppUtils.CheckLoginEvent() {
                                    @Override
                                    public void onCheckLoginCompleted() {

                                    }
                                });
                            }
                        }
                    });
                    break;
                case "life": //生活日常
                    card.setTitle(context.getString(R.string.life_daily));
                    card.setSubTitle("");
                    card.setBacImg(R.drawable.bac_life_daily);
                    card.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            AppUtils.checkLogin(context, new AppUtils.CheckLoginEvent() {
                                @Override
                                public void onCheckLoginCompleted() {
                                    if (mListener != null) {
                                        mListener.onEntryClick(type);
                                    }
                                }
                            });
                        }
                    });
                    break;
                case "train": //我的培训
                    card.setTitle(context.getString(R.string.my_train));
                    card.setSubTitle(context.getString(R.string.go_to_study));
                    card.setBacImg(R.drawable.bac_my_train);
                    card.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            AppUtils.checkLogin(context, new AppUtils.CheckLoginEvent() {
                                @Override
                                public void onCheckLoginCompleted() {
                                    if (mListener != null) {
                                        mListener.onEntryClick(type);
                                    }
                                }
                            });
                        }
                    });
                    break;
                case "share": //分享达人
                    card.setTitle(context.getString(R.string.share_master));
                    card.setSubTitle("");
                    // Sets the initial background by login state; updateFissionCode later replaces
                    // it along with the subtitle and code.
                    if (AppUtils.isLogin()) {
                        card.setBacImg(R.drawable.bac_share_no_login);
                    } else {
                        card.setBacImg(0);
                    }

                    card.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            AppUtils.checkLogin(context, new AppUtils.CheckLoginEvent() {
                                @Override
                                public void onCheckLoginCompleted() {
                                    if (mListener != null) {
                                        mListener.onEntryClick(type);
                                    }
                                }
                            });
                        }
                    });
                    break;
                // Unlike the other cases, this click reaches the listener without going through
                // checkLogin.
                case "card":
                    card.setTitle(context.getString(R.string.card));
                    card.setSubTitle(context.getString(R.string.more_benefits));
                    card.setBacImg(R.drawable.bac_card);
                    card.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            if (mListener != null) {
                                mListener.onEntryClick(type);
                            }
                        }
                    });
                    break;
                case "collection": //我的收藏
                    card.setTitle(context.getString(R.string.collection));
                    card.setSubTitle("");
                    card.setBacImg(R.drawable.bac_collection);
                    card.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            AppUtils.checkLogin(context, new AppUtils.CheckLoginEvent() {
                                @Override
                                public void onCheckLoginCompleted() {
                                    if (mListener != null) {
                                        mListener.onEntryClick(type);
                                    }
                                }
                            });
                        }
                    });
                    break;
                case "zm":
                    card.setTitle(context.getString(R.string.zm));
                    card.setSubTitle("");
                    card.setBacImg(R.drawable.bac_zm);
                    card.setMarginRight(15);
                    card.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            AppUtils.checkLogin(context, new AppUtils.CheckLoginEvent() {
                                @Override
                                public void onCheckLoginCompleted() {
                                    if (mListener != null) {
                                        mListener.onEntryClick(type);
                                    }
                                }
                            });
                        }
                    });
                    break;
                case "sign": //签约入口
                    card.setTitle("招募先锋");
                    card.setSubTitle("");
                    card.setBacImg(R.drawable.icon_sign);
                    card.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            AppUtils.checkLogin(context, new AppUtils.CheckLoginEvent() {
                                @Override
                                public void onCheckLoginCompleted() {
                                    if (mListener != null) {
                                        mListener.onEntryClick(type);
                                    }
                                }
                            });
                        }
                    });
                    // Works only because addView above already gave the card default LinearLayout
                    // params; the 12 dp margin is converted to pixels.
                    LayoutParams params = (LayoutParams) card.getLayoutParams();
                    params.rightMargin = (int) DimenUtil.dp2px(12);
                    card.setLayoutParams(params);
                    break;
            }
        }


    }


    public int getTabIndex() {
        return mCenterTabBar.getTabIndex();
    }

    /**
     * Loads the tab titles and installs a wrapper that forwards each clicked tab's text to the
     * given listener.
     */
    public void initTabs(ArrayList<String> tabs, CenterTabBar.OnTabClickListener listener) {
        mCenterTabBar.setData(tabs);
        mCenterTabBar.setOnTabClickListener(new CenterTabBar.OnTabClickListener() {
            @Override
            public void onClick(String text) {
                listener.onClick(text);
            }
        });
    }

    public void setTabText(int tabIndex, String text) {
        mCenterTabBar.setTabText(tabIndex, text);
    }

    /**
     * Updates the share card, found at index 3 for pioneers and 2 otherwise. A non-empty code
     * shows the share_code subtitle and the code and clears the background; a null or empty code
     * restores the no-login background and blank texts. With the single-card list the index is
     * past the end, getChildAt returns null and nothing changes.
     */
    public void updateFissionCode(String code) {
        if (mEntryCardContainer != null) {
            boolean isPioneer = AccountRoleInfoUtils.isRoleTypePioneer(context, AppUtils.getAccountId());
            int index = isPioneer ? 3 : 2;
            EntryCardView entryCardView = (EntryCardView) mEntryCardContainer.getChildAt(index);
            if (entryCardView != null) {
                if (!TextUtils.isEmpty(code)) {
                    entryCardView.setSubTitle(context.getString(R.string.share_code));
                    entryCardView.setCode(code);
                    entryCardView.setBacImg(0);
                } else {
                    entryCardView.setSubTitle("");
                    entryCardView.setCode("");
                    entryCardView.setBacImg(R.drawable.bac_share_no_login);
                }
            }
        }

    }

    public void setTab(String tab) {
        mCenterTabBar.setTab(tab);
    }

    public void setUserInfo(int followType, String accountId, int identifyLabel, String lectureId, boolean isOther, int memberShipLabel) {
        mUserCard.setUserInfo(followType, accountId, identifyLabel, lectureId, isOther, memberShipLabel);
    }

    public void setDetail(PersonHomeEntity.DataEntity dataEntity) {
        mUserCard.setDetails(dataEntity);
    }

    /**
     * Callback for entry clicks; the argument is a type from the entry arrays, or "star_empty"
     * from the star card.
     */
    public interface OnEntryClickListener {
        void onEntryClick(String type);
    }
}
