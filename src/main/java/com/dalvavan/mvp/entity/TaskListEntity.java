/*
 * Models a paged task list in which data holds rows, a total and a taskType string that can be set
 * after loading. Each row carries ids, an assign time, a category, a title, a description, a
 * status and raw extension text in bizExtMap. BizExitMap gives a typed shape for such extension
 * data, with ids, a title, content and a Body that holds a deal URL and key/value form entries.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class TaskListEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        ArrayList<Row> rows;
        /**
         * Separate from rows, so it can be larger than rows.size() when only one page arrives.
         */
        int total;
        String taskType;

        public ArrayList<Row> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public String getTaskType() {
            return taskType;
        }

        /**
         * The only setter on DataEntity, so taskType can be assigned after deserialization and
         * carried along with the rows.
         */
        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public static class Row {
            /**
             * Held as raw text, not as a BizExitMap object, so reading its fields means parsing
             * the string first; an empty or malformed string fails that parse.
             */
            String bizExtMap;
            /**
             * A primitive long, so a missing assign time reads as 0.
             */
            long assignTime;
            String businessCategory;
            String taskDesc;
            String taskTitle;
            String appId;
            String id;
            int status;
            String tenantId;

            public String getBizExtMap() {
                return bizExtMap;
            }

            public long getAssignTime() {
                return assignTime;
            }

            public String getBusinessCategory() {
                return businessCategory;
            }

            public String getTaskDesc() {
                return taskDesc;
            }

            public String getTaskTitle() {
                return taskTitle;
            }

            public String getAppId() {
                return appId;
            }

            public String getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getTenantId() {
                return tenantId;
            }

            /**
             * status can be changed on a loaded row, so a caller can reflect a state change
             * locally; this object does not send it anywhere.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Every field except body is a String, so ids and types are compared as text.
             */
            public static class BizExitMap {
                Body body;
                String projectId;
                String type;
                String content;
                String courseId;
                String employeeCoursePlanId;
                String id;
                String siteId;
                String subjectId;
                String taskExtraType;
                String title;

                public Body getBody() {
                    return body;
                }

                public String getProjectId() {
                    return projectId;
                }

                public String getType() {
                    return type;
                }

                public String getContent() {
                    return content;
                }

                public String getCourseId() {
                    return courseId;
                }

                public String getEmployeeCoursePlanId() {
                    return employeeCoursePlanId;
                }

                public String getId() {
                    return id;
                }

                public String getSiteId() {
                    return siteId;
                }

                public String getSubjectId() {
                    return subjectId;
                }

                public String getTaskExtraType() {
                    return taskExtraType;
                }

                public String getTitle() {
                    return title;
                }

                /**
                 * form is an ordered list of key/value pairs rather than a map, so duplicate keys
                 * survive and a lookup means scanning the list.
                 */
                public static class Body {
                    String appTaskDealUrl;
                    String type;
                    String title;
                    String content;
                    ArrayList<Form> form;
                    /**
                     * This status is a String, unlike the int status on Row; the two are separate
                     * values.
                     */
                    String status;

                    public String getAppTaskDealUrl() {
                        return appTaskDealUrl;
                    }

                    public String getType() {
                        return type;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getContent() {
                        return content;
                    }

                    public ArrayList<Form> getForm() {
                        return form;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public static class Form {
                        String key;
                        String value;

                        public String getKey() {
                            return key;
                        }

                        public String getValue() {
                            return value;
                        }
                    }
                }
            }
        }
    }
}
