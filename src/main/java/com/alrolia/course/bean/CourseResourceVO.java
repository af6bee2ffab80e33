/*
 * Holds one course resource; with no setters or constructor, its fields are set only from outside
 * by reflection, and @Keep stops shrinking from renaming them.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

@Keep
public class CourseResourceVO extends CommonBaseVO {

    private int id;
    private long subassemblyId;
    private String subassemblyName;
    private String subassemblyType;
    private String subassemblyTypeName;
    private String uploadAddress;
    private int uploadFlag;

    public int getId() {
        return id;
    }

    public long getSubassemblyId() {
        return subassemblyId;
    }

    /**
     * Name and type fall back to "" when null, but type name and upload address below are returned
     * as stored and may be null.
     */
    public String getSubassemblyName() {
        return subassemblyName == null ? "" : subassemblyName;
    }

    public String getSubassemblyType() {
        return subassemblyType == null ? "" : subassemblyType;
    }

    public String getSubassemblyTypeName() {
        return subassemblyTypeName;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public int getUploadFlag() {
        return uploadFlag;
    }
}
