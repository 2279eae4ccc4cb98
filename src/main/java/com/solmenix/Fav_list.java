/*
 * Holds one fav_list row, meaning the entry's own id_fav and the num_doct it refers to, as the
 * getFav methods fill it.
 */
package com.solmenix;

public class Fav_list {

    private int id_fav;
    private int num_doct;


    public int getId_fav() {
        return id_fav;
    }

    public void setId_fav(int id) {
        id_fav = id;
    }

    public int  getNum_doct() {
        return num_doct;
    }

    public void setNum_doct(int idnumdoc) {
        num_doct = idnumdoc;
    }



}
