package com.tm.trialnet.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class AccountRoleEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        public static class SupplierMemberDTO {
            String roleType;
            String supplierId;
            String id;
            String supplierName;
            String memberName;

            public String getRoleType() {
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

        public static class PioneerBaseInfoDTO {
            String id;

            public String getId() {
                return id;
            }
        }
    }
}
