/*
 * Models one page of application records as a total count and a list of RowsBean entries. Each row
 * embeds a PoorCompanyJobDTOBean, which in turn embeds a PoorCompanyBean. Data goes into this
 * three-level tree only through plain setters and comes back out through getters, and no method
 * computes, validates or links values between levels. All four classes implement Serializable, so
 * the whole tree can be serialized from the top object, provided the List set into rows is
 * serializable. Numeric fields mix primitives, which read as 0 when unset, and boxed Integers,
 * which read as null.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;
import java.util.List;

public class MyApplyJobEntity implements Serializable{

    /**
     * Not derived from rows, so a page holding 3 rows may report any total. An unset total reads
     * as 0.
     */
    private int total;
    /**
     * Null until setRows is called. An empty list and a null list are different states, and
     * callers iterating rows must handle both.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Hands back the stored list reference itself, so edits made by callers are visible through
     * this object.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so rows exist independently of the page object and carry no hidden reference
     * to it when serialized.
     */
    public static class RowsBean implements Serializable {

        /**
         * The timestamp fields here are plain Strings kept in whatever format they were set with.
         * Nothing orders them or checks one against another.
         */
        private String admitTime;
        private String applyTime;
        private String finishTime;
        private String interviewedTime;
        private String payTime;
        /**
         * Nested job record; null until setPoorCompanyJobDTO is called. A chain such as
         * row.getPoorCompanyJobDTO().getPcjName() therefore needs a null check on the middle step.
         */
        private PoorCompanyJobDTOBean poorCompanyJobDTO;
        /**
         * Kept as a String, so numeric use needs parsing. A null or empty value passes through
         * unchecked.
         */
        private String sjsApplyAppraiseStar;
        /**
         * Status codes are primitive ints with no named constants or range checks here. An unset
         * status reads as 0, which cannot be told apart from a status explicitly set to 0.
         */
        private int sjsApplyArriveStatus;
        private long sjsApplyId;
        private long sjsApplyJobId;
        private int sjsApplyStatus;
        private String sjsApplyTime;
        private double sjsApplyUserId;
        private String statusChangeTime;

        public int getSjsApplyArriveStatus() {
            return sjsApplyArriveStatus;
        }

        public void setSjsApplyArriveStatus(int sjsApplyArriveStatus) {
            this.sjsApplyArriveStatus = sjsApplyArriveStatus;
        }

        public String getAdmitTime() {
            return admitTime;
        }

        public void setAdmitTime(String admitTime) {
            this.admitTime = admitTime;
        }

        /**
         * applyTime and sjsApplyTime are separate fields; setting one never updates the other.
         */
        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public String getInterviewedTime() {
            return interviewedTime;
        }

        public void setInterviewedTime(String interviewedTime) {
            this.interviewedTime = interviewedTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        /**
         * Returns the embedded object itself, so calling its setters changes the job data seen
         * through this row.
         */
        public PoorCompanyJobDTOBean getPoorCompanyJobDTO() {
            return poorCompanyJobDTO;
        }

        public void setPoorCompanyJobDTO(PoorCompanyJobDTOBean poorCompanyJobDTO) {
            this.poorCompanyJobDTO = poorCompanyJobDTO;
        }

        public String getSjsApplyAppraiseStar() {
            return sjsApplyAppraiseStar;
        }

        public void setSjsApplyAppraiseStar(String sjsApplyAppraiseStar) {
            this.sjsApplyAppraiseStar = sjsApplyAppraiseStar;
        }

        public long getSjsApplyId() {
            return sjsApplyId;
        }

        public void setSjsApplyId(long sjsApplyId) {
            this.sjsApplyId = sjsApplyId;
        }

        public long getSjsApplyJobId() {
            return sjsApplyJobId;
        }

        public void setSjsApplyJobId(long sjsApplyJobId) {
            this.sjsApplyJobId = sjsApplyJobId;
        }

        public int getSjsApplyStatus() {
            return sjsApplyStatus;
        }

        public void setSjsApplyStatus(int sjsApplyStatus) {
            this.sjsApplyStatus = sjsApplyStatus;
        }

        public String getSjsApplyTime() {
            return sjsApplyTime;
        }

        public void setSjsApplyTime(String sjsApplyTime) {
            this.sjsApplyTime = sjsApplyTime;
        }

        public double getSjsApplyUserId() {
            return sjsApplyUserId;
        }

        public void setSjsApplyUserId(double sjsApplyUserId) {
            this.sjsApplyUserId = sjsApplyUserId;
        }

        public String getStatusChangeTime() {
            return statusChangeTime;
        }

        public void setStatusChangeTime(String statusChangeTime) {
            this.statusChangeTime = statusChangeTime;
        }

        /**
         * Static nested inside RowsBean, so a job record can be created with new
         * MyApplyJobEntity.RowsBean.PoorCompanyJobDTOBean() without any row instance.
         */
        public static class PoorCompanyJobDTOBean implements Serializable{

            /**
             * The job's location fields are stored separately from the company's pcProvince,
             * pcCity and pcAddress in PoorCompanyBean; setting one never updates the other.
             */
            private String jobAddress;
            private String jobArea;
            private String jobCity;
            private String jobContent;
            /**
             * Coded int fields such as jobGenderLimit, jobProperty, jobSalaryUnit and jobType have
             * no defined values here and each reads 0 when unset.
             */
            private int jobGenderLimit;
            private int jobProperty;
            private String jobProvince;
            /**
             * jobSalary and jobUnifiedSalary are both Strings. Neither is derived from the other
             * or from jobSalaryUnit.
             */
            private String jobSalary;
            private int jobSalaryUnit;
            /**
             * A boxed Integer, so it may be null. Unboxing into an int, as in int way =
             * dto.getJobSettlementWay(), throws NullPointerException when it is unset.
             */
            private Integer jobSettlementWay;
            private String jobTag;
            private int jobType;
            private String jobUnifiedSalary;
            private String pcjClassificationId;
            private String pcjClassificationName;
            /**
             * Held as text rather than a boolean, so checks compare String values that this class
             * does not define.
             */
            private String pcjDeleted;
            private String pcjDesc;
            private String pcjGeneralWeight;
            /**
             * pcjHiredNum is a primitive int while pcjTotalNum is a boxed Integer, so an unset
             * hired count reads 0 but an unset total reads null. With pcjTotalNum 10 and
             * pcjHiredNum 4, total minus hired gives 6. With pcjTotalNum null, the same
             * subtraction throws NullPointerException on unboxing.
             */
            private int pcjHiredNum;
            private long pcjId;
            private int pcjInviteStatus;
            private String pcjJobClassificationOne;
            private String pcjJobClassificationTwo;
            private int pcjJobClassificationType;
            /**
             * Coordinates are Strings, so they must be parsed before any distance or map
             * arithmetic, and null or non-numeric text must be handled by the caller.
             */
            private String pcjJobLocLat;
            private String pcjJobLocLng;
            private String pcjName;
            /**
             * pcjPayWeight is a double while pcjGeneralWeight is a String. Sorting by the first
             * compares numerically. Sorting by the second compares text unless it is parsed, and
             * as text "9" sorts after "10".
             */
            private double pcjPayWeight;
            /**
             * A plain long stored beside the poorCompany object below. Nothing keeps it equal to
             * poorCompany.getPcId(), and an unset value reads 0.
             */
            private long pcjPcId;
            private String pcjReleaseTime;
            private String pcjSalaryLevel;
            private Integer pcjTotalNum;
            private String pcjUpdateTime;
            /**
             * Null until setPoorCompany is called, so company details read through this job need a
             * null check.
             */
            private PoorCompanyBean poorCompany;

            public String getJobAddress() {
                return jobAddress;
            }

            public void setJobAddress(String jobAddress) {
                this.jobAddress = jobAddress;
            }

            public String getJobArea() {
                return jobArea;
            }

            public void setJobArea(String jobArea) {
                this.jobArea = jobArea;
            }

            public String getJobCity() {
                return jobCity;
            }

            public void setJobCity(String jobCity) {
                this.jobCity = jobCity;
            }

            public String getJobContent() {
                return jobContent;
            }

            public void setJobContent(String jobContent) {
                this.jobContent = jobContent;
            }

            public int getJobGenderLimit() {
                return jobGenderLimit;
            }

            public void setJobGenderLimit(int jobGenderLimit) {
                this.jobGenderLimit = jobGenderLimit;
            }

            public int getJobProperty() {
                return jobProperty;
            }

            public void setJobProperty(int jobProperty) {
                this.jobProperty = jobProperty;
            }

            public String getJobProvince() {
                return jobProvince;
            }

            public void setJobProvince(String jobProvince) {
                this.jobProvince = jobProvince;
            }

            public String getJobSalary() {
                return jobSalary;
            }

            public void setJobSalary(String jobSalary) {
                this.jobSalary = jobSalary;
            }

            public int getJobSalaryUnit() {
                return jobSalaryUnit;
            }

            public void setJobSalaryUnit(int jobSalaryUnit) {
                this.jobSalaryUnit = jobSalaryUnit;
            }

            public Integer getJobSettlementWay() {
                return jobSettlementWay;
            }

            public void setJobSettlementWay(Integer jobSettlementWay) {
                this.jobSettlementWay = jobSettlementWay;
            }

            public String getJobTag() {
                return jobTag;
            }

            public void setJobTag(String jobTag) {
                this.jobTag = jobTag;
            }

            public int getJobType() {
                return jobType;
            }

            public void setJobType(int jobType) {
                this.jobType = jobType;
            }

            public String getJobUnifiedSalary() {
                return jobUnifiedSalary;
            }

            public void setJobUnifiedSalary(String jobUnifiedSalary) {
                this.jobUnifiedSalary = jobUnifiedSalary;
            }

            public String getPcjClassificationId() {
                return pcjClassificationId;
            }

            public void setPcjClassificationId(String pcjClassificationId) {
                this.pcjClassificationId = pcjClassificationId;
            }

            public String getPcjClassificationName() {
                return pcjClassificationName;
            }

            public void setPcjClassificationName(String pcjClassificationName) {
                this.pcjClassificationName = pcjClassificationName;
            }

            public String getPcjDeleted() {
                return pcjDeleted;
            }

            public void setPcjDeleted(String pcjDeleted) {
                this.pcjDeleted = pcjDeleted;
            }

            public String getPcjDesc() {
                return pcjDesc;
            }

            public void setPcjDesc(String pcjDesc) {
                this.pcjDesc = pcjDesc;
            }

            public String getPcjGeneralWeight() {
                return pcjGeneralWeight;
            }

            public void setPcjGeneralWeight(String pcjGeneralWeight) {
                this.pcjGeneralWeight = pcjGeneralWeight;
            }

            public int getPcjHiredNum() {
                return pcjHiredNum;
            }

            public void setPcjHiredNum(int pcjHiredNum) {
                this.pcjHiredNum = pcjHiredNum;
            }

            public long getPcjId() {
                return pcjId;
            }

            public void setPcjId(long pcjId) {
                this.pcjId = pcjId;
            }

            public int getPcjInviteStatus() {
                return pcjInviteStatus;
            }

            public void setPcjInviteStatus(int pcjInviteStatus) {
                this.pcjInviteStatus = pcjInviteStatus;
            }

            public String getPcjJobClassificationOne() {
                return pcjJobClassificationOne;
            }

            public void setPcjJobClassificationOne(String pcjJobClassificationOne) {
                this.pcjJobClassificationOne = pcjJobClassificationOne;
            }

            public String getPcjJobClassificationTwo() {
                return pcjJobClassificationTwo;
            }

            public void setPcjJobClassificationTwo(String pcjJobClassificationTwo) {
                this.pcjJobClassificationTwo = pcjJobClassificationTwo;
            }

            public int getPcjJobClassificationType() {
                return pcjJobClassificationType;
            }

            public void setPcjJobClassificationType(int pcjJobClassificationType) {
                this.pcjJobClassificationType = pcjJobClassificationType;
            }

            public String getPcjJobLocLat() {
                return pcjJobLocLat;
            }

            public void setPcjJobLocLat(String pcjJobLocLat) {
                this.pcjJobLocLat = pcjJobLocLat;
            }

            public String getPcjJobLocLng() {
                return pcjJobLocLng;
            }

            public void setPcjJobLocLng(String pcjJobLocLng) {
                this.pcjJobLocLng = pcjJobLocLng;
            }

            public String getPcjName() {
                return pcjName;
            }

            public void setPcjName(String pcjName) {
                this.pcjName = pcjName;
            }

            public double getPcjPayWeight() {
                return pcjPayWeight;
            }

            public void setPcjPayWeight(double pcjPayWeight) {
                this.pcjPayWeight = pcjPayWeight;
            }

            public long getPcjPcId() {
                return pcjPcId;
            }

            public void setPcjPcId(long pcjPcId) {
                this.pcjPcId = pcjPcId;
            }

            public String getPcjReleaseTime() {
                return pcjReleaseTime;
            }

            public void setPcjReleaseTime(String pcjReleaseTime) {
                this.pcjReleaseTime = pcjReleaseTime;
            }

            public String getPcjSalaryLevel() {
                return pcjSalaryLevel;
            }

            public void setPcjSalaryLevel(String pcjSalaryLevel) {
                this.pcjSalaryLevel = pcjSalaryLevel;
            }

            /**
             * May return null, because the field is boxed and has no default.
             */
            public Integer getPcjTotalNum() {
                return pcjTotalNum;
            }

            public void setPcjTotalNum(Integer pcjTotalNum) {
                this.pcjTotalNum = pcjTotalNum;
            }

            public String getPcjUpdateTime() {
                return pcjUpdateTime;
            }

            public void setPcjUpdateTime(String pcjUpdateTime) {
                this.pcjUpdateTime = pcjUpdateTime;
            }

            public PoorCompanyBean getPoorCompany() {
                return poorCompany;
            }

            public void setPoorCompany(PoorCompanyBean poorCompany) {
                this.poorCompany = poorCompany;
            }

            /**
             * Deepest level of the tree. Its fields are all Strings apart from the long pcId, and
             * it has no link back to the job that holds it.
             */
            public static class PoorCompanyBean implements Serializable {

                private String pcAddress;
                private String pcBackgroundPicture;
                private String pcBusinessLicense;
                private String pcCity;
                private String pcCounty;
                private String pcCreateUser;
                /**
                 * A String flag, compared as text and never converted here.
                 */
                private String pcDeleted;
                private String pcDesc;
                /**
                 * Primitive long: an unset id reads 0, which cannot be told apart from an id
                 * explicitly set to 0.
                 */
                private long pcId;
                private String pcIdentification;
                private String pcIndustry;
                /**
                 * Insert and update times are Strings with no ordering check between them.
                 */
                private String pcInsertTime;
                private String pcLabel;
                private String pcLogo;
                private String pcMobile;
                private String pcName;
                private String pcPicture;
                private String pcProvince;
                private String pcUpdateTime;

                public String getPcAddress() {
                    return pcAddress;
                }

                public void setPcAddress(String pcAddress) {
                    this.pcAddress = pcAddress;
                }

                public String getPcBackgroundPicture() {
                    return pcBackgroundPicture;
                }

                public void setPcBackgroundPicture(String pcBackgroundPicture) {
                    this.pcBackgroundPicture = pcBackgroundPicture;
                }

                public String getPcBusinessLicense() {
                    return pcBusinessLicense;
                }

                public void setPcBusinessLicense(String pcBusinessLicense) {
                    this.pcBusinessLicense = pcBusinessLicense;
                }

                public String getPcCity() {
                    return pcCity;
                }

                public void setPcCity(String pcCity) {
                    this.pcCity = pcCity;
                }

                public String getPcCounty() {
                    return pcCounty;
                }

                public void setPcCounty(String pcCounty) {
                    this.pcCounty = pcCounty;
                }

                public String getPcCreateUser() {
                    return pcCreateUser;
                }

                public void setPcCreateUser(String pcCreateUser) {
                    this.pcCreateUser = pcCreateUser;
                }

                public String getPcDeleted() {
                    return pcDeleted;
                }

                public void setPcDeleted(String pcDeleted) {
                    this.pcDeleted = pcDeleted;
                }

                public String getPcDesc() {
                    return pcDesc;
                }

                public void setPcDesc(String pcDesc) {
                    this.pcDesc = pcDesc;
                }

                public long getPcId() {
                    return pcId;
                }

                public void setPcId(long pcId) {
                    this.pcId = pcId;
                }

                public String getPcIdentification() {
                    return pcIdentification;
                }

                public void setPcIdentification(String pcIdentification) {
                    this.pcIdentification = pcIdentification;
                }

                public String getPcIndustry() {
                    return pcIndustry;
                }

                public void setPcIndustry(String pcIndustry) {
                    this.pcIndustry = pcIndustry;
                }

                public String getPcInsertTime() {
                    return pcInsertTime;
                }

                public void setPcInsertTime(String pcInsertTime) {
                    this.pcInsertTime = pcInsertTime;
                }

                public String getPcLabel() {
                    return pcLabel;
                }

                public void setPcLabel(String pcLabel) {
                    this.pcLabel = pcLabel;
                }

                public String getPcLogo() {
                    return pcLogo;
                }

                public void setPcLogo(String pcLogo) {
                    this.pcLogo = pcLogo;
                }

                public String getPcMobile() {
                    return pcMobile;
                }

                public void setPcMobile(String pcMobile) {
                    this.pcMobile = pcMobile;
                }

                public String getPcName() {
                    return pcName;
                }

                public void setPcName(String pcName) {
                    this.pcName = pcName;
                }

                public String getPcPicture() {
                    return pcPicture;
                }

                public void setPcPicture(String pcPicture) {
                    this.pcPicture = pcPicture;
                }

                public String getPcProvince() {
                    return pcProvince;
                }

                public void setPcProvince(String pcProvince) {
                    this.pcProvince = pcProvince;
                }

                public String getPcUpdateTime() {
                    return pcUpdateTime;
                }

                /**
                 * Like every setter in this tree, it overwrites the previous value without
                 * checking its format.
                 */
                public void setPcUpdateTime(String pcUpdateTime) {
                    this.pcUpdateTime = pcUpdateTime;
                }
            }
        }
    }
}
