/*
 * Public-field holder for update details with no accessors; IsUpdate is a Boolean object and may
 * be null.
 */
package lorletro.pro.bean;

public class AppUpdateInfo {

    public String VersionInfo;
    public String APKPath;
    public Boolean IsUpdate;
}
