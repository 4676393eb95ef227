/*
 * Carries one stall's ear number and milk amount between screens as a Parcelable: writeToParcel
 * writes the two strings, and CREATOR rebuilds an object through the Parcel constructor.
 */
package lorletro.pro.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Ear number and milk amount of one stall.
 */
public class SingleMilkData implements Parcelable {
    private String EarNum;
    private String MilkNum;

    /**
     * Reads in the same order writeToParcel writes, ear number then milk amount; swapping the
     * order on either side swaps the two values.
     */
    public SingleMilkData(Parcel in) {
        EarNum = in.readString();
        MilkNum = in.readString();
    }

    public String getEarNum() {
        return EarNum;
    }

    public void setEarNum(String earNum) {
        EarNum = earNum;
    }

    public String getMilkNum() {
        return MilkNum;
    }

    public void setMilkNum(String milkNum) {
        MilkNum = milkNum;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(EarNum);
        dest.writeString(MilkNum);
    }

    public static final Creator<SingleMilkData> CREATOR = new Creator<SingleMilkData>() {
        @Override
        public SingleMilkData createFromParcel(Parcel in) {
            return new SingleMilkData(in);
        }

        @Override
        public SingleMilkData[] newArray(int size) {
            return new SingleMilkData[size];
        }
    };
}
