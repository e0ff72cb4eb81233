/*
 * Refreshes the signed-in account's roles from the server and caches them per account id through
 * AccountRoleInfoUtils. getAccountRole starts getStarManager and then the role request. Each of
 * these builds a presenter, attaches an anonymous view that will receive the result, and then
 * starts the request, so the results arrive later through those view callbacks. The role callback
 * stores the operate flag, the pioneer record and its audit status, the supplier record, and a
 * partner list with duplicate partner ids removed, and then notifies the listener. A pioneer with
 * no first-login time also triggers pioneerFirstLogin.
 */
package com.dalvavan.utils;

import android.text.TextUtils;
import android.util.Log;

import com.tm.trialnet.entity.AccountRoleEntity;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.app.Application;
import com.dalvavan.mvp.entity.TenantListEntity;
import com.dalvavan.mvp.interactor.impl.AccountRoleInteractorImpl;
import com.dalvavan.mvp.interactor.impl.FirstLoginAppInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ListTenantAndSoftInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AccountRolePresenterImpl;
import com.dalvavan.mvp.presenter.impl.FirstLoginAppPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ListTenantAndSoftPresenterImpl;
import com.dalvavan.mvp.view.AccountRoleView;
import com.dalvavan.mvp.view.FirstLoginAppView;
import com.dalvavan.mvp.view.ListTenantAndSoftsView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ClassName:AccountRoleUtils
 *
 */
public class AccountRoleUtils {

    /**
     * Sets AppUtils' star-manager flag to true when any enabled tenant lists a soft whose id is
     * "cManager", and to false otherwise, including when the response or its data is null. An
     * error leaves the flag untouched, because only the completed callback writes it.
     */
    public static void getStarManager() {
        ListTenantAndSoftPresenterImpl listTenantAndSoftPresenter = new ListTenantAndSoftPresenterImpl(new ListTenantAndSoftInteractorImpl());
        // The view is attached before the request starts, since the result is delivered to that
        // view.
        listTenantAndSoftPresenter.attachView(new ListTenantAndSoftsView() {
            @Override
            public void getListTenantAndSoftsCompleted(TenantListEntity tenantListEntity) {
                boolean isShowStar = false;
                if (tenantListEntity != null && tenantListEntity.getData() != null) {
                    for (int i = 0; i < tenantListEntity.getData().size(); i++) {
                        TenantListEntity.DataEntity dataEntity = tenantListEntity.getData().get(i);
                        // Disabled tenants and tenants with no softs are skipped; for example, a
                        // disabled tenant with cManager followed by an enabled one with cManager
                        // still yields true through the second.
                        if (dataEntity.isEnabled() && dataEntity.getSofts() != null && dataEntity.getSofts().size() > 0) {
                            for (TenantListEntity.DataEntity.Soft soft : dataEntity.getSofts()) {
                                // The loop keeps going after a match, and once the flag is true
                                // nothing sets it back to false.
                                if (soft.getSoftId().equals("cManager")) {
                                    isShowStar = true;
                                }
                            }
                        }
                    }
                }
                AppUtils.setStarManager(isShowStar);
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }
        });
        listTenantAndSoftPresenter.getListTenantAndSoft();
    }

