/*
 * Holds a response describing a password policy as ten int settings in DataEntity. They cover
 * minimum counts of upper case letters, lower case letters, numbers and characters, a minimum
 * length, an error count, an expiry span, a history count and two further contains settings.
 * Nothing here checks a password; the values are only carried to the code that applies them.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class PwdStrategyEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Every setting is a primitive int, so a value the source did not provide reads as 0, the same
     * as an explicit zero. Callers cannot tell a missing rule from a rule of 0.
     */
    public static class DataEntity {
        int minUpperLetterContains;
        int minLowerLetterContains;
        int containsUpperAndLower;
        int minCharacterContains;
        int minNumContains;
        /**
         * No relation between the settings is kept here. For example, nothing ensures minPwdLength
         * is at least minUpperLetterContains plus minLowerLetterContains plus minNumContains, so
         * that check, if needed, falls to the caller.
         */
        int minPwdLength;
        int pwdErrorCount;
        /**
         * pwdExpiredTimeSpace carries no unit in this class; its unit is fixed by whatever
         * supplies and reads it.
         */
        int pwdExpiredTimeSpace;
        int pwdHistoryNum;
        int specialCharacterContains;

        public int getMinUpperLetterContains() {
            return minUpperLetterContains;
        }

        public void setMinUpperLetterContains(int minUpperLetterContains) {
            this.minUpperLetterContains = minUpperLetterContains;
        }

        public int getMinLowerLetterContains() {
            return minLowerLetterContains;
        }

        public void setMinLowerLetterContains(int minLowerLetterContains) {
            this.minLowerLetterContains = minLowerLetterContains;
        }

        public int getContainsUpperAndLower() {
            return containsUpperAndLower;
        }

        public void setContainsUpperAndLower(int containsUpperAndLower) {
            this.containsUpperAndLower = containsUpperAndLower;
        }

        public int getMinCharacterContains() {
            return minCharacterContains;
        }

        public void setMinCharacterContains(int minCharacterContains) {
            this.minCharacterContains = minCharacterContains;
        }

        public int getMinNumContains() {
            return minNumContains;
        }

        public void setMinNumContains(int minNumContains) {
            this.minNumContains = minNumContains;
        }

        public int getMinPwdLength() {
            return minPwdLength;
        }

        public void setMinPwdLength(int minPwdLength) {
            this.minPwdLength = minPwdLength;
        }

        public int getPwdErrorCount() {
            return pwdErrorCount;
        }

        public void setPwdErrorCount(int pwdErrorCount) {
            this.pwdErrorCount = pwdErrorCount;
        }

        public int getPwdExpiredTimeSpace() {
            return pwdExpiredTimeSpace;
        }

        public void setPwdExpiredTimeSpace(int pwdExpiredTimeSpace) {
            this.pwdExpiredTimeSpace = pwdExpiredTimeSpace;
        }

        public int getPwdHistoryNum() {
            return pwdHistoryNum;
        }

        public void setPwdHistoryNum(int pwdHistoryNum) {
            this.pwdHistoryNum = pwdHistoryNum;
        }

        public int getSpecialCharacterContains() {
            return specialCharacterContains;
        }

        public void setSpecialCharacterContains(int specialCharacterContains) {
            this.specialCharacterContains = specialCharacterContains;
        }
    }
}
