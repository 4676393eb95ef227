-- Stand-in server's store (see StandInServer): the tables and the rows the app's jobs start from.

CREATE TABLE app_version (AppName VARCHAR PRIMARY KEY, IsUpdate BOOLEAN, APKPath VARCHAR, VersionInfo VARCHAR);
INSERT INTO app_version VALUES ('XNZNPro', FALSE, 'http://updates.example/apk/XNZNPro.apk', '1.1：修复了已知问题');

CREATE TABLE pro_user (ProUser_Id INT AUTO_INCREMENT PRIMARY KEY, PhoneNumber VARCHAR UNIQUE, UserPwd VARCHAR, UserTrueName VARCHAR);
INSERT INTO pro_user (PhoneNumber, UserPwd, UserTrueName) VALUES ('13800000001', '123456', '张三');

CREATE TABLE pro_session (LogKeyPro VARCHAR PRIMARY KEY, ProUser_Id INT, Valid BOOLEAN DEFAULT TRUE);
CREATE TABLE pro_device (ProUser_Id INT, Device_Id VARCHAR, PRIMARY KEY (ProUser_Id, Device_Id));
CREATE TABLE vercode (PhoneNumber VARCHAR PRIMARY KEY, Code VARCHAR);
