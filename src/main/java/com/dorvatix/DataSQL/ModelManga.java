/*
 * Keeps one SQLite connection and moves data between app objects and five tables: favourites,
 * offline episodes, the page images of those episodes, reading history and offline stories.
 * MoKetNoi must run before anything else, because every other method goes through the database
 * field it sets. An offline episode row starts with its counters and deleted flag at zero. It is
 * then updated by episode id as its status text, image total and downloaded count change, and most
 * episode queries skip rows whose flag is not 0. Page images sit in their own table under the same
 * episode id, so removing an episode completely takes a delete on both tables.
 */
package com.dorvatix.DataSQL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorvatix.Object.DanhSachTapOffline;
import com.dorvatix.Object.DocTruyenOffline;
import com.dorvatix.Object.LichSu;
import com.dorvatix.Object.TruyenOffline;
import com.dorvatix.Object.YeuThich;
import com.dorvatix.View.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The only state is the connection, so one instance can be shared. SuLiDangChoKillApp relies on
 * the shared instance MainActivity.modelManga rather than on this one.
 */
public class ModelManga {
    /**
     * Stays null until MoKetNoi runs. Any query, insert, update or delete called before that
     * throws a NullPointerException.
     */
    SQLiteDatabase database;

    /**
     * Builds a DataManga for the given context and keeps the writable database it hands back. All
     * later calls read and write through that same handle.
     */
    public void MoKetNoi(Context context) {
        DataManga dataManga = new DataManga(context);
        this.database = dataManga.getWritableDatabase();
    }

    // Xóa truyện yêu thích
    public boolean DeleteYeuThich(String mayeuthick) {
        // The id is bound as a parameter instead of being joined into the SQL. delete returns how
        // many rows matched, so a missing id gives 0 and the method returns false. A null argument
        // becomes the text "null" through String.valueOf.
        int kiemtra = this.database.delete(DataManga.TB_YEUTHICH, DataManga.TB_YEUTHICH_MAYEUTHICK + " = ?", new String[]{String.valueOf(mayeuthick)});
        return (kiemtra > 0);
    }

    // Lấy tất cả danh sách truyện yêu thích
    public List<YeuThich> LayDanhSachYeuThich() {
        // Returns every favourite in table order. An empty table leaves the loop without running
        // and returns an empty list, because moveToFirst on an empty cursor leaves it past the
        // end. The cursor is closed before returning.
        String truyvan = "SELECT * FROM " + DataManga.TB_YEUTHICH;
        List<YeuThich> yeuThiches = new ArrayList<>();
        Cursor cursor = this.database.rawQuery(truyvan, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            YeuThich yeuThich = new YeuThich();
            // The id is read as text and parsed. A NULL in that column would make Integer.parseInt
            // throw a NumberFormatException, and the whole read would end without returning a
            // list.
            yeuThich.setMayeuthich(Integer.parseInt(cursor.getString(cursor.getColumnIndex(DataManga.TB_YEUTHICH_MAYEUTHICK))));
            yeuThich.setLinktruyen(cursor.getString(cursor.getColumnIndex(DataManga.TB_YEUTHICH_LINKTRUYEN)));
            yeuThich.setTentruyen(cursor.getString(cursor.getColumnIndex(DataManga.TB_YEUTHICH_TENTRUYEN)));
            yeuThich.setHinhanh(cursor.getString(cursor.getColumnIndex(DataManga.TB_YEUTHICH_IMAGE)));
            yeuThich.setTheloai(cursor.getString(cursor.getColumnIndex(DataManga.TB_YEUTHICH_THELOAI)));
            yeuThich.setTinhtrang(cursor.getString(cursor.getColumnIndex(DataManga.TB_YEUTHICH_TINHTRANG)));
            yeuThiches.add(yeuThich);
            cursor.moveToNext();
        }
        cursor.close();
        return yeuThiches;
    }

