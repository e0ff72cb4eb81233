// Stand-in for GroupAvatarsLib: entry point of the group-avatar builder.
package cn.mtjsoft.groupavatarslib;

import android.content.Context;

public final class GroupAvatarsLib {

    private GroupAvatarsLib() {
    }

    public static Builder init(Context context) {
        return new Builder(context);
    }
}
