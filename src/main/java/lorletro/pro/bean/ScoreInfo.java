/*
 * Value object for an id, a name and a code, with constructors for none, the first two, or all
 * three fields.
 */
package lorletro.pro.bean;

public class ScoreInfo {
	private String ID;
	private String Name;
	private String Code;

	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		Code = code;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public ScoreInfo() {
		super();
	}

	/**
	 * Leaves Code null, which toString then prints as null.
	 */
	public ScoreInfo(String iD, String name) {
		super();
		ID = iD;
		Name = name;
	}
	
	public ScoreInfo(String iD, String name,String code) {
		super();
		ID = iD;
		Name = name;
		Code = code;
	}
	
	@Override
	public String toString() {
		return "ScoreInfo [ID=" + ID + ", Name=" + Name + ", Code=" + Code
				+ "]";
	}
	
}