    /**
     * 先驱者首次登录
     */
    public static void pioneerFirstLogin(String pioneerId) {
        FirstLoginAppPresenterImpl firstLoginAppPresenter = new FirstLoginAppPresenterImpl(new FirstLoginAppInteractorImpl());
        firstLoginAppPresenter.attachView(new FirstLoginAppView() {
            @Override
            public void firstLoginAppCompleted(BaseErrorEntity firstLogin) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }
        });
        firstLoginAppPresenter.firstLoginApp(pioneerId);
    }

    public static void getAccountRole(final OnGetAccountRole listener) {
        // getStarManager is started first and runs on its own; nothing here waits for it before
        // the role request is made.
        getStarManager();
        AccountRolePresenterImpl accountRolePresenter = new AccountRolePresenterImpl(new AccountRoleInteractorImpl());
        accountRolePresenter.attachView(new AccountRoleView() {
            @Override
            public void getAccountRoleCompleted(AccountRoleEntity accountRoleEntity) {
                // A null entity ends the callback with nothing stored and no listener call, so the
                // listener hears only of a received entity.
                if (accountRoleEntity != null) {
                    Log.i("KKKKK", "111");
                    // isOperate is true only when getIsOperate equals 1, and any other value
                    // stores false; every store below is keyed by AppUtils.getAccountId.
                    boolean isOperate = accountRoleEntity.getData().getIsOperate() == 1;
                    AccountRoleInfoUtils.setIsOperate(Application.getInstances(), isOperate, AppUtils.getAccountId());
                    Log.i("KKKKK", "222");
                    // A pioneer record counts only when it exists and has a non-empty id. With
                    // audit status 1 the record is stored, otherwise null is stored, and the
                    // status itself is stored in both cases.
                    if (accountRoleEntity.getData().getPioneerBaseInfoDTO() != null && !TextUtils.isEmpty(accountRoleEntity.getData().getPioneerBaseInfoDTO().getId())) {
                        if (accountRoleEntity.getData().getPioneerBaseInfoDTO().getAuditStatus() == 1) {
                            Log.i("KKKKK", "333");
                            AccountRoleInfoUtils.setPioneerDto(Application.getInstances(), accountRoleEntity.getData().getPioneerBaseInfoDTO(), AppUtils.getAccountId());
                            // An audited pioneer whose first-login time is null gets
                            // pioneerFirstLogin sent with that pioneer's id.
                            if (accountRoleEntity.getData().getPioneerBaseInfoDTO().getFirstLoginAppTime() == null) {
                                pioneerFirstLogin(accountRoleEntity.getData().getPioneerBaseInfoDTO().getId());
                            }
                        } else {
                            AccountRoleInfoUtils.setPioneerDto(Application.getInstances(), null, AppUtils.getAccountId());
                        }
                        AccountRoleInfoUtils.setPioneerAuditStatus(Application.getInstances(), accountRoleEntity.getData().getPioneerBaseInfoDTO().getAuditStatus(), AppUtils.getAccountId());
                    } else {
                        AccountRoleInfoUtils.setPioneerDto(Application.getInstances(), null, AppUtils.getAccountId());
                        // Without a usable pioneer record, both the record and the audit status
                        // are overwritten, with null and -1.
                        AccountRoleInfoUtils.setPioneerAuditStatus(Application.getInstances(), -1, AppUtils.getAccountId());
                    }
                    if (accountRoleEntity.getData().getSupplierMemberDTO() != null) {
                        AccountRoleInfoUtils.setSupplierDto(Application.getInstances(), accountRoleEntity.getData().getSupplierMemberDTO(), AppUtils.getAccountId());
                    } else {
                        AccountRoleInfoUtils.setSupplierDto(Application.getInstances(), null, AppUtils.getAccountId());
                    }
                    Log.i("KKKKK", "444");
                    // Partners are deduplicated by partner id, keeping the first entry for each id
                    // in its original order; for example, ids A, B, A, C store A, B, C. A null or
                    // empty list stores null.
                    if (accountRoleEntity.getData().getPartnerFolderPersonList() != null && accountRoleEntity.getData().getPartnerFolderPersonList().size() > 0) {
                        ArrayList<AccountRoleEntity.DataEntity.PartnerFolderPersonList> partnerFolderPersonLists = new ArrayList<>();
                        HashMap<String, String> map = new HashMap<>();
                        for (AccountRoleEntity.DataEntity.PartnerFolderPersonList list : accountRoleEntity.getData().getPartnerFolderPersonList()) {
                            String partnerId = list.getPartnerId();
                            if (!map.containsKey(partnerId)) {
                                partnerFolderPersonLists.add(list);
                            }
                            // Only the map's keys matter: each id is added after its check, so any
                            // later entry with the same id fails containsKey.
                            map.put(partnerId, "");
                        }
                        AccountRoleInfoUtils.setPartnerList(Application.getInstances(), partnerFolderPersonLists, AppUtils.getAccountId());
                    } else {
                        AccountRoleInfoUtils.setPartnerList(Application.getInstances(), null, AppUtils.getAccountId());
                    }
                    if (listener != null) {
                        listener.afterGetAccountRole();
                    }
                }
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                // A role request error shows msg as a short toast, and the listener is not called.
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }
        });
        accountRolePresenter.getAccountRole();
    }

    public interface OnGetAccountRole {
        void afterGetAccountRole();
    }
}
