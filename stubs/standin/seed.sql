-- Stand-in server's store (see StandInServer): the tables and the rows the app's jobs start from.

CREATE TABLE app_version (AppName VARCHAR PRIMARY KEY, IsUpdate BOOLEAN, APKPath VARCHAR, VersionInfo VARCHAR);
INSERT INTO app_version VALUES ('XNZNPro', FALSE, 'http://updates.example/apk/XNZNPro.apk', '1.1：修复了已知问题');

CREATE TABLE pro_user (ProUser_Id INT AUTO_INCREMENT PRIMARY KEY, PhoneNumber VARCHAR UNIQUE, UserPwd VARCHAR, UserTrueName VARCHAR);
INSERT INTO pro_user (PhoneNumber, UserPwd, UserTrueName) VALUES ('13800000001', '123456', '张三');

CREATE TABLE pro_session (LogKeyPro VARCHAR PRIMARY KEY, ProUser_Id INT, Valid BOOLEAN DEFAULT TRUE);
CREATE TABLE pro_device (ProUser_Id INT, Device_Id VARCHAR, PRIMARY KEY (ProUser_Id, Device_Id));
CREATE TABLE vercode (PhoneNumber VARCHAR PRIMARY KEY, Code VARCHAR);

-- farm systems (X6) of the three companies: DataSource 1, 2, 3
CREATE TABLE x6_farm (Farm_Id INT PRIMARY KEY, FarmCode VARCHAR, FarmName VARCHAR, DataSource VARCHAR);
INSERT INTO x6_farm VALUES (101, 'F101', '示例一牧场', '1'), (102, 'F102', '示例二牧场', '2'), (103, 'F103', '示例三牧场', '3');

CREATE TABLE x6_user (X6User_Id INT AUTO_INCREMENT PRIMARY KEY, UserName VARCHAR UNIQUE, UserPwd VARCHAR,
    Farm_Id INT, IsChild VARCHAR, UserFarmRoleId VARCHAR, UserFarmRoleName VARCHAR, BindKey VARCHAR, PhoneBound BOOLEAN);
-- 22 accounts bound to the Pro user, across the three companies
INSERT INTO x6_user (UserName, UserPwd, Farm_Id, IsChild, UserFarmRoleId, UserFarmRoleName, BindKey, PhoneBound)
    SELECT 'x6user' || LPAD(X, 2, '0'), '123456', 100 + MOD(X - 1, 3) + 1, '0', CASE WHEN MOD(X, 2) = 1 THEN '1' ELSE '2' END,
        CASE WHEN MOD(X, 2) = 1 THEN '场长' ELSE '饲养员' END, 'BK' || X, TRUE FROM SYSTEM_RANGE(1, 22);
-- accounts not bound yet: one whose phone is registered, one whose phone is not
INSERT INTO x6_user (UserName, UserPwd, Farm_Id, IsChild, UserFarmRoleId, UserFarmRoleName, BindKey, PhoneBound) VALUES
    ('newuser', '123456', 101, '0', '1', '场长', 'BK-NEW', TRUE),
    ('phoneuser', '123456', 102, '0', '2', '饲养员', 'BK-PHONE', FALSE);
CREATE TABLE x6_session (LogKey VARCHAR PRIMARY KEY, X6User_Id INT, Farm_Id INT);
CREATE TABLE mobile_info (UserID VARCHAR, PhoneNumber VARCHAR, MobileType VARCHAR, MobileMac VARCHAR, MobileIMEI VARCHAR,
    MobileSIM VARCHAR, NetworkOperator VARCHAR, SIMCode VARCHAR, LoginIP VARCHAR, Creator VARCHAR, Registered BOOLEAN);

