/*
 * Holds one specialite row as getSpecialite reads it: column 0 goes into num_sp and column 1 into
 * name_sp.
 */
package com.solmenix;

public class specialite_items {

    private int num_sp;
    private String name_sp;


    public int getNum_sp() {
        return num_sp;
    }

    public void setNum_sp(int numsp) {
        num_sp = numsp;
    }

    public String getName_sp() {
        return name_sp;
    }

    public void setName_sp(String namesp) {
        name_sp = namesp;
    }


}
