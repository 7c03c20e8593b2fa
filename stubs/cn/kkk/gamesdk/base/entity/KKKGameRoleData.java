/*
 * Plain stand-in for the game SDK (sign-in, billing, account pages): a role's data for the role
 * logs. toString lists what was set, so the SDK stand-in's log shows it.
 */
package cn.kkk.gamesdk.base.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each set field in a LinkedHashMap under its setter's name, so toString prints them in
 * first-set order. The friend list is stored as the same object, not copied, and printed by its
 * own toString.
 */
public class KKKGameRoleData {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setRoleId(String roleId) { values.put("roleId", roleId); }

    public void setRoleName(String roleName) { values.put("roleName", roleName); }

    public void setRoleLevel(String roleLevel) { values.put("roleLevel", roleLevel); }

    public void setServerId(String serverId) { values.put("serverId", serverId); }

    public void setServerName(String serverName) { values.put("serverName", serverName); }

    public void setVipLevel(String vipLevel) { values.put("vipLevel", vipLevel); }

    public void setUserMoney(String userMoney) { values.put("userMoney", userMoney); }

    public void setRoleCTime(String roleCTime) { values.put("roleCTime", roleCTime); }

    public void setGender(String gender) { values.put("gender", gender); }

    public void setProfessionId(String professionId) { values.put("professionId", professionId); }

    public void setProfession(String profession) { values.put("profession", profession); }

    public void setPower(String power) { values.put("power", power); }

    public void setPartyId(String partyId) { values.put("partyId", partyId); }

    public void setPartyName(String partyName) { values.put("partyName", partyName); }

    public void setPartyRoleId(String partyRoleId) { values.put("partyRoleId", partyRoleId); }

    public void setPartyRoleName(String partyRoleName) { values.put("partyRoleName", partyRoleName); }

    public void setPartyLevel(String partyLevel) { values.put("partyLevel", partyLevel); }

    public void setFortLevel(String fortLevel) { values.put("fortLevel", fortLevel); }

    public void setPetLevel(String petLevel) { values.put("petLevel", petLevel); }

    public void setFriendList(List<RoleFriend> friendList) { values.put("friendList", friendList); }

    @Override
    public String toString() {
        return "KKKGameRoleData" + values;
    }
}
