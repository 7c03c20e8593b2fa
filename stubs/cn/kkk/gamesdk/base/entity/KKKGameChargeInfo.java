/*
 * Plain stand-in for the game SDK (sign-in, billing, account pages): one charge order. toString
 * lists what was set, so the SDK stand-in's log shows it.
 */
package cn.kkk.gamesdk.base.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps each set field in a LinkedHashMap under its setter's name, so toString prints fields in
 * the order first set; setting one again replaces the value but keeps its place. Nothing reads the
 * values back.
 */
public class KKKGameChargeInfo {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setAmount(int amount) { values.put("amount", amount); }

    public void setProductIdCp(String productIdCp) { values.put("productIdCp", productIdCp); }

    public void setProductName(String productName) { values.put("productName", productName); }

    public void setCallbackURL(String callbackURL) { values.put("callbackURL", callbackURL); }

    public void setCallBackInfo(String callBackInfo) { values.put("callBackInfo", callBackInfo); }

    public void setDes(String des) { values.put("des", des); }

    public void setChargeMount(int chargeMount) { values.put("chargeMount", chargeMount); }

    public void setServerId(String serverId) { values.put("serverId", serverId); }

    public void setServerName(String serverName) { values.put("serverName", serverName); }

    public void setRoleName(String roleName) { values.put("roleName", roleName); }

    public void setRoleId(String roleId) { values.put("roleId", roleId); }

    public void setRate(int rate) { values.put("rate", rate); }

    public void setRoleLevel(String roleLevel) { values.put("roleLevel", roleLevel); }

    public void setSociaty(String sociaty) { values.put("sociaty", sociaty); }

    public void setLastMoney(String lastMoney) { values.put("lastMoney", lastMoney); }

    public void setVipLevel(String vipLevel) { values.put("vipLevel", vipLevel); }

    public void setSociatylevel(String sociatylevel) { values.put("sociatylevel", sociatylevel); }

    public void setFortlevel(String fortlevel) { values.put("fortlevel", fortlevel); }

    public void setPetlevel(String petlevel) { values.put("petlevel", petlevel); }

    public void setCpRoleChannelId(String cpRoleChannelId) { values.put("cpRoleChannelId", cpRoleChannelId); }

    public void setCpSign(String cpSign) { values.put("cpSign", cpSign); }

    @Override
    public String toString() {
        return "KKKGameChargeInfo" + values;
    }
}