-- accounts bound to Pro users; the app reads every column as text
CREATE TABLE pro_bind (ProUserBind_Id INT AUTO_INCREMENT PRIMARY KEY, ProUser_Id INT, BindKey VARCHAR, BindName VARCHAR,
    BindDate TIMESTAMP, UserName VARCHAR, UserPwd VARCHAR, IsChild VARCHAR, DataSource VARCHAR, FarmName VARCHAR,
    FarmCode VARCHAR, Farm_Id VARCHAR, UserFarmRoleId VARCHAR, UserFarmRoleName VARCHAR, Availability VARCHAR);
INSERT INTO pro_bind (ProUser_Id, BindKey, BindName, BindDate, UserName, UserPwd, IsChild, DataSource, FarmName, FarmCode,
        Farm_Id, UserFarmRoleId, UserFarmRoleName, Availability)
    SELECT 1, u.BindKey, u.UserName, TIMESTAMP '2026-01-01 08:00:00', u.UserName, u.UserPwd, u.IsChild, f.DataSource,
        f.FarmName, f.FarmCode, f.Farm_Id, u.UserFarmRoleId, u.UserFarmRoleName, CASE WHEN u.UserName = 'x6user22' THEN '0' ELSE '1' END
    FROM x6_user u JOIN x6_farm f ON u.Farm_Id = f.Farm_Id WHERE u.UserName LIKE 'x6user%' ORDER BY u.X6User_Id;

-- menus each farm role may use (102 H5 reports, 109 stocktake, 111 contacts, 113 stocktake report)
CREATE TABLE role_menu (UserFarmRoleId VARCHAR, Menu_Id VARCHAR, MenuName VARCHAR, Url VARCHAR, ParentId VARCHAR);
INSERT INTO role_menu VALUES ('1', '102', '专家报表', '', '0'), ('1', '109', '牛只盘点', '', '0'),
    ('1', '111', '牧场通讯录', '', '0'), ('1', '113', '盘点报告', '', '0'),
    ('2', '102', '专家报表', '', '0'), ('2', '113', '盘点报告', '', '0');

-- stocktakes of the farms
CREATE TABLE di_farm (DIFarm_Id INT AUTO_INCREMENT PRIMARY KEY, Farm_Id INT, DIFarm_Date TIMESTAMP, Creater VARCHAR, Closed BOOLEAN);

-- pens, cows and workers of the farms
CREATE TABLE pen (Group_Id INT PRIMARY KEY, Farm_Id INT, Group_Code VARCHAR, Group_Name VARCHAR, Group_Type VARCHAR);
INSERT INTO pen VALUES (1, 101, 'G01', '泌乳一舍', '泌乳牛'), (2, 101, 'G02', '泌乳二舍', '泌乳牛'),
    (3, 101, 'G03', '干奶舍', '干奶牛'), (4, 101, 'G04', '青年牛舍', '青年牛'), (5, 102, 'G01', '泌乳舍', '泌乳牛');
CREATE TABLE cow (Cow_Id INT AUTO_INCREMENT PRIMARY KEY, Farm_Id INT, Group_Id INT, EarNum VARCHAR, TypeError VARCHAR DEFAULT '0');
INSERT INTO cow (Farm_Id, Group_Id, EarNum) SELECT 101, 1, CAST(1000 + X AS VARCHAR) FROM SYSTEM_RANGE(1, 6);
INSERT INTO cow (Farm_Id, Group_Id, EarNum) SELECT 101, 2, CAST(2000 + X AS VARCHAR) FROM SYSTEM_RANGE(1, 5);
INSERT INTO cow (Farm_Id, Group_Id, EarNum) SELECT 101, 3, CAST(3000 + X AS VARCHAR) FROM SYSTEM_RANGE(1, 4);
INSERT INTO cow (Farm_Id, Group_Id, EarNum) SELECT 102, 5, CAST(5000 + X AS VARCHAR) FROM SYSTEM_RANGE(1, 3);
UPDATE cow SET TypeError = '1' WHERE EarNum = '1006';
CREATE TABLE worker (Worker_Id INT AUTO_INCREMENT PRIMARY KEY, Farm_Id INT, PinYinCode VARCHAR, Worker_Code VARCHAR,
    Worker VARCHAR, WorkType_Id VARCHAR, WorkType VARCHAR, Tel VARCHAR, UserFarmRoleId VARCHAR, UserFarmRoleName VARCHAR,
    UserName VARCHAR);
