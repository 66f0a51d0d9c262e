/*
 * Mutable holder for one audio row, filled and read by AudioDbEntityDao through the constructor,
 * getters and setters. The playState field is not one of the DAO's mapped properties, so it exists
 * only in memory and is not restored when a row is read back.
 */
package com.zaltabex.libbasecoreui.greendao;

public class AudioDbEntity {
    private Long id;
    private String oss_file;
    private String name;
    private String kind_fst;
    private String kind_scd;
    public int playState;

    /**
     * Parameter order matches the column order that AudioDbEntityDao.readEntity passes in
     * positionally, so reordering parameters would silently swap the String values.
     */
    public AudioDbEntity(Long id, String oss_file, String name, String kind_fst, String kind_scd) {
        this.id = id;
        this.oss_file = oss_file;
        this.name = name;
        this.kind_fst = kind_fst;
        this.kind_scd = kind_scd;
    }

    public AudioDbEntity() {
    }

    public Long getId() {
        return id;
    }

    public String getKind_fst() {
        return kind_fst;
    }

    public String getKind_scd() {
        return kind_scd;
    }

    public String getName() {
        return name;
    }

    public String getOss_file() {
        return oss_file;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKind_fst(String kind_fst) {
        this.kind_fst = kind_fst;
    }

    public void setKind_scd(String kind_scd) {
        this.kind_scd = kind_scd;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOss_file(String oss_file) {
        this.oss_file = oss_file;
    }
}
