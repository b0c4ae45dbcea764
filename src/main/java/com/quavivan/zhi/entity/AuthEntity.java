/*
 * Groups four verification records of a user, edu, ali, home and car, each an AuthBean with a
 * status string and optional school and score; readers must check a record for null before calling
 * its getters.
 */
package com.quavivan.zhi.entity;

/**
 * A user's verifications. A kind not applied for is null.
 */
public class AuthEntity {
    /**
     * All four records stay null until set.
     */
    private AuthBean edu;
    private AuthBean ali;
    private AuthBean home;
    private AuthBean car;

    public AuthBean getEdu() {
        return edu;
    }

    public void setEdu(AuthBean edu) {
        this.edu = edu;
    }

    public AuthBean getAli() {
        return ali;
    }

    public void setAli(AuthBean ali) {
        this.ali = ali;
    }

    public AuthBean getHome() {
        return home;
    }

    public void setHome(AuthBean home) {
        this.home = home;
    }

    public AuthBean getCar() {
        return car;
    }

    public void setCar(AuthBean car) {
        this.car = car;
    }

    /**
     * status "1" is verified. school is set for edu, score for ali.
     */
    public static class AuthBean {
        /**
         * status is a String, so a verified check compares it with "1" using equals rather than
         * ==; a null status matches nothing.
         */
        private String status;
        private String school;
        private String score;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
