/*
 * Holds one page of a news list result: a status code and message, the page's NewsListBean items
 * and the total counts. isRequestSuccess decides from the code alone whether the page can be used.
 * Each NewsListBean implements CoverUrlWrapper and turns its optional cover and tag lists into
 * single strings that fall back to an empty string. getReleaseTime cuts the stored time down to
 * the part before the first space.
 */
package com.zensalio.api.model;

import com.zensalio.api.interfaces.CoverUrlWrapper;

import java.util.List;

public class ArticleListResultBean {

    /**
     * Defaults to 0 when never set, and isRequestSuccess treats 0 as a failure.
     */
    private int code;
    private String msg;
    /**
     * Items for this page only. The field is null when never set, so check it before iterating.
     */
    private List<NewsListBean> newsList;
    private int countTotal;
    /**
     * Set separately from countTotal: nothing here works out one from the other.
     */
    private int totoalPage;

    public int getCountTotal() {
        return countTotal;
    }

    public void setCountTotal(int countTotal) {
        this.countTotal = countTotal;
    }

    public int getTotoalPage() {
        return totoalPage;
    }

    public void setTotoalPage(int totoalPage) {
        this.totoalPage = totoalPage;
    }

    public int getCode() {
        return code;
    }
    /**
     * code 大于0且不是905时视为成功
     */
    public boolean isRequestSuccess(){
        // Worked cases: a code of 1 or 200 gives true, 905 gives false, and 0 (the unset default)
        // or any negative code gives false.
        return code>0&&code!=905;
    }
    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsListBean> newsList) {
        this.newsList = newsList;
    }

    /**
     * CoverUrlWrapper callers see only the id, the first cover, the first tag id and the author.
     * Every other field needs the concrete type.
     */
    public static class NewsListBean implements CoverUrlWrapper {

        //资讯id
        private String id;
        //外链
        private String external_url;
        //是否外链
        private int is_external;
        //标题
        private String name;
        //文件路径
        private String filePath;
        private String informationType;
        private String informationTypeTwo;

        /**
         * 标签的名字
         */
        private List<String> tagNames;
        /**
         * 标签的id
         */
        private List<String> tagIds;

        /**
         * Kept apart from imgPathArr and never read by getCoverUrl, so setting only imgPath leaves
         * the cover empty.
         */
        private String imgPath;

        /**
         * 图片类型
         */
        private int img_type;
        /**
         * 资讯头部封面（一个或多个）
         */
        private List<String> imgPathArr;

        //资讯来源
        private String source;

        //资讯日期
        private String releaseTime;
        //备注
        private String note;
        /**
         * Held as a String while is_external is an int, so the two flags must be tested
         * differently.
         */
        private String is_essence;
        private String columnist_id;
        private String data_state_id;

        private String typeName;
        private String typeNameTwo;

        /**
         * 作者
         */
        private String author;
        /**
         * 资讯的新标题
         */
        private String editContentStr;

        private String newsUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExternal_url() {
            return external_url;
        }

        public void setExternal_url(String external_url) {
            this.external_url = external_url;
        }

        /**
         * is_external and external_url are stored separately, and no code here checks one against
         * the other.
         */
        public int getIs_external() {
            return is_external;
        }

        public void setIs_external(int is_external) {
            this.is_external = is_external;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getInformationType() {
            return informationType;
        }

        public void setInformationType(String informationType) {
            this.informationType = informationType;
        }

        public String getInformationTypeTwo() {
            return informationTypeTwo;
        }

        public void setInformationTypeTwo(String informationTypeTwo) {
            this.informationTypeTwo = informationTypeTwo;
        }


        @Override
        public String getCoverUrl() {
            // Only the first cover counts: with two paths in imgPathArr it returns the first one.
            // A null or empty list gives "" rather than null, so callers need no null check.
            return imgPathArr != null && imgPathArr.size() > 0 ? imgPathArr.get(0) : "";
        }

        @Override
        public String getInformationId() {
            // Returns the same id field as getId, exposed through the interface.
            return id;
        }

        @Override
        public String getTagId() {
            // Same rule as getCoverUrl: the first of tagIds, or "" when the list is null or empty.
            return tagIds != null && tagIds.size() > 0 ? tagIds.get(0) : "";
        }

        @Override
        public String getAuthor() {
            // Unlike cover and tag, this returns the raw field, so it can be null.
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        /**
         * Trims lazily and in place. For a stored value "a b c", the first call writes "a" back
         * into the field, so every later read of the object sees only that part. Null values and
         * values without a space come back unchanged.
         */
        public String getReleaseTime() {
            if (releaseTime != null) {
                if (releaseTime.contains(" ")) {
                    // Splitting on a single space keeps the text before the first space. A value
                    // that starts with a space therefore becomes "".
                    releaseTime = releaseTime.split(" ")[0];
                }
            }
            return releaseTime;
        }

        /**
         * Stores the value untrimmed. The cut happens on the next getReleaseTime call.
         */
        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getIs_essence() {
            return is_essence;
        }

        public void setIs_essence(String is_essence) {
            this.is_essence = is_essence;
        }

        public String getColumnist_id() {
            return columnist_id;
        }

        public void setColumnist_id(String columnist_id) {
            this.columnist_id = columnist_id;
        }

        public String getData_state_id() {
            return data_state_id;
        }

        public void setData_state_id(String data_state_id) {
            this.data_state_id = data_state_id;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeNameTwo() {
            return typeNameTwo;
        }

        public void setTypeNameTwo(String typeNameTwo) {
            this.typeNameTwo = typeNameTwo;
        }

        public String getEditContentStr() {
            return editContentStr;
        }

        public void setEditContentStr(String editContentStr) {
            this.editContentStr = editContentStr;
        }


        public int getImg_type() {
            return img_type;
        }

        public void setImg_type(int img_type) {
            this.img_type = img_type;
        }

        /**
         * Returns the stored list itself, so changes made to it also change what getCoverUrl
         * returns.
         */
        public List<String> getImgPathArr() {
            return imgPathArr;
        }

        public void setImgPathArr(List<String> imgPathArr) {
            this.imgPathArr = imgPathArr;
        }

        /**
         * Returns the stored list itself, so editing it changes getTagId's result.
         */
        public List<String> getTagIds() {
            return tagIds;
        }

        public void setTagIds(List<String> tagIds) {
            this.tagIds = tagIds;
        }

        /**
         * Nothing here pairs tagNames with tagIds by position, and getTagId reads only tagIds.
         */
        public List<String> getTagNames() {
            return tagNames;
        }

        public void setTagNames(List<String> tagNames) {
            this.tagNames = tagNames;
        }

        /**
         * Returned exactly as stored, and not combined with external_url or is_external here.
         */
        public String getNewsUrl() {
            return newsUrl;
        }

        public void setNewsUrl(String newsUrl) {
            this.newsUrl = newsUrl;
        }
    }
}
