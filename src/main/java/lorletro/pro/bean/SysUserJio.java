package lorletro.pro.bean;

/**
 * A user role of the farm, whose id the farm's contacts carry as UserFarmRoleId.
 */
public class SysUserJio extends RoleData.RoleBean {

	public String getUserFarmRoleId() {
		return getUserRoleId();
	}

	public void setUserFarmRoleId(String userFarmRoleId) {
		setUserRoleId(userFarmRoleId);
	}
}
