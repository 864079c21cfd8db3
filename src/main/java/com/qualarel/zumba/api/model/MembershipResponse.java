/*
 * Immutable holder for membership status fields, all kept as raw strings.
 */
package com.qualarel.zumba.api.model;

public class MembershipResponse {

    /**
     * The validity and cancellation values are stored unparsed, so any date parsing is left to
     * callers.
     */
    public final String memberValidUntil;
    public final String memberCancelledOn;
    public final String userPid;

    public MembershipResponse(String memberValidUntil, String memberCancelledOn, String userPid) {
        this.memberValidUntil = memberValidUntil;
        this.memberCancelledOn = memberCancelledOn;
        this.userPid = userPid;
    }

    public String getMemberCancelledOn() {
        return memberCancelledOn;
    }

    public String getMemberValidUntil() {
        return memberValidUntil;
    }

    public String getUserPid() {
        return userPid;
    }

}
