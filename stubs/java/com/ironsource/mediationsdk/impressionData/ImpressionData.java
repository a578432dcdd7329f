// Stand-in for the ironSource SDK (not served on Maven Central): the data of one ad impression.
package com.ironsource.mediationsdk.impressionData;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionData {
    private final String adUnit;
    private final String adNetwork;
    private final String instanceName;
    private final String placement;
    private final Double revenue;

    public ImpressionData(String adUnit, String adNetwork, String instanceName, String placement, Double revenue) {
        this.adUnit = adUnit;
        this.adNetwork = adNetwork;
        this.instanceName = instanceName;
        this.placement = placement;
        this.revenue = revenue;
    }

    public String getAdUnit() { return adUnit; }
    public String getAdNetwork() { return adNetwork; }
    public String getInstanceName() { return instanceName; }
    public String getPlacement() { return placement; }
    public Double getRevenue() { return revenue; }

    /**
     * Holds only these five keys, built from the fields, whereas the real SDK's impression data
     * carries more, such as country and auction id.
     */
    public JSONObject getAllData() {
        JSONObject json = new JSONObject();
        try {
            json.put("adUnit", adUnit);
            json.put("adNetwork", adNetwork);
            json.put("instanceName", instanceName);
            json.put("placement", placement);
            json.put("revenue", revenue);
        } catch (JSONException ignored) {
        }
        return json;
    }

    @Override
    public String toString() {
        return getAllData().toString();
    }
}
