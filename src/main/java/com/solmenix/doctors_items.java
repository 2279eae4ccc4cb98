package com.solmenix;

/**
 * One doctors row as filled by getDoctors and searchadv. Phones stay strings so that leading zeros
 * survive and LIKE matches them as text. Fields are package-private, so code in com.solmenix
 * can set them without the setters.
 */
public class doctors_items {

    int num_doct;
    String name_doct;
    int num_sp;
    String adress_doct;
    String tel1_doct ;
    String tel2_doct;
    String email_doct ;
    int wilaya_doct ;
    String description_doct ;


    public int getNum_doct() {
        return num_doct;
    }

    public void setNum_doct(int numdoct) {
        num_doct = numdoct;
    }

    public String getName_doct() {
        return name_doct;
    }

    public void setName_doct(String namedoct) {
        name_doct = namedoct;
    }

    public int getNum_sp() {
        return num_sp;
    }

    public void setNum_sp(int numsp) {
        num_sp = numsp;
    }

    public String getAdress_doct() {
        return adress_doct;
    }

    public void setAdress_doct(String adressdoct) {
        adress_doct = adressdoct;
    }

    public String getTel1_doct() {
        return tel1_doct;
    }

    public void setTel1_doct(String tel1doct) {
        tel1_doct = tel1doct;
    }

    public String getTel2_doct() {
        return tel2_doct;
    }

    public void setTel2_doct(String tel2doct) {
        tel2_doct = tel2doct;
    }

    public String getEmail_doct() {
        return email_doct;
    }

    public void setEmail_doct(String emaildoct) {
        email_doct = emaildoct;
    }

    public int getWilaya_doct() {
        return wilaya_doct;
    }

    public void setWilaya_doct(int wilayadoct) {
        wilaya_doct = wilayadoct;
    }

    public String getDescription_doct() {
        return description_doct;
    }

    public void setDescription_doct(String descriptiondoct) {
        description_doct = descriptiondoct;
    }







}
