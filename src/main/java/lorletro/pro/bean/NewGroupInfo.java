/*
 * Plain value object for a group's id, code, name and type, with a no-argument constructor, an
 * all-fields constructor and a readable toString.
 */
package lorletro.pro.bean;

import java.io.Serializable;

public class NewGroupInfo implements Serializable {
	private String Group_Id;
	private String Group_Code;
	private String Group_Name;
	private String Group_Type;

	public String getGroup_Id() {
		return Group_Id;
	}

	public void setGroup_Id(String group_Id) {
		Group_Id = group_Id;
	}

	public String getGroup_Code() {
		return Group_Code;
	}

	public void setGroup_Code(String group_Code) {
		Group_Code = group_Code;
	}

	public String getGroup_Name() {
		return Group_Name;
	}

	public void setGroup_Name(String group_Name) {
		Group_Name = group_Name;
	}

	public String getGroup_Type() {
		return Group_Type;
	}

	public void setGroup_Type(String group_Type) {
		Group_Type = group_Type;
	}

	public NewGroupInfo() {
		super();
	}
	
	/**
	 * Arguments go in the order id, code, name, type; all four are Strings, so swapping two
	 * compiles without error.
	 */
	public NewGroupInfo(String group_Id, String group_Code, String group_Name,
			String group_Type) {
		super();
		Group_Id = group_Id;
		Group_Code = group_Code;
		Group_Name = group_Name;
		Group_Type = group_Type;
	}

	@Override
	public String toString() {
		// Prints each field in declaration order, showing null for any unset one.
		return "NewGroupInfo [Group_Id=" + Group_Id + ", Group_Code="
				+ Group_Code + ", Group_Name=" + Group_Name + ", Group_Type="
				+ Group_Type + "]";
	}

}
