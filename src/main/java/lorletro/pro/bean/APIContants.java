/*
 * Central table of server endpoints and shared session state. Each request kind pairs an int task
 * id with a relative .ashx path, and those paths are joined to one of the base addresses declared
 * further down. Most paths end in '?', so HttpHelper.getRequest appends parameters straight after
 * them. The lower block is mutable static state about the logged-in user and the chosen farm; it
 * stays empty or null until other code fills it, and the whole process shares it.
 */
package lorletro.pro.bean;

import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so the class is used by name and never needs an instance.
 */
public class APIContants {
	//测试
    public final static boolean DEBUG = true;
    
	//牛群
	public final static int GETCOWDATA_TASKID = 2;
	/**
	 * Pattern for the entries below: a NAME int id and a NAME_url path; the ids within this class
	 * are all distinct, so one id names one request kind.
	 */
	public final static String GETCOWDATA_TASKID_url = "GetCowData.ashx?";

	//检查牛只是否存在
	public final static int CHECKCOWEXITS_TASKID = 3;
	public final static String CHECKCOWEXITS_TASKID_url = "IsExists.ashx?";

	//牛群概况
	public final static int GETCOWGROUPINFO_TASKID = 4;
	public final static String GETCOWGROUPINFO_TASKID_url = "GetFarmStatusData.ashx?";
	
	//牛群事件报表
	public final static int GETCOWGROUPEVENT_TASKID = 5;
	public final static String GETCOWGROUPEVENT_TASKID_url = "GetEventReport.ashx?";
	
	//牛群预警报表
	public final static int GETCOWGROUPALERT_TASKID = 6;
    public final static String GETCOWGROUPALERT_TASKID_url = "GetEarlyWarningReport.ashx?";
	
    //牛群列表
	public final static int GETCOWGROUPDETIAL_TASKID = 7;
    public final static String GETCOWGROUPDETIAL_TASKID_url = "GetCowList.ashx?";
	
    //牛只预警明细
	public final static int GETCOWALERTDETIAL_TASKID = 8;
	/**
	 * Paths with a folder segment such as GetEarlyWarning/ stay relative; the base address
	 * supplies the scheme, the host and the leading part.
	 */
	public final static String GETCOWALERTDETIAL_TASKID_url = "GetEarlyWarning/GetEarlyWarninginfo.ashx?";
	
	//牛只事件明细
	public final static int GETCOWEVENTDETIAL_TASKID = 9;
	public final static String GETCOWEVENTDETIAL_TASKID_url = "GetEventReportDetails.ashx?";
	
    //获取未上传的预警个数
	public final static int GETEARLYWARNINGCOUNT = 10;
	public final static String GETEARLYWARNINGCOUNT_url = "GetEarlyWarning/GetEarlyWarningCount.ashx?";
    
	//预警信息
	public final static int GETEARLYWARNINGINFOGROUT = 11;
	public final static String GETEARLYWARNINGINFOGROUT_url = "GetEarlyWarning/GetEarlyWarninginfo_Group.ashx?";
	
	//预警信息
	public final static int GETEARLYWARNINGINFOBYGROUP = 12;
	public final static String GETEARLYWARNINGINFOBYGROUP_url = "GetEarlyWarning/GetEarlyWarninginfoByGroup.ashx?";
	
	//流产上报
	public final static int MISCARRYUPDATE = 13;
	//事件能否添加
	public final static int Event_CanInsert = 14 ;
	/**
	 * Id 13 above has no path constant here, while 14 pairs with this path; ids and paths are not
	 * always one-to-one.
	 */
	public final static String Event_CanInsert_url = "Events/Event_CanInsert.ashx?";

	//牧场员工
	public final static int GETFARMWORKER = 16;
	public final static String GETFARMWORKER_url = "FarmUser/GetFarmWorker.ashx?";
	public final static int ADDFARMWORKER = 17;
	public final static String ADDFARMWORKER_url = "FarmUser/AddFarmWorker.ashx?";
	/**
	 * Ids jump from 17 to 19; no constant in this class takes 18, nor 22, 24 or 39.
	 */
	public final static int DELETEFARMWORKER = 19;
	public final static String DELETEFARMWORKER_url = "FarmUser/DeleteFarmWorker.ashx?";
	/**
	 * Unlike its neighbours, this path has no int id beside it.
	 */
	public final static String UPDATEFARMWORKER_url = "FarmUser/UpdateFarmWorker.ashx?";
	
