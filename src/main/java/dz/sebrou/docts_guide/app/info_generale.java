package dz.sebrou.docts_guide.app;

/**
 * One info_generale row as filled by DatabaseHelper.getinfo: an info page, the parent it belongs
 * to and its HTML.
 */
public class info_generale {

    private int id_info;
    private int id_parent;
    private String info_html;


    public int getId_info() {
        return id_info;
    }

    public void setId_info(int idinfo) {
        id_info = idinfo;
    }

    public int getId_parent() {
        return id_parent;
    }

    public void setId_parent(int idparent) {
        id_parent = idparent;
    }

    public String getInfo_html() {
        return info_html;
    }

    public void setInfo_html(String infohtml) {
        info_html = infohtml;
    }


}
