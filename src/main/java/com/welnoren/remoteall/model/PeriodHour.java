/*
 * Plain mutable holder of eight int values, one per period-named field, each with a getter and
 * setter and no other logic. A new instance starts with all eight at 0.
 */
package com.welnoren.remoteall.model;

public class PeriodHour {
    /**
     * Setters accept any int, negatives included, and nothing ties the eight fields together, so
     * no total or range check is kept here.
     */
    private int period03;
    private int period36;
    private int period69;
    private int period912;
    private int period1215;
    private int period1518;
    private int period1821;
    private int period2124;

    public int getPeriod03() {
        return period03;
    }

    public void setPeriod03(int period03) {
        this.period03 = period03;
    }

    public int getPeriod36() {
        return period36;
    }

    public void setPeriod36(int period36) {
        this.period36 = period36;
    }

    public int getPeriod69() {
        return period69;
    }

    public void setPeriod69(int period69) {
        this.period69 = period69;
    }

    public int getPeriod912() {
        return period912;
    }

    public void setPeriod912(int period912) {
        this.period912 = period912;
    }

    public int getPeriod1215() {
        return period1215;
    }

    public void setPeriod1215(int period1215) {
        this.period1215 = period1215;
    }

    public int getPeriod1518() {
        return period1518;
    }

    public void setPeriod1518(int period1518) {
        this.period1518 = period1518;
    }

    public int getPeriod1821() {
        return period1821;
    }

    public void setPeriod1821(int period1821) {
        this.period1821 = period1821;
    }

    public int getPeriod2124() {
        return period2124;
    }

    public void setPeriod2124(int period2124) {
        this.period2124 = period2124;
    }


}
