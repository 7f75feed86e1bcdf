/*
 * Builds a request for API.Platform.FAQsAdd that submits a new help question with its type ID.
 * Values come from the two-argument constructor or the setters. getValue copies only the non-null
 * ones into a fresh map, so an unset question type is simply absent. Files are kept separately:
 * AddFiles adds them and getFile returns the same mutable map.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class FAQsAddRequest implements RequestInterface<FAQsAddResponse> {
    private static final String METHOD = "API.Platform.FAQsAdd";
    private HashMap<String, File> files = new HashMap<String, File>();
    public FAQsAddRequest(){}
    public FAQsAddRequest(String QuestionType,String Question){
        this.QuestionType = QuestionType;
        this.Question = Question;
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
        // Example: with QuestionType "3" and Question null, the map holds only QuestionType;
        // nothing here checks that the type is numeric.
        HashMap<String, Object> mValue = new HashMap<String, Object>();
        if(QuestionType != null){
            mValue.put("QuestionType", QuestionType.toString());
        }
        if(Question != null){
            mValue.put("Question", Question.toString());
        }

        return mValue;
    }

    @Override
    public HashMap<String, File> getFile() {
        return files;
    }

    //问题类型ID
    private String QuestionType;
        public String getQuestionType(){
            return QuestionType;
        }

        public void setQuestionType(String mValue){
            QuestionType = mValue;
        }

    //问题
    private String Question;
        public String getQuestion(){
            return Question;
        }

        public void setQuestion(String mValue){
            Question = mValue;
        }
}
