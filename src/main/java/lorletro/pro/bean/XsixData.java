package lorletro.pro.bean;

/**
 * Reply of the farm system's (X6) login: the session key and the farm the account works on, the
 * fields of its verification reply.
 */
public class XsixData extends BindData {
}