    // Lưu truyện yêu thích
    public boolean ThemYeuThich(String linktruyen, String tentruyen, String linkanh, String tinhtrang, String theloai) {
        // Only the link, name, image, status and genre are filled. The favourite id column is left
        // for the database to supply, and LayDanhSachYeuThich later reads it back as a number.
        ContentValues values = new ContentValues();
        values.put(DataManga.TB_YEUTHICH_LINKTRUYEN, linktruyen);
        values.put(DataManga.TB_YEUTHICH_TENTRUYEN, tentruyen);
        values.put(DataManga.TB_YEUTHICH_IMAGE, linkanh);
        values.put(DataManga.TB_YEUTHICH_TINHTRANG, tinhtrang);
        values.put(DataManga.TB_YEUTHICH_THELOAI, theloai);
        // insert returns the new row id, or -1 when the insert fails. Comparing with 0 turns a
        // failure into false.
        return (this.database.insert(DataManga.TB_YEUTHICH, null, values) > 0);
    }

    // Thêm tập offline
    public boolean ThemDanhSachTapOffline(String tentap, int matap, String trangthai, String matentruyen, String linktap) {
        // A new offline episode starts with the deleted flag, the downloaded count and the image
        // total all at 0. The Update methods below fill in the real numbers by matap as the
        // download moves forward.
        ContentValues values = new ContentValues();
        values.put(DataManga.TB_DANHSACHTAPOFFLINE_MATAP, matap);
        values.put(DataManga.TB_DANHSACHTAPOFFLINE_TENTAP, tentap);
        values.put(DataManga.TB_DANHSACHTAPOFFLINE_TRANGTHAI, trangthai);
        values.put(DataManga.TB_DANHSACHTAPOFFLINE_MATENTRUYEN, matentruyen);
        // Every filtered episode query requires this column to equal 0. A new row therefore shows
        // up in those lists until UpdateTapOfflineBiXoaKhiChuaHoanThanh sets it to "1".
        values.put(DataManga.TB_DANHSACHTAPOFFLINE_BIXOAKHICHUAHOANTAT, 0);
        values.put(DataManga.TB_DANHSACHTAPOFFLINE_SOANHDADOWNLOAD, 0);
        values.put(DataManga.TB_DANHSACHTAPOFFLINE_LINKTAP, linktap);
        values.put(DataManga.TB_DANHSACHTAPOFFLINE_TONGANH, 0);
        // As in ThemYeuThich, a -1 row id from a failed insert comes back as false.
        return (this.database.insert(DataManga.TB_DANHSACHTAPOFFLINE, null, values) > 0);
    }

    // Update số ảnh đã download
    public void UpdateSoAnhDaDownload(int matap, String tonganh) {
        // The count arrives as a String but goes into the same column that the list methods read
        // with getInt.
        ContentValues values = new ContentValues();
        values.put(DataManga.TB_DANHSACHTAPOFFLINE_SOANHDADOWNLOAD, tonganh);
        // matap is joined straight into the WHERE text, so 12 gives "<column>=12". Every row with
        // that episode id is updated. The returned row count is not used, so an unknown id changes
        // nothing and goes unreported.
        this.database.update(DataManga.TB_DANHSACHTAPOFFLINE, values, DataManga.TB_DANHSACHTAPOFFLINE_MATAP + "=" + matap, null);
    }

    // Update tổng ảnh của tập tải
    public void UpdateTongAnhOffline(int matap, String tonganh) {
        ContentValues values = new ContentValues();
        // Sets the image total with the same matap WHERE clause as UpdateSoAnhDaDownload, so the
        // two calls can run in either order.
        values.put(DataManga.TB_DANHSACHTAPOFFLINE_TONGANH, tonganh);
        this.database.update(DataManga.TB_DANHSACHTAPOFFLINE, values, DataManga.TB_DANHSACHTAPOFFLINE_MATAP + "=" + matap, null);
    }

    // Update trạng thái download của tập tải
    public void UpdateTrangThaiDownload(int matap, String trangthai) {
        ContentValues values = new ContentValues();
        // The status is stored as text. The list queries compare it to the quoted strings '0', '2'
        // and '3', so callers must pass exactly those forms for a row to be picked up.
        values.put(DataManga.TB_DANHSACHTAPOFFLINE_TRANGTHAI, trangthai);
        this.database.update(DataManga.TB_DANHSACHTAPOFFLINE, values, DataManga.TB_DANHSACHTAPOFFLINE_MATAP + "=" + matap, null);
    }

    // Đánh dấu tập bị xóa khi chưa tải xong
    public void UpdateTapOfflineBiXoaKhiChuaHoanThanh(int matap) {
        ContentValues values = new ContentValues();
        // Sets the flag to "1" and keeps the row in place. Every query that filters on this column
        // = 0 then skips the row, but LayDanhSachTapOffline still returns it.
        values.put(DataManga.TB_DANHSACHTAPOFFLINE_BIXOAKHICHUAHOANTAT, "1");
        this.database.update(DataManga.TB_DANHSACHTAPOFFLINE, values, DataManga.TB_DANHSACHTAPOFFLINE_MATAP + "=" + matap, null);
    }

