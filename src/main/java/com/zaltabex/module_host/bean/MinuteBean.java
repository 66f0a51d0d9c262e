/*
 * Holds one minute value as a String together with whether it is selected. Both fields come from
 * the constructor, can be changed through setters, and the minute text is never validated.
 */
package com.zaltabex.module_host.bean;

public class MinuteBean {
    private String minute;
    private boolean select; //是否被选择

    public MinuteBean(String minute, boolean select) {
        this.minute = minute;
        this.select = select;
    }

    public String getMinute() {
        return minute;
    }

    public boolean isSelect() {
        return select;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
