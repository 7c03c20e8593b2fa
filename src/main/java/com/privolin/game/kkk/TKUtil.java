/*
 * Connects the game engine layer to a payment and role SDK. It loads a boolean logo setting from a
 * bundled asset into static state, forwards the engine callback target name, and turns JSON
 * strings from the game into KKKGameChargeInfo and KKKGameRoleData objects. The converters never
 * throw on bad JSON: they print the stack trace and return whatever object they had filled so far.
 * SetKkkLogoConfig must run before IsLogoWithoutCom can report the configured value; until then it
 * reports false.
 */
package com.privolin.game.kkk;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import cn.kkk.gamesdk.base.entity.KKKGameChargeInfo;
import cn.kkk.gamesdk.base.entity.KKKGameRoleData;
import cn.kkk.gamesdk.base.entity.RoleFriend;

import com.privolin.game.utils.SDKCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TKUtil {
    private static final String TAG="unity";


    /**
     * Only SetKkkLogoConfig writes this flag. It keeps its previous value (false at start) when
     * the asset is missing or unreadable, or when it lacks the key.
     */
    private static boolean mIsLogoWithoutCom = false;
    public static boolean IsLogoWithoutCom() {
        return mIsLogoWithoutCom;
    }
    public static void SetKkkLogoConfig(Context context) {
        // 从本地获取logo配置
        StringBuilder jsonData = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            AssetManager assetManager = context.getAssets();
            // Lines are appended without separators, which is harmless for JSON because line
            // breaks are only whitespace there.
            bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open("kkk_logo_config.json")));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                jsonData.append(line);
            }
        } catch (IOException e) {
            // After a read failure the builder is empty or partial, so the parse below fails and
            // the flag stays unchanged.
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty string makes the JSONObject constructor throw JSONException, so a missing asset
        // ends in this catch and does not crash.
        try {
            JSONObject jsonObject = new JSONObject(jsonData.toString());
            // getBoolean throws when the key is absent or not a boolean, which also leaves the
            // flag as it was.
            mIsLogoWithoutCom = jsonObject.getBoolean("use_logo_without_com");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 设置Unity 的 MonoBehavior类型的对象的名字
    public static void SetObjectName(String objName, String method ){
        Log.d(TAG, "3k_Q5MainActivity gameObjectName: " + objName
                + "; gameObjectMethod: " + method);
        // Only forwards to SDKCallback; the log line is the only other work done here.
        SDKCallback.SetObjectName(objName, method);
    }

    // 数据转化
    public static KKKGameChargeInfo json2ChargeData(String json) {
        Log.d(TAG, "3k_Q5MainActivity json3ChargeData: " + json);
        // The object is created before parsing, so the method always returns an object and never
        // null, even when the input is not valid JSON.
        KKKGameChargeInfo chargeData = new KKKGameChargeInfo();
        try {
            // Fields read with getString or getInt are required. The first missing one throws, and
            // every setter after it is skipped. For example, JSON without "des" gives an object
            // with amount, productIdCp, productName, callbackURL and callBackInfo set, but no
            // charge amount, server or role fields.
            JSONObject object = new JSONObject(json);
            // 充值金额
            chargeData.setAmount(object.optInt("amount", 100));
            // 游戏侧充值ID
            chargeData.setProductIdCp(object.getString("productIdCp"));
            // 商品名称
            chargeData.setProductName(object.getString("productName"));
            // 游戏支付结果通知URL
            chargeData.setCallbackURL(object.getString("callbackURL"));
            // 游戏的透传信息
            chargeData.setCallBackInfo(object.optString("callbackInfo", "Q5loadDev"));
            // 商品描述
            chargeData.setDes(object.getString("des"));
            // 充值数量
            chargeData.setChargeMount(object.getInt("chargeMount"));
            // 当前用户所在服务器编号
            chargeData.setServerId(object.optString("serverId", "1"));
            // 当前用户所在服务器名称
            chargeData.setServerName(object.optString("serverName", "Q5Server"));
            // 当前用户角色名称
            chargeData.setRoleName(object.getString("roleName"));
            // 当前用户角色ID
            chargeData.setRoleId(object.getString("roleId"));
            // 充值兑换比例 默认10
            chargeData.setRate(object.optInt("rate", 10));
            // 当前用户角色等级
            chargeData.setRoleLevel(object.optString("roleLevel", "0"));
            // 当前用户所属工会名称
            chargeData.setSociaty(object.optString("sociaty", "none"));
            // 当前用户角色拥有平台币余额
            chargeData.setLastMoney(object.optString("lastMoney", "0"));
            // 当前用户角色VIP等级
            chargeData.setVipLevel(object.optString("vipLevel", "1"));
            // 工会等级
            chargeData.setSociatylevel(object.optString("sociatyLevel", ""));
            // Fort and pet levels default to empty strings when the game does not send them.
            chargeData.setFortlevel(object.optString("fortLevel", ""));
            chargeData.setPetlevel(object.optString("petLevel", ""));
            // 当前用户角色渠道id
            chargeData.setCpRoleChannelId(null);
            // cp渠道用户唯一标识
            chargeData.setCpSign(null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return chargeData;
    }

    public static KKKGameRoleData json2ExtendData(String json) {
        KKKGameRoleData extData = new KKKGameRoleData();
        try {
            // Works like json2ChargeData: fields are filled in order until the first missing
            // required key, and the rest stay unset.
            JSONObject object = new JSONObject(json);
            // 角色id
            extData.setRoleId(object.getString("roleId"));
            // 角色名字
            extData.setRoleName(object.getString("roleName"));
            // 角色等级
            extData.setRoleLevel(object.getString("roleLevel"));
            // 服务器id
            extData.setServerId(object.getString("serverId"));
            // 服务器名称
            extData.setServerName(object.getString("serverName"));
            // VIP等级
            extData.setVipLevel(object.getString("vipLevel"));
            // 角色元宝
            extData.setUserMoney(object.getString("userMoney"));
            // 角色创建时间
            extData.setRoleCTime(object.getString("roleCTime"));
            // 角色性别，可不传
            extData.setGender(object.optString("gender", ""));
            // 职业ID，可不传
            extData.setProfessionId(object.optString("professionId", "0"));
            // 职业，必传
            extData.setProfession(object.getString("profession"));
            // 战斗力，可不传
            extData.setPower(object.optString("power", "0"));
            // 公会/帮派/部落分组Id，可不传
            extData.setPartyId(object.optString("partyId", "0"));
            // 公会/帮派/部落名称，可不传
            extData.setPartyName(object.optString("partyName", "none"));
            // 公会/帮派/部落 角色ID，可不传
            extData.setPartyRoleId(object.optString("partyRoleId", "0"));
            // 公会/帮派/部落 角色名字，必传
            extData.setPartyRoleName(object.getString("partyRoleName"));
            // 公会/帮派/部落 等级，可不传
            extData.setPartyLevel(object.optString("partyLevel", ""));
            // 堡垒等级，可不传
            extData.setFortLevel(object.optString("fortLevel", ""));
            // 宠物等级，可不传
            extData.setPetLevel(object.optString("petLevel", ""));
            // 好友关系列表（必传）RoleFriend
            JSONArray array = object.getJSONArray("friends");
            // The list is handed to extData only after every entry parses. A single bad friend
            // entry throws out of the loop, so no friend list is set at all, while the role fields
            // above stay set.
            List<RoleFriend> friends = new ArrayList<>();
            // getJSONArray throws instead of returning null when "friends" is missing or not an
            // array, so that case ends in the catch block.
            if (array != null) {
                for (int i = 0; i < array.length(); ++i) {
                    JSONObject temp = array.getJSONObject(i);
                    // Each friend needs integer roleId and nexusid and a string nexusname;
                    // intimacy defaults to 0. An empty array gives an empty list.
                    friends.add(new RoleFriend(temp.getInt("roleId"),
                            temp.optInt("intimacy", 0),
                            temp.getInt("nexusid"),
                            temp.getString("nexusname")));
                }
            }
            extData.setFriendList(friends);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extData;
    }
}
