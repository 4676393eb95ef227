/*
 * Generic result container holding an error number and message, a text success flag, and up to
 * five lists of the same element type T. It also has a list of table titles and single slots for
 * login info, a farm list, cow data, an existence flag and app update info. Callers fill only the
 * slots that apply, and the rest read back as null, or 0 for the error number.
 */
package lorletro.pro.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Rest接口结果数据格式对象定义
 */
public class ResultData<T> implements Serializable {
	//返回错误号
	private int errorflag;
	//返回错误消息
	private String errorflagmsg;
	//返回接口处理是否成功标志
	private String isSuccess;
	//返回数据存储
	private ArrayList<T> arrayList;
	/**
	 * All five lists share the one type parameter T, so one ResultData cannot carry lists of
	 * different element types.
	 */
	private ArrayList<T> arrayList2;
	private ArrayList<T> arrayList3;
	private ArrayList<T> arrayList4;
	private ArrayList<T> arrayList5;
	private ArrayList<String> tabletitle;
	private CUserLoginInfo _LoginInfo;
	/**
	 * Declared as a raw ArrayList, so its elements come back as Object and need a cast at the call
	 * site.
	 */
	private ArrayList _FarmList;
	private CCowDataInfo _CowDataInfo;
	/**
	 * A Boolean object with three states: true, false, and null when never set. Unboxing it into a
	 * boolean while null throws NullPointerException.
	 */
	private Boolean CowIsExits;
	
	private AppUpdateInfo m_AppUpdateInfo;

	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public Boolean getCowIsExits() {
		return CowIsExits;
	}

	public void setCowIsExits(Boolean cowIsExits) {
		CowIsExits = cowIsExits;
	}

	public CCowDataInfo getCowDataInfo() {
		return _CowDataInfo;
	}

	public void setCowInfo(CCowDataInfo _CowDataInfo) {
		this._CowDataInfo = _CowDataInfo;
	}


	public ArrayList<T> getArrayList() {
		return arrayList;
	}

	public void setArrayList(ArrayList<T> arrayList) {
		this.arrayList = arrayList;
	}

	public ArrayList<T> getArrayList2() {
		return arrayList2;
	}

	public void setArrayList2(ArrayList<T> arrayList2) {
		this.arrayList2 = arrayList2;
	}

	public ArrayList<T> getArrayList3() {
		return arrayList3;
	}

	public void setArrayList3(ArrayList<T> arrayList3) {
		this.arrayList3 = arrayList3;
	}

	public ArrayList<T> getArrayList4() {
		return arrayList4;
	}

	public void setArrayList4(ArrayList<T> arrayList4) {
		this.arrayList4 = arrayList4;
	}

	public ArrayList<T> getArrayList5() {
		return arrayList5;
	}

	public void setArrayList5(ArrayList<T> arrayList5) {
		this.arrayList5 = arrayList5;
	}

	public CUserLoginInfo getLoginInfo() {
		return this._LoginInfo;
	}

	public void setLoginInfo(CUserLoginInfo loginInfo) {
		this._LoginInfo = loginInfo;
	}

	public ArrayList<String> getTabletitle() {
		return this.tabletitle;
	}

	public void setTabletitle(ArrayList<String> tabletitle) {
		this.tabletitle = tabletitle;
	}

	public ArrayList getFarmList()
	{
		return this._FarmList;
	}
	public void setFarmList(ArrayList farmList)
	{
		this._FarmList = farmList;
	}

	public AppUpdateInfo getAppUpdateInfo() {
		return m_AppUpdateInfo;
	}

	public void setAppUpdateInfo(AppUpdateInfo m_AppUpdateInfo) {
		this.m_AppUpdateInfo = m_AppUpdateInfo;
	}

	public void setErrFlag(int value) {errorflag = value;}
	public int getErrFlag() {	return errorflag;}

	public void setErrFlagMsg(String value) {errorflagmsg = value;}
	public String getErrFlagMsg() {	return errorflagmsg;}

	
	/**
	 * Writes the same field as setIsSuccess; whichever runs last wins.
	 */
	public void setisSuccess(String value) {isSuccess = value;}
	
	/**
	 * Alias of setErrFlagMsg, writing the same field.
	 */
	public void seterrorflagmsg(String value) {errorflagmsg = value;}

}
