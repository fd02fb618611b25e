/*
 * Reuses the FansListFra list screen, changing only the endpoint to collectUserList and the uid to
 * the signed-in user's id.
 */
package com.dorrivik.yqb.ui.fragment.user;

import com.dorrivik.yqb.http.Url;

/**
 * 关注: the users the signed-in user follows (collectUserList).
 */
public class UserAttendFra extends FansListFra {

    @Override
    protected String listUrl() {
        return Url.collectUserList;
    }

    @Override
    protected String listUid() {
        return userId;
    }

    @Override
    public String getTitleName() {
        return "关注";
    }
}
