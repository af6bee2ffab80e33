/*
 * Maps one question from a lesson's question list: its content, analysis and body in JsonTo
 * wrappers, the answer result, the audit, check, tag and edit records, and its classification.
 * Classification appears twice, as ids (degreeId, departmentId, scopeId, subjectId, pointId,
 * sourceId, level) and as the matching nested beans or lists, and nothing in this class ties the
 * two together. The nested beans are plain field holders with no behaviour, kept by @Keep so their
 * field names survive shrinking.
 */
package com.alrolia.course.bean.api.library.user;

import androidx.annotation.Keep;

import com.alrolia.enhance.gson.JsonTo;
import com.alrolia.question.bean.QuestionAnalysisVO;
import com.alrolia.question.bean.QuestionContentVO;
import com.alrolia.question.bean.ValueRenderDisplayVO;

import java.util.List;

@Keep
public class GetQuestionListByLessonId {

    public JsonTo<QuestionAnalysisVO> analysis;
    public String auditTime;
    public int auditUserId;
    public String auditUserName;
    public String checkTime;
    public int checkUserId;
    public String checkUserName;
    public JsonTo<QuestionContentVO> content;
    public String createTagTime;
    public int createTagUserId;
    public String createTagUserName;
    public String createTime;
    public int createUserId;
    public String createUserName;
    /**
     * A nested bean beside its id field degreeId; department, scope and subject follow the same
     * pattern.
     */
    public DegreeBean degree;
    public int degreeId;
    public DepartmentBean department;
    public int departmentId;
    public int deriveCount;
    public int deriveId;
    public int deriveType;
    public int id;
    public int isNew;
    public List<Integer> level;
    public List<LevelInfoBean> levelInfo;
    /**
     * Declared with a wildcard element type, as are method and methodInfo, so elements must be
     * cast after a runtime type check.
     */
    public List<?> mainPoint;
    public List<Integer> mainSource;
    public List<?> method;
    public List<?> methodInfo;
    public String mongoId;
    public List<NoteListBean> noteList;
    public List<PointBean> point;
    public List<Integer> pointId;
    public JsonTo<ValueRenderDisplayVO[]> question;
    public String result;
    /**
     * An int here, while the homework detail beans use double or Object for rightPercent.
     */
    public int rightPercent;
    public ScopeBean scope;
    public int scopeId;
    public List<SourceBean> source;
    public List<Integer> sourceId;
    public int status;
    public SubjectBean subject;
    public int subjectId;
    public Object text;
    public int type;
    public String updateTime;
    public int updateUserId;
    public String updateUserName;
    public int useCount;
    /**
     * version is a String while versionId is an int; both are kept exactly as parsed.
     */
    public String version;
    public int versionId;


    /**
     * SubjectBean, ScopeBean, DepartmentBean, DegreeBean and LevelInfoBean declare the same nine
     * fields but are separate classes, so one cannot be assigned to another and a field added to
     * one is absent from the rest.
     */
    @Keep
    public static class SubjectBean {

        public int classify;
        public String createTime;
        public int id;
        public String name;
        public String searchKey;
        public int type;
        public int typeId;
        public String typeName;
        public String updateTime;
    }

    @Keep
    public static class ScopeBean {

        public int classify;
        public String createTime;
        public int id;
        public String name;
        public String searchKey;
        public int type;
        public int typeId;
        public String typeName;
        public String updateTime;
    }

    @Keep
    public static class DepartmentBean {

        public int classify;
        public String createTime;
        public int id;
        public String name;
        public String searchKey;
        public int type;
        public int typeId;
        public String typeName;
        public String updateTime;
    }

    @Keep
    public static class DegreeBean {

        public int classify;
        public String createTime;
        public int id;
        public String name;
        public String searchKey;
        public int type;
        public int typeId;
        public String typeName;
        public String updateTime;
    }

    /**
     * Holds five numbered tagType and tagItem fields; a sixth pair would need new fields here.
     */
    @Keep
    public static class SourceBean {

        public String author;
        public String createTime;
        public String detailName;
        public int id;
        public String name;
        public int sourceId;
        public String tagItem1;
        public String tagItem2;
        public String tagItem3;
        public String tagItem4;
        public String tagItem5;
        public String tagType1;
        public String tagType2;
        public String tagType3;
        public String tagType4;
        public String tagType5;
        public String updateTime;
        public String year;
    }

    @Keep
    public static class LevelInfoBean {

        public int classify;
        public String createTime;
        public int id;
        public String name;
        public String searchKey;
        public int type;
        public int typeId;
        public String typeName;
        public String updateTime;
    }

    /**
     * Each note records a newStatus and oldStatus pair together with the user and questionId.
     */
    @Keep
    public static class NoteListBean {

        public String content;
        public String createTime;
        public int id;
        public int newStatus;
        public int oldStatus;
        public int questionId;
        public String updateTime;
        public int userId;
        public String userName;
    }

    /**
     * parentId, level, isLeaf, path and pathName are stored as given; this class computes nothing
     * from them.
     */
    @Keep
    public static class PointBean {

        public String createTime;
        public int hierarchyId;
        public int id;
        public int isLeaf;
        public int isUse;
        public int level;
        public int mainPointId;
        public String name;
        public int parentId;
        public String path;
        public String pathName;
        public String updateTime;
    }
}
