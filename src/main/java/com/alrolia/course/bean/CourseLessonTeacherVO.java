/*
 * Holds a teacher's header URL and name, both set once through the constructor. getName returns
 * empty text for null, while getHeaderUrl returns its field as is.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

@Keep
public class CourseLessonTeacherVO extends CommonBaseVO {

    private String headerUrl;
    private String name;

    public CourseLessonTeacherVO(String headerUrl, String name){
        this.headerUrl = headerUrl;
        this.name = name;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
