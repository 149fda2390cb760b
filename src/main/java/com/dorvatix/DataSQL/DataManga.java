/*
 * Defines the app's local SQLite store and its table and column names. It holds favorites,
 * downloaded stories, their downloaded chapters, per-chapter images stored as blobs, and reading
 * history. The helper opens a database named "dbYeuThichMangaOnline" at version 1 and creates all
 * five tables on first creation. onUpgrade is left empty.
 */
package com.dorvatix.DataSQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataManga extends SQLiteOpenHelper {
    /**
     * These names are shared by onCreate and, being public, by any query code. They are not final,
     * so reassigning one would make later SQL disagree with tables already created.
     */
    public static String TB_YEUTHICH = "YEUTHICHManGa";
    public static String TB_YEUTHICH_MAYEUTHICK = "MAYEUTHICK";
    public static String TB_YEUTHICH_LINKTRUYEN = "LINKTRUYEN";
    public static String TB_YEUTHICH_IMAGE = "IMAGE";
    public static String TB_YEUTHICH_TENTRUYEN = "TENTRUYEN";
    public static String TB_YEUTHICH_TINHTRANG = "TINHTRANG";
    public static String TB_YEUTHICH_THELOAI = "THELOAI";

    public static String TB_TRUYENOFFLINE = "TRUYENOFFLINE";
    public static String TB_TRUYENOFFLINE_STT = "STT";
    public static String TB_TRUYENOFFLINE_TENTRUYENOFFLINE = "TENTRUYENOFFLINE";

    public static String TB_DANHSACHTAPOFFLINE = "DANHSACHTAPOFFLINE";
    public static String TB_DANHSACHTAPOFFLINE_STT = "STT";
    /**
     * Only this column is INTEGER here. The counts and status columns below are declared TEXT, so
     * values stored in them get text affinity and come back as strings.
     */
    public static String TB_DANHSACHTAPOFFLINE_MATAP = "MATAPOFFLINE";
    public static String TB_DANHSACHTAPOFFLINE_TENTAP = "TENTAPOFFLINE";
    public static String TB_DANHSACHTAPOFFLINE_MATENTRUYEN = "MATENTRUYEN";
    public static String TB_DANHSACHTAPOFFLINE_TONGANH = "TONGANH";
    public static String TB_DANHSACHTAPOFFLINE_TRANGTHAI = "TRANGTHAI";
    public static String TB_DANHSACHTAPOFFLINE_BIXOAKHICHUAHOANTAT = "BIXOAKHICHUAHOANTAT";
    public static String TB_DANHSACHTAPOFFLINE_SOANHDADOWNLOAD = "SOANHDADOWNLOAD";
    public static String TB_DANHSACHTAPOFFLINE_LINKTAP = "LINKTAP";

    public static String TB_DOCTRUYENOFFLINE = "DOCTRUYENOFFLINE";
    /**
     * This table has no primary key. Image rows tie to a chapter only through the INT column,
     * which SQLite gives integer affinity just like INTEGER.
     */
    public static String TB_DOCTRUYENOFFLINE_HINHANH = "HINHANHOFFLINE";
    public static String TB_DOCTRUYENOFFLINE_MATAP = "MATAPDOCTRUYENOFFLINE";

    public static String TB_LICHSUDOC = "LICHSUDOC";
    public static String TB_LICHSUDOC_MALICHSU = "MALICHSU";
    public static String TB_LICHSUDOC_TENLICHSU = "TENLICHSU";
    public static String TB_LICHSUDOC_LINKLICHSU = "LINKLICHSU";
    public static String TB_LICHSUDOC_TENTRUYEN = "TENTRUYEN";

    public DataManga(Context context) {
        // A null factory uses the default cursor. onUpgrade runs only when the version number
        // passed here is raised above the stored one.
        super(context, "dbYeuThichMangaOnline", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An INTEGER PRIMARY KEY AUTOINCREMENT column aliases the rowid, and its ids are never
        // reused after rows are deleted.
        String tbYeuThich = "CREATE TABLE " + TB_YEUTHICH + " (" + TB_YEUTHICH_MAYEUTHICK + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TB_YEUTHICH_TENTRUYEN + " TEXT, " + TB_YEUTHICH_IMAGE + " TEXT, " + TB_YEUTHICH_LINKTRUYEN + " TEXT,"
                + TB_YEUTHICH_THELOAI + " TEXT, " + TB_YEUTHICH_TINHTRANG + " TEXT );";

        String tbDanhSachTapOffline = "CREATE TABLE " + TB_DANHSACHTAPOFFLINE + " (" + TB_DANHSACHTAPOFFLINE_STT + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TB_DANHSACHTAPOFFLINE_MATAP + " INTEGER, " + TB_DANHSACHTAPOFFLINE_TENTAP + " TEXT, " + TB_DANHSACHTAPOFFLINE_TONGANH + " TEXT, "
                + TB_DANHSACHTAPOFFLINE_TRANGTHAI + " TEXT, " + TB_DANHSACHTAPOFFLINE_BIXOAKHICHUAHOANTAT + " TEXT, " + TB_DANHSACHTAPOFFLINE_MATENTRUYEN + " TEXT, "
                + TB_DANHSACHTAPOFFLINE_SOANHDADOWNLOAD + " TEXT, " + TB_DANHSACHTAPOFFLINE_LINKTAP + " TEXT );";

        String tbDocTruyenOffline = " CREATE TABLE " + TB_DOCTRUYENOFFLINE + " (" + TB_DOCTRUYENOFFLINE_HINHANH + " BLOB, " + TB_DOCTRUYENOFFLINE_MATAP + " INT );";

        String tbDownTruyenOffline = "CREATE TABLE " + TB_TRUYENOFFLINE + " (" + TB_TRUYENOFFLINE_STT + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TB_TRUYENOFFLINE_TENTRUYENOFFLINE + " TEXT );";

        String tbLichSu = "CREATE TABLE " + TB_LICHSUDOC + " (" + TB_LICHSUDOC_MALICHSU + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TB_LICHSUDOC_TENLICHSU + " TEXT, " + TB_LICHSUDOC_LINKLICHSU + " TEXT, " + TB_LICHSUDOC_TENTRUYEN + " TEXT );";

        // The order of these statements does not matter, because no table declares a reference to
        // another. onCreate runs only when the database does not exist yet.
        db.execSQL(tbDanhSachTapOffline);
        db.execSQL(tbDocTruyenOffline);
        db.execSQL(tbDownTruyenOffline);
        db.execSQL(tbYeuThich);
        db.execSQL(tbLichSu);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
