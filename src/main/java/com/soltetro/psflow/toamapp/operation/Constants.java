/*
 * Holds the app's fixed values: the server address and request names, status strings matched
 * against server replies, user-facing messages, location timing, a district list and background
 * job tags.
 */
package com.soltetro.psflow.toamapp.operation;

public class Constants {

    //config
    static final boolean IN_DEVELOPMENT = false;
    public static final String APP_VERSION = "3.1.1";

    public static final String API_URL = "https://api.tracking-server.example:8251/";

    /**
     * These three, together with INVALID below, are case labels in TrackingDataSyncWorker's status
     * switch, so they must stay compile-time constant strings and match the server's status text
     * exactly, including case.
     */
    public static final String INVALID_USER_TOKEN = "invalid_user_token";
    public static final String SUCCESS = "success";
    public static final String ERROR = "error";
    /**
     * Request names held as plain strings; renaming a constant changes nothing at runtime, while
     * changing its text changes the value every user of it gets.
     */
    public static final String LOGIN_API = "login";

    public static final String statsApi = "getUserStats";
    public static final String IS_VALID_UDDOKTA = "isValidUddokta";
    public static final String GET_TMO_STOCK = "getTmoStock";
    public static final String POSMListApi = "getPOSM";
    public static final String SAVE_DATA_API = "save_data";
    public static final String OTHER_ACTIVITY_API = "putOtherActivity";
    public static final String ISPASSWORD_CHANGE_API = "isChangePassword";
    public static final String CHANGE_PASSWORD = "changePassword";
    public static final String GET_ACTIVITY_STATS = "getActivityStats";
    public static final String PUT_TO_ACTIVITY = "putActivity";
    public static final String UPGRADE_APP = "upgrade_app";

    public static final String SAVE_COMPETITION = "saveCompetition";
    public static final String GET_COMPETITORS = "getCompetitors";
    public static final String GET_COMPETITORS_POSM = "getCompetitorsPOSM";
    public static final String TMO_POSM_RECEIVE_RETURN = "tmoPosmReceiveReturn";

    public static final String MY_LEAVE_APPLICATIONS = "myLeaveApplications";
    public static final String PUT_LEAVE_APPLICATION = "putLeaveApplication";
    public static final String GET_NEW_APPLICATION_STATS = "getNewApplicationStats";
    public static final String PUT_HOME_LOCATION = "putHomeLocation";
    public static final String PUT_DAY_START_END_DATA = "putDayStartEndData";
    public static final String GET_DAY_START_END_DATA = "getDayStartEndData";
    public static final String PUT_TRACKING_DATA = "putLocationTrackingData";

    public static final int IMAGE_MAX_SIZE = 500;
    public static final double DISTANCE = 6.0;

    /**
     * Message texts are kept as Unicode escapes so the source stays ASCII; edit them as escape
     * sequences.
     */
    public static final String REQUIRED_FIELD_MISSING_ERROR = "\u0998\u09b0 \u0986\u09ac\u09b6\u09cd\u09af\u0987 \u09a6\u09bf\u09a4\u09c7 \u09b9\u09ac\u09c7";


    public static final String SOMETHING_WRONG = "\u098f\u0987 \u09ae\u09c1\u09b9\u09c1\u09b0\u09cd\u09a4\u09c7 \u09b8\u09be\u09b0\u09ad\u09be\u09b0\u09c7\u09b0 \u09b8\u09be\u09a5\u09c7 \u0995\u09be\u09a8\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09be \u09b8\u09ae\u09cd\u09ad\u09ac \u09b9\u099a\u09cd\u099b\u09c7\u09a8\u09be, \u098f\u0995\u099f\u09c1 \u09aa\u09b0\u09c7 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b8\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8";
    public static final String CONNECT_INTERNET = "\u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u0985\u09a8 \u0995\u09b0\u09c1\u09a8";
    public static final String UNKNOWN_ERROR = "Unknown error occurred please try again later";
    public static final String DATA_NOT_SUBMITTED = "\u09a7\u09c0\u09b0\u0997\u09a4\u09bf\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09b0\u09a8\u09c7 \u09a4\u09a5\u09cd\u09af \u09b8\u09c7\u09ad \u0995\u09b0\u09be \u09b8\u09ae\u09cd\u09ad\u09ac \u09b9\u09df\u09a8\u09bf, \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b8\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8";
    public static final String DATA_SHOW_NOT_POSSIBLE = "\u09b8\u09be\u09b0\u09ad\u09be\u09b0\u09c7\u09b0 \u09b8\u09be\u09a5\u09c7 \u0995\u09be\u09a8\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09a4\u09c7 \u09a8\u09be \u09aa\u09be\u09b0\u09be\u09df \u0995\u09cb\u09a8 \u09a4\u09a5\u09cd\u09af \u09a6\u09c7\u0996\u09be\u09a8\u09cb \u09af\u09be\u099a\u09cd\u099b\u09c7\u09a8\u09be";
    public static final String FILE_NOT_CREATED = "\u099b\u09ac\u09bf\u09b0 \u099c\u09a8\u09cd\u09af \u09ab\u09be\u0987\u09b2 \u09a4\u09c8\u09b0\u09bf \u09b8\u09ae\u09cd\u09ad\u09ac \u09b9\u09df\u09a8\u09bf, \u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b8\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8";

