// Stand-in for the Adjust SDK (not served on Maven Central): an ad revenue record.
package com.adjust.sdk;

public class AdjustAdRevenue {
    private final String source;
    private Double revenue;
    private String currency;
    private String adRevenueNetwork;
    private String adRevenueUnit;
    private String adRevenuePlacement;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public String getSource() { return source; }
    public Double getRevenue() { return revenue; }
    public String getCurrency() { return currency; }
    public String getAdRevenueNetwork() { return adRevenueNetwork; }
    public void setAdRevenueNetwork(String network) { adRevenueNetwork = network; }
    public String getAdRevenueUnit() { return adRevenueUnit; }
    public void setAdRevenueUnit(String unit) { adRevenueUnit = unit; }
    public String getAdRevenuePlacement() { return adRevenuePlacement; }
    public void setAdRevenuePlacement(String placement) { adRevenuePlacement = placement; }

    @Override
    public String toString() {
        return "AdjustAdRevenue{" + source + ", " + revenue + " " + currency + ", " + adRevenueNetwork
                + ", " + adRevenueUnit + ", " + adRevenuePlacement + "}";
    }
}
