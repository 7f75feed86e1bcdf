/*
 * Builds a filtered, paged query for API.Platform.FAQsGet. Seven optional string values can be
 * set: type ID list, single type ID, FAQ ID, keyword, status, page number and page size. They come
 * from the seven-argument constructor or the setters, and getValue places each non-null one in a
 * new map under its field name. No value is required. The class does not check that the page
 * values are numeric or that TypeIDs and TypeID agree; all are passed on as text. Files use the
 * same separate AddFiles/getFile map as the other requests.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class FAQsGetRequest implements RequestInterface<FAQsGetResponse> {
    private static final String METHOD = "API.Platform.FAQsGet";
    private HashMap<String, File> files = new HashMap<String, File>();
    public FAQsGetRequest(){}
    /**
     * Arguments are positional and all strings, so the order TypeIDs, page_no, page_size, FAQID,
     * TypeID, keyword, Status must be matched exactly; swapping two still compiles.
     */
    public FAQsGetRequest(String TypeIDs,String page_no,String page_size,String FAQID,String TypeID,String keyword,String Status){
        this.TypeIDs = TypeIDs;
        this.page_no = page_no;
        this.page_size = page_size;
        this.FAQID = FAQID;
        this.TypeID = TypeID;
        this.keyword = keyword;
        this.Status = Status;
    }

    public void AddFiles(String key, File file) {
        files.put(key,file);
    }

    @Override
    public String method() {
        return METHOD;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // Example: with page_no "1", page_size "20" and keyword "refund" set and the rest null,
        // the map has exactly those three entries. A null field is omitted, but an empty string is
        // still added.
        HashMap<String, Object> mValue = new HashMap<String, Object>();
        if(TypeIDs != null){
            mValue.put("TypeIDs", TypeIDs.toString());
        }
        if(page_no != null){
            mValue.put("page_no", page_no.toString());
        }
        if(page_size != null){
            mValue.put("page_size", page_size.toString());
        }
        if(FAQID != null){
            mValue.put("FAQID", FAQID.toString());
        }
        if(TypeID != null){
            mValue.put("TypeID", TypeID.toString());
        }
        if(keyword != null){
            mValue.put("keyword", keyword.toString());
        }
        if(Status != null){
            mValue.put("Status", Status.toString());
        }

        return mValue;
    }

    @Override
    public HashMap<String, File> getFile() {
        return files;
    }

    //帮助问题类型IDs
    private String TypeIDs;
        public String getTypeIDs(){
            return TypeIDs;
        }

        public void setTypeIDs(String mValue){
            TypeIDs = mValue;
        }

    //当前页
    private String page_no;
        public String getPage_no(){
            return page_no;
        }

        public void setPage_no(String mValue){
            page_no = mValue;
        }

    //页码大小
    private String page_size;
        public String getPage_size(){
            return page_size;
        }

        public void setPage_size(String mValue){
            page_size = mValue;
        }

    //帮助问题ID
    private String FAQID;
        public String getFAQID(){
            return FAQID;
        }

        public void setFAQID(String mValue){
            FAQID = mValue;
        }

    //帮助问题类型ID
    private String TypeID;
        public String getTypeID(){
            return TypeID;
        }

        public void setTypeID(String mValue){
            TypeID = mValue;
        }

    //关键字
    private String keyword;
        public String getKeyword(){
            return keyword;
        }

        public void setKeyword(String mValue){
            keyword = mValue;
        }

    //状态
    private String Status;
        public String getStatus(){
            return Status;
        }

        public void setStatus(String mValue){
            Status = mValue;
        }
}