	/**
	 * Ids 20, 21, 23 and 25 come without a path constant in this class.
	 */
	public final static int GETFARMUSER = 20;
	//删除牧场用户
	public final static int DELETEFARMUSER = 21;
	
	public final static int GETFARMUSERROLE = 23;
	
	public final static int UPDATEFARMUSERSTATUS = 25;
	public final static int UPBAIDUINFO = 26;
	public final static String UPBAIDUINFO_url = "UpBaiduInfo.ashx?";
	//获取月龄组信息
	public final static int GETCALVINGFOREARNUM = 27;
	
	//根据耳号获取牛只信息
	public final static int GETCOWINFOBYEARNUM = 28;
	//获取疾病类型
	public final static int GETDISEASETYPE = 29;
	//疾病名称
	public final static int GETDISEASENAME= 30;
	
	/**
	 * Ids 31 to 38 and 40 likewise stand alone; the DropDown paths further down carry no ids.
	 */
	public final static int GETCHUFANG= 31;
	public final static int GETDISEASEVIRUSTYPE= 32;
	//选择药品
	public final static int GETGOODSNAMEBYCHUFANG= 33;
	public final static int GETRECEVEREDLIST= 34;
	public final static int STOCK_TASK= 35;//查询库存
	public final static int SEARCH_TASK= 36;//查询
	public final static int GetInventoryGoodsEnterCheckActivity= 37;//查询
	public final static int CowInfoByEarNum_TASKID= 38;//单条
	public final static int STOCKOUT_LIST_TASK= 40;
	//uc,求助
	public final static int OUTERFRAGMENT= 41;
	//正式地址
	public final static String API_BASENC = "http://x6.vendor.example:8020/";

	/**
	 * Of the bases, API_BASEDATE and API_BASEIntelligentize end without '/', so paths joined to
	 * them need their own leading slash, as the two login paths below have.
	 */
	public final static String API_BASEYL = "http://203.0.113.10:8004/AppNew20/";

	public final static String API_BASESKX = "http://app.partner.example:8004/";
	/**
	 * API_BASEDATE and API_BASEIntelligentize hold the same string.
	 */
	public final static String API_BASEDATE = "http://w23.vendor-cn.example";
	/**
	 * A full page address, not a base; nothing in this class appends to it.
	 */
	public final static String API_BASEWEB = "http://x6.vendor-cn.example/apk/help.html";
	
	/**
	 * CIRCLE_BASE pairs with CIRCLE_BASE_ASHX below, and IMAGE_SERVER further down starts with the
	 * same host and port.
	 */
	public final static String CIRCLE_BASE = "http://192.168.1.189:806/";
	public final static String CIRCLE_BASE_ASHX = "BBS.ashx?";

	/**
	 * Same string as API_BASENC; it is copied into API_BASE when the class initialises.
	 */
	public final static String API_BASE_PRO = "http://x6.vendor.example:8020/";

	// 帮助登录地址
	public final static String API_BASEHELP = "http://help.vendor.example/apphelp/apphelp.html";

	// 智能化登录地址
	public final static String API_BASEIntelligentize = "http://w23.vendor-cn.example";
	
	/**
	 * Begins with '/' so that it can follow a base that lacks a trailing slash.
	 */
	public final static String API_INTELLINGENTIZE_LOGIN_url = "/home/userLogin?";
	// 智能化登录
	public final static String API_BASEDATE_LOGIN_url = "/home/userLoginA?";

	/**
	 * UpdatePath is a full request address ending in '?', whereas UpdateVersionMsg is a base that
	 * API_IMGUrl builds on.
	 */
	public final static String UpdatePath = "http://up.vendor.example/GetVersionInterface.ashx?";
	// 升级url
	public final static String UpdateVersionMsg = "http://up.vendor.example/";

	// GetMobileInfor.ashx
	public final static String GETMOBILEINFOR_url = "GetMobileInfor.ashx?";

	/**
	 * Same string as GetCowInfoByEarNum further down, so both names reach one endpoint.
	 */
	public final static String GetCowInfoByEarNum_url = "Events/GetCowInfoByEarNum.ashx?";
	
	public final static String AppName = "XNZNPro";
	
	// 随机码
    public final static String Vercode = "AAAExpertEdition/Vercode.ashx?";

	// 登录
	public final static String LOGIN_url = "Login.ashx?";
    
