/*
 * Holds the data for one management view. It has three condition lists of ConidtionListData
 * (branches, search contents, themes) and three ranking lists of RankListData (tests, articles,
 * learning ranks). Condition entries are small id, name and code records. Rank entries are wide
 * records holding the fields of all three rankings, and any field not set on an entry stays null.
 * Each list is stored and returned by reference, with no copying or checks.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

public class SeniorManageBean extends BaseBean {

    /**
     * The three condition lists share one type, so passing a branch list to setThemeList would
     * compile without complaint; only the method name tells the lists apart.
     */
    private List<ConidtionListData> branchList;
    private List<ConidtionListData> searchContentList;
    private List<ConidtionListData> themeList;
    private List<RankListData> testList;
    private List<RankListData> articleList;
    private List<RankListData> learnRankList;

    /**
     * Returns the stored list itself, so adding to it changes this bean; it is null until
     * setLearnRankList is called.
     */
    public List<RankListData> getLearnRankList() {
        return learnRankList;
    }

    public void setLearnRankList(List<RankListData> learnRankList) {
        this.learnRankList = learnRankList;
    }

    public List<ConidtionListData> getBranchList() {
        return branchList;
    }

    public void setBranchList(List<ConidtionListData> branchList) {
        this.branchList = branchList;
    }

    public List<ConidtionListData> getSearchContentList() {
        return searchContentList;
    }

    public void setSearchContentList(List<ConidtionListData> searchContentList) {
        this.searchContentList = searchContentList;
    }

    public List<ConidtionListData> getThemeList() {
        return themeList;
    }

    public void setThemeList(List<ConidtionListData> themeList) {
        this.themeList = themeList;
    }

    public List<RankListData> getTestList() {
        return testList;
    }

    public void setTestList(List<RankListData> testList) {
        this.testList = testList;
    }

    public List<RankListData> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<RankListData> articleList) {
        this.articleList = articleList;
    }

    /**
     * Holds one selectable condition: an id, a branch inner code, a name, and a code value with
     * its code name. The class is static nested, so it can be created without a SeniorManageBean
     * instance.
     */
    public static class ConidtionListData {
        private String id;
        private String branchinnercode;
        private String name;
        /**
         * codevalue and codename are set independently, and nothing here keeps them consistent
         * with each other.
         */
        private String codevalue;
        private String codename;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBranchinnercode() {
            return branchinnercode;
        }

        public void setBranchinnercode(String branchinnercode) {
            this.branchinnercode = branchinnercode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCodevalue() {
            return codevalue;
        }

        public void setCodevalue(String codevalue) {
            this.codevalue = codevalue;
        }

        public String getCodename() {
            return codename;
        }

        public void setCodename(String codename) {
            this.codename = codename;
        }
    }

    /**
     * Holds one ranking row. Its fields fall into groups: identity (restype, id, contenttypeid,
     * catalogname), person (username, realname, name), article (title, author, publishdate,
     * source, hitcount), test (themeid, answernum, correctnum, errornum, answertime, correctrate)
     * and learning (learnscore, addtime).
     */
    public static class RankListData {
        private String restype;
        private String id;
        private String contenttypeid;
        private String catalogname;
        private String username;
        private String realname;
        private String name;
        private String title;
        private String author;
        private String publishdate;
        private String source;
        /**
         * hitcount is a String, so sorting rows by it as text would put "9" after "10"; parse it
         * before ordering by number.
         */
        private String hitcount;
        private String themeid;
        /**
         * answernum, correctnum and errornum are kept as given. Nothing here checks that
         * correctnum plus errornum equals answernum, so 10, 8 and 1 would be stored unchanged.
         */
        private String answernum;
        private String correctnum;
        private String errornum;
        private String answertime;
        /**
         * learnscore is also a String and is null until set, so computing totals needs parsing and
         * a null check.
         */
        private String learnscore;
        private String addtime;
        /**
         * correctrate is not derived from correctnum and answernum. With correctnum 8 and
         * answernum 10, the field holds whatever string was set, not necessarily 0.8 or 80%.
         */
        private String correctrate;

        /**
         * The accessors below are not in field order, and each one only reads or writes its own
         * field.
         */
        public String getRestype() {
            return restype;
        }

        public void setRestype(String restype) {
            this.restype = restype;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getThemeid() {
            return themeid;
        }

        public void setThemeid(String themeid) {
            this.themeid = themeid;
        }

        public String getAnswernum() {
            return answernum;
        }

        public void setAnswernum(String answernum) {
            this.answernum = answernum;
        }

        public String getCorrectnum() {
            return correctnum;
        }

        public void setCorrectnum(String correctnum) {
            this.correctnum = correctnum;
        }

        public String getErrornum() {
            return errornum;
        }

        public void setErrornum(String errornum) {
            this.errornum = errornum;
        }

        public String getAnswertime() {
            return answertime;
        }

        public void setAnswertime(String answertime) {
            this.answertime = answertime;
        }

        public String getLearnscore() {
            return learnscore;
        }

        public void setLearnscore(String learnscore) {
            this.learnscore = learnscore;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getCorrectrate() {
            return correctrate;
        }

        public void setCorrectrate(String correctrate) {
            this.correctrate = correctrate;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getPublishdate() {
            return publishdate;
        }

        public void setPublishdate(String publishdate) {
            this.publishdate = publishdate;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getHitcount() {
            return hitcount;
        }

        public void setHitcount(String hitcount) {
            this.hitcount = hitcount;
        }

        public String getContenttypeid() {
            return contenttypeid;
        }

        public void setContenttypeid(String contenttypeid) {
            this.contenttypeid = contenttypeid;
        }

        public String getCatalogname() {
            return catalogname;
        }

        public void setCatalogname(String catalogname) {
            this.catalogname = catalogname;
        }
    }
}
