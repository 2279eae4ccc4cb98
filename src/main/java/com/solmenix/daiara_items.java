/*
 * Carries one daiara_dz row as getdaiara maps it, with cursor columns 0 to 6 filling the seven
 * fields in declaration order. Values are set only through the setters and returned unchanged by
 * the getters.
 */
package com.solmenix;

public class daiara_items {

    private int ID_daiara;
    private String daira_ar;
    private int num_daira;
    private int num_wilaya;
    private String daira_fr;
    /**
     * Both coordinates are kept as the strings read from the table; nothing here parses them into
     * numbers.
     */
    private String log_cord;
    private String alt_cord;

    public int getID_daiara() {
        return ID_daiara;
    }

    public void setID_daiara(int id) {
        ID_daiara = id;
    }

    public String getDaira_ar() {
        return daira_ar;
    }

    public void setDaira_ar(String dairaar) {
        daira_ar = dairaar;
    }

    public int getNum_daira() {
        return num_daira;
    }

    public void setNum_daira(int numdaira) {
        num_daira = numdaira;
    }

    public int getNum_wilaya() {
        return num_wilaya;
    }

    public void setNum_wilaya(int numwilaya) {
        num_wilaya = numwilaya;
    }

    public String getDaira_fr() {
        return daira_fr;
    }

    public void setDaira_fr(String dairafr) {
        daira_fr = dairafr;
    }

    public String getLog_cord() {
        return log_cord;
    }

    public void setLog_cord(String logcord) {
       log_cord = logcord;
    }

    public String getAlt_cord() {
        return alt_cord;
    }

    public void setAlt_cord(String altcord) {
        alt_cord = altcord;
    }


}
