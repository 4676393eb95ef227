package lorletro.pro.bean;

/**
 * A farm worker of the workers drop-down: a farm contact.
 */
public class WorkerInfo extends AddressData.ContactListBean {
}
