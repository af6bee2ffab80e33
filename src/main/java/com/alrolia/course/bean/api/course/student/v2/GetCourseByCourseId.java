/*
 * Mirrors the course tree for one recorded course as nested, read-only beans: the course info,
 * then its chapters, each chapter's lessons, each lesson's materials, and for each material a list
 * of detail entries. A detail entry holds the student's finish state, a paper record or a video. A
 * reader walks chapters, lessons, subassemblys and subassemblyDetailList in that order. Any list
 * or boxed value is null unless it was set, so each level needs a null check before it is iterated
 * or unboxed.
 */
package com.alrolia.course.bean.api.course.student.v2;

import androidx.annotation.Keep;

import java.util.List;

/**
 * A recorded course as api/course/coach/v2/getCourseByCourseId answers: the course, its chapters,
 * their lessons and each lesson's materials (subassemblies) with the student's finish state.
 */
@Keep
public class GetCourseByCourseId {
    private CourseInfoBean courseInfo;
    private List<ChaptersBean> chapters;

    public CourseInfoBean getCourseInfo() {
        return courseInfo;
    }

    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    @Keep
    public static class CourseInfoBean {
        /**
         * Boxed like every field in this class, so getCourseId returns null rather than 0 when
         * unset, and unboxing that null into an int throws NullPointerException.
         */
        private Integer courseId;
        private String courseName;
        private Integer watchType;
        /**
         * An Integer used as a code; handle null separately from 0 instead of unboxing it
         * directly.
         */
        private Integer haveChapter;
        /**
         * Either validity bound can be null, so a check of the validity window must decide what a
         * missing bound means before it compares.
         */
        private Long courseValidityStart;
        private Long courseValidityEnd;

        public Integer getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public Integer getWatchType() {
            return watchType;
        }

        public Integer getHaveChapter() {
            return haveChapter;
        }

        public Long getCourseValidityStart() {
            return courseValidityStart;
        }

        public Long getCourseValidityEnd() {
            return courseValidityEnd;
        }
    }

    @Keep
    public static class ChaptersBean {
        private ChapterInfoBean chapterInfo;
        /**
         * The lessons of this chapter; the list may be null as well as empty.
         */
        private List<LessonsBean> lessons;

        public ChapterInfoBean getChapterInfo() {
            return chapterInfo;
        }

        public List<LessonsBean> getLessons() {
            return lessons;
        }

        @Keep
        public static class ChapterInfoBean {
            private Integer id;
            private String chapterName;

            public Integer getId() {
                return id;
            }

            public String getChapterName() {
                return chapterName;
            }
        }

        @Keep
        public static class LessonsBean {
            private LessonInfoBean lessonInfo;
            private List<SubassemblysBean> subassemblys;

            public LessonInfoBean getLessonInfo() {
                return lessonInfo;
            }

            public List<SubassemblysBean> getSubassemblys() {
                return subassemblys;
            }

            @Keep
            public static class LessonInfoBean {
                private Integer id;
                private String itemName;
                private String itemTeacherName;
                /**
                 * Can be passed with origin to LessonType.fromTypeAndOrigin, which returns UNKNOWN
                 * when either value is null.
                 */
                private Integer itemType;
                private Integer origin;
                /**
                 * Arrives in the same answer as itemStartTime and itemEndTime, so those times can
                 * be compared with a time from the same source.
                 */
                private Long nowTime;
                private Long itemStartTime;
                private Long itemEndTime;

                public Integer getId() {
                    return id;
                }

                public String getItemName() {
                    return itemName;
                }

                public String getItemTeacherName() {
                    return itemTeacherName;
                }

                public Integer getItemType() {
                    return itemType;
                }

                public Integer getOrigin() {
                    return origin;
                }

                public Long getNowTime() {
                    return nowTime;
                }

                public Long getItemStartTime() {
                    return itemStartTime;
                }

                public Long getItemEndTime() {
                    return itemEndTime;
                }
            }

            @Keep
            public static class SubassemblysBean {
                /**
                 * Primitive ints, unlike the boxed ids elsewhere in this tree, so an unset value
                 * reads as 0, not null.
                 */
                private int id;
                private int subassemblyId;
                /**
                 * A boxed Long, so it is null when unset.
                 */
                private Long recordId;
                private String subassemblyName;
                /** TESTPAPER, EXCELLENTVIDEO, EXCELLENTVIDEO_PLAYBACK, HOMEWORK or HANDOUT. */
                private String subassemblyType;
                private String uploadAddress;
                /**
                 * Each material holds a list of detail entries, not a single one. A caller that
                 * needs one entry must choose it and also handle an empty or null list.
                 */
                private List<SubassemblyDetailListBean> subassemblyDetailList;

                public int getId() {
                    return id;
                }

                public int getSubassemblyId() {
                    return subassemblyId;
                }

                public Long getRecordId() {
                    return recordId;
                }

                public String getSubassemblyName() {
                    return subassemblyName;
                }

                public String getSubassemblyType() {
                    return subassemblyType;
                }

                public String getUploadAddress() {
                    return uploadAddress;
                }

                public List<SubassemblyDetailListBean> getSubassemblyDetailList() {
                    return subassemblyDetailList;
                }

                @Keep
                public static class SubassemblyDetailListBean {
                    /**
                     * Boxed, so null is distinct from every status code; unbox it only after a
                     * null check.
                     */
                    private Integer finishStatus;
                    /**
                     * Either record may be null, and nothing in this class ties them to
                     * subassemblyType, so check each one for null before use.
                     */
                    private StudentPaperRecordBean studentPaperRecord;
                    private ExcellentVideoBean excellentVideo;

                    public Integer getFinishStatus() {
                        return finishStatus;
                    }

                    public StudentPaperRecordBean getStudentPaperRecord() {
                        return studentPaperRecord;
                    }

                    public ExcellentVideoBean getExcellentVideo() {
                        return excellentVideo;
                    }

                    @Keep
                    public static class StudentPaperRecordBean {
                        /**
                         * A Double, so a score can be fractional; it is null when unset.
                         */
                        private Double score;
                        private Integer status;

                        public Double getScore() {
                            return score;
                        }

                        public Integer getStatus() {
                            return status;
                        }
                    }

                    @Keep
                    public static class ExcellentVideoBean {
                        /**
                         * Boxed, like the other fields of the video, so it is null when unset.
                         */
                        private Integer versionId;
                        private String name;
                        private String speaker;
                        private String url;

                        public Integer getVersionId() {
                            return versionId;
                        }

                        public String getName() {
                            return name;
                        }

                        public String getSpeaker() {
                            return speaker;
                        }

                        public String getUrl() {
                            return url;
                        }
                    }
                }
            }
        }
    }
}
