package com.welnoren.remoteall.model;

/**
 * One entry of the remote-config list "list_test_sub": param names the product slot
 * ("test_year_all", "test_month_all", "test_week_all", "test_lifetime_all") and orderId the product
 * id to buy in it. Read from JSON by Gson.
 */
public class ObjectIDTest {
    private String param;
    private String orderId;

    public ObjectIDTest(String param, String orderId) {
        this.param = param;
        this.orderId = orderId;
    }

    public String getParam() {
        return param;
    }

    public String getOrderId() {
        return orderId;
    }
}
