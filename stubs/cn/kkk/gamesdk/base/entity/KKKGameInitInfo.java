/*
 * Plain stand-in for the game SDK (sign-in, billing, account pages): its init settings. toString
 * lists what was set, so the SDK stand-in's log shows it.
 */
package cn.kkk.gamesdk.base.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class KKKGameInitInfo {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setLandScape(boolean landScape) { values.put("landScape", landScape); }

    public void setFloatPosition(int floatPosition) { values.put("floatPosition", floatPosition); }

    public void setXYLocation(float x, float y) { values.put("xyLocation", x + "," + y); }

    public void setRate(int rate) { values.put("rate", rate); }

    public void setProductName(String productName) { values.put("productName", productName); }

    public void setDebug(boolean debug) { values.put("debug", debug); }

    @Override
    public String toString() {
        return "KKKGameInitInfo" + values;
    }
}
