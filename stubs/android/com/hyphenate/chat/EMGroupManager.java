// Stand-in for the Hyphenate chat SDK: group manager over groups kept in memory; a group the app's backend made is created here, as the backend describes it, the first time the code asks for it.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMGroupManager {

    private final EMClient client;
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();
    private final Set<String> destroyed = new HashSet<>();
    private static volatile Directory directory;

    /**
     * The app's backend side of the IM server: the backend makes the groups (name, owner, members)
     * and adds the members who join through it.
     */
    public interface Directory {
        /** {name, owner, member...} of a group the backend made, or null. */
        String[] describe(String groupId);

        /** The ids of the groups the user belongs to. */
        List<String> groupsOf(String user);
    }

    /** Set by the backend stand-in when it starts: from then on the groups here are the backend's. */
    public static void setDirectory(Directory d) {
        EMGroupManager m = EMClient.getInstance().groupManager();
        synchronized (m) {
            directory = d;
            m.groups.clear();
            m.destroyed.clear();
        }
    }

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /**
     * The group with this id. Groups are made by the app's backend; the first lookup creates the
     * group here as the backend describes it (without a backend, with the current user as its
     * owner). A destroyed group stays gone (null).
     */
    synchronized EMGroup findOrCreateGroup(String groupId) {
        if (groupId == null || groupId.isEmpty() || destroyed.contains(groupId)) {
            return null;
        }
        EMGroup group = groups.get(groupId);
        String[] made = directory == null ? null : directory.describe(groupId);
        if (group == null && made != null) {
            group = new EMGroup(groupId, made[0], made[1] == null ? "" : made[1]);
            for (int i = 2; i < made.length; i++) {
                group.addMember(made[i]);
            }
            groups.put(groupId, group);
        } else if (group == null) {
            String owner = client.getCurrentUser();
            group = new EMGroup(groupId, groupId, owner == null ? "" : owner);
            groups.put(groupId, group);
        } else if (made != null && Arrays.asList(made).subList(2, made.length).contains(client.getCurrentUser())) {
            group.addMember(client.getCurrentUser()); // joined through the backend
        }
        return group;
    }

    /**
     * The group as it is here now, or null when no lookup has made it yet or it was destroyed;
     * unlike the lookups, it neither makes the group nor adds the current user back.
     */
    public synchronized EMGroup getGroup(String groupId) {
        return groupId == null || destroyed.contains(groupId) ? null : groups.get(groupId);
    }

    /**
     * The groups the current user owns or belongs to.
     */
    public synchronized List<EMGroup> getAllGroups() {
        List<EMGroup> joined = new ArrayList<>();
        String user = client.getCurrentUser();
        if (directory != null && user != null) {
            for (String groupId : directory.groupsOf(user)) {
                findOrCreateGroup(groupId);
            }
        }
        for (EMGroup group : groups.values()) {
            if (group.hasMember(user)) {
                joined.add(group);
            }
        }
        return joined;
    }

    public void asyncGetJoinedGroupsFromServer(EMValueCallBack<List<EMGroup>> callBack) {
        if (!client.isLoggedInBefore()) {
            callBack.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        callBack.onSuccess(getAllGroups());
    }

    public void asyncGetGroupFromServer(String groupId, EMValueCallBack<EMGroup> callBack) {
        EMGroup group = findOrCreateGroup(groupId);
        if (group == null) {
            callBack.onError(EMError.GROUP_INVALID_ID, "Group does not exist");
        } else {
            callBack.onSuccess(group);
        }
    }

    /**
     * Members other than the owner, pageSize at a time; the cursor is the index of the next page.
     */
    public void asyncFetchGroupMembers(String groupId, String cursor, int pageSize,
                                       EMValueCallBack<EMCursorResult<String>> callBack) {
        EMGroup group = findOrCreateGroup(groupId);
        if (group == null) {
            callBack.onError(EMError.GROUP_INVALID_ID, "Group does not exist");
            return;
        }
        List<String> members = group.getMembers();
        int start = 0;
        try {
            start = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        } catch (NumberFormatException e) {
            start = 0;
        }
        start = Math.min(Math.max(start, 0), members.size());
        int end = Math.min(members.size(), start + Math.max(pageSize, 0));
        EMCursorResult<String> result = new EMCursorResult<>();
        result.setData(new ArrayList<>(members.subList(start, end)));
        result.setCursor(end < members.size() ? String.valueOf(end) : "");
        callBack.onSuccess(result);
    }

    public void asyncChangeGroupName(String groupId, String changedGroupName, EMCallBack callBack) {
        EMGroup group = ownedGroup(groupId, callBack);
        if (group != null) {
            group.setGroupName(changedGroupName);
            callBack.onSuccess();
        }
    }

    public void asyncChangeOwner(String groupId, String newOwner, EMValueCallBack<EMGroup> callBack) {
        EMGroup group = findOrCreateGroup(groupId);
        if (group == null) {
            callBack.onError(EMError.GROUP_INVALID_ID, "Group does not exist");
            return;
        }
        if (!isOwner(group)) {
            callBack.onError(EMError.GROUP_PERMISSION_DENIED, "Only the owner can transfer the group");
            return;
        }
        String oldOwner = group.getOwner();
        group.removeMember(newOwner);
        group.setOwner(newOwner);
        group.addMember(oldOwner);
        callBack.onSuccess(group);
    }

    public void asyncDestroyGroup(String groupId, EMCallBack callBack) {
        EMGroup group = ownedGroup(groupId, callBack);
        if (group != null) {
            synchronized (this) {
                groups.remove(groupId);
                destroyed.add(groupId);
            }
            callBack.onSuccess();
        }
    }

    public void asyncInviteUser(String groupId, String[] newMembers, String reason, EMCallBack callBack) {
        EMGroup group = findOrCreateGroup(groupId);
        if (group == null) {
            callBack.onError(EMError.GROUP_INVALID_ID, "Group does not exist");
            return;
        }
        if (!group.hasMember(client.getCurrentUser())) {
            callBack.onError(EMError.GROUP_PERMISSION_DENIED, "Not a member of the group");
            return;
        }
        if (newMembers != null) {
            for (String member : newMembers) {
                group.addMember(member);
            }
        }
        callBack.onSuccess();
    }

    public void asyncLeaveGroup(String groupId, EMCallBack callBack) {
        EMGroup group = findOrCreateGroup(groupId);
        if (group == null) {
            callBack.onError(EMError.GROUP_INVALID_ID, "Group does not exist");
            return;
        }
        if (isOwner(group)) {
            callBack.onError(EMError.GROUP_PERMISSION_DENIED, "The owner cannot leave the group");
            return;
        }
        group.removeMember(client.getCurrentUser());
        callBack.onSuccess();
    }

    public void asyncRemoveUserFromGroup(String groupId, String username, EMCallBack callBack) {
        EMGroup group = ownedGroup(groupId, callBack);
        if (group != null) {
            group.removeMember(username);
            callBack.onSuccess();
        }
    }

    /**
     * Blocking call: replaces the extension text of the group.
     */
    public EMGroup updateGroupExtension(String groupId, String extension) throws HyphenateException {
        EMGroup group = findOrCreateGroup(groupId);
        if (group == null) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "Group does not exist");
        }
        if (!group.hasMember(client.getCurrentUser())) {
            throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "Not a member of the group");
        }
        group.setExtension(extension);
        return group;
    }

    private boolean isOwner(EMGroup group) {
        String user = client.getCurrentUser();
        return user != null && user.equals(group.getOwner());
    }

    private EMGroup ownedGroup(String groupId, EMCallBack callBack) {
        EMGroup group = findOrCreateGroup(groupId);
        if (group == null) {
            callBack.onError(EMError.GROUP_INVALID_ID, "Group does not exist");
            return null;
        }
        if (!isOwner(group)) {
            callBack.onError(EMError.GROUP_PERMISSION_DENIED, "Only the owner can do this");
            return null;
        }
        return group;
    }
}
