// Stand-in for the Hyphenate chat SDK: one chat group (name, owner, members, extension), kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {

    private final String groupId;
    private String groupName;
    private String owner;
    private final List<String> members = new ArrayList<>();
    private String extension = "";
    private boolean memberAllowToInvite;

    EMGroup(String groupId, String groupName, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getOwner() {
        return owner;
    }

    void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Members other than the owner.
     */
    public synchronized List<String> getMembers() {
        return new ArrayList<>(members);
    }

    public int getMemberCount() {
        return getMembers().size() + 1;
    }

    synchronized void addMember(String member) {
        if (member != null && !member.equals(owner) && !members.contains(member)) {
            members.add(member);
        }
    }

    synchronized void removeMember(String member) {
        members.remove(member);
    }

    synchronized boolean hasMember(String user) {
        return user != null && (user.equals(owner) || members.contains(user));
    }

    public String getExtension() {
        return extension;
    }

    void setExtension(String extension) {
        this.extension = extension == null ? "" : extension;
    }

    /**
     * Always false here, since nothing sets it; the real SDK returns the group's own setting for
     * member invitations.
     */
    public boolean isMemberAllowToInvite() {
        return memberAllowToInvite;
    }
}
