/*
 * Holds one wilayet row as getwilayet maps it, with columns 0 to 4 filling the five fields in
 * declaration order. Values are passed through the setters and getters unchanged.
 */
package com.solmenix;

public class wilayet_items {

    private int ID_wilaya;
    private int num_wilaya;
    private String wilaya_ar;
    private String wilaya_fr;
    /**
     * An int, filled by getInt, so a leading zero in the stored phone value is not kept.
     */
    private int tel_wilaya;


    public int getID_wilaya() {
        return ID_wilaya;
    }

    public void setID_wilaya(int id) {
        ID_wilaya = id;
    }

    public int  getNum_wilaya() {
        return num_wilaya;
    }

    public void setNum_wilaya(int numwilaya) {
        num_wilaya = numwilaya;
    }

    public int  getTel_wilaya() {
        return tel_wilaya;
    }

    public void setTel_wilaya(int telwilaya) {
        tel_wilaya = telwilaya;
    }

    public String getWilaya_ar() {
        return wilaya_ar;
    }

    public void setWilaya_ar(String wilayaar) {
        wilaya_ar = wilayaar;
    }

    public String getWilaya_fr() {
        return wilaya_fr;
    }

    public void setWilaya_fr(String wilayafr) {
        wilaya_fr = wilayafr;
    }



}
