package lorletro.pro.bean;

/**
 * A user role of the farm.
 */
public class SysUserJio {
	private String UserFarmRoleId;
	private String RoleName;
	private String Remark;
	private String Creator;
	private String CreateDate;
	private String Modifier;
	private String ModifyDate;
	private String Enable;

	public String getUserFarmRoleId() {
		return UserFarmRoleId;
	}

	public void setUserFarmRoleId(String userFarmRoleId) {
		UserFarmRoleId = userFarmRoleId;
	}

	public String getRoleName() {
		return RoleName;
	}

	public void setRoleName(String roleName) {
		RoleName = roleName;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public void setCreator(String creator) {
		Creator = creator;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public void setModifier(String modifier) {
		Modifier = modifier;
	}

	public void setModifyDate(String modifyDate) {
		ModifyDate = modifyDate;
	}

	public void setEnable(String enable) {
		Enable = enable;
	}
}
