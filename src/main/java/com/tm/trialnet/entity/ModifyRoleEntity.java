/*
 * Holds one role choice: a role type code, the text to show, an id and a company name, all set
 * together by the constructor and changeable through setters.
 */
package com.tm.trialnet.entity;

public class ModifyRoleEntity {
    int roleType;
    String showContent,companyName;
    String id;

    /**
     * Arguments run roleType, showContent, id, companyName, which differs from field order, so
     * swapping id and companyName compiles silently.
     */
    public ModifyRoleEntity(int roleType, String showContent, String id,String companyName) {
        this.roleType = roleType;
        this.showContent = showContent;
        this.id = id;
        this.companyName=companyName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
