/*
 * Holds one cow record as public string fields, each initialised to an empty string so none reads
 * as null unless explicitly set to null.
 */
package lorletro.pro.bean;

import java.io.Serializable;

public class CCowDataInfo implements Serializable {
    /**
     * No field is parsed or checked: dates, ages and day counts are plain text. Because the class
     * is Serializable, its public fields define its serialized shape.
     */
    public String CowID = "";
    public String CowEarNum = "";
    public String TaiNum = "";
    public String GroupCode = "";
    public String Jibuqi = "";
    public String BreedStatus = "";
    public String CowType = "";
    public String BrithDate = "";
    public String MonthAge = "";
    public String BreedDate = "";
    public String MiruDays = "";
    public String PeizhongDate = "";
    public String PeiciNum = "";
    public String LiuchanDays = "";
    public String IsStopPei = "";
    public String PeiDays = "";
    public String YujichanduDate = "";
    public String HealthStatus = "";
    public String YujiStopMilkDate = "";
    public String LastFabingDate = "";
    public String LiqunDate = "";
    public String LiqunDes = "";
    public String IsZaichang = "";
    public String drymilkcow = "";
}
