/*
 * Response body describing the account's roles: an operate flag, plus pioneer, supplier member and
 * partner list parts. Only getters are exposed, so the values come from whatever fills the fields.
 * A part that was never set stays null, and the int fields default to zero.
 */
package com.tm.trialnet.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class AccountRoleEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        int isOperate;
        PioneerBaseInfoDTO pioneerBaseInfoDTO;
        SupplierMemberDTO supplierMemberDTO;
        /**
         * Can be null when unset, so check it before iterating.
         */
        ArrayList<PartnerFolderPersonList> partnerFolderPersonList;

        public int getIsOperate() {
            return isOperate;
        }

        public PioneerBaseInfoDTO getPioneerBaseInfoDTO() {
            return pioneerBaseInfoDTO;
        }

        public SupplierMemberDTO getSupplierMemberDTO() {
            return supplierMemberDTO;
        }

        public ArrayList<PartnerFolderPersonList> getPartnerFolderPersonList() {
            return partnerFolderPersonList;
        }

        /**
         * Supplier-side identity; roleType is a plain int code that nothing here interprets.
         */
        public static class SupplierMemberDTO {
            int roleType;
            String supplierId;
            String id;
            String supplierName;
            String memberName;

            public int getRoleType() {
                return roleType;
            }

            public String getSupplierId() {
                return supplierId;
            }

            public String getId() {
                return id;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public String getMemberName() {
                return memberName;
            }
        }

        public static class PartnerFolderPersonList {
            String partnerId;
            String partnerName;

            public String getPartnerId() {
                return partnerId;
            }

            public String getPartnerName() {
                return partnerName;
            }
        }

        /**
         * auditStatus is an int code, and firstLoginAppTime is a string kept as received, not
         * parsed.
         */
        public static class PioneerBaseInfoDTO {
            String id;
            int auditStatus;
            String firstLoginAppTime;

            public String getId() {
                return id;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public String getFirstLoginAppTime() {
                return firstLoginAppTime;
            }
        }
    }
}