    // Lấy tất cả danh sách tập truyện offline đang chờ tải
    public List<DanhSachTapOffline> LayDanhSachTapOfflineDangChoTai() {
        // Picks rows whose status text is '3' and whose deleted flag is 0, in the order SQLite
        // returns them, because there is no ORDER BY.
        String truyvan = "SELECT * FROM " + DataManga.TB_DANHSACHTAPOFFLINE + " WHERE " + DataManga.TB_DANHSACHTAPOFFLINE_TRANGTHAI + "='3' AND " + DataManga.TB_DANHSACHTAPOFFLINE_BIXOAKHICHUAHOANTAT + " = 0";
        List<DanhSachTapOffline> danhSachTaps = new ArrayList<>();
        Cursor cursor = this.database.rawQuery(truyvan, null);
        // If the query matches nothing, moveToFirst leaves the cursor past the end. The loop then
        // never runs and an empty list comes back.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // A new object is built for each row and every column of the episode row is copied
            // into it. Later changes to the list do not touch the database.
            DanhSachTapOffline danhSachTap = new DanhSachTapOffline();
            danhSachTap.setStt(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_STT)));
            danhSachTap.setTentap(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TENTAP)));
            danhSachTap.setTonganh(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TONGANH)));
            danhSachTap.setMatap(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_MATAP)));
            danhSachTap.setTrangthai(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TRANGTHAI)));
            danhSachTap.setMabixoa(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_BIXOAKHICHUAHOANTAT)));
            danhSachTap.setSoanhdadownload(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_SOANHDADOWNLOAD)));
            danhSachTap.setMatentruyen(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_MATENTRUYEN)));
            danhSachTap.setLinktap(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_LINKTAP)));
            danhSachTaps.add(danhSachTap);
            cursor.moveToNext();
        }
        cursor.close();
        return danhSachTaps;
    }

    // Lấy tất cả danh sách tập truyện offline đang là đang chờ
    public List<DanhSachTapOffline> LayDanhSachTapOfflineDangCho3() {
        // Same WHERE clause as LayDanhSachTapOfflineDangChoTai, so both methods return the same
        // rows. SuLiDangChoKillApp uses this one.
        String truyvan = "SELECT * FROM " + DataManga.TB_DANHSACHTAPOFFLINE + " WHERE " + DataManga.TB_DANHSACHTAPOFFLINE_TRANGTHAI + "='3' AND " + DataManga.TB_DANHSACHTAPOFFLINE_BIXOAKHICHUAHOANTAT + " = 0";
        List<DanhSachTapOffline> danhSachTaps = new ArrayList<>();
        Cursor cursor = this.database.rawQuery(truyvan, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            DanhSachTapOffline danhSachTap = new DanhSachTapOffline();
            danhSachTap.setStt(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_STT)));
            danhSachTap.setTentap(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TENTAP)));
            danhSachTap.setTonganh(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TONGANH)));
            danhSachTap.setMatap(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_MATAP)));
            danhSachTap.setTrangthai(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TRANGTHAI)));
            danhSachTap.setMabixoa(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_BIXOAKHICHUAHOANTAT)));
            danhSachTap.setSoanhdadownload(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_SOANHDADOWNLOAD)));
            danhSachTap.setMatentruyen(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_MATENTRUYEN)));
            danhSachTap.setLinktap(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_LINKTAP)));
            danhSachTaps.add(danhSachTap);
            cursor.moveToNext();
        }
        cursor.close();
        return danhSachTaps;
    }

    // Lấy tất cả danh sách tập truyện offline đang bị ngừng
    public List<DanhSachTapOffline> LayDanhSachTapOfflineBiNgung() {
        // Same mapping as the other episode readers, but this one keeps rows whose status text is
        // '2' and whose deleted flag is 0.
        String truyvan = "SELECT * FROM " + DataManga.TB_DANHSACHTAPOFFLINE + " WHERE " + DataManga.TB_DANHSACHTAPOFFLINE_TRANGTHAI + "='2' AND " + DataManga.TB_DANHSACHTAPOFFLINE_BIXOAKHICHUAHOANTAT + " = 0";
        List<DanhSachTapOffline> danhSachTaps = new ArrayList<>();
        Cursor cursor = this.database.rawQuery(truyvan, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            DanhSachTapOffline danhSachTap = new DanhSachTapOffline();
            danhSachTap.setStt(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_STT)));
            danhSachTap.setTentap(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TENTAP)));
            danhSachTap.setTonganh(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TONGANH)));
            danhSachTap.setMatap(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_MATAP)));
            danhSachTap.setTrangthai(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TRANGTHAI)));
            danhSachTap.setMabixoa(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_BIXOAKHICHUAHOANTAT)));
            danhSachTap.setSoanhdadownload(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_SOANHDADOWNLOAD)));
            danhSachTap.setMatentruyen(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_MATENTRUYEN)));
            danhSachTap.setLinktap(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_LINKTAP)));
            danhSachTaps.add(danhSachTap);
            cursor.moveToNext();
        }
        cursor.close();
        return danhSachTaps;
    }

    // Chuyển các tập đang chờ tải sang trạng thái bị ngừng khi app bị kill
    public void SuLiDangChoKillApp() {
        // Reads the rows with status '3' first and updates them afterwards. The cursor is already
        // closed before any update runs.
        List<DanhSachTapOffline> kiemtra = LayDanhSachTapOfflineDangCho3();
        // An empty list skips the loop, and the loop alone would also do nothing. So with no
        // matching rows the method makes no writes at all.
        if(kiemtra.size() != 0) {
            for (int i = 0; i < kiemtra.size(); i++) {
                // Moves each matched episode from '3' to '2' one matap at a time, through
                // MainActivity.modelManga. That shared instance must already have called MoKetNoi.
                // Three waiting episodes lead to three separate update statements.
                MainActivity.modelManga.UpdateTrangThaiDownload(kiemtra.get(i).getMatap(),"2");
            }
        }
    }

    // Lấy tất cả danh sách tập truyện offline đang tải
    public List<DanhSachTapOffline> LayDanhSachTapOfflineDangTai() {
        // Keeps rows whose status text is '0' and whose deleted flag is 0, and maps every column
        // the same way as the other episode readers.
        String truyvan = "SELECT * FROM " + DataManga.TB_DANHSACHTAPOFFLINE + " WHERE " + DataManga.TB_DANHSACHTAPOFFLINE_TRANGTHAI + "='0' AND " + DataManga.TB_DANHSACHTAPOFFLINE_BIXOAKHICHUAHOANTAT + " = 0";
        List<DanhSachTapOffline> danhSachTaps = new ArrayList<>();
        Cursor cursor = this.database.rawQuery(truyvan, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            DanhSachTapOffline danhSachTap = new DanhSachTapOffline();
            danhSachTap.setStt(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_STT)));
            danhSachTap.setTentap(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TENTAP)));
            danhSachTap.setTonganh(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TONGANH)));
            danhSachTap.setMatap(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_MATAP)));
            danhSachTap.setTrangthai(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TRANGTHAI)));
            danhSachTap.setMabixoa(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_BIXOAKHICHUAHOANTAT)));
            danhSachTap.setSoanhdadownload(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_SOANHDADOWNLOAD)));
            danhSachTap.setMatentruyen(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_MATENTRUYEN)));
            danhSachTap.setLinktap(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_LINKTAP)));
            danhSachTaps.add(danhSachTap);
            cursor.moveToNext();
        }
        cursor.close();
        return danhSachTaps;
    }

    // Lấy tất cả tập truyện offline
    public List<DanhSachTapOffline> LayDanhSachTapOffline() {
        // The one episode query with no WHERE clause. Rows flagged as deleted and rows of every
        // status are all returned.
        String truyvan = "SELECT * FROM " + DataManga.TB_DANHSACHTAPOFFLINE;
        List<DanhSachTapOffline> danhSachTaps = new ArrayList<>();
        Cursor cursor = this.database.rawQuery(truyvan, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            DanhSachTapOffline danhSachTap = new DanhSachTapOffline();
            danhSachTap.setStt(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_STT)));
            danhSachTap.setTentap(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TENTAP)));
            danhSachTap.setTonganh(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TONGANH)));
            danhSachTap.setMatap(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_MATAP)));
            danhSachTap.setTrangthai(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TRANGTHAI)));
            danhSachTap.setMabixoa(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_BIXOAKHICHUAHOANTAT)));
            danhSachTap.setSoanhdadownload(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_SOANHDADOWNLOAD)));
            danhSachTap.setMatentruyen(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_MATENTRUYEN)));
            danhSachTap.setLinktap(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_LINKTAP)));
            danhSachTaps.add(danhSachTap);
            cursor.moveToNext();
        }
        cursor.close();
        return danhSachTaps;
    }

    // Lấy tập truyện offline theo tên truyện
    public List<DanhSachTapOffline> LayDanhSachTapOfflineTheoTenTruyen(String tentruyen) {
        // The story key is bound as a parameter and must match exactly. Flagged rows are left out.
        // LayDanhSachTapOfflineTheoTen uses the same filter but fills fewer fields.
        String truyvan = "SELECT * FROM " + DataManga.TB_DANHSACHTAPOFFLINE + " WHERE " + DataManga.TB_DANHSACHTAPOFFLINE_MATENTRUYEN + "=?" + " AND " + DataManga.TB_DANHSACHTAPOFFLINE_BIXOAKHICHUAHOANTAT + " = 0";
        List<DanhSachTapOffline> danhSachTaps = new ArrayList<>();
        Cursor cursor = this.database.rawQuery(truyvan, new String[]{String.valueOf(tentruyen)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            DanhSachTapOffline danhSachTap = new DanhSachTapOffline();
            danhSachTap.setStt(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_STT)));
            danhSachTap.setTentap(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TENTAP)));
            danhSachTap.setTonganh(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TONGANH)));
            danhSachTap.setMatap(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_MATAP)));
            danhSachTap.setTrangthai(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TRANGTHAI)));
            danhSachTap.setMabixoa(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_BIXOAKHICHUAHOANTAT)));
            danhSachTap.setSoanhdadownload(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_SOANHDADOWNLOAD)));
            danhSachTap.setMatentruyen(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_MATENTRUYEN)));
            danhSachTap.setLinktap(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_LINKTAP)));
            danhSachTaps.add(danhSachTap);
            cursor.moveToNext();
        }
        cursor.close();
        return danhSachTaps;
    }

    // Kiểm tra tập truyện đã được tải chưa
    public List<DanhSachTapOffline> LayDanhSachTapOfflineKiemTraTai(String tentruyen, String tentap) {
        // Needs both the story key and the episode name to match, and the flag to be 0. A
        // non-empty result means such an episode row already exists, and an empty one means none
        // does.
        String truyvan = "SELECT * FROM " + DataManga.TB_DANHSACHTAPOFFLINE + " WHERE " + DataManga.TB_DANHSACHTAPOFFLINE_MATENTRUYEN + "=?" + " AND " + DataManga.TB_DANHSACHTAPOFFLINE_TENTAP + "=?" + " AND " + DataManga.TB_DANHSACHTAPOFFLINE_BIXOAKHICHUAHOANTAT + " = 0";
        List<DanhSachTapOffline> danhSachTaps = new ArrayList<>();
        // Two placeholders, bound in the order they appear in the SQL: story first, then episode
        // name. A null in either becomes the text "null".
        Cursor cursor = this.database.rawQuery(truyvan, new String[]{String.valueOf(tentruyen), String.valueOf(tentap)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            DanhSachTapOffline danhSachTap = new DanhSachTapOffline();
            danhSachTap.setStt(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_STT)));
            danhSachTap.setTentap(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TENTAP)));
            danhSachTap.setTonganh(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TONGANH)));
            danhSachTap.setMatap(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_MATAP)));
            danhSachTap.setTrangthai(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TRANGTHAI)));
            danhSachTap.setMabixoa(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_BIXOAKHICHUAHOANTAT)));
            danhSachTap.setSoanhdadownload(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_SOANHDADOWNLOAD)));
            danhSachTap.setMatentruyen(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_MATENTRUYEN)));
            danhSachTap.setLinktap(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_LINKTAP)));
            danhSachTaps.add(danhSachTap);
            cursor.moveToNext();
        }
        cursor.close();
        return danhSachTaps;
    }

    // Xóa tập truyện offline theo mã tập
    public boolean DeleteDanhSachTapOffline(int matapoffline) {
        // Removes the episode row itself but leaves its page images in the image table.
        // DeleteDanhSachHinhAnhOffline has to be called for those.
        int kiemtra = this.database.delete(DataManga.TB_DANHSACHTAPOFFLINE, DataManga.TB_DANHSACHTAPOFFLINE_MATAP + "=" + matapoffline, null);
        return (kiemtra > 0);
    }

    // Xóa tập offline chưa tải xong
    public void DeleteDanhSachTapOfflineChuaHoanThanh(int matap) {
        // Same delete as DeleteDanhSachTapOffline, but the affected row count is thrown away.
        this.database.delete(DataManga.TB_DANHSACHTAPOFFLINE, DataManga.TB_DANHSACHTAPOFFLINE_MATAP + "=" + matap, null);
    }

    // Xóa tất cả hình ảnh của tập truyện offline theo mã tập
    public boolean DeleteDanhSachHinhAnhOffline(int matap) {
        // Deletes every image row stored under this episode id. It returns false when the episode
        // had no images, for example when nothing was downloaded before the delete.
        int kiemtra = this.database.delete(DataManga.TB_DOCTRUYENOFFLINE, DataManga.TB_DOCTRUYENOFFLINE_MATAP + " = " + matap, null);
        return (kiemtra > 0);
    }

    // Thêm một hình ảnh của tập offline
    public void ThemTungHinhAnhOffline (byte[] hinh, int matap) {
        // Each call stores one page as its own row holding the raw bytes, so an episode with 20
        // pages takes 20 calls. The insert result is ignored, so a failed page insert goes
        // unreported.
        ContentValues values = new ContentValues();
        values.put(DataManga.TB_DOCTRUYENOFFLINE_HINHANH, hinh);
        values.put(DataManga.TB_DOCTRUYENOFFLINE_MATAP, matap);
        this.database.insert(DataManga.TB_DOCTRUYENOFFLINE,null, values);
    }

   // Lấy danh sách hình ảnh truyện offline
    public List<DocTruyenOffline> LayDanhSachHinhAnhOffline(int mataptruyen)
    {
        // Loads every image blob of the episode into memory at once. With no ORDER BY, the pages
        // come back in the order SQLite returns them.
        String truyvan = "SELECT * FROM " + DataManga.TB_DOCTRUYENOFFLINE + " WHERE " + DataManga.TB_DOCTRUYENOFFLINE_MATAP + "=" + mataptruyen;
        List<DocTruyenOffline> docTruyenOfflines = new ArrayList<>();
        Cursor cursor = this.database.rawQuery(truyvan,null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            DocTruyenOffline docTruyenOffline = new DocTruyenOffline();
            // Only the image bytes are copied into each DocTruyenOffline. The row's episode id and
            // any other columns are not read.
            byte[] hinhanh = cursor.getBlob(cursor.getColumnIndex(DataManga.TB_DOCTRUYENOFFLINE_HINHANH));
            docTruyenOffline.setHinhanh(hinhanh);
            docTruyenOfflines.add(docTruyenOffline);
            cursor.moveToNext();
        }
        cursor.close();
        return docTruyenOfflines;
    }

    // Thêm tập mà người dùng vừa đọc
    public void ThemLichSu (String tentap, String tentruyen, String linktap)
    {
        // Each call inserts a new history row. The code does not check for an existing entry with
        // the same episode first.
        ContentValues values = new ContentValues();
        values.put(DataManga.TB_LICHSUDOC_TENLICHSU, tentap);
        values.put(DataManga.TB_LICHSUDOC_LINKLICHSU, linktap);
        values.put(DataManga.TB_LICHSUDOC_TENTRUYEN, tentruyen);
        this.database.insert(DataManga.TB_LICHSUDOC,null,values);
    }

    // lấy danh sách lịch sử
    public List<LichSu> LayDanhSachLichSuTheoTen(String tentruyen){
        // Matches history by exact story name, with the name bound as a parameter. The row id is
        // parsed from text as in LayDanhSachYeuThich.
        String truyvan = "SELECT * FROM " + DataManga.TB_LICHSUDOC + " WHERE " + DataManga.TB_LICHSUDOC_TENTRUYEN + "=?";
        List<LichSu> lichSuDocs = new ArrayList<>();
        Cursor cursor = this.database.rawQuery(truyvan, new String[]{String.valueOf(tentruyen)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            LichSu lichSuDoc = new LichSu();
            // Integer.parseInt throws if this column is NULL or not numeric.
            lichSuDoc.setMalichsu(Integer.parseInt(cursor.getString(cursor.getColumnIndex(DataManga.TB_LICHSUDOC_MALICHSU))));
            lichSuDoc.setTentap(cursor.getString(cursor.getColumnIndex(DataManga.TB_LICHSUDOC_TENLICHSU)));
            lichSuDoc.setLinktap(cursor.getString(cursor.getColumnIndex(DataManga.TB_LICHSUDOC_LINKLICHSU)));
            lichSuDoc.setTentruyen(cursor.getString(cursor.getColumnIndex(DataManga.TB_LICHSUDOC_TENTRUYEN)));
            lichSuDocs.add(lichSuDoc);
            cursor.moveToNext();
        }
        cursor.close();
        return lichSuDocs;
    }

    // Thêm truyện offline
    public void ThemTruyenOffline (String tentruyen){
        // Stores only the story name. The row number column is left for the database to fill, and
        // LayDanhSachTruyenoffline reads it back.
        ContentValues values = new ContentValues();
        values.put(DataManga.TB_TRUYENOFFLINE_TENTRUYENOFFLINE, tentruyen);
        this.database.insert(DataManga.TB_TRUYENOFFLINE,null,values);
    }

    // lấy danh sách truyện offline
    public List<TruyenOffline> LayDanhSachTruyenoffline(){
        // Returns every offline story row as a row number and a name, with no filter.
        String truyvan = "SELECT * FROM " + DataManga.TB_TRUYENOFFLINE;
        List<TruyenOffline> truyenOfflines = new ArrayList<>();
        Cursor cursor = this.database.rawQuery(truyvan,null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            TruyenOffline truyenOffline = new TruyenOffline();
            truyenOffline.setStt(cursor.getInt(cursor.getColumnIndex(DataManga.TB_TRUYENOFFLINE_STT)));
            truyenOffline.setTentruyen(cursor.getString(cursor.getColumnIndex(DataManga.TB_TRUYENOFFLINE_TENTRUYENOFFLINE)));
            truyenOfflines.add(truyenOffline);
            cursor.moveToNext();
        }
        cursor.close();
        return truyenOfflines;
    }

    //Xóa truyen offline
    public void DeleteTruyenoffline(String matentruyen) {
        // Deletes every story row whose name matches exactly. Episode and image rows under that
        // story are not touched here.
        this.database.delete(DataManga.TB_TRUYENOFFLINE, DataManga.TB_TRUYENOFFLINE_TENTRUYENOFFLINE + "=?", new String[]{String.valueOf(matentruyen)});
    }

    // danh sach tap offline theo ma truyen
    public List<DanhSachTapOffline> LayDanhSachTapOfflineTheoTen(String matentruyen){
        // Same query as LayDanhSachTapOfflineTheoTenTruyen, but the mapping below does not fill
        // the story key or the episode link from the row.
        String truyvan = "SELECT * FROM " + DataManga.TB_DANHSACHTAPOFFLINE + " WHERE " + DataManga.TB_DANHSACHTAPOFFLINE_MATENTRUYEN + "=?" + " AND " + DataManga.TB_DANHSACHTAPOFFLINE_BIXOAKHICHUAHOANTAT + " = 0";
        List<DanhSachTapOffline> tapOfflines = new ArrayList<>();
        Cursor cursor = this.database.rawQuery(truyvan, new String[]{String.valueOf(matentruyen)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Only the row number, episode id, image total, episode name, status, flag and
            // downloaded count are copied into each object.
            DanhSachTapOffline tapOffline = new DanhSachTapOffline();
            tapOffline.setStt(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_STT)));
            tapOffline.setMatap(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_MATAP)));
            tapOffline.setTonganh(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TONGANH)));
            tapOffline.setTentap(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TENTAP)));
            tapOffline.setTrangthai(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_TRANGTHAI)));
            tapOffline.setMabixoa(cursor.getString(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_BIXOAKHICHUAHOANTAT)));
            tapOffline.setSoanhdadownload(cursor.getInt(cursor.getColumnIndex(DataManga.TB_DANHSACHTAPOFFLINE_SOANHDADOWNLOAD)));
            tapOfflines.add(tapOffline);
            cursor.moveToNext();
        }
        cursor.close();
        return tapOfflines;
    }
}
