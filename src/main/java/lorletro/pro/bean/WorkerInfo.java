package lorletro.pro.bean;

/**
 * A farm worker of the workers drop-down.
 */
public class WorkerInfo {
	private String Worker_Id;
	private String PinYinCode;
	private String Worker_Code;
	private String Worker;
	private String WorkType_Id;
	private String WorkType;

	public String getWorker_Id() {
		return Worker_Id;
	}

	public void setWorker_Id(String worker_Id) {
		Worker_Id = worker_Id;
	}

	public void setPinYinCode(String pinYinCode) {
		PinYinCode = pinYinCode;
	}

	public void setWorker_Code(String worker_Code) {
		Worker_Code = worker_Code;
	}

	public String getWorker() {
		return Worker;
	}

	public void setWorker(String worker) {
		Worker = worker;
	}

	public void setWorkType_Id(String workType_Id) {
		WorkType_Id = workType_Id;
	}

	public String getWorkType() {
		return WorkType;
	}

	public void setWorkType(String workType) {
		WorkType = workType;
	}
}