INSERT INTO worker (Farm_Id, PinYinCode, Worker_Code, Worker, WorkType_Id, WorkType, Tel, UserFarmRoleId, UserFarmRoleName, UserName) VALUES
    (101, 'zs', 'W01', '张三', '1', '场长', '13800000001', '1', '场长', 'x6user01'),
    (101, 'ls', 'W02', '李四', '2', '配种员', '13800000002', '', '', ''),
    (101, 'ww', 'W03', '王五', '3', '兽医', '13800000003', '', '', ''),
    (101, 'zl', 'W04', '赵六', '4', '饲养员', '13800000004', '2', '饲养员', 'x6user04'),
    (101, 'sq', 'W05', '孙七', '4', '饲养员', '13800000005', '', '', ''),
    (101, 'zb', 'W06', '周八', '4', '饲养员', '13800000006', '', '', ''),
    (101, 'wj', 'W07', '吴九', '5', '挤奶员', '13800000007', '', '', ''),
    (101, 'zs2', 'W08', '郑十', '5', '挤奶员', '13800000008', '', '', ''),
    (101, 'cy', 'W09', '陈一', '5', '挤奶员', '13800000009', '', '', ''),
    (101, 'le', 'W10', '林二', '', '', '13800000010', '', '', ''),
    (101, 'hs', 'W11', '黄三', '3', '兽医', '13800000011', '', '', ''),
    (101, 'ys', 'W12', '杨四', '2', '配种员', '13800000012', '', '', ''),
    (102, 'lw', 'W01', '刘五', '1', '场长', '13800000021', '1', '场长', 'x6user02');

-- stocktake of the pens, as uploaded
CREATE TABLE di_group (DIGroup_ID INT AUTO_INCREMENT PRIMARY KEY, DIFarm_Id INT, Group_Id INT, Group_Name VARCHAR,
    Status_ID VARCHAR, StatusName VARCHAR, Worker1 VARCHAR, Worker2 VARCHAR, Uploaded BOOLEAN);
CREATE TABLE di_cow (DIGroup_ID INT, EarNum VARCHAR, Check_Status_Id VARCHAR, Cow_Tag_Id VARCHAR, Cow_Tag_Info VARCHAR,
    Cow_Repeat_Num INT, Cow_Type_Error VARCHAR, Data_Source VARCHAR);

-- the farms' synchronisation tasks (the app's own where text runs on this table); dated today
CREATE TABLE DairyCow_Task_CowList (Warning_Id INT AUTO_INCREMENT PRIMARY KEY, Farm_Id INT, FarmTaskDate DATE,
    WaringProject_Code VARCHAR, EarNum VARCHAR, Group_Id INT, Group_Name VARCHAR, FertilityStatus VARCHAR,
    ProcessOrder VARCHAR, ProcessOperation VARCHAR, IfComplete INT, TQOperator VARCHAR);
INSERT INTO DairyCow_Task_CowList (Farm_Id, FarmTaskDate, WaringProject_Code, EarNum, Group_Id, Group_Name,
        FertilityStatus, ProcessOrder, ProcessOperation, IfComplete)
    SELECT 101, CURRENT_DATE, 'tqtzN', CAST(1000 + X AS VARCHAR), 1 + MOD(X, 2), CASE WHEN MOD(X, 2) = 0 THEN '泌乳一舍' ELSE '泌乳二舍' END,
        '未孕', CAST(1 + MOD(X, 3) AS VARCHAR), CASE MOD(X, 3) WHEN 0 THEN '注射GnRH' WHEN 1 THEN '注射PG' ELSE '定时输精' END,
        NULL FROM SYSTEM_RANGE(1, 60);
