/*
 * A response that holds several sections in one object: a list of IconmenuBean, a list of
 * CiclepictureBean, one SpecialBean and a list of NewsListDataBean. The nested classes are static,
 * so Gson can build them without an outer instance. Any section missing from the JSON stays null
 * rather than empty, so each needs a check before use.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

public class IndexData extends BaseBean {
    private List<IconmenuBean> iconmenu;
    private List<CiclepictureBean> ciclepicture;
    /**
     * One object, not a list; when absent, getSpecial() returns null, and getLogofile() on it
     * throws.
     */
    private SpecialBean special;
    /**
     * Reuses NewsListDataBean, so these items carry the same fields as other news lists.
     */
    private List<NewsListDataBean> hotnews;

    public List<IconmenuBean> getIconmenu() {
        return iconmenu;
    }

    public List<CiclepictureBean> getCiclepicture() {
        return ciclepicture;
    }

    public SpecialBean getSpecial() {
        return special;
    }

    public List<NewsListDataBean> getHotnews() {
        return hotnews;
    }

    /**
     * Four text fields, each mapped to the JSON key of the same name.
     */
    public static class IconmenuBean {
        private String menuname;
        private String menuicon;
        private String restype;
        private String alias;

        public String getMenuname() {
            return menuname;
        }

        public String getMenuicon() {
            return menuicon;
        }

        public String getRestype() {
            return restype;
        }

        public String getAlias() {
            return alias;
        }
    }

    /**
     * restype and externallinks are separate text fields, and this class does not choose between
     * them.
     */
    public static class CiclepictureBean {
        private String id;
        private String restype;
        private String title;
        private String picture;
        private String externallinks;

        public String getId() {
            return id;
        }

        public String getRestype() {
            return restype;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public String getExternallinks() {
            return externallinks;
        }
    }

    public static class SpecialBean {
        private String logofile;

        public String getLogofile() {
            return logofile;
        }
    }
}
