/*
 * Mutable holder for one flight record, stored in the FEIJI_BEAN table by FeijiBeanDao, which
 * fills it through the full constructor or the setters and reads it back through the getters.
 * Every field except lksjLongTime is a nullable reference; lksjLongTime is a primitive long, so it
 * is never null and starts at 0.
 */
package com.zaltabex.libbasecoreui.greendao;

public class FeijiBean {

    /**
     * Null until the row is inserted; FeijiBeanDao then writes the generated row id back here.
     */
    private Long id;
    private String cityStart;//起始城市
    private String countryStart;//起始国家
    private String cityEnd;//目的城市
    private String countryEnd;//目的国家
    private String hbh;//航班号
    private String cwdj;//仓位等级
    private String zwh;//座位号
    private String djsj;//登机时间
    private String djsjTime;
    private String djk;//登机口
    private String rqsj;
    private String lksj;//离开时间
    private String ddsj;//到达时间
    /**
     * Primitive, so an entity that never sets it stores 0 in the NOT NULL column LKSJ_LONG_TIME.
     */
    private long lksjLongTime;
    private String betweenTime;

    /**
     * Parameter order mirrors FeijiBeanDao's Properties ordinals 0 to 15, which readEntity passes
     * positionally; moving a parameter would silently swap String values between fields.
     */
    public FeijiBean(Long id, String cityStart, String countryStart,
            String cityEnd, String countryEnd, String hbh, String cwdj,
            String zwh, String djsj, String djsjTime, String djk, String rqsj,
            String lksj, String ddsj, long lksjLongTime, String betweenTime) {
        this.id = id;
        this.cityStart = cityStart;
        this.countryStart = countryStart;
        this.cityEnd = cityEnd;
        this.countryEnd = countryEnd;
        this.hbh = hbh;
        this.cwdj = cwdj;
        this.zwh = zwh;
        this.djsj = djsj;
        this.djsjTime = djsjTime;
        this.djk = djk;
        this.rqsj = rqsj;
        this.lksj = lksj;
        this.ddsj = ddsj;
        this.lksjLongTime = lksjLongTime;
        this.betweenTime = betweenTime;
    }

    /**
     * Leaves every reference field null and lksjLongTime at 0 until the setters run.
     */
    public FeijiBean() {
    }

    public String getBetweenTime() {
        return this.betweenTime;
    }

    public String getCityEnd() {
        return this.cityEnd;
    }

    public String getCityStart() {
        return this.cityStart;
    }

    public String getCountryEnd() {
        return this.countryEnd;
    }

    public String getCountryStart() {
        return this.countryStart;
    }

    public String getCwdj() {
        return this.cwdj;
    }

    public String getDdsj() {
        return this.ddsj;
    }

    public String getDjk() {
        return this.djk;
    }

    public String getDjsj() {
        return this.djsj;
    }

    public String getDjsjTime() {
        return this.djsjTime;
    }

    public String getHbh() {
        return this.hbh;
    }

    public Long getId() {
        return this.id;
    }

    public String getLksj() {
        return this.lksj;
    }

    /**
     * Returned as a primitive, which lets FeijiBeanDao bind it without a null check.
     */
    public long getLksjLongTime() {
        return this.lksjLongTime;
    }

    public String getRqsj() {
        return this.rqsj;
    }

    public String getZwh() {
        return this.zwh;
    }

    public void setBetweenTime(String betweenTime) {
        this.betweenTime = betweenTime;
    }

    public void setCityEnd(String cityEnd) {
        this.cityEnd = cityEnd;
    }

    public void setCityStart(String cityStart) {
        this.cityStart = cityStart;
    }

    public void setCountryEnd(String countryEnd) {
        this.countryEnd = countryEnd;
    }

    public void setCountryStart(String countryStart) {
        this.countryStart = countryStart;
    }

    public void setCwdj(String cwdj) {
        this.cwdj = cwdj;
    }

    public void setDdsj(String ddsj) {
        this.ddsj = ddsj;
    }

    public void setDjk(String djk) {
        this.djk = djk;
    }

    public void setDjsj(String djsj) {
        this.djsj = djsj;
    }

    public void setDjsjTime(String djsjTime) {
        this.djsjTime = djsjTime;
    }

    public void setHbh(String hbh) {
        this.hbh = hbh;
    }

    /**
     * A null id before an insert leaves the key unbound, so SQLite assigns one, which FeijiBeanDao
     * then sets back here.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setLksj(String lksj) {
        this.lksj = lksj;
    }

    public void setLksjLongTime(long lksjLongTime) {
        this.lksjLongTime = lksjLongTime;
    }

    public void setRqsj(String rqsj) {
        this.rqsj = rqsj;
    }

    public void setZwh(String zwh) {
        this.zwh = zwh;
    }


}