	// 获取牧场数据
	public final static String GETNIQUNGAIMAO_url = "GetFarmData.ashx?";
	/**
	 * Id 1 is declared far below id 41; declaration order does not follow id order.
	 */
	public final static int GETNIQUNGAIMAO = 1;
	
	public final static String EVENT_ADD_PD1_url = "Events/Event_Add_PD1.ashx?";
	public final static String EVENT_ADD_PD2_url = "Events/Event_Add_PD2.ashx?";

	
	// 判断权限
	public final static String PERMISSIONJUDGE_url = "Events/permissionJudge.ashx?";
	
	// 通过emp_id（用户登录唯一id）获取用户信息
	public final static String GETSYSUSERBYUSERID_url = "GetSysUserbyUserID.ashx?";
	/**
	 * Id 15 fills the space between 14 and 16 above.
	 */
	public final static int GETSYSUSERBYUSERID = 15;
	
	/**
	 * Has no initializer, so it is null until something assigns it.
	 */
	public static String imageCachePath_data;
	// 图片下载API
	public static String API_BASE = API_BASE_PRO;
	/**
	 * Evaluated once at class initialisation, giving UpdateVersionMsg plus Upload/AttachFile/;
	 * non-final fields such as this one and API_BASE can be reassigned later, and every reader
	 * then sees the new value.
	 */
	public static String API_IMGUrl = UpdateVersionMsg+"Upload/AttachFile/";

	// 正式提交地址
	public static String API_ComitMobileUrl = "UpdateMobilePhone.ashx?";
	public static String ComitMobileUrl_Name = "示例科技";
	
	/**
	 * API_UploadUrl and API_AppUploadFile hold the same path with no '?': getRequest adds one,
	 * while postRequest uses the URL as given.
	 */
	public static String API_UploadUrl = "AppUploadFile.ashx";
	public static String API_AddImgInfo = "AddImgInfo.ashx?";
	public static String API_AppUploadFile = "AppUploadFile.ashx";

	// SYSMESSAGE
	public final static String GETX6TABLEMANAGER_url = "GetX6TableManager.ashx?";
	/**
	 * A second version of the path above, differing only by the V2 suffix.
	 */
	public final static String GETX6TABLEMANAGER_urlV2 = "GetX6TableManagerV2.ashx?";
	
	// GETX6TABLELISTINFOBYPKID
	public final static String GETX6TABLELISTINFOBYPKID_url = "GetX6TableListInfoByPKId.ashx?";
	
	// 排泄检查信息查询接口
	public final static String DROPDOWN_DROPDOWNTABLE_url = "DropDown/DropDowntable.ashx?";
	// 排泄检查信息单条查询接口
	public final static String DROPDOWN_GETCOMBOX_url = "DropDown/Getcombox.ashx?";
	// 疾病名称分类查询接口
	public final static String DROPDOWN_GETDISEASEBYDISEASETYPE_url = "DropDown/GetDiseaseByDiseaseType.ashx?";
	// 根据疾病ID获取处方信息
	public final static String DROPDOWN_GETCHUFANGBYDISEASE_ID_url = "DropDown/GetChufangByDisease_Id.ashx?";
	// 选择药品
	public final static String DROPDOWN_GETGOODSNAMEBYCHUFANG_url = "/DropDown/GetGoodsNameBychufang.ashx?";
	
	// 盘点基本信息
	// 盘点 牛群开始
	public final static String Dairycow_Inventory_GroupStart = "CheckCow/Dairycow_Inventory_GroupStart.ashx?";
	// 盘点 牧场开始
	public final static String Dairycow_Inventory_FarmStart = "CheckCow/Dairycow_Inventory_FarmStart.ashx?";
	/**
	 * Inventory-count upload and report paths, in the same CheckCow folder as the two start paths.
	 */
	public final static String Dairycow_Inventory_Group_Upload = "CheckCow/Dairycow_Inventory_Group_Upload.ashx?";
	public final static String Dairycow_Inventory_Report = "CheckCow/Dairycow_Inventory_Report.ashx?";
	
