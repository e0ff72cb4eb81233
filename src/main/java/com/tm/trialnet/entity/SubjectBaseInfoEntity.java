/*
 * Holds one form record: DataEntity gives formId, formValueId, a file count and an OidValueMap
 * whose five fields each wrap one string in a Value. Value.getValue turns a null or empty string
 * into "--", so display code gets printable text, but the OidValueMap fields and the map itself
 * may still be null.
 */
package com.tm.trialnet.entity;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class SubjectBaseInfoEntity extends BaseErrorEntity {


    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity{
        String formId;
        String formValueId;
        /**
         * Primitive int, so 0 means either no files or a count never set.
         */
        int hasFileNum;
        OidValueMap oidValueMap;

        public String getFormId() {
            return formId;
        }

        public void setFormId(String formId) {
            this.formId = formId;
        }

        public String getFormValueId() {
            return formValueId;
        }

        public void setFormValueId(String formValueId) {
            this.formValueId = formValueId;
        }

        public int getHasFileNum() {
            return hasFileNum;
        }

        public void setHasFileNum(int hasFileNum) {
            this.hasFileNum = hasFileNum;
        }

        public OidValueMap getOidValueMap() {
            return oidValueMap;
        }

        public void setOidValueMap(OidValueMap oidValueMap) {
            this.oidValueMap = oidValueMap;
        }

        /**
         * Fields and accessors keep the mixed names as written, such as phone_num with
         * getPhone_num. Each field is a Value object, so getName().getValue() throws
         * NullPointerException when name was never set; the "--" default only covers a Value whose
         * own string is missing.
         */
        public static class OidValueMap{
            Value phone_num;
            Value name;
            Value age;
            Value addWXTime;
            Value disease;

            public Value getPhone_num() {
                return phone_num;
            }

            public void setPhone_num(Value phone_num) {
                this.phone_num = phone_num;
            }

            public Value getName() {
                return name;
            }

            public void setName(Value name) {
                this.name = name;
            }

            public Value getAge() {
                return age;
            }

            public void setAge(Value age) {
                this.age = age;
            }

            public Value getAddWXTime() {
                return addWXTime;
            }

            public void setAddWXTime(Value addWXTime) {
                this.addWXTime = addWXTime;
            }

            public Value getDisease() {
                return disease;
            }

            public void setDisease(Value disease) {
                this.disease = disease;
            }

            public static class Value{
                String value;

                /**
                 * Both null and "" return "--", and "35" returns "35". A single space returns " "
                 * because TextUtils.isEmpty checks length, not blank content. The stored value is
                 * not changed.
                 */
                public String getValue() {
                    if (TextUtils.isEmpty(value)){
                        return "--";
                    }
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