INSERT INTO DairyCow_Task_CowList (Farm_Id, FarmTaskDate, WaringProject_Code, EarNum, Group_Id, Group_Name,
        FertilityStatus, ProcessOrder, ProcessOperation, IfComplete) VALUES
    (101, CURRENT_DATE - 1, 'tqtzN', '1099', 1, '泌乳一舍', '未孕', '1', '注射PG', NULL),
    (101, CURRENT_DATE, 'tqtzN', '1098', 1, '泌乳一舍', '未孕', '1', '注射PG', 1),
    (102, CURRENT_DATE, 'tqtzN', '5001', 5, '泌乳舍', '未孕', '1', '注射PG', NULL);

-- job drop-down (30041) and user roles of the farms
CREATE TABLE work_type (Dropdown_Id VARCHAR, ID VARCHAR, Name VARCHAR);
INSERT INTO work_type VALUES ('30041', '1', '场长'), ('30041', '2', '配种员'), ('30041', '3', '兽医'),
    ('30041', '4', '饲养员'), ('30041', '5', '挤奶员');
CREATE TABLE farm_role (Farm_Id INT, UserRoleId VARCHAR, RoleName VARCHAR, Remark VARCHAR, Creator VARCHAR,
    CreateDate VARCHAR, Modifier VARCHAR, ModifyDate VARCHAR, Enable VARCHAR);
INSERT INTO farm_role VALUES (101, '1', '场长', '', 'admin', '2026-01-01', 'admin', '2026-01-01', '1'),
    (101, '2', '饲养员', '', 'admin', '2026-01-01', 'admin', '2026-01-01', '1'),
    (101, '3', '兽医', '', 'admin', '2026-01-01', 'admin', '2026-01-01', '1');

-- the milking hall's local server: its halls, shifts, the pens of each shift and the AI's milk records
CREATE TABLE milk_hall (id INT PRIMARY KEY, HallName VARCHAR, HallType VARCHAR, HallColumn VARCHAR, FunState VARCHAR,
    iP VARCHAR, FarmID INT, farmName VARCHAR, RegistrationTime VARCHAR, userId VARCHAR, userName VARCHAR, Remarks VARCHAR);
INSERT INTO milk_hall VALUES (1, '一号转盘', '转盘式', '5', '1', '', 101, '示例一牧场', '2026-01-01', '1', 'admin', ''),
    (2, '二号转盘', '转盘式', '40', '1', '', 101, '示例一牧场', '2026-01-01', '1', 'admin', '');
CREATE TABLE milk_shift (id INT AUTO_INCREMENT PRIMARY KEY, milkhallid INT, milkdate DATE, season VARCHAR,
    startTime TIMESTAMP, endTime TIMESTAMP);
CREATE TABLE season_group (NaiTingId INT, Season VARCHAR, Ord INT, groupid VARCHAR, groupname VARCHAR);
CREATE TABLE milk_record (DM_Id INT AUTO_INCREMENT PRIMARY KEY, Farm_Id INT, MilkDate DATE, NaiTingName VARCHAR,
    NaiTing_Id INT, Group_Id VARCHAR, GroupName VARCHAR, Season VARCHAR, LoadNum INT, Position INT, EarNum VARCHAR,
    Milk1 VARCHAR, Milk2 VARCHAR, Milk3 VARCHAR, EarNumAI VARCHAR, MilkAI1 VARCHAR, Img VARCHAR, Action VARCHAR);
-- today's first shift of hall 1 as the AI saw it: two batches of five stalls
INSERT INTO milk_record (Farm_Id, MilkDate, NaiTingName, NaiTing_Id, Group_Id, GroupName, Season, LoadNum, Position,
        EarNumAI, MilkAI1, Img, Action)
    SELECT 101, CURRENT_DATE, '一号转盘', 1, '1', '泌乳一舍', '1', 1 + (X - 1) / 5, 1 + MOD(X - 1, 5),
        CAST(1000 + X AS VARCHAR), CAST(10 + X AS VARCHAR) || '.5', 'cow.png', 'AI' FROM SYSTEM_RANGE(1, 10);