	public final static String EVENT_ADD_DRY_url = "Events/Event_Add_Dry.ashx?";
	/**
	 * Alone among the Events paths, it lacks a trailing '?'; getRequest adds one, while
	 * postRequest sends it as it is.
	 */
	public final static String EVENT_ADD_HEAT_url = "Events/Event_Add_Heat.ashx";
	public final static String EVENT_ADD_BODYCONDITION_url = "Events/Event_Add_BodyCondition.ashx?";
	public final static String EVENT_ADD_EXIT_url = "Events/Event_Add_Exit.ashx?";
	public final static String EVENT_ADD_TURNGROUP_url = "Events/Event_Add_TurnGroup.ashx?";
	public final static String EVENT_ADD_DISEASEDOCTOR_url = "Events/Event_Add_DiseaseDoctor.ashx?";

	
	public final static String EVENT_ADD_CALVING_url = "Events/Event_Add_Calving.ashx?";
	public final static String EVENT_ADD_ABORTION_url = "Events/Event_Add_Abortion.ashx?";
	public final static String EVENT_ADD_INSEMINATION_url = "Events/Event_Add_Insemination.ashx?";
	/**
	 * 事件删除和按耳号查询
	 */
	public final static String EVENTDELETE_url = "Events/Event_Delete.ashx?";
	public final static String GetCowInfoByEarNum = "Events/GetCowInfoByEarNum.ashx?";
	public final static String EVENT_ADD_CALVINGFOREARNUM_url = "Events/Event_Add_CalvingforEarNum.ashx?";
	public final static String EVENT_ADD_CALVINGDESCBYEARNUM_url = "Events/Event_Add_CalvingDesCByEarNum.ashx?";


	
	//版本更新，添加版本记录
	public final static String ADDVERSIONRECORD_url = "AddVersionRecord.ashx?";
	/**
	 * 上报数据
	 */
	public final static String ReportData ="H5Data/ReportData.ashx?";
	
	/**
	 * 专家版
	 */
	public final static String ProUserRegister = "AAAExpertEdition/ProUserRegister.ashx?";//用户注册
	/**
	 * Each expert-edition path lives in the AAAExpertEdition folder, like Vercode above, and
	 * carries a trailing '?'.
	 */
	public final static String ProUserLogin = "AAAExpertEdition/ProUserLogin.ashx?";//用户登录
	public final static String ProUserBind = "AAAExpertEdition/ProUserBind.ashx?";//用户绑定
	public final static String ProUserAuth = "AAAExpertEdition/ProUserAuth.ashx?";//用户认证
	public final static String ProDeviceBind = "AAAExpertEdition/ProDeviceBind.ashx?";//设备绑定
	public final static String ProUserRetrieve = "AAAExpertEdition/ProUserRetrieve.ashx?";//用户找回密码
	public final static String ProUserAction = "AAAExpertEdition/ProUserAction.ashx?";//用户操作
	public final static String X6TongQi = "AAAExpertEdition/X6TongQi.ashx?";//谁在用牛棚，通气
	public final static String X6UserLogin = "AAAExpertEdition/X6UserLogin.ashx?";//X6用户登录信息
	public final static String X6FarmContact = "AAAExpertEdition/X6FarmContact.ashx?";//X6用户牧场联系人信息获取
	public final static String X6UserManage = "AAAExpertEdition/X6UserManage.ashx?";//用户信息管理，用户头像昵称
	
	/**
	 * These base-data paths are non-final and end without '?'.
	 */
	public static String API_GetBaseGroupUrl = "GetBaseGroup.ashx";
	public static String API_GetBaseWorkerUrl = "GetBaseWorker.ashx";
	public static String API_TurnGroupValidate = "TurnGroupValidate.ashx";
	public static String API_AddToneGroup = "AddToneGroup.ashx";
	/**
	 * API_StrayValidation and API_AddStrayValidation hold the same path.
	 */
	public static String API_StrayValidation = "AddStrayValidation.ashx";
	public static String API_AddStray = "AddStray.ashx";
	public static String API_AddStrayValidation = "AddStrayValidation.ashx";
	/**
	 * 消息
	 */
	public static String API_Message = "Message/GetMessageInfo.ashx?";
	/**
	 * Among the message paths, only GetIsHaveNewMessage_url is final; the others can be reassigned
	 * at runtime.
	 */
	public static String API_Message_Detail = "Message/GetMessageInfoList.ashx?";
	public final static String GetIsHaveNewMessage_url = "Message/GetIsHaveNewMessage.ashx?";
	public static String API_Message_Delete = "Message/DeleteMessage.ashx?";
	public static String API_Message_Mark = "Message/MarkMessage.ashx?";
	/**
	 * 接口IP
	 */
	public static String IMAGE_SERVER = "http://192.168.1.189:806/Upload/QFile/";
	/**
	 * Message_Base is final, while IMAGE_SERVER above is a reassignable full folder address ending
	 * in '/'.
	 */
	public final static String Message_Base = "http://192.168.1.66:8188/";



