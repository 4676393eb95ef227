/*
 * Holds a farm's id, code, name, status text and a selection flag, with a getter and setter for
 * each.
 */
package lorletro.pro.bean;

public class CFarmInfo {
    /**
     * Starts as the text 0 rather than empty, so an unset id reads as 0.
     */
    public String FarmID = "0";
    public String FarmCode = "";
    public String FarmName = "";
    public String JYStatus = "";
    /**
     * A Boolean object, so setIsSelect(null) is accepted; after that, unboxing getIsSelect() in a
     * condition throws NullPointerException.
     */
    public Boolean IsSelect = false;


    public String getFarmID() {
        return FarmID;
    }

    public void setFarmID(String value) {
        this.FarmID = value;
    }

    public String getFarmCode() {
        return FarmCode;
    }

    public void setFarmCode(String value) {
        this.FarmCode = value;
    }


    public String getFarmName() {
        return FarmName;
    }

    public void setFarmName(String value) {
        this.FarmName = value;
    }

    public Boolean getIsSelect() {
        return IsSelect;
    }

    public void setIsSelect(Boolean value) {
        this.IsSelect = value;
    }

    public String getJYStatus() {
        return JYStatus;
    }

    public void setJYStatus(String value) {
        this.JYStatus = value;
    }
}
