/*
 * Mutable holder for four product id strings (id_week, id_month, id_year, id_on_time) and one
 * status flag, with a no-argument constructor, a full constructor and a getter and setter for each
 * field. It holds no logic or validation.
 */
package com.welnoren.remoteall.model;

public class ModelConfigIap {
    private String id_week;
    private String id_month;
    private String id_year;
    private String id_on_time;

    private boolean status;

    /**
     * Leaves all four ids null and status false until the setters fill them.
     */
    public ModelConfigIap() {
    }

    public ModelConfigIap(String id_week, String id_month, String id_year, String id_on_time, boolean status) {
        this.id_week = id_week;
        this.id_month = id_month;
        this.id_year = id_year;
        this.id_on_time = id_on_time;
        this.status = status;
    }

    public String getId_week() {
        return id_week;
    }

    public void setId_week(String id_week) {
        this.id_week = id_week;
    }

    public String getId_month() {
        return id_month;
    }

    public void setId_month(String id_month) {
        this.id_month = id_month;
    }

    public String getId_year() {
        return id_year;
    }

    public void setId_year(String id_year) {
        this.id_year = id_year;
    }

    public String getId_on_time() {
        return id_on_time;
    }

    public void setId_on_time(String id_on_time) {
        this.id_on_time = id_on_time;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
