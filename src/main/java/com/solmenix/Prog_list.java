/*
 * Plain holder with no logic: each setter stores its argument unchanged and each getter returns
 * the field. Unset int fields therefore read 0 and unset String fields read null.
 */
package com.solmenix;

/**
 * One prog_list row as filled by DatabaseHelper.getProg. getProg2 also uses it for info_generale
 * rows, with only id_info, id_parent and info_html set.
 */
public class Prog_list {

    /**
     * The value the tests identify programs by; for example getProg(2, 0, text) yields one item
     * whose id_prog is 2.
     */
    private int id_prog;
    /**
     * Per BaseListSample2, a category's id_cat equals its row position in the program-category
     * drawer.
     */
    private int id_cat;
    private String name_prog_ar;
    private String name_prog_en;
    private String descript_prog_ar;
    private String os_prog;
    private String license_prog;
    private String website_prog;
    private String image_prog;
    /**
     * On an info row built by getProg2 the program fields above stay at their defaults. Only this
     * field, id_parent and info_html are filled.
     */
    private int id_info;
    private int id_parent;
    private String info_html;


    public int getId_prog() {
        return id_prog;
    }

    public void setId_prog(int idprog) {
        id_prog = idprog;
    }

    public void setId_cat(int idcat) {
        id_cat = idcat;
    }

    public String getName_prog_ar() {
        return name_prog_ar;
    }

    public void setName_prog_ar(String nameprogar) {
        name_prog_ar = nameprogar;
    }

    public void setName_prog_en(String nameprogen) {
        name_prog_en = nameprogen;
    }

    public String getDescript_prog_ar() {
        return descript_prog_ar;
    }

    public void setDescript_prog_ar(String descriptprogar) {
        descript_prog_ar = descriptprogar;
    }

    public String getOs_prog() {
        return os_prog;
    }

    public void setOs_prog(String osprog) {
        os_prog = osprog;
    }

    public String getLicense_prog() {
        return license_prog;
    }

    public void setLicense_prog(String licenseprog) {
        license_prog = licenseprog;
    }

    public String getWebsite_prog() {
        return website_prog;
    }

    public void setWebsite_prog(String websiteprog) {
        website_prog = websiteprog;
    }

    public String getImage_prog() {
        return image_prog;
    }

    public void setImage_prog(String imageprog) {
        image_prog = imageprog;
    }

    public void setId_info(int idinfo) {
        id_info = idinfo;
    }

    public void setId_parent(int idparent) {
        id_parent = idparent;
    }

    public void setInfo_html(String infohtml) {
        info_html = infohtml;
    }


}