    /**
     * 20 * 60 is 1,200 in int arithmetic, then * 1000L widens to long: 1,200,000 ms, which is 20
     * minutes.
     */
    public static final long REQUEST_LOCATION_DELAY = 20 * 60 * 1000L; //1000*60*20 milliseconds
    public static final String LOCATION_WITH_15_DELAY = "location_with_15_delay";
    public static final String LOCATION_WITH_20_DELAY = "location_with_20_delay";

    public static final String KEY_INFO = "info-verification";

    /**
     * Public, non-final array of 64 district names, grouped by first letter but not sorted within
     * a letter (Bogra comes before Bhola), so code that needs alphabetical order must sort a copy;
     * being mutable, a write through it changes the list for every reader.
     */
    public static String [] district = new String[]{"Barguna","Barisal","Bogra", "Bhola", "Bandarban", "Brahmanbaria","Bagerhat","Chandpur",
            "Chapai Nawabganj","Chuadanga", "Chittagong", "Comilla",
            "Cox's Bazar", "Dhaka", "Dinajpur", "Feni","Faridpur", "Gazipur", "Gopalganj", "Gaibandha", "Habiganj",
            "Jessore", "Jhenaidah", "Jhalokati", "Jamalpur", "Joypurhat","Khulna", "Khagrachhari", "Kishoreganj", "Kushtia", "Kurigram",
            "Lalmonirhat", "Lakshmipur","Madaripur", "Manikganj", "Munshiganj", "Magura", "Meherpur",
            "Moulvibazar", "Mymensingh","Nilphamari", "Netrokona", "Narail", "Narayanganj", "Narsingdi", "Noakhali", "Naogaon", "Natore",
            "Patuakhali", "Pabna", "Pirojpur", "Panchagarh", "Rangamati", "Rajshahi", "Rajbari", "Rangpur",
            "Shariatpur", "Satkhira", "Sherpur", "Sirajganj", "Sunamganj", "Sylhet",
            "Tangail","Thakurgaon"};


    //job params
    static final String UNIQUE_JOB_SCHEDULE_TAG = "Unique_TMOJob";
    /**
     * Job tags are package-private, so only classes in the operation package can read them.
     */
    static final String JOB_SCHEDULE_TAG = "TMOJob";
    static final String DH_AUDIT_JOB_SCHEDULE_TAG = "TM_DH_Audit_Job";
    static final String UNIQUE_DH_AUDIT_JOB_SCHEDULE_TAG = "Unique_TM_DH_Audit_Job";
    static final String TRACKING_SYNC_JOB_SCHEDULE_TAG = "Tracking_Sync_Job";
    static final String UDDOKTA_AUDIT_JOB_SCHEDULE_TAG = "TM_Uddokta_Audit_Job";
    static final String UNIQUE_AUDIT_JOB_SCHEDULE_TAG = "Unique_Uddokta_Audit_Job";
    /**
     * IMAGE_QTY is public while IMAGE_QUALITY is package-private, which limits the latter to this
     * package.
     */
    public static final int IMAGE_QTY = 2;
    static final int IMAGE_QUALITY = 70;
    static final String UNIQUE_BP_INFO_UPDATE_JOB_SCHEDULE_TAG = "Unique_BP_info_update_Job";

    /**
     * Lower-case values; INVALID is also matched against the result of token regeneration in
     * TrackingDataSyncWorker.
     */
    public static final String VALID = "valid";
    public static final String INVALID = "invalid";


    /**
     * Upper-case, unlike the status strings above, so comparisons with equals must use that case.
     */
    public static final String PENDING = "PENDING";
    public static final String APPROVED = "APPROVED";
    public static final String REJECTED = "REJECTED";

    /**
     * Its id query parameter equals this code's base package name, so the link depends on that
     * name.
     */
    public static final String PLAYSTORE_APP_URL = "https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp";
}
