/*
 * Turns server JSON replies into ResultData holders or beans. The four list parsers read a
 * top-level JSON array, copy named string fields from each element into a bean, and return null on
 * any parse error or missing key. parseAppUpdate and parseErrFlag read nested objects and report
 * problems through default values or a flag instead of null, while parseJson hands the reply
 * straight to Gson. Every method is static and shares no state.
 */
package lorletro.pro.parse;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import lorletro.pro.bean.AppUpdateInfo;
import lorletro.pro.bean.NewGroupInfo;
import lorletro.pro.bean.ResultData;
import lorletro.pro.bean.ScoreInfo;
import lorletro.pro.bean.SysUserJio;
import lorletro.pro.bean.WorkerInfo;

/**
 * Json解析封装类
 */
public class JsonResultParser {
	/**
	 * Null or empty input gives a ResultData holding an empty list, not null. Each element needs
	 * all four keys, because getString throws on a missing one and the whole result becomes null.
	 * Example: an array with two complete objects yields two NewGroupInfo entries in order.
	 */
	public static ResultData parseGroupList(String info) {
		ResultData resultData = new ResultData();
		ArrayList<NewGroupInfo> infoList = new ArrayList<NewGroupInfo>();
		if (info != null && !"".equals(info)) {
			try {
				JSONArray jsonArray = new JSONArray(info);
				for (int i = 0; i < jsonArray.length(); i++) {
					NewGroupInfo groupInfo = new NewGroupInfo();
					JSONObject jsonObj = jsonArray.getJSONObject(i);
					groupInfo.setGroup_Code(jsonObj.getString("Group_Code"));
					groupInfo.setGroup_Id(jsonObj.getString("Group_Id"));
					groupInfo.setGroup_Name(jsonObj.getString("Group_Name"));
					groupInfo.setGroup_Type(jsonObj.getString("Group_Type"));
					infoList.add(groupInfo);
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		resultData.setArrayList3(infoList);
		return resultData;
	}

	/**
	 * The defaults stand unless IsUpdate reads exactly "true". Any exception, such as a missing
	 * APPVersion, is swallowed before setAppUpdateInfo runs, so the result then carries no update
	 * info at all, the same as for null or empty input.
	 */
	public static ResultData parseAppUpdate(String info) {
		ResultData resultData = new ResultData();
		if (info != null && !"".equals(info)) {
			AppUpdateInfo appUpdateInfo = new AppUpdateInfo();
			appUpdateInfo.APKPath = "";
			appUpdateInfo.IsUpdate = false;
			appUpdateInfo.VersionInfo = "";
			try {
				JSONObject jsonObject = new JSONObject(info);
				JSONObject appobj = jsonObject.getJSONObject("APPVersion");
				String isupdate = appobj.getString("IsUpdate");
				if (isupdate != null && "true".equals(isupdate)) {
					String apkpath = appobj.getString("APKPath");
					String versionInfo = appobj.getString("VersionInfo");
					appUpdateInfo.APKPath = apkpath;
					appUpdateInfo.IsUpdate = true;
					appUpdateInfo.VersionInfo = versionInfo;
				}
				resultData.setAppUpdateInfo(appUpdateInfo);
			} catch (Exception e) {

			}
		}
		return resultData;
	}

	public static ResultData parseSysUserRoleList(String info) {
		ResultData resultData = new ResultData();
		// Logs the raw reply under the tag "hello" before parsing.
		Log.i("hello", "GetFarmUserRole = " + info);
		if (info != null && !"".equals(info)) {
			try {
				JSONArray jsonArray = new JSONArray(info);
				ArrayList infoList = new ArrayList();
				for (int i = 0; i < jsonArray.length(); i++) {
					SysUserJio sysuserInfo = new SysUserJio();
					JSONObject jsonObj = jsonArray.getJSONObject(i);
					// The server's UserRoleId key is stored as the bean's UserFarmRoleId.
					sysuserInfo.setUserFarmRoleId(jsonObj
							.getString("UserRoleId"));
					sysuserInfo.setRoleName(jsonObj.getString("RoleName"));
					sysuserInfo.setRemark(jsonObj.getString("Remark"));
					sysuserInfo.setCreator(jsonObj.getString("Creator"));
					sysuserInfo.setCreateDate(jsonObj.getString("CreateDate"));
					sysuserInfo.setModifier(jsonObj.getString("Modifier"));
					sysuserInfo.setModifyDate(jsonObj.getString("ModifyDate"));
					sysuserInfo.setEnable(jsonObj.getString("Enable"));
					infoList.add(sysuserInfo);
				}
				resultData.setArrayList(infoList);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

			// Runs only when the reply parsed as an array; if the raw text contains the
			// delete-succeeded or delete-failed phrase, the whole reply is stored as IsSuccess.
			if (info.contains("删除成功")) {
				resultData.setIsSuccess(info);
			} else if (info.contains("删除失败")) {
				resultData.setIsSuccess(info);
			}
		}
		return resultData;
	}

	/**
	 * Same contract as parseGroupList, with elements needing both ID and Name.
	 */
	public static ResultData parseScoreList(String info) {
		ResultData resultData = new ResultData();
		ArrayList<ScoreInfo> infoList = new ArrayList<>();
		if (info != null && !"".equals(info)) {
			try {
				JSONArray jsonArray = new JSONArray(info);
				for (int i = 0; i < jsonArray.length(); i++) {
					ScoreInfo scoreInfo = new ScoreInfo();
					JSONObject jsonObj = jsonArray.getJSONObject(i);
					scoreInfo.setID(jsonObj.getString("ID"));
					scoreInfo.setName(jsonObj.getString("Name"));
					infoList.add(scoreInfo);
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		resultData.setArrayList3(infoList);
		return resultData;
	}

	/**
	 * Same contract as parseGroupList; each element must carry all six worker keys, or the result
	 * is null.
	 */
	public static ResultData parseWorkerList(String info) {
		ResultData resultData = new ResultData();
		ArrayList<WorkerInfo> infoList = new ArrayList<>();
		if (info != null && !"".equals(info)) {
			try {
				JSONArray jsonArray = new JSONArray(info);
				for (int i = 0; i < jsonArray.length(); i++) {
					WorkerInfo workerInfo = new WorkerInfo();
					JSONObject jsonObj = jsonArray.getJSONObject(i);
					workerInfo.setWorker_Id(jsonObj.getString("Worker_Id"));
					workerInfo.setPinYinCode(jsonObj.getString("PinYinCode"));
					workerInfo.setWorker_Code(jsonObj.getString("Worker_Code"));
					workerInfo.setWorker(jsonObj.getString("Worker"));
					workerInfo.setWorkType_Id(jsonObj.getString("WorkType_Id"));
					workerInfo.setWorkType(jsonObj.getString("WorkType"));
					infoList.add(workerInfo);
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		resultData.setArrayList3(infoList);
		return resultData;
	}

	/**
	 * The reply read into the given class, or null when it is empty or not JSON.
	 */
	public static <T> T parseJson(String info, Class<T> type) {
		try {
			return new Gson().fromJson(info, type);
		} catch (JsonSyntaxException e) {
			return null;
		}
	}

	/**
	 * Flag 1 when Result.IsSuccess is "1", 0 for any other value or for null or empty input, and 2
	 * when the reply is not an object holding Result.IsSuccess. Example:
	 * {"Result":{"IsSuccess":"0"}} gives 0, and plain text gives 2.
	 */
	public static ResultData parseErrFlag(String info) {
		ResultData resultData = new ResultData();
		if (info != null && !"".equals(info)) {
			try {
				JSONObject jsonObject = new JSONObject(info);
				JSONObject jsonObjectChild = jsonObject.getJSONObject("Result");
				String isSuccess = jsonObjectChild.getString("IsSuccess");
				if (isSuccess.equals("1")) {
					resultData.setErrFlag(1);
				} else {
					resultData.setErrFlag(0);
				}
			} catch (Exception e) {
				resultData.setErrFlag(2);
			}

		} else {
			resultData.setErrFlag(0);
		}
		return resultData;
	}
}
