/*
 * Holds device and login details as public string fields and builds them from an org.json
 * JSONObject. GetDatabyJSON reads each expected key in turn, stores its text, and replaces the
 * text null with an empty string. Any exception stops the read and yields null instead of a partly
 * filled object. Accessors cover only the device, SIM, phone, operator and IP fields; the other
 * fields are read and written directly.
 */
package lorletro.pro.bean;

import org.json.JSONObject;

public class CBD_MobileLoginInfoInfo {
	public String MobileID;
	public String Position;
	public String IfShare;
	/**
	 * GetDatabyJSON never assigns ModifyDate or CreateDate, so on an object it builds these two
	 * stay null while every other field holds a string.
	 */
	public String ModifyDate;
	public String Modifier;
	public String Creator;
	public String CreateID;
	public String CreateDate;
	public String OrderNum;
	public String Enable;
	public String modifyID;
	public String MobileType;
	public String beiyong1;
	public String beiyong2;
	public String beiyong3;
	public String beiyong4;
	public String beiyong5;
	public String MobileMac;
	public String MobileIMEI;
	public String MobileSIM;
	public String PhoneNumber;
	public String NetworkOperator;
	public String SIMCode;
	public String LoginIP;
	/**
	 * Seven fields have a setter and getter, and since every field is also public, both paths
	 * reach the same value.
	 */
	public void setLoginIP(String loginIP) {
		LoginIP = loginIP;
	}
	
	public String getLoginIP() {
		return LoginIP;
	}

	public void setSIMCode(String sIMCode) {
		SIMCode = sIMCode;
	}

	public String getSIMCode() {
		return SIMCode;
	}

	public void setNetworkOperator(String networkOperator) {
		NetworkOperator = networkOperator;
	}

	public String getNetworkOperator() {
		return NetworkOperator;
	}

	public void setPhoneNumber(String phoneNumber) {
		PhoneNumber = phoneNumber;
	}

	public String getPhoneNumber() {
		return PhoneNumber;
	}

	public void setMobileSIM(String mobileSIM) {
		MobileSIM = mobileSIM;
	}

	public String getMobileSIM() {
		return MobileSIM;
	}

	public void setMobileIMEI(String mobileIMEI) {
		MobileIMEI = mobileIMEI;
	}

	public String getMobileIMEI() {
		return MobileIMEI;
	}

	public void setMobileMac(String mobileMac) {
		MobileMac = mobileMac;
	}

	public String getMobileMac() {
		return MobileMac;
	}

	/** Builds an instance from JSON, mapping "null" values to ""; returns null on null input or any parse error. */
	public static CBD_MobileLoginInfoInfo GetDatabyJSON(JSONObject result)
	{
		// Stays null when result is null, so a null input returns null without an exception.
		CBD_MobileLoginInfoInfo info = null;
		try
		{
			if (result != null)
			{
				info = new CBD_MobileLoginInfoInfo();
				// JSONObject.getString throws when the key is absent, so every listed key must be
				// present. For example, an empty object fails on MobileID and the method returns
				// null. Each key is read twice, once for the test and once for the assignment.
				if (!result.getString("MobileID").equals("null"))
				{
					info.MobileID = result.getString("MobileID");
				}
				else
				{
					info.MobileID = "";
				}
                // Keys are read in a fixed order. A missing key aborts at that point, and the
                // fields already filled are discarded along with info.
                if(!result.getString("Position").equals("null")){
					info.Position = result.getString("Position");
				}else{
					info.Position = "";
				}
				if(!result.getString("IfShare").equals("null")){
					info.IfShare = result.getString("IfShare");
				}else{
					info.IfShare = "";
				}
				if(!result.getString("Enable").equals("null")){
					info.Enable = result.getString("Enable");
				}else{
					info.Enable = "";
				}
				if(!result.getString("OrderNum").equals("null")){
					info.OrderNum = result.getString("OrderNum");
				}else{
					info.OrderNum = "";
				}
				if(!result.getString("CreateID").equals("null")){
					info.CreateID = result.getString("CreateID");
				}else{
					info.CreateID = "";
				}
				if(!result.getString("Creator").equals("null")){
					info.Creator = result.getString("Creator");
				}else{
					info.Creator = "";
				}
				if(!result.getString("modifyID").equals("null")){
					info.modifyID = result.getString("modifyID");
				}else{
					info.modifyID = "";
				}
				if(!result.getString("Modifier").equals("null")){
					info.Modifier = result.getString("Modifier");
				}else{
					info.Modifier = "";
				}
				if(!result.getString("MobileType").equals("null")){
					info.MobileType = result.getString("MobileType");
				}else{
					info.MobileType = "";
				}
				if(!result.getString("beiyong1").equals("null")){
					info.beiyong1 = result.getString("beiyong1");
				}else{
					info.beiyong1 = "";
				}
				if(!result.getString("beiyong2").equals("null")){
					info.beiyong2 = result.getString("beiyong2");
				}else{
					info.beiyong2 = "";
				}
				if(!result.getString("beiyong3").equals("null")){
					info.beiyong3 = result.getString("beiyong3");
				}else{
					info.beiyong3 = "";
				}
				if(!result.getString("beiyong4").equals("null")){
					info.beiyong4 = result.getString("beiyong4");
				}else{
					info.beiyong4 = "";
				}
				if(!result.getString("beiyong5").equals("null")){
					info.beiyong5 = result.getString("beiyong5");
				}else{
					info.beiyong5 = "";
				}
				if(!result.getString("MobileMac").equals("null")){
					info.MobileMac = result.getString("MobileMac");
				}else{
					info.MobileMac = "";
				}
				if(!result.getString("MobileIMEI").equals("null")){
					info.MobileIMEI = result.getString("MobileIMEI");
				}else{
					info.MobileIMEI = "";
				}
				if(!result.getString("MobileSIM").equals("null")){
					info.MobileSIM = result.getString("MobileSIM");
				}else{
					info.MobileSIM = "";
				}
				if(!result.getString("PhoneNumber").equals("null")){
					info.PhoneNumber = result.getString("PhoneNumber");
				}else{
					info.PhoneNumber = "";
				}
				if(!result.getString("NetworkOperator").equals("null")){
					info.NetworkOperator = result.getString("NetworkOperator");
				}else{
					info.NetworkOperator = "";
				}
				if(!result.getString("SIMCode").equals("null")){
					info.SIMCode = result.getString("SIMCode");
				}else{
					info.SIMCode = "";
				}
				if(!result.getString("LoginIP").equals("null")){
					info.LoginIP = result.getString("LoginIP");
				}else{
					info.LoginIP = "";
				}
			}
		}
		catch (Exception ex)
		{
			// The stack trace goes to standard error and the caller sees only null, so which key
			// failed is not reported back.
			ex.printStackTrace();
			return null;
		}
		return info;
	}
}
