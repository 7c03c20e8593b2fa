/*
 * Plain stand-in for the game SDK (sign-in, billing, account pages): one friend of a role.
 */
package cn.kkk.gamesdk.base.entity;

public class RoleFriend {
    private final int roleId;
    private final int intimacy;
    private final int nexusid;
    private final String nexusname;

    public RoleFriend(int roleId, int intimacy, int nexusid, String nexusname) {
        this.roleId = roleId;
        this.intimacy = intimacy;
        this.nexusid = nexusid;
        this.nexusname = nexusname;
    }

    @Override
    public String toString() {
        return "RoleFriend{roleId=" + roleId + ", intimacy=" + intimacy + ", nexusid=" + nexusid + ", nexusname=" + nexusname + "}";
    }
}
