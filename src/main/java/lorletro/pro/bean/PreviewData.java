/*
 * Holds a response whose payload is a single JsonBean record rather than a list, plus the success
 * string and message. The record carries seventeen String fields: an id, milkhallid, a date, a
 * season, start and end times, totalcownum, jinaixiaolv, zhuguan, zuyuannum and seven numbered
 * zuyuan slots. Nothing is computed or checked; values go in through setters and come out
 * unchanged through getters.
 */
package lorletro.pro.bean;

import java.io.Serializable;

public class PreviewData implements Serializable {

    private String IsSuccess;
    private String Msg;
    /**
     * This is one object, not a list, though BcData and GroupConfigData use a List for a field of
     * the same name. Code that reads several response types cannot assume Json has the same shape
     * in each.
     */
    private JsonBean Json;

    public String getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(String IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public JsonBean getJson() {
        return Json;
    }

    public void setJson(JsonBean Json) {
        this.Json = Json;
    }

    public static class JsonBean implements Serializable {

        private String id;
        private String milkhallid;
        private String milkdate;
        private String season;
        /**
         * startTime and endTime are independent strings; nothing checks that the end falls after
         * the start or that both use one format.
         */
        private String startTime;
        private String endTime;
        /**
         * If a caller treats this as a number, Integer.parseInt("85") gives 85, while null or ""
         * throws NumberFormatException.
         */
        private String totalcownum;
        private String jinaixiaolv;
        private String zhuguan;
        /**
         * As far as this class goes, zuyuannum and the slots zuyuan1 to zuyuan7 are unrelated:
         * setting zuyuannum fills or clears none of them, and there is no eighth slot.
         */
        private String zuyuannum;
        private String zuyuan1;
        private String zuyuan2;
        private String zuyuan3;
        private String zuyuan4;
        private String zuyuan5;
        private String zuyuan6;
        private String zuyuan7;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMilkhallid() {
            return milkhallid;
        }

        public void setMilkhallid(String milkhallid) {
            this.milkhallid = milkhallid;
        }

        public String getMilkdate() {
            return milkdate;
        }

        public void setMilkdate(String milkdate) {
            this.milkdate = milkdate;
        }

        public String getSeason() {
            return season;
        }

        public void setSeason(String season) {
            this.season = season;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getTotalcownum() {
            return totalcownum;
        }

        public void setTotalcownum(String totalcownum) {
            this.totalcownum = totalcownum;
        }

        public String getJinaixiaolv() {
            return jinaixiaolv;
        }

        public void setJinaixiaolv(String jinaixiaolv) {
            this.jinaixiaolv = jinaixiaolv;
        }

        public String getZhuguan() {
            return zhuguan;
        }

        public void setZhuguan(String zhuguan) {
            this.zhuguan = zhuguan;
        }

        public String getZuyuannum() {
            return zuyuannum;
        }

        public void setZuyuannum(String zuyuannum) {
            this.zuyuannum = zuyuannum;
        }

        /**
         * The slots are separate fields rather than an array, so code that walks them must call
         * each of the seven getters by name.
         */
        public String getZuyuan1() {
            return zuyuan1;
        }

        public void setZuyuan1(String zuyuan1) {
            this.zuyuan1 = zuyuan1;
        }

        public String getZuyuan2() {
            return zuyuan2;
        }

        public void setZuyuan2(String zuyuan2) {
            this.zuyuan2 = zuyuan2;
        }

        public String getZuyuan3() {
            return zuyuan3;
        }

        public void setZuyuan3(String zuyuan3) {
            this.zuyuan3 = zuyuan3;
        }

        public String getZuyuan4() {
            return zuyuan4;
        }

        public void setZuyuan4(String zuyuan4) {
            this.zuyuan4 = zuyuan4;
        }

        public String getZuyuan5() {
            return zuyuan5;
        }

        public void setZuyuan5(String zuyuan5) {
            this.zuyuan5 = zuyuan5;
        }

        public String getZuyuan6() {
            return zuyuan6;
        }

        public void setZuyuan6(String zuyuan6) {
            this.zuyuan6 = zuyuan6;
        }

        public String getZuyuan7() {
            return zuyuan7;
        }

        public void setZuyuan7(String zuyuan7) {
            this.zuyuan7 = zuyuan7;
        }
    }
}