	/**
	 * 客户名称
	 */
	public static String CustomerName_YL = "客户A系统用户";
	/**
	 * Mutable display strings whose YL, NC and SKX suffixes match API_BASEYL, API_BASENC and
	 * API_BASESKX.
	 */
	public static String CustomerName_NC = "vendor系统用户";
	public static String CustomerName_SKX = "客户B系统用户";

	// 图片存储路径
	public final static String imageCachePath = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/newcattle/imageCache/";

	/**
	 * Session state: being static, one copy serves the whole process and lasts only as long as the
	 * process does; the defaults are empty strings rather than null.
	 */
	public static String User_TrueName = ""; // 登录用户真实姓名
	public static String User_LogName = ""; // 用户登录的 用户名
	public static String User_LogPwd = ""; // 用户登录的密码
	/**
	 * Null until something assigns it, so readers must check for null.
	 */
	public static CFarmInfo Curren_FarmInfo = null; // 当前选择的牧场信息
	public static CFarmInfo Login_FarmInfo = null; // 登录时选择的牧场的信息
	/**
	 * Starts empty; ArrayList is not synchronised, so writes from several threads need outside
	 * coordination.
	 */
	public static ArrayList<CFarmInfo> FarmList = new ArrayList<CFarmInfo>(); // 牧场列表
	/**
	 * 用户信息=============================
	 */
	public static String OUID = "", LogKeyPro = "", PhoneNumber = "",
			DataSource = "", IsChild = "", FarmCode = "", FarmId = "",
			FarmName = "", UserFarmRoleId = "";
	/**
	 * Userid and USERID below are separate fields that differ only in case.
	 */
	public static String Userid = "";
	// user名
	public static String Username = "";
	public static String MobileIMEI = "";
	// 1可用 2冻结 3同步未完成
	public static String StatusID = "";
	/** login Key */
	public static String loginKey = "";
	/** USERID */
	public static String USERID = "";
	/** channelId */
	public static String channelId = "";
	public static String Dept_Id = "";
	public static String Q_UId = "";
	public static String DI_FarmId = "";
	//登录时用户权限信息
	public static List<AuthData.AuthListBean> authList;
	//个体奶量录入的栏位列表
	public static List<SingleMilkData> smList;
	/**
	 * isTestUser has no initializer and so starts false; authList and smList above start null.
	 */
	public static String Q_username = "";
	public static boolean isTestUser;

	/**
	 * 添加库存出库接口地址
	 */
	public final static String x6Inventory_Action_GoodsOuter_url = "x6Inventory/x6Inventory_Action_GoodsOuter.ashx?";

	/**
	 * Add, update and action paths for goods out, goods in and goods check follow the same
	 * x6Inventory folder pattern.
	 */
	public final static String X6INVENTORY_ADD_GOODSOUTER_url = "x6Inventory/x6Inventory_Add_GoodsOuter.ashx?";
	public final static String X6INVENTORY_ADD_GOODSENTER_url = "x6Inventory/x6Inventory_Add_GoodsEnter.ashx?";
	public final static String X6INVENTORY_ADD_GOODSCHECK_url = "x6Inventory/x6Inventory_Add_GoodsCheck.ashx?";
	/**
	 * 更新库存接口
	 */
	public final static String X6INVENTORY_UPDATE_GOODSOUTER_url = "x6Inventory/x6Inventory_Update_GoodsOuter.ashx?";
	public final static String X6INVENTORY_UPDATE_GOODSENTER_url = "x6Inventory/x6Inventory_Update_GoodsEnter.ashx?";
	public final static String X6INVENTORY_UPDATE_CHECK_url = "x6Inventory/x6Inventory_Update_GoodsCheck.ashx?";
	//合并库存操作
	public final static String X6INVENTORY_ACTION_GOODSENTER_url = "x6Inventory/x6Inventory_Action_GoodsEnter.ashx?";
	/**
	 * Holds the same path as x6Inventory_Action_GoodsOuter_url above, so either name reaches one
	 * endpoint.
	 */
	public final static String X6INVENTORY_ACTION_GOODSOUTER_url = "x6Inventory/x6Inventory_Action_GoodsOuter.ashx?";
	public final static String X6INVENTORY_ACTION_CHECK_url = "x6Inventory/x6Inventory_Action_GoodsCheck.ashx?";
}
