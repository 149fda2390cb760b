/*
 * Stores the app's persisted settings in one private SharedPreferences file opened under the name
 * in KEY, through a typed getter and setter per key. Each getter falls back to a fixed default
 * when the key was never written: "0" for strings, 0 for most ints, 1 for the stored day and
 * month, 2011 for the stored year and 50 for MOCDOWNLOAD. Each setter writes one key and commits
 * at once. A process-wide copy can be created by init and read back through getInstance, and
 * separate copies can also be built directly with the constructor.
 */
package com.dorvatix.Shareferency;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferences {
    private static final String KEY = "DorvaTixK";
    /**
     * Shared copy, assigned only by init; getInstance returns null until init has run.
     */
    private static SharePreferences instance;
    private SharedPreferences sharedPreferences;
    private static final String CAP_NHAT_LAI = "CAP_NHAT_LAI";
    private static final String LINK = "LINK";
    private static final String DA_CAP_NHAT = "DA_CAP_NHAT";
    private static final String KIEU_DOC = "KIEU_DOC";
    private static final String CAPNHAT_LINKPKN = "CAPNHAT_LINKPKN";
    private static final String HIENBANG_CAPNHAT_PKN = "HIENBANG_CAPNHAT_PKN";
    private static final String NGAY_MOI = "NGAY_MOI";
    private static final String THOI_GIAN_NGAY = "THOI_GIAN_NGAY";
    private static final String THOI_GIAN_THANG = "THOI_GIAN_THANG";
    private static final String THOI_GIAN_NAM = "THOI_GIAN_NAM";
    private static final String DOWNLOADPHIM = "DOWNLOADPHIM";
    private static final String MOCDOWNLOAD = "MOCDOWNLOAD";
    private static final String CAPNHAT = "CAPNHAT";

    /**
     * Every copy opens the same file in MODE_PRIVATE, so values written through one copy can be
     * read through another.
     */
    public SharePreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);

    }

    public static SharePreferences getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance = new SharePreferences(context);
    }

    public String getCAP_NHAT_LAI() {
        return sharedPreferences.getString(CAP_NHAT_LAI, "0");
    }

    public void putCAP_NHAT_LAI(String id) {
        // commit() writes to disk synchronously on the calling thread before returning; every put
        // in this class does the same.
        sharedPreferences.edit().putString(CAP_NHAT_LAI, id).commit();

    }

    ////-------------------ĐỊA CHỈ LINK
    public String getLINK() {
        // The "0" default doubles as the "no link stored" marker; MainActivity compares against
        // "0" to choose its first-run path.
        return sharedPreferences.getString(LINK, "0");
    }

    public void putLINK(String id) {
        sharedPreferences.edit().putString(LINK, id).commit();

    }

    ////--------------Đã cập nhật hay chưa
    public int getDA_CAP_NHAT() {
        return sharedPreferences.getInt(DA_CAP_NHAT, 0);
    }

    public void putDA_CAP_NHAT(int id) {
        sharedPreferences.edit().putInt(DA_CAP_NHAT, id).commit();

    }
    ////--------------Kiểu đọc
    public int getKIEU_DOC() {
        return sharedPreferences.getInt(KIEU_DOC, 0);
    }

    public void putKIEU_DOC(int id) {
        sharedPreferences.edit().putInt(KIEU_DOC, id).commit();

    }
    ////----------------Link paketname để mở ý kiến đánh giá
    public String getCAPNHAT_LINKPKN() {
        return sharedPreferences.getString(CAPNHAT_LINKPKN, "0");
    }

    public void putCAPNHAT_LINKPKN(String id) {
        sharedPreferences.edit().putString(CAPNHAT_LINKPKN, id).commit();

    }
    ///-------Hiện bảng cập nhật để mở paketname
    public String getHIENBANG_CAPNHAT_PKN() {
        return sharedPreferences.getString(HIENBANG_CAPNHAT_PKN, "0");
    }

    public void putHIENBANG_CAPNHAT_PKN(String id) {
        sharedPreferences.edit().putString(HIENBANG_CAPNHAT_PKN, id).commit();

    }
    //////-----------Ngày người dùng vào đọc liệu hôm nay hay chưa
    public int getNGAY_MOI() {
        return sharedPreferences.getInt(NGAY_MOI, 0);
    }

    public void putNGAY_MOI(int id) {
        sharedPreferences.edit().putInt(NGAY_MOI, id).commit();

    }
/////////////////////////THỜI GIAN
    public int getTHOI_GIAN_NGAY() {
        // Day and month default to 1 and the year to 2011, so the first date comparison in
        // MainActivity finds the current date later than the stored one.
        return sharedPreferences.getInt(THOI_GIAN_NGAY, 1);
    }

    public void putTHOI_GIAN_NGAY(int id) {
        sharedPreferences.edit().putInt(THOI_GIAN_NGAY, id).commit();

    }

    public int getTHOI_GIAN_THANG() {
        return sharedPreferences.getInt(THOI_GIAN_THANG, 1);
    }

    public void putTHOI_GIAN_THANG(int id) {
        sharedPreferences.edit().putInt(THOI_GIAN_THANG, id).commit();

    }

    public int getTHOI_GIAN_NAM() {
        return sharedPreferences.getInt(THOI_GIAN_NAM, 2011);
    }

    public void putTHOI_GIAN_NAM(int id) {
        sharedPreferences.edit().putInt(THOI_GIAN_NAM, id).commit();

    }

    public int getDOWNLOADPHIM() {
        return sharedPreferences.getInt(DOWNLOADPHIM, 0);
    }

    public void putDOWNLOADPHIM(int id) {
        sharedPreferences.edit().putInt(DOWNLOADPHIM, id).commit();

    }
    public int getMOCDOWNLOAD() {
        // Unlike the other int keys, this one starts at 50 rather than 0 when never written.
        return sharedPreferences.getInt(MOCDOWNLOAD, 50);
    }

    public void putMOCDOWNLOAD(int id) {
        sharedPreferences.edit().putInt(MOCDOWNLOAD, id).commit();

    }
    ///-----Cập nhật data có cần thiết hay không
    public int getCAPNHAT() {
        return sharedPreferences.getInt(CAPNHAT, 0);
    }

    public void putCAPNHAT(int id) {
        sharedPreferences.edit().putInt(CAPNHAT, id).commit();

    }
}
